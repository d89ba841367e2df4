// Stand-in for the gateway's presence-sdk keys service, for an api key whose sign-in is the host
// (Ticketmaster account) web login alone, as the purchase SDK needs: its checkout is opened with the
// host token.
package gateway;

/**
 * Answers {@code GET …/presence-sdk/keys?apikey=KEY} when the login flow of the key
 * ({@code tm.gateway.loginflow.KEY}, or {@code tm.gateway.loginflow}) is {@code hostlogin}: modern
 * accounts for host only. The host consumer key is the api key itself, which is how the SDK finds
 * the sign-in parts it built for the key. Other flows are left to {@link KeysConfigHandler}.
 */
public class HostLoginKeysConfigHandler implements GatewayServer.Handler {

    @Override
    public GatewayServer.Response handle(GatewayServer.Request request) {
        if (!request.path.endsWith("/presence-sdk/keys") && !request.path.endsWith("/presence-sdk-preprod/keys")) {
            return null;
        }
        String apiKey = request.query.get("apikey");
        if (apiKey == null || apiKey.isEmpty()) return null;
        String flow = System.getProperty("tm.gateway.loginflow." + apiKey, System.getProperty("tm.gateway.loginflow", ""));
        if (!flow.equals("hostlogin")) return null;
        String[][] fields = {
                {"teamApiKey", apiKey}, {"hostConsumerKey", apiKey},
                {"hostConsumerSecret", "host-secret-" + Integer.toHexString(apiKey.hashCode())},
                {"locale", "en-US"}, {"hostLoginModernAccountsEnabled", "true"},
                {"modernAccountsRedirectScheme", "tmsdk-" + apiKey.toLowerCase()},
                {"modernAccountsClientId", apiKey + ".ma"}, {"modernAccountsScope", "openid"},
                {"modernAccountsIntegratorId", "prd-integrator"}, {"modernAccountsPlacementId", "hostLogin"},
                {"mfaHostEnabled", "false"}, {"prefetchEnabled", "true"}};
        StringBuilder b = new StringBuilder("{");
        for (String[] f : fields) {
            if (b.length() > 1) b.append(',');
            b.append(GatewayServer.quote(f[0])).append(':').append(GatewayServer.quote(f[1]));
        }
        return GatewayServer.Response.json(200, b.append('}').toString());
    }
}
