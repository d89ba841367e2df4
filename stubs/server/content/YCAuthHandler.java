// Stand-in for the YC account server's sign-in (POST <base>/ycauth/auth): it holds the accounts,
// checks the passphrase of an identity sign-in and hands out the account's ticket and profile.
// It also keeps the device and user profile segments (<base>/ycauth/profile2/{device,user}/segments/NAME), which
// updates change: a segment starts from its file under the data folder, if any; the user segments are each
// signed-in account's own (its X-BelraVel-Ticket), their name and e-mail from its record. It answers the
// signed-in account's current seats (<server>/ticketing/seats/current) from its file. Registering
// (POST <base>/ycauth/register) adds an account. A password reset (POST
// <base>/ycauth/password/reset/begin, validate, finish) takes the recovery PIN it would e-mail,
// which here is always RESET_PIN, and finish sets the account's new passphrase.
package server.content;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers an AuthRequest: for the YC account type (BELRAVEL) Identity and Passphrase must match a held
 * account; a Token credential or another account type (a third-party sign-in the app has already
 * completed with its provider) signs in the first account. A wrong or
 * unknown account gets 401 with an ErrorCode, ErrorTitle, ErrorMessage and UserMessage (the forms the app's
 * connection and SSOErrorResponse read).
 * The system property {@code yc.auth.accounts} may add accounts as {@code identity:passphrase:first:last,…}.
 */
public class YCAuthHandler {

    private static final class Account {
        final String identity, passphrase, ticket, first, last, yinzId;

        Account(String identity, String passphrase, String ticket, String first, String last, String yinzId) {
            this.identity = identity;
            this.passphrase = passphrase;
            this.ticket = ticket;
            this.first = first;
            this.last = last;
            this.yinzId = yinzId;
        }
    }

    /** This server's accounts by identity: the held ones, then those registered on it. */
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private static final String FIRST = "fan@example.com";

    private void addHeldAccounts() {
        add(new Account(FIRST, "Secret123", "YC-TICKET-7f3a91", "Jordan", "Reyes", "YZ-1001"));
        String extra = System.getProperty("yc.auth.accounts");
        if (extra != null) {
            for (String entry : extra.split(",")) {
                String[] p = entry.split(":");
                if (p.length >= 2) {
                    add(new Account(p[0], p[1], "YC-TICKET-" + Integer.toHexString(p[0].hashCode()),
                            p.length > 2 ? p[2] : "", p.length > 3 ? p[3] : "", "YZ-" + Math.abs(p[0].hashCode() % 10000)));
                }
            }
        }
    }

    /**
     * Profile segments by path under profile2 (device/segments/NAME, user/segments/NAME), a signed-in
     * account's user segments under its identity (IDENTITY/user/segments/NAME), in entry order.
     */
    private final Map<String, Map<String, String>> profileSegments = new ConcurrentHashMap<>();

    private final File dataDir;

    YCAuthHandler(File dataDir) {
        this.dataDir = dataDir;
        addHeldAccounts();
    }

    private void add(Account account) {
        accounts.put(account.identity.toLowerCase(), account);
    }

