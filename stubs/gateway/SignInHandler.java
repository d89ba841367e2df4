// Stand-in for the gateway's sign-in service: member login, OAuth token and refresh, the modern
// accounts code exchange, refresh and sign-out, member details and MFA (the SDK's client token and
// device validation, and the MFA widget's code check). It holds the accounts, checks the password
// and the MFA code, and issues the tokens it later accepts.
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Accounts are kept by email; the system property {@code tm.gateway.accounts} may name more as
 * {@code email:password:firstName:lastName,…}. Access tokens last {@link #TOKEN_LIFETIME_SECONDS}.
 */
public class SignInHandler implements GatewayServer.Handler {

    public static final long TOKEN_LIFETIME_SECONDS = 3600;

    /** One member of the stand-in. */
    public static final class Account {
        public final String email;
        final String password;
        public final String firstName;
        public final String lastName;
        public final String memberId;

        Account(String email, String password, String firstName, String lastName) {
            this.email = email;
            this.password = password;
            this.firstName = firstName;
            this.lastName = lastName;
            this.memberId = Integer.toHexString(email.toLowerCase().hashCode()).toUpperCase();
        }
    }

    private static final Map<String, Account> ACCOUNTS = new ConcurrentHashMap<>();
    private static final Map<String, String> ACCESS_TOKENS = new ConcurrentHashMap<>();
    private static final Map<String, String> REFRESH_TOKENS = new ConcurrentHashMap<>();
    private static final Map<String, String> AUTHORIZATION_CODES = new ConcurrentHashMap<>();
    private static final Map<String, String> CLIENT_TOKENS = new ConcurrentHashMap<>();
    private static final Map<String, String> DEVICE_TOKENS = new ConcurrentHashMap<>();

    /** The one-time code the MFA widget asks for (as sent by text message); setting tm.gateway.mfa.code. */
    public static String mfaCode() {
        return System.getProperty("tm.gateway.mfa.code", "246810");
    }

    static {
        addAccount("fan@example.com", "letmein-2024", "Alex", "Fan");
        String extra = System.getProperty("tm.gateway.accounts");
        if (extra != null) {
            for (String entry : extra.split(",")) {
                String[] p = entry.split(":");
                if (p.length >= 2) addAccount(p[0], p[1], p.length > 2 ? p[2] : "", p.length > 3 ? p[3] : "");
            }
        }
    }

    public static void addAccount(String email, String password, String firstName, String lastName) {
        ACCOUNTS.put(email.toLowerCase(), new Account(email, password, firstName, lastName));
    }

    /** The account whose password matches, or null. */
    static Account checkPassword(String email, String password) {
        if (email == null || password == null) return null;
        Account account = ACCOUNTS.get(email.toLowerCase());
        return account != null && account.password.equals(password) ? account : null;
    }

    /** The account an access token was issued to, or null (other handlers use it too). */
    public static Account accountForToken(String accessToken) {
        if (accessToken == null) return null;
        String email = ACCESS_TOKENS.get(accessToken);
        return email == null ? null : ACCOUNTS.get(email);
    }

    /** Whether the MFA widget verified this device token for the account. */
    public static boolean isVerifiedDevice(String deviceToken, Account account) {
        return deviceToken != null && account != null && account.email.toLowerCase().equals(DEVICE_TOKENS.get(deviceToken));
    }

    /** A one-time authorization code for the account, as the web login hands it to the redirect. */
    public static String issueAuthorizationCode(Account account) {
        String code = UUID.randomUUID().toString();
        AUTHORIZATION_CODES.put(code, account.email.toLowerCase());
        return code;
    }

    private static String[] issueTokens(Account account) {
        String access = "at-" + UUID.randomUUID();
        String refresh = "rt-" + UUID.randomUUID();
        ACCESS_TOKENS.put(access, account.email.toLowerCase());
        REFRESH_TOKENS.put(refresh, account.email.toLowerCase());
        return new String[]{access, refresh};
    }

    /** The token in the OAuth form (access_token, refresh_token, expires_in). */
    private static String oauthToken(Account account) {
        String[] t = issueTokens(account);
        return "{\"access_token\":" + GatewayServer.quote(t[0]) + ",\"refresh_token\":" + GatewayServer.quote(t[1])
                + ",\"expires_in\":" + TOKEN_LIFETIME_SECONDS + "}";
    }

    /** The token in the accounts form (the SDK's AuthToken). */
    private static String accountsToken(Account account) {
        String[] t = issueTokens(account);
        return "{\"accessToken\":" + GatewayServer.quote(t[0]) + ",\"refreshToken\":" + GatewayServer.quote(t[1])
                + ",\"idToken\":" + GatewayServer.quote("id-" + account.memberId)
                + ",\"hmacUserId\":" + GatewayServer.quote("hmac-" + account.memberId)
                + ",\"doNotSell\":false,\"expiresAt\":" + TOKEN_LIFETIME_SECONDS + "}";
    }

    /**
     * Every refusal here uses status 401, including invalid_grant from the token endpoint. OAuth
     * 2.0 answers a rejected grant with 400 and keeps 401 for failed client authentication.
     */
    private static GatewayServer.Response refused(String error) {
        return GatewayServer.Response.json(401, "{\"error\":" + GatewayServer.quote(error) + "}");
    }

    private static Account accountForRefresh(String refreshToken) {
        if (refreshToken == null) return null;
        String email = REFRESH_TOKENS.remove(refreshToken);
        return email == null ? null : ACCOUNTS.get(email);
    }

    private static String tokenFromHeaders(GatewayServer.Request request) {
        for (String name : new String[]{"Access-Token-Archtics", "Access-Token-Host", "Access-Token-MFX", "Access-Token-SportXR"}) {
            String value = request.header(name);
            if (value != null && !value.isEmpty()) return value;
        }
        String auth = request.header("Authorization");
        return auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
    }

    @Override
    public GatewayServer.Response handle(GatewayServer.Request request) {
        String path = request.path;
        if (path.endsWith("/member/login") && request.method.equals("POST")) {
            return memberLogin(request);
        }
        if (path.endsWith("/oauth/token") || path.endsWith("/connect/token")) {
            Map<String, String> form = request.form();
            Account account;
            if ("password".equals(form.get("grant_type"))) {
                account = checkPassword(form.get("username"), form.get("password"));
            } else if ("authorization_code".equals(form.get("grant_type"))) {
                String email = AUTHORIZATION_CODES.remove(String.valueOf(form.get("code")));
                account = email == null ? null : ACCOUNTS.get(email);
            } else {
                account = accountForRefresh(form.get("refresh_token"));
            }
            return account == null ? refused("invalid_grant") : GatewayServer.Response.json(200, oauthToken(account));
        }
        if (path.endsWith("/as/authorization.oauth2")) {
            return webLogin(request);
        }
        if (path.endsWith("/Account/Login")) {
            return sportXRLogin(request);
        }
        if (path.endsWith("/accounts/exchange")) {
            JsonObject body = JsonParser.parseString(request.body).getAsJsonObject();
            String email = AUTHORIZATION_CODES.remove(body.get("authorizationCode").getAsString());
            Account account = email == null ? null : ACCOUNTS.get(email);
            return account == null ? refused("invalid_code") : GatewayServer.Response.json(200, accountsToken(account));
        }
        if (path.endsWith("/accounts/systemTokenExchange")) {
            JsonObject body = JsonParser.parseString(request.body).getAsJsonObject();
            Account account = accountForToken(body.get("sourceToken").getAsString());
            return account == null ? refused("invalid_token") : GatewayServer.Response.json(200, accountsToken(account));
        }
        if (path.endsWith("/accounts/refresh")) {
            JsonObject body = JsonParser.parseString(request.body).getAsJsonObject();
            JsonElement token = body.has("refreshToken") ? body.get("refreshToken") : body.get("refresh_token");
            Account account = accountForRefresh(token == null ? null : token.getAsString());
            return account == null ? refused("invalid_grant") : GatewayServer.Response.json(200, accountsToken(account));
        }
        if (path.endsWith("/accounts/signout") || path.endsWith("/connect/endsession")) {
            String token = tokenFromHeaders(request);
            if (token != null) ACCESS_TOKENS.remove(token);
            return GatewayServer.Response.json(200, "{\"statusCode\":\"OK\",\"statusCodeValue\":200}");
        }
        if (path.endsWith("/member/account/details.json")) {
            Account account = accountForToken(tokenFromHeaders(request));
            return account == null ? refused("invalid_token") : GatewayServer.Response.json(200, memberDetails(request, account));
        }
        if (path.endsWith("/mfa/client/token")) {
            Account account = accountForToken(tokenFromHeaders(request));
            if (account == null) return refused("invalid_token");
            String clientToken = "mfa-" + UUID.randomUUID();
            CLIENT_TOKENS.put(clientToken, account.email.toLowerCase());
            return GatewayServer.Response.json(200, "{\"clientToken\":" + GatewayServer.quote(clientToken) + "}");
        }
        if (path.endsWith("/mfa/device/verify") && request.method.equals("POST")) {
            // The MFA widget's call: the client token it was rendered with and the code the member typed.
            JsonObject body = JsonParser.parseString(request.body).getAsJsonObject();
            String email = CLIENT_TOKENS.get(body.has("clientToken") ? body.get("clientToken").getAsString() : "");
            if (email == null || !body.has("code") || !mfaCode().equals(body.get("code").getAsString())) {
                return refused("invalid_code");
            }
            String deviceToken = "dvt-" + UUID.randomUUID();
            DEVICE_TOKENS.put(deviceToken, email);
            return GatewayServer.Response.json(200, "{\"verifiedDeviceToken\":" + GatewayServer.quote(deviceToken) + "}");
        }
        if (path.endsWith("/mfa/device/validation")) {
            Account account = accountForToken(tokenFromHeaders(request));
            String email = DEVICE_TOKENS.get(String.valueOf(request.header("x-tmx-dvt")));
            boolean valid = account != null && account.email.toLowerCase().equals(email);
            return GatewayServer.Response.json(valid ? 200 : 403, valid ? "{\"valid\":true}" : "{\"valid\":false}");
        }
        return null;
    }

    /** Federated login: a list of {username, password, service}; each must match an account. */
    private GatewayServer.Response memberLogin(GatewayServer.Request request) {
        JsonArray exchanges = JsonParser.parseString(request.body).getAsJsonArray();
        StringBuilder out = new StringBuilder("[");
        for (JsonElement element : exchanges) {
            JsonObject exchange = element.getAsJsonObject();
            Account account = checkPassword(
                    exchange.has("username") ? exchange.get("username").getAsString() : null,
                    exchange.has("password") ? exchange.get("password").getAsString() : null);
            if (account == null) return refused("invalid_credentials");
            if (out.length() > 1) out.append(',');
            out.append(oauthToken(account));
        }
        return GatewayServer.Response.json(200, out.append(']').toString());
    }

    /**
     * Web login: the page posts email and password; a match is redirected to the redirect_uri with
     * a one-time code, which the app exchanges at accounts/exchange.
     */
    private GatewayServer.Response webLogin(GatewayServer.Request request) {
        Map<String, String> params = request.method.equals("POST") ? request.form() : request.query;
        String redirect = params.containsKey("redirect_uri") ? params.get("redirect_uri") : request.query.get("redirect_uri");
        Account account = checkPassword(params.get("email"), params.get("password"));
        if (account == null) {
            String error = params.containsKey("email") ? "<p id=\"error\">Wrong email or password</p>" : "";
            return new GatewayServer.Response(200, "text/html", "<html><body><form method=\"post\">" + error
                    + "<input name=\"email\"/><input name=\"password\" type=\"password\"/>"
                    + "<input type=\"hidden\" name=\"redirect_uri\" value=\"" + (redirect == null ? "" : redirect) + "\"/>"
                    + "<button type=\"submit\">Sign in</button></form></body></html>");
        }
        String location = (redirect == null ? "" : redirect) + (redirect != null && redirect.contains("?") ? "&" : "?")
                + "code=" + issueAuthorizationCode(account);
        return GatewayServer.Response.json(200, "{\"location\":" + GatewayServer.quote(location) + "}");
    }

    /**
     * SportXR identity login: the page posts email and password; its ReturnUrl carries the authorize
     * query (redirect_uri, state). A match is sent to the redirect_uri with a one-time code and the state;
     * the app exchanges the code at connect/token.
     */
    private GatewayServer.Response sportXRLogin(GatewayServer.Request request) {
        Map<String, String> params = request.method.equals("POST") ? request.form() : request.query;
        String returnUrl = params.containsKey("ReturnUrl") ? params.get("ReturnUrl") : request.query.get("ReturnUrl");
        Map<String, String> authorize = GatewayServer.parseQuery(
                returnUrl == null || !returnUrl.contains("?") ? "" : returnUrl.substring(returnUrl.indexOf('?') + 1));
        Account account = checkPassword(params.get("email"), params.get("password"));
        if (account == null || authorize.get("redirect_uri") == null) {
            String error = params.containsKey("email") ? "<p id=\"error\">Wrong email or password</p>" : "";
            return new GatewayServer.Response(200, "text/html", "<html><body><form method=\"post\">" + error
                    + "<input name=\"email\"/><input name=\"password\" type=\"password\"/>"
                    + "<button type=\"submit\">Sign in</button></form></body></html>");
        }
        String redirect = authorize.get("redirect_uri");
        // This works like webLogin: the address goes back in a JSON body with status 200 rather
        // than as an HTTP redirect. A missing state is appended as the text "null", because
        // String.valueOf turns a null into that word.
        String location = redirect + (redirect.contains("?") ? "&" : "?") + "code=" + issueAuthorizationCode(account)
                + "&state=" + String.valueOf(authorize.get("state"));
        return GatewayServer.Response.json(200, "{\"location\":" + GatewayServer.quote(location) + "}");
    }

    private static String memberDetails(GatewayServer.Request request, Account account) {
        String member = "{\"member_id\":" + GatewayServer.quote(account.memberId)
                + ",\"email\":" + GatewayServer.quote(account.email)
                + ",\"first_name\":" + GatewayServer.quote(account.firstName)
                + ",\"last_name\":" + GatewayServer.quote(account.lastName)
                + ",\"can_transfer\":true,\"can_resale\":true"
                + ",\"country\":{\"country_id\":\"840\",\"name\":\"United States\"}}";
        if (request.header("Access-Token-SportXR") != null && request.header("Access-Token-Archtics") == null
                && request.header("Access-Token-Host") == null && request.header("Access-Token-MFX") == null) {
            // the SportXR identity's own member shape
            return "{\"sportXrMember\":{\"id\":" + GatewayServer.quote(account.memberId)
                    + ",\"email\":" + GatewayServer.quote(account.email)
                    + ",\"firstName\":" + GatewayServer.quote(account.firstName)
                    + ",\"lastName\":" + GatewayServer.quote(account.lastName) + ",\"country\":\"US\"}}";
        }
        String key = request.header("Access-Token-Archtics") != null ? "archticsMember"
                : request.header("Access-Token-MFX") != null ? "mfxMember" : "hostMember";
        return "{\"" + key + "\":" + member + "}";
    }
}
