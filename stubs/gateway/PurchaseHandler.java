// Stand-in for the gateway's purchase (checkout) service. Purchases are not paid here: a checkout
// reaches the stand-in and is reported unpaid.
package gateway;

import java.util.UUID;

/**
 * Answers {@code …/checkout…} and {@code …/purchase…} requests with an order whose status is
 * UNPAID; a request without a signed-in member's token is refused.
 */
public class PurchaseHandler implements GatewayServer.Handler {

    @Override
    public GatewayServer.Response handle(GatewayServer.Request request) {
        if (!request.path.contains("/checkout") && !request.path.contains("/purchase/")) {
            return null;
        }
        String token = request.header("Access-Token-Host");
        if (token == null) token = request.header("Access-Token-Archtics");
        if (token == null && request.header("Authorization") != null) {
            token = request.header("Authorization").replaceFirst("^Bearer ", "");
        }
        SignInHandler.Account account = SignInHandler.accountForToken(token);
        if (account == null) {
            return GatewayServer.Response.json(401, "{\"error\":\"sign_in_required\"}");
        }
        return GatewayServer.Response.json(402, "{\"orderId\":" + GatewayServer.quote("ord-" + UUID.randomUUID())
                + ",\"memberId\":" + GatewayServer.quote(account.memberId) + ",\"status\":\"UNPAID\","
                + "\"message\":\"Payment is not taken by this stand-in\"}");
    }
}