    void handle(HttpExchange exchange) throws IOException {
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String token = text(body, "Token");
            String type = text(body, "Type");
            Account account;
            if (token != null && !token.isEmpty() || type != null && !"BELRAVEL".equalsIgnoreCase(type)) {
                account = accounts.get(FIRST);
            } else {
                String identity = text(body, "Identity");
                account = identity == null ? null : accounts.get(identity.trim().toLowerCase());
                if (account != null && !account.passphrase.equals(text(body, "Passphrase"))) {
                    account = null;
                }
            }
            if (account == null) {
                send(exchange, 401, "<ErrorResponse><ErrorCode>INVALID_CREDENTIALS</ErrorCode><ErrorTitle>Sign In</ErrorTitle>"
                        + "<ErrorMessage>The email or password is not correct.</ErrorMessage><UserMessage>"
                        + "<Title>Sign In</Title><Content>The email or password is not correct.</Content></UserMessage></ErrorResponse>");
                System.out.println("[ycauth] 401 sign-in refused");
                return;
            }
            send(exchange, 200, "<AuthResponse><Ticket>" + account.ticket + "</Ticket><ValidSpan>3600</ValidSpan><Profile>"
                    + entry("email", account.identity) + entry("first_name", account.first)
                    + entry("last_name", account.last) + entry("yinzid", account.yinzId) + "</Profile></AuthResponse>");
            System.out.println("[ycauth] 200 signed in " + account.identity);
        } finally {
            exchange.close();
        }
    }

    /** Creates the account a RegisterRequest names (identity, passphrase, profile) and signs it in. */
    void handleRegister(HttpExchange exchange) throws IOException {
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String identity = text(body, "Identity");
            String passphrase = text(body, "Passphrase");
            if (identity == null || identity.trim().isEmpty() || passphrase == null || passphrase.isEmpty()
                    || accounts.containsKey(identity.trim().toLowerCase())) {
                send(exchange, 409, "<ErrorResponse><ErrorCode>REGISTRATION_FAILED</ErrorCode><ErrorTitle>Create Account</ErrorTitle>"
                        + "<ErrorMessage>That email already has an account.</ErrorMessage></ErrorResponse>");
                System.out.println("[ycauth] 409 registration refused");
                return;
            }
            Map<String, String> profile = entries(body);
            Account account = new Account(identity.trim(), passphrase, "YC-TICKET-" + Integer.toHexString(identity.hashCode()),
                    profile.getOrDefault("first_name", ""), profile.getOrDefault("last_name", ""),
                    "YZ-" + (1000 + accounts.size()));
            add(account);
            send(exchange, 200, "<AuthResponse><Ticket>" + account.ticket + "</Ticket><ValidSpan>3600</ValidSpan></AuthResponse>");
            System.out.println("[ycauth] 200 registered " + account.identity);
        } finally {
            exchange.close();
        }
    }

    /** The recovery PIN a password reset "e-mails" to the account. */
    static final String RESET_PIN = "314159";

    /**
     * A PasswordResetRequest: begin needs a held Identity, validate also the PIN, and finish also the
     * NewPassphrase, which replaces the account's. A failure gets 400 with an ErrorTitle and ErrorMessage.
     */
    void handlePasswordReset(HttpExchange exchange) throws IOException {
        try {
            String step = exchange.getRequestURI().getPath().replaceFirst(".*/reset/", "");
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String identity = text(body, "Identity");
            Account account = identity == null ? null : accounts.get(identity.trim().toLowerCase());
            String error = account == null ? "No account has that email."
                    : !"begin".equals(step) && !RESET_PIN.equals(text(body, "Pin")) ? "The recovery PIN is not correct."
                    : "finish".equals(step) && (text(body, "NewPassphrase") == null || text(body, "NewPassphrase").isEmpty())
                    ? "Enter a new password." : null;
            if (error != null) {
                send(exchange, 400, "<ErrorResponse><ErrorCode>PASSWORD_RESET_FAILED</ErrorCode><ErrorTitle>Password Reset</ErrorTitle>"
                        + "<ErrorMessage>" + error + "</ErrorMessage></ErrorResponse>");
                System.out.println("[ycauth] 400 password reset " + step + " refused");
                return;
            }
            if ("finish".equals(step)) {
                add(new Account(account.identity, text(body, "NewPassphrase"), account.ticket, account.first, account.last, account.yinzId));
            }
            send(exchange, 200, "<PasswordResetResponse/>");
            System.out.println("[ycauth] 200 password reset " + step + " " + account.identity);
        } finally {
            exchange.close();
        }
    }

    /**
     * A device or user profile segment: GET answers its entries; POST sets the entries it carries (all of
     * them unless it merges).
     */
    void handleProfileSegment(HttpExchange exchange) throws IOException {
        try {
            String name = exchange.getRequestURI().getPath().replaceFirst(".*/profile2/", "");
            Account account = name.startsWith("user/") ? signedIn(exchange) : null;
            Map<String, String> segment;
            synchronized (profileSegments) {
                segment = profileSegments.computeIfAbsent(account == null ? name : account.identity.toLowerCase() + "/" + name,
                        key -> readSegmentFile(name, account));
            }
            if ("POST".equalsIgnoreCase(exchange.getRequestMethod())) {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                synchronized (segment) {
                    if (!"MERGE".equals(text(body, "Operation"))) {
                        segment.clear();
                    }
                    segment.putAll(entries(body));
                }
            }
            if (segment.isEmpty() && name.startsWith("user/")) {
                send(exchange, 404, "<Profile2Response/>"); // a user segment with no file that nothing has set
                return;
            }
            StringBuilder xml = new StringBuilder("<Profile2Response>");
            synchronized (segment) {
                for (Map.Entry<String, String> e : segment.entrySet()) {
                    xml.append(entry(e.getKey(), e.getValue()));
                }
            }
            send(exchange, 200, xml.append("</Profile2Response>").toString());
            System.out.println("[ycauth] 200 " + exchange.getRequestMethod() + " profile segment " + name);
        } finally {
            exchange.close();
        }
    }

    /**
     * A segment as its file has it. The name and e-mail entries a user segment's file carries (first_name,
     * last_name, email) are the signed-in account's, from its record (left out without one); its other
     * entries are shared defaults.
     */
    private Map<String, String> readSegmentFile(String name, Account account) {
        Map<String, String> segment = new LinkedHashMap<>();
        File file = new File(dataDir, "ycauth/profile2/" + name + ".xml");
        try {
            if (!name.contains("..") && file.isFile()) {
                segment.putAll(entries(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
            }
        } catch (IOException e) {
            System.out.println("[ycauth] cannot read " + file + ": " + e);
        }
        if (name.startsWith("user/")) {
            Map<String, String> own = account == null ? null
                    : Map.of("first_name", account.first, "last_name", account.last, "email", account.identity);
            for (String key : List.of("first_name", "last_name", "email")) {
                if (segment.containsKey(key)) {
                    if (own == null) {
                        segment.remove(key);
                    } else {
                        segment.put(key, own.get(key));
                    }
                }
            }
        }
        return segment;
    }

    /** The held account whose ticket the request carries (X-BelraVel-Ticket), or null. */
    private Account signedIn(HttpExchange exchange) {
        String ticket = exchange.getRequestHeaders().getFirst("X-BelraVel-Ticket");
        for (Account account : accounts.values()) {
            if (account.ticket.equals(ticket)) {
                return account;
            }
        }
        return null;
    }

    /**
     * The signed-in account's current seats by event (GET <server>/ticketing/seats/current): its file
     * ticketing/seats/IDENTITY.json, dates served by DataDates' rule; an account without one has none. A
     * request without a held account's ticket gets 401; the seat files themselves are not served.
     */
    void handleCurrentSeats(HttpExchange exchange) throws IOException {
        try {
            if (!"/ticketing/seats/current".equals(exchange.getRequestURI().getPath())) {
                send(exchange, 404, "text/plain", "not found: " + exchange.getRequestURI().getPath());
                return;
            }
            Account account = signedIn(exchange);
            if (account == null) {
                send(exchange, 401, "application/json", "{\"error\":\"not signed in\"}");
                System.out.println("[ycauth] 401 current seats refused");
                return;
            }
            File dir = new File(dataDir, "ticketing/seats").getCanonicalFile();
            File file = new File(dir, account.identity.toLowerCase() + ".json").getCanonicalFile();
            String json = dir.equals(file.getParentFile()) && file.isFile()
                    ? DataDates.shift(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)) : "{\"events\":[]}";
            send(exchange, 200, "application/json", json);
            System.out.println("[ycauth] 200 current seats " + account.identity);
        } finally {
            exchange.close();
        }
    }

    private static Map<String, String> entries(String xml) {
        Map<String, String> out = new LinkedHashMap<>();
        Matcher m = Pattern.compile("<Entry>(.*?)</Entry>", Pattern.DOTALL).matcher(xml);
        while (m.find()) {
            String key = text(m.group(1), "Key");
            String value = text(m.group(1), "Value");
            if (key != null) {
                out.put(key, value != null ? value : "");
            }
        }
        return out;
    }

    private static String entry(String key, String value) {
        return "<Entry><Key>" + key + "</Key><Value>" + escape(value) + "</Value></Entry>";
    }

    /** The unescaped text of the first element of that name, or null. */
    private static String text(String xml, String name) {
        Matcher m = Pattern.compile("<" + name + ">(.*?)</" + name + ">", Pattern.DOTALL).matcher(xml);
        if (!m.find()) {
            return null;
        }
        return m.group(1).replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&apos;", "'").replace("&amp;", "&");
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void send(HttpExchange exchange, int code, String xml) throws IOException {
        send(exchange, code, "text/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml);
    }

    private static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
