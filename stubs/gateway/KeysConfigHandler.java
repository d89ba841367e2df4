// Stand-in for the gateway's presence-sdk keys service: the configuration each SDK client fetches
// first with its api key, which among other things chooses the login flow.
package gateway;

/**
 * Answers {@code GET …/presence-sdk/keys?apikey=KEY}. The login flow of a key is the setting
 * {@code tm.gateway.loginflow.KEY} (or {@code tm.gateway.loginflow} for every key):
 * {@code federated} (email and password, the default), {@code modernaccounts} (web login),
 * {@code hostlogin} (the host web login alone) or {@code sportxr}. The host consumer key is the api
 * key itself, which is how the SDK finds the sign-in parts it built for the key. With the setting
 * {@code tm.gateway.assign=true} the config turns the assign flow on (it takes the place of transfer), and with
 * {@code tm.gateway.forceHostWebTransfer=true} host tickets are sent on their order's page. A request without an api
 * key is refused.
 */
public class KeysConfigHandler implements GatewayServer.Handler {

    @Override
    public GatewayServer.Response handle(GatewayServer.Request request) {
        if (!request.path.endsWith("/presence-sdk/keys") && !request.path.endsWith("/presence-sdk-preprod/keys")) {
            return null;
        }
        String apiKey = request.query.get("apikey");
        if (apiKey == null || apiKey.isEmpty()) {
            return GatewayServer.Response.json(401, "{\"error\":\"missing_apikey\"}");
        }
        String flow = System.getProperty("tm.gateway.loginflow." + apiKey, System.getProperty("tm.gateway.loginflow", "federated"));
        StringBuilder b = new StringBuilder("{");
        field(b, "teamApiKey", apiKey);
        if (flow.equals("hostlogin")) {
            // the host web login alone (modern accounts), whose token the purchase SDK's checkout takes
            field(b, "hostConsumerKey", apiKey);
            field(b, "hostConsumerSecret", "host-secret-" + Integer.toHexString(apiKey.hashCode()));
            field(b, "locale", "en-US");
            field(b, "hostLoginModernAccountsEnabled", "true");
            field(b, "modernAccountsRedirectScheme", "tmsdk-" + apiKey.toLowerCase());
            field(b, "modernAccountsClientId", apiKey + ".ma");
            field(b, "modernAccountsScope", "openid");
            field(b, "modernAccountsIntegratorId", "prd-integrator");
            field(b, "modernAccountsPlacementId", "hostLogin");
            field(b, "mfaHostEnabled", "false");
            field(b, "prefetchEnabled", "true");
            if (Boolean.getBoolean("tm.gateway.forceHostWebTransfer")) field(b, "forceHostWebTransfer", "true");
            b.setLength(b.length() - 1);
            return GatewayServer.Response.json(200, b.append('}').toString());
        }
        field(b, "teamConsumerKey", apiKey + ".sdk");
        field(b, "teamConsumerSecret", "secret-" + Integer.toHexString(apiKey.hashCode()));
        field(b, "teamRedirectURL", "tmsdk-" + apiKey + "://login");
        field(b, "hostConsumerKey", apiKey);
        field(b, "hostConsumerSecret", "host-secret-" + Integer.toHexString(apiKey.hashCode()));
        field(b, "locale", "en-US");
        field(b, "mfaHostEnabled", "true");
        field(b, "mfaArchticsEnabled", "true");
        field(b, "mfaAndroidClientId", apiKey + ".mfa");
        field(b, "prefetchEnabled", "true");
        field(b, "androidSafetixDeviceBindingFeatureEnabled", "true");
        if (Boolean.getBoolean("tm.gateway.assign")) field(b, "assignFlowEnabled", "true");
        if (flow.equals("modernaccounts")) {
            field(b, "hostLoginModernAccountsEnabled", "true");
            field(b, "archticsLoginModernAccountsEnabled", "true");
            field(b, "modernAccountsRedirectScheme", "tmsdk-" + apiKey.toLowerCase());
            field(b, "modernAccountsClientId", apiKey + ".ma");
            field(b, "archticsModernAccountsClientId", apiKey + ".ma-archtics");
            field(b, "modernAccountsScope", "openid");
            field(b, "archticsModernAccountsScope", "openid");
            field(b, "modernAccountsIntegratorId", "prd-integrator");
            field(b, "modernAccountsPlacementId", "teamOnlyLogin");
            field(b, "allowTeamToHostSystemExchange", "true");
        } else if (flow.equals("sportxr")) {
            field(b, "sportXRConsumerKey", apiKey + ".sportxr");
            field(b, "sportXRTenantId", apiKey);
            field(b, "sportXRRedirectScheme", "tmsdk-" + apiKey.toLowerCase());
            field(b, "sportXRScope", "openid offline_access");
        }
        b.setLength(b.length() - 1);
        return GatewayServer.Response.json(200, b.append('}').toString());
    }

    private static void field(StringBuilder b, String name, String value) {
        b.append(GatewayServer.quote(name)).append(':').append(GatewayServer.quote(value)).append(',');
    }
}
