// Stand-in for the market web host's checkout page: the purchase SDK signs its web view in by the
// SOTC cookie it sets on the market's domains, so the page's request carries the host token there.
package gateway;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Answers {@code …/checkout/…} requests that carry an SOTC cookie as {@link PurchaseHandler} does
 * for that token: an order that stays UNPAID (or 401 for a token the stand-in did not issue).
 * Requests without the cookie are left to the other handlers.
 */
public class CheckoutPageHandler implements GatewayServer.Handler {

    private final PurchaseHandler purchase = new PurchaseHandler();

    @Override
    public GatewayServer.Response handle(GatewayServer.Request request) throws IOException {
        String cookies = request.header("Cookie");
        if (!request.path.contains("/checkout/") || cookies == null) return null;
        String token = null;
        for (String cookie : cookies.split(";")) {
            String c = cookie.trim();
            if (c.startsWith("SOTC=")) token = c.substring(5);
        }
        if (token == null || token.isEmpty()) return null;
        Map<String, String> headers = new LinkedHashMap<>(request.headers);
        headers.put("Access-Token-Host", token);
        return purchase.handle(new GatewayServer.Request(request.method, request.path, request.query, headers, request.body));
    }
}
