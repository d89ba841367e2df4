// Stand-in for the ticketing gateway that the tickets SDK (com.dranotix.tickets) calls: the
// member's events, their tickets, transfers, resale postings, transfer invites, assigns and the
// terms of use. Orders and tickets are loaded from data/tickets.json and change in memory when a
// transfer, a resale posting or an assign is made or cancelled.
package gateway;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Paths (under any base path, e.g. /tmx/v1):
 * <ul>
 * <li>GET events.json - the member's events</li>
 * <li>GET events/securetickets.json and events/securetickets/{eventId}.json - tickets</li>
 * <li>GET transfers.json?eventId= ; POST transfers.json and mfa/transfers.json (with the MFA-verified
 * device token in x-tmx-dvt) - start a transfer;
 * DELETE transfers/{transferId}.json - cancel it</li>
 * <li>GET postings/postings?event_id= ; POST postings - list tickets for resale;
 * PUT postings/{postingId} - change the price; DELETE postings/{postingId} - cancel;
 * GET postings/policy, postings/profile</li>
 * <li>GET member/invites.json ; GET member/invites/{id}.json ; POST member/invites/{id}.json -
 * accept; GET member/invites/{id}/events/{eventId}.json - the invited event with its tickets;
 * GET member/invites/accept/{pollingKey}.json - the state of a HOST invite's accept</li>
 * <li>GET assigns/pending.json ; GET/POST assigns.json ; DELETE/PATCH assign/{id}.json ;
 * GET member/assigns/{id}/events/{eventId}.json</li>
 * <li>GET member/account/termsOfUse.json ; POST member/account/termsOfUse/accept ;
 * POST analytics</li>
 * <li>the account manager's web pages, which the SDK opens for Archtics resale with the member's token in the
 * amsotc cookie: GET am/{team}/sso?deeplink= (base64 of my-events/{eventId}?flow=sell or
 * flow=editListing or cancelPosting &amp;postingId=, or flow=more-links: the event's seats with its other pages) shows a form; POST am/listings (ticket_ids, price) posts
 * the seats for sale; POST am/listings/{postingId} (price) changes the price; POST am/listings/{postingId}/cancel
 * takes them off sale</li>
 * <li>GET partner/tickets/{orderId}.pdf - a delivered partner ticket's file (the path its delivery's third_party_url
 * names; the tickets lists hand it on as a whole address), asked without a token</li>
 * </ul>
 * The member is the account the access token (Access-Token-Host/Archtics/Mfx, or a Bearer
 * Authorization) was issued to by {@link SignInHandler}; requests without one get 401.
 * <p>
 * data/tickets.json: {"accounts": {"email": {"events": [event...], "tickets": {"eventId":
 * [ticket...]}, "invites": [invite...], "receivedAssigns": [assign...]}}}, the events and tickets in the gateway's
 * JSON form; an invite (tickets another member sent) as the invites list answers it, plus its "tickets". The invites
 * list holds the pending ones. A received assign (seats another member assigned to this one) is as assigns/pending.json
 * answers it, plus its "tickets": member/assigns/{id}/events/{eventId}.json gives its event with them, and PATCH
 * assign/{id}.json accepts it. The
 * data folder is the setting tm.gateway.data (default stubs/gateway/data); its dates are read by the content
 * stand-in's rule (server.content.DataDates: relative to the day the server runs).
 */
public class TicketsHandler implements GatewayServer.Handler {

    private static final Pattern SECURE_TICKETS = Pattern.compile(".*/events/securetickets/([^/]+)\\.json$");
    private static final Pattern TRANSFER_ID = Pattern.compile(".*/transfers/([^/]+)\\.json$");
    private static final Pattern POSTING_ID = Pattern.compile(".*/postings/([^/]+)$");
    private static final Pattern INVITE = Pattern.compile(".*/member/invites/([^/]+)\\.json$");
    private static final Pattern INVITE_EVENT = Pattern.compile(".*/member/invites/([^/]+)/events/([^/]+)\\.json$");
    private static final Pattern INVITE_ACCEPT_POLL = Pattern.compile(".*/member/invites/accept/([^/]+)\\.json$");
    private static final Pattern ASSIGN = Pattern.compile(".*/assign/([^/]+)\\.json$");
    private static final Pattern ASSIGN_EVENT = Pattern.compile(".*/member/assigns/([^/]+)/events/([^/]+)\\.json$");
    private static final Pattern AM_LISTING = Pattern.compile(".*/am/listings(?:/([^/]+))?(/cancel)?$");
    private static final Pattern AM_DEEPLINK = Pattern.compile("(?:[a-z-]+/)?my-events/([^?]+)\\?(.*)");
    private static final Pattern ORDER_PAGE = Pattern.compile("/order/([^/]+)/(sell|view)");

    private final Gson gson = new Gson();
    private final Map<String, JsonObject> accounts = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1000);
    private boolean loaded;

    private static volatile boolean reloadRequested;

    /** Drops the changes made so far: the next request reads data/tickets.json again (each test starts from it). */
    public static void reload() {
        reloadRequested = true;
    }

    private synchronized void load() throws IOException {
        if (loaded && !reloadRequested) return;
        loaded = true;
        reloadRequested = false;
        accounts.clear();
        File file = new File(System.getProperty("tm.gateway.data", "stubs/gateway/data"), "tickets.json");
        if (!file.isFile()) return;
        JsonObject root = JsonParser.parseString(server.content.DataDates.shift(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("accounts").entrySet()) {
            accounts.put(e.getKey().toLowerCase(), e.getValue().getAsJsonObject());
        }
    }

    private String token(GatewayServer.Request request) {
        for (String name : new String[]{"Access-Token-Host", "Access-Token-Archtics", "Access-Token-Mfx"}) {
            String value = request.header(name);
            if (value != null && !value.isEmpty()) return value;
        }
        String cookies = request.header("Cookie");
        if (cookies != null) {
            for (String cookie : cookies.split(";")) {
                if (cookie.trim().startsWith("amsotc=")) return cookie.trim().substring(7);
                if (cookie.trim().startsWith("SOTC=")) return cookie.trim().substring(5);
            }
        }
        String auth = request.header("Authorization");
        return auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
    }

    private static boolean isTicketsPath(String path) {
        return path.endsWith("/events.json") || path.contains("/events/securetickets") || path.contains("/transfers")
                || path.contains("/postings") || path.contains("/member/invites") || path.contains("/assigns")
                || path.contains("/assign/") || path.contains("/member/account/termsOfUse") || path.endsWith("/analytics") || path.contains("/am/")
                || ORDER_PAGE.matcher(path).matches() || path.equals("/orders");
    }

    @Override
    public synchronized GatewayServer.Response handle(GatewayServer.Request request) throws IOException {
        String path = request.path;
        if (path.startsWith("/partner/tickets/") && path.endsWith(".pdf")) return partnerPdf(path);
        if (!isTicketsPath(path)) return null;
        if (path.endsWith("/analytics")) return new GatewayServer.Response(204, "application/json", "");
        load();
        SignInHandler.Account account = SignInHandler.accountForToken(token(request));
        if (account == null) return GatewayServer.Response.json(401, "{\"errors\":[{\"code\":401,\"description\":\"unauthorized\"}]}");
        JsonObject member = accounts.computeIfAbsent(account.email.toLowerCase(), k -> new JsonObject());
        String method = request.method;
        Matcher m;
        if (path.contains("/am/")) return accountManager(member, request);
        if (ORDER_PAGE.matcher(path).matches() || path.equals("/orders")) return orderPage(member, request);

        if (path.endsWith("/events.json")) {
            JsonObject body = new JsonObject();
            body.add("events", array(member, "events"));
            return ok(body);
        }
        if (path.endsWith("/events/securetickets.json")) {
            JsonArray all = new JsonArray();
            for (Map.Entry<String, JsonElement> e : tickets(member).entrySet()) all.addAll(e.getValue().getAsJsonArray());
            return ok(ticketsBody(partnerFiles(all, request)));
        }
        if ((m = SECURE_TICKETS.matcher(path)).matches()) {
            return ok(ticketsBody(partnerFiles(eventTickets(member, m.group(1)), request)));
        }
        if (path.endsWith("/transfers.json") && "GET".equals(method)) {
            return okArray(transfers(member, request.query.get("eventId")));
        }
        if (path.endsWith("/transfers.json") && "POST".equals(method)) {
            if (path.endsWith("/mfa/transfers.json") && !SignInHandler.isVerifiedDevice(request.header("x-tmx-dvt"), account)) {
                return GatewayServer.Response.json(403, "{\"errors\":[{\"code\":403,\"description\":\"device not verified\"}]}");
            }
            return startTransfer(member, request);
        }
        if ((m = TRANSFER_ID.matcher(path)).matches() && "DELETE".equals(method)) {
            return cancelTransfer(member, m.group(1));
        }
        if (path.endsWith("/postings/postings")) {
            return okArray(postings(member, request.query.get("event_id")));
        }
        if (path.endsWith("/postings/policy")) {
            JsonObject policy = new JsonObject();
            policy.addProperty("min_price", 1);
            policy.addProperty("max_price", 10000);
            policy.addProperty("currency", "USD");
            return ok(policy);
        }
        if (path.endsWith("/postings/profile")) {
            JsonObject profile = new JsonObject();
            profile.addProperty("email", account.email);
            profile.addProperty("payout_method", "bank");
            return ok(profile);
        }
        if (path.endsWith("/postings") && "POST".equals(method)) {
            return postForResale(member, request);
        }
        if ((m = POSTING_ID.matcher(path)).matches()) {
            if ("DELETE".equals(method)) return cancelPosting(member, m.group(1));
            if ("PUT".equals(method) || "PATCH".equals(method)) return editPosting(member, m.group(1), request);
        }
        if (path.endsWith("/member/invites.json")) {
            JsonArray pending = new JsonArray();
            for (JsonElement e : array(member, "invites")) {
                if ("PENDING".equals(str(e.getAsJsonObject(), "status"))) pending.add(e);
            }
            return okArray(pending);
        }
        if ((m = INVITE_ACCEPT_POLL.matcher(path)).matches()) {
            return pollHostAccept(member, m.group(1));
        }
        if ((m = INVITE_EVENT.matcher(path)).matches()) {
            JsonObject invite = findById(array(member, "invites"), "id", m.group(1));
            return invite == null ? notFound() : ok(inviteEvent(member, invite, m.group(2)));
        }
        if ((m = INVITE.matcher(path)).matches()) {
            JsonObject invite = findById(array(member, "invites"), "id", m.group(1));
            if (invite == null) return notFound();
            if (("POST".equals(method) || "PUT".equals(method) || "PATCH".equals(method)) && "HOST".equals(str(invite, "source"))
                    && !"ACCEPTED".equals(str(invite, "status"))) return acceptHostInvite(member, invite, request);
            if ("POST".equals(method) || "PUT".equals(method) || "PATCH".equals(method)) return acceptInvite(member, invite);
            return ok(invite);
        }
        if (path.endsWith("/assigns/pending.json")) {
            // the assigns others sent the member, in the recipient's shape, not yet accepted
            JsonArray pending = new JsonArray();
            for (JsonElement e : array(member, "receivedAssigns")) {
                if ("PENDING".equalsIgnoreCase(str(e.getAsJsonObject(), "status"))) pending.add(e);
            }
            return okArray(pending);
        }
        if (path.endsWith("/assigns.json") && "GET".equals(method)) {
            JsonArray list = new JsonArray();
            String eventId = request.query.get("eventId");
            for (JsonElement e : array(member, "assigns")) {
                if (eventId == null || eventId.equals(str(e.getAsJsonObject(), "eventId"))) list.add(e);
            }
            return okArray(list);
        }
        if (path.endsWith("/assigns.json") && "POST".equals(method)) {
            JsonObject body = JsonParser.parseString(request.body.isEmpty() ? "{}" : request.body).getAsJsonObject();
            // A SELF assign names no recipient: the member is its recipient, as the SDK reads assigns back (toAssignInProgress).
            if (!body.has("recipient")) body.add("recipient", gson.toJsonTree(Map.of("first_name", account.firstName, "last_name", account.lastName, "email", account.email)));
            return assign(member, body);
        }
        if ((m = ASSIGN.matcher(path)).matches() && "PATCH".equals(method) && findById(array(member, "receivedAssigns"), "assign_id", m.group(1)) != null) {
            return acceptAssign(member, findById(array(member, "receivedAssigns"), "assign_id", m.group(1)));
        }
        if ((m = ASSIGN.matcher(path)).matches()) {
            JsonObject assign = findById(array(member, "assigns"), "id", m.group(1));
            if (assign == null) return notFound();
            if ("DELETE".equals(method)) {
                array(member, "assigns").remove(assign);
                setTicketField(member, assign.get("ticketIds"), "assign_status", "AVAILABLE");
                for (JsonElement t : eventTickets(member, str(assign, "eventId"))) {
                    JsonObject onTicket = t.getAsJsonObject().getAsJsonObject("assign");
                    if (onTicket != null && m.group(1).equals(str(onTicket, "id"))) t.getAsJsonObject().remove("assign");
                }
                return new GatewayServer.Response(204, "application/json", "");
            }
            JsonObject change = JsonParser.parseString(request.body.isEmpty() ? "{}" : request.body).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : change.entrySet()) assign.add(e.getKey(), e.getValue());
            return ok(assign);
        }
        if ((m = ASSIGN_EVENT.matcher(path)).matches()) {
            JsonObject received = findById(array(member, "receivedAssigns"), "assign_id", m.group(1));
            if (received == null) return ok(ticketsBody(eventTickets(member, m.group(2))));
            // a received assign's details: its event with the assigned seats
            JsonObject details = received.getAsJsonObject("event").deepCopy();
            details.add("tickets", received.get("tickets"));
            details.addProperty("ticket_count", received.getAsJsonArray("tickets").size());
            return ok(details);
        }
        if (path.endsWith("/member/account/termsOfUse.json")) {
            JsonObject terms = new JsonObject();
            terms.addProperty("version", "1");
            terms.addProperty("accepted", member.has("termsAccepted") && member.get("termsAccepted").getAsBoolean());
            terms.addProperty("text", "Terms of use of the ticketing service.");
            return ok(terms);
        }
        if (path.endsWith("/member/account/termsOfUse/accept")) {
            member.addProperty("termsAccepted", true);
            return new GatewayServer.Response(204, "application/json", "");
        }
        return null;
    }

    // ---- transfers

    private GatewayServer.Response startTransfer(JsonObject member, GatewayServer.Request request) {
        JsonObject body = JsonParser.parseString(request.body.isEmpty() ? "{}" : request.body).getAsJsonObject();
        JsonArray ticketIds = body.has("ticket_ids") && body.get("ticket_ids").isJsonArray() ? body.getAsJsonArray("ticket_ids") : new JsonArray();
        JsonArray seatTransferIds = body.has("seat_transfer_ids") && body.get("seat_transfer_ids").isJsonArray() ? body.getAsJsonArray("seat_transfer_ids") : new JsonArray();
        String transferId = "T" + ids.incrementAndGet();
        JsonObject transfer = new JsonObject();
        transfer.addProperty("transfer_id", transferId);
        // The SDK reads a transfer as one row of seats: status, section, row and first/last seat.
        transfer.addProperty("status", "pending");
        transfer.addProperty("transfer_date", java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString());
        transfer.add("recipient", body.get("recipient"));
        JsonArray transferred = new JsonArray();
        String eventId = null;
        for (Map.Entry<String, JsonElement> e : tickets(member).entrySet()) {
            for (JsonElement t : e.getValue().getAsJsonArray()) {
                JsonObject ticket = t.getAsJsonObject();
                if (contains(ticketIds, str(ticket, "ticket_id")) || contains(seatTransferIds, str(ticket, "seat_transfer_id"))) {
                    ticket.addProperty("transfer_status", "TRANSFER PENDING");
                    ticket.addProperty("transfer_id", transferId);
                    ticket.add("recipient", body.get("recipient"));
                    eventId = e.getKey();
                    JsonObject t2 = new JsonObject();
                    t2.addProperty("event_id", str(ticket, "event_id"));
                    t2.addProperty("event_name", str(ticket, "event_name"));
                    t2.addProperty("section_label", str(ticket, "section_label"));
                    t2.addProperty("row_label", str(ticket, "row_label"));
                    t2.addProperty("seat_label", str(ticket, "seat_label"));
                    t2.addProperty("order_id", str(ticket, "order_id"));
                    transferred.add(t2);
                }
            }
        }
        if (transferred.size() == 0) {
            return GatewayServer.Response.json(400, "{\"errors\":[{\"code\":400,\"description\":\"no such tickets\"}]}");
        }
        transfer.add("tickets", transferred);
        transfer.addProperty("ticket_count", transferred.size());
        JsonObject first = transferred.get(0).getAsJsonObject(), last = transferred.get(transferred.size() - 1).getAsJsonObject();
        transfer.addProperty("section_label", str(first, "section_label"));
        transfer.addProperty("row_label", str(first, "row_label"));
        transfer.addProperty("start_seat_number", str(first, "seat_label"));
        if (transferred.size() > 1) transfer.addProperty("end_seat_number", str(last, "seat_label"));
        transfer.addProperty("event_id", eventId);
        array(member, "transfers").add(transfer);
        JsonObject response = new JsonObject();
        response.addProperty("transferReference", transferId);
        response.addProperty("transferStatus", "COMPLETED");
        return ok(response);
    }

    private GatewayServer.Response cancelTransfer(JsonObject member, String transferId) {
        JsonObject transfer = findById(array(member, "transfers"), "transfer_id", transferId);
        if (transfer == null) return notFound();
        transfer.addProperty("status", "cancelled");
        array(member, "transfers").remove(transfer);
        for (Map.Entry<String, JsonElement> e : tickets(member).entrySet()) {
            for (JsonElement t : e.getValue().getAsJsonArray()) {
                JsonObject ticket = t.getAsJsonObject();
                if (transferId.equals(str(ticket, "transfer_id"))) {
                    ticket.addProperty("transfer_status", "AVAILABLE");
                    ticket.remove("transfer_id");
                    ticket.remove("recipient");
                }
            }
        }
        return ok(transfer);
    }

    private JsonArray transfers(JsonObject member, String eventId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : array(member, "transfers")) {
            if (eventId == null || eventId.equals(str(e.getAsJsonObject(), "event_id"))) list.add(e);
        }
        return list;
    }

    // ---- resale

    private GatewayServer.Response postForResale(JsonObject member, GatewayServer.Request request) {
        JsonObject body = JsonParser.parseString(request.body.isEmpty() ? "{}" : request.body).getAsJsonObject();
        JsonArray ticketIds = body.has("ticket_ids") ? body.getAsJsonArray("ticket_ids") : new JsonArray();
        String postingId = "P" + ids.incrementAndGet();
        JsonObject posting = new JsonObject();
        posting.addProperty("posting_id", postingId);
        posting.addProperty("add_datetime", java.time.Instant.now().toString());
        posting.addProperty("posting_status", "POSTED");
        posting.add("ticket_price", price(body.get("price")));
        posting.add("payout_price", price(body.get("price")));
        JsonArray postedTickets = new JsonArray();
        for (Map.Entry<String, JsonElement> e : tickets(member).entrySet()) {
            for (JsonElement t : e.getValue().getAsJsonArray()) {
                JsonObject ticket = t.getAsJsonObject();
                if (contains(ticketIds, str(ticket, "ticket_id"))) {
                    ticket.addProperty("posting_status", "POSTED");
                    ticket.addProperty("posting_id", postingId);
                    posting.addProperty("event_id", e.getKey());
                    JsonObject pt = new JsonObject();
                    for (String k : new String[]{"ticket_id", "order_id", "section_label", "row_label", "seat_label"}) pt.addProperty(k, str(ticket, k));
                    pt.addProperty("posting_id", postingId);
                    pt.addProperty("posting_status", "NOT AVAILABLE");
                    postedTickets.add(pt);
                }
            }
        }
        if (postedTickets.size() == 0) {
            return GatewayServer.Response.json(400, "{\"errors\":[{\"code\":400,\"description\":\"no such tickets\"}]}");
        }
        posting.add("tickets", postedTickets);
        for (Map.Entry<String, JsonElement> e : tickets(member).entrySet()) {
            for (JsonElement t : e.getValue().getAsJsonArray()) {
                if (postingId.equals(str(t.getAsJsonObject(), "posting_id"))) t.getAsJsonObject().add("posting", posting);
            }
        }
        array(member, "postings").add(posting);
        return GatewayServer.Response.json(201, gson.toJson(posting));
    }

    private GatewayServer.Response editPosting(JsonObject member, String postingId, GatewayServer.Request request) {
        JsonObject posting = findById(array(member, "postings"), "posting_id", postingId);
        if (posting == null) return notFound();
        JsonObject body = JsonParser.parseString(request.body.isEmpty() ? "{}" : request.body).getAsJsonObject();
        if (body.has("price")) {
            posting.add("ticket_price", price(body.get("price")));
            posting.add("payout_price", price(body.get("price")));
        }
        return ok(posting);
    }

    private GatewayServer.Response cancelPosting(JsonObject member, String postingId) {
        JsonObject posting = findById(array(member, "postings"), "posting_id", postingId);
        if (posting == null) return notFound();
        array(member, "postings").remove(posting);
        for (Map.Entry<String, JsonElement> e : tickets(member).entrySet()) {
            for (JsonElement t : e.getValue().getAsJsonArray()) {
                JsonObject ticket = t.getAsJsonObject();
                if (postingId.equals(str(ticket, "posting_id"))) {
                    ticket.addProperty("posting_status", "AVAILABLE");
                    ticket.remove("posting_id");
                    ticket.remove("posting");
                }
            }
        }
        return new GatewayServer.Response(204, "application/json", "");
    }

    private JsonArray postings(JsonObject member, String eventId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : array(member, "postings")) {
            if (eventId == null || eventId.equals(str(e.getAsJsonObject(), "event_id"))) list.add(e);
        }
        return list;
    }

    /** A price as the SDK reads it: currency and amount. */
    private static JsonObject price(JsonElement amount) {
        JsonObject price = new JsonObject();
        price.addProperty("currency", "USD");
        price.addProperty("amount", amount == null || amount.isJsonNull() ? "0.00"
                : String.format(java.util.Locale.US, "%.2f", Double.parseDouble(amount.getAsString())));
        return price;
    }

    // ---- the account manager's resale pages

    private GatewayServer.Response accountManager(JsonObject member, GatewayServer.Request request) {
        Matcher m = AM_LISTING.matcher(request.path);
        if (m.matches() && "POST".equals(request.method)) {
            JsonObject body = new JsonObject();
            JsonArray ticketIds = new JsonArray();
            for (String pair : request.body.split("&")) {
                String[] kv = pair.split("=", 2);
                String value = kv.length > 1 ? java.net.URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
                if (kv[0].equals("ticket_ids")) ticketIds.add(value);
                if (kv[0].equals("price")) body.addProperty("price", value);
            }
            body.add("ticket_ids", ticketIds);
            GatewayServer.Request json = new GatewayServer.Request("POST", request.path, request.query, request.headers, gson.toJson(body));
            GatewayServer.Response answer = m.group(1) == null ? postForResale(member, json)
                    : m.group(2) != null ? cancelPosting(member, m.group(1)) : editPosting(member, m.group(1), json);
            return answer.status >= 400 ? answer : page("Listings", "<p>Your listings are saved.</p>");
        }
        String deeplink = request.query.get("deeplink");
        if (deeplink == null) return notFound();
        Matcher link = AM_DEEPLINK.matcher(new String(java.util.Base64.getUrlDecoder().decode(deeplink.trim()), StandardCharsets.UTF_8));
        if (!link.matches()) return notFound();
        String eventId = link.group(1);
        java.util.Map<String, String> params = GatewayServer.parseQuery(link.group(2));
        String action = request.path.substring(0, request.path.indexOf("/am/")) + "/am/listings";
        if ("cancelPosting".equals(params.get("flow"))) {
            return page("Cancel listing", "<form method=\"post\" action=\"" + action + "/" + params.get("postingId") + "/cancel\">"
                    + "<button type=\"submit\">Cancel listing</button></form>");
        }
        if ("more-links".equals(params.get("flow"))) {
            StringBuilder seats = new StringBuilder("<ul>");
            for (JsonElement t : eventTickets(member, eventId)) {
                JsonObject ticket = t.getAsJsonObject();
                seats.append("<li>Section ").append(str(ticket, "section_label")).append(", Row ").append(str(ticket, "row_label"))
                        .append(", Seat ").append(str(ticket, "seat_label")).append("</li>");
            }
            String sell = java.util.Base64.getUrlEncoder().encodeToString(("my-events/" + eventId + "?flow=sell").getBytes(StandardCharsets.UTF_8));
            return page("More ticket actions", seats.append("</ul><a href=\"?deeplink=").append(sell).append("\">Sell tickets</a>").toString());
        }
        if ("editListing".equals(params.get("flow"))) {
            return page("Edit listing", "<form method=\"post\" action=\"" + action + "/" + params.get("postingId") + "\">"
                    + "<input name=\"price\"/><button type=\"submit\">Save</button></form>");
        }
        StringBuilder form = new StringBuilder("<form method=\"post\" action=\"" + action + "\">");
        for (JsonElement t : eventTickets(member, eventId)) {
            JsonObject ticket = t.getAsJsonObject();
            if (!"AVAILABLE".equals(str(ticket, "posting_status")) || !"AVAILABLE".equals(str(ticket, "transfer_status"))) continue;
            form.append("<label><input type=\"checkbox\" name=\"ticket_ids\" value=\"").append(str(ticket, "ticket_id")).append("\"/>")
                    .append("Section ").append(str(ticket, "section_label")).append(", Row ").append(str(ticket, "row_label"))
                    .append(", Seat ").append(str(ticket, "seat_label")).append("</label>");
        }
        return page("Sell tickets", form.append("<input name=\"price\"/><button type=\"submit\">List</button></form>").toString());
    }

    private static GatewayServer.Response page(String title, String body) {
        return new GatewayServer.Response(200, "text/html", "<html><head><title>" + title + "</title></head><body>" + body + "</body></html>");
    }

    /**
     * The account manager's order pages, which the SDK opens for a host event's resale with the member's host token in
     * the SOTC cookie: GET order/{encodedOrderId}/sell (that order's seats in the sell form, posted to am/listings),
     * order/{encodedOrderId}/view (its seats) and orders (every host order's seats). The events' host_orders name the
     * orders; an order's tickets carry its legacy_order_id as their order_id.
     */
    private GatewayServer.Response orderPage(JsonObject member, GatewayServer.Request request) {
        Matcher m = ORDER_PAGE.matcher(request.path);
        boolean one = m.matches(), sell = one && "sell".equals(m.group(2));
        StringBuilder body = new StringBuilder(sell ? "<form method=\"post\" action=\"/am/listings\">" : "<ul>");
        boolean found = false;
        for (JsonElement e : array(member, "events")) {
            JsonObject event = e.getAsJsonObject();
            for (JsonElement o : event.has("host_orders") ? event.getAsJsonArray("host_orders") : new JsonArray()) {
                JsonObject order = o.getAsJsonObject();
                if (one && !m.group(1).equals(str(order, "encoded_order_id"))) continue;
                found = true;
                for (JsonElement t : eventTickets(member, str(event, "event_id"))) {
                    JsonObject ticket = t.getAsJsonObject();
                    if (!String.valueOf(str(order, "legacy_order_id")).equals(str(ticket, "order_id"))) continue;
                    String seat = "Section " + str(ticket, "section_label") + ", Row " + str(ticket, "row_label") + ", Seat " + str(ticket, "seat_label");
                    if (!sell) body.append("<li>").append(str(event, "name")).append(": ").append(seat).append("</li>");
                    else if ("AVAILABLE".equals(str(ticket, "posting_status")) && "AVAILABLE".equals(str(ticket, "transfer_status")))
                        body.append("<label><input type=\"checkbox\" name=\"ticket_ids\" value=\"").append(str(ticket, "ticket_id"))
                                .append("\"/>").append(seat).append("</label>");
                }
            }
        }
        if (one && !found) return notFound();
        if (sell) return page("Sell tickets", body.append("<input name=\"price\"/><button type=\"submit\">List</button></form>").toString());
        return page(one ? "Order" : "Orders", body.append("</ul>").toString());
    }

    // ---- assigns

    /**
     * The SDK's assign request (event_id, ticket_ids of {id, dependent}, recipient, assignType): kept as the assigns
     * list answers it (id, eventId, status, assignType, recipient, ticketIds); each ticket carries it as its "assign"
     * and is no longer free to assign. Answers the assign_id.
     */
    private GatewayServer.Response assign(JsonObject member, JsonObject body) {
        String id = "A" + ids.incrementAndGet();
        JsonArray ticketIds = new JsonArray();
        JsonObject assign = new JsonObject();
        assign.addProperty("id", id);
        assign.addProperty("eventId", str(body, "event_id"));
        assign.addProperty("status", "PENDING");
        assign.addProperty("assignType", str(body, "assignType"));
        assign.add("recipient", body.get("recipient"));
        assign.add("ticketIds", ticketIds);
        for (JsonElement e : body.has("ticket_ids") ? body.getAsJsonArray("ticket_ids") : new JsonArray()) {
            JsonObject requested = e.getAsJsonObject();
            ticketIds.add(str(requested, "id"));
            for (JsonElement t : eventTickets(member, str(body, "event_id"))) {
                if (!str(requested, "id").equals(str(t.getAsJsonObject(), "ticket_id"))) continue;
                JsonObject onTicket = new JsonObject();
                onTicket.addProperty("id", id);
                onTicket.addProperty("status", "PENDING");
                onTicket.addProperty("expiration_date_time", "");
                onTicket.add("recipient", body.get("recipient"));
                onTicket.add("dependent", requested.get("dependent"));
                onTicket.addProperty("assignType", str(body, "assignType"));
                t.getAsJsonObject().add("assign", onTicket);
            }
        }
        array(member, "assigns").add(assign);
        setTicketField(member, ticketIds, "assign_status", "PENDING");
        JsonObject response = new JsonObject();
        response.addProperty("assign_id", id);
        response.addProperty("assign_url", "");
        return GatewayServer.Response.json(201, gson.toJson(response));
    }

    // ---- invites

    /** Accepting moves the invite's tickets into the member's own tickets of that event (once: a second accept finds them moved). */
    private GatewayServer.Response acceptInvite(JsonObject member, JsonObject invite) {
        if ("ACCEPTED".equals(str(invite, "status"))) return ok(invite);
        invite.addProperty("status", "ACCEPTED");
        JsonArray events = invite.has("events") ? invite.getAsJsonArray("events") : new JsonArray();
        String eventId = events.size() > 0 ? str(events.get(0).getAsJsonObject(), "id") : null;
        if (eventId != null && invite.has("event") && findById(array(member, "events"), "event_id", eventId) == null) {
            array(member, "events").add(invite.get("event")); // an event the member had no seats for yet
        }
        if (eventId != null && invite.has("tickets")) {
            JsonArray own = eventTickets(member, eventId);
            own.addAll(invite.getAsJsonArray("tickets"));
            tickets(member).add(eventId, own);
        }
        return ok(invite);
    }

    /** An assign sent to the member, accepted: its event and seats become the member's. */
    private GatewayServer.Response acceptAssign(JsonObject member, JsonObject assign) {
        if (!"ACCEPTED".equals(str(assign, "status"))) {
            assign.addProperty("status", "ACCEPTED");
            JsonObject event = assign.getAsJsonObject("event");
            String eventId = str(event, "event_id");
            if (findById(array(member, "events"), "event_id", eventId) == null) array(member, "events").add(event);
            JsonArray own = eventTickets(member, eventId);
            own.addAll(assign.getAsJsonArray("tickets"));
            tickets(member).add(eventId, own);
        }
        return new GatewayServer.Response(204, "application/json", "");
    }

    /**
     * A HOST invite's accept (status, event_id: the invite's host event, order_id: its orderId) starts a job and answers
     * its polling_key, with the polling rate in a header. The job stays ACCEPTED (pending) until its first poll has been
     * answered; then the seats move as for other invites and it is COMPLETED.
     */
    private GatewayServer.Response acceptHostInvite(JsonObject member, JsonObject invite, GatewayServer.Request request) {
        JsonObject body = JsonParser.parseString(request.body.isEmpty() ? "{}" : request.body).getAsJsonObject();
        JsonArray events = invite.has("events") ? invite.getAsJsonArray("events") : new JsonArray();
        String hostEventId = events.size() > 0 ? str(events.get(0).getAsJsonObject(), "hostEventId") : null;
        if (hostEventId == null || !hostEventId.equals(str(body, "event_id")) || !String.valueOf(str(invite, "orderId")).equals(str(body, "order_id"))) {
            return GatewayServer.Response.json(400, "{\"errors\":[{\"code\":400,\"description\":\"event_id or order_id does not match the invite\"}]}");
        }
        JsonObject job = findById(array(member, "inviteAccepts"), "inviteId", str(invite, "id")); // a repeated accept: the same job
        if (job == null) {
            job = new JsonObject();
            job.addProperty("pollingKey", "PK" + ids.incrementAndGet());
            job.addProperty("inviteId", str(invite, "id"));
            job.addProperty("acceptTransferStatus", "ACCEPTED");
            job.addProperty("source", "HOST");
            JsonArray ticketIds = new JsonArray();
            for (JsonElement t : invite.has("tickets") ? invite.getAsJsonArray("tickets") : new JsonArray()) ticketIds.add(str(t.getAsJsonObject(), "ticket_id"));
            job.add("ticketIds", ticketIds);
            array(member, "inviteAccepts").add(job);
        }
        invite.addProperty("status", "ACCEPTING"); // no longer listed as pending
        JsonObject answer = new JsonObject();
        answer.addProperty("polling_key", str(job, "pollingKey"));
        GatewayServer.Response response = ok(answer);
        response.headers.put("x-tmx-host-transfer-polling-rate-seconds", "1");
        return response;
    }

    /** GET member/invites/accept/{pollingKey}.json: the accept job's state (see acceptHostInvite). */
    private GatewayServer.Response pollHostAccept(JsonObject member, String pollingKey) {
        JsonObject job = findById(array(member, "inviteAccepts"), "pollingKey", pollingKey);
        if (job == null) return notFound();
        GatewayServer.Response response = ok(job.deepCopy());
        if ("ACCEPTED".equals(str(job, "acceptTransferStatus"))) {
            JsonObject invite = findById(array(member, "invites"), "id", str(job, "inviteId"));
            if (invite != null) acceptInvite(member, invite);
            job.addProperty("acceptTransferStatus", "COMPLETED");
        }
        return response;
    }

    /**
     * The invited event as the details screen reads it: name, venue and date (from the member's event of that id, else
     * the tickets' event name), the ticket count and the invite's tickets.
     */
    private JsonObject inviteEvent(JsonObject member, JsonObject invite, String eventId) {
        JsonArray invited = invite.has("tickets") ? invite.getAsJsonArray("tickets") : new JsonArray();
        JsonObject body = ticketsBody(invited);
        JsonObject event = findById(array(member, "events"), "event_id", eventId);
        if (event != null) {
            body.addProperty("name", str(event, "name"));
            body.add("venue", event.get("venue"));
            body.add("event_date", event.get("event_date"));
        } else if (invited.size() > 0) {
            body.addProperty("name", str(invited.get(0).getAsJsonObject(), "event_name"));
        }
        body.addProperty("ticket_count", invited.size());
        return body;
    }

    // ---- helpers

    private JsonObject tickets(JsonObject member) {
        if (!member.has("tickets")) member.add("tickets", new JsonObject());
        return member.getAsJsonObject("tickets");
    }

    private JsonArray eventTickets(JsonObject member, String eventId) {
        JsonObject all = tickets(member);
        return all.has(eventId) ? all.getAsJsonArray(eventId) : new JsonArray();
    }

    private static JsonArray array(JsonObject owner, String name) {
        if (!owner.has(name)) owner.add(name, new JsonArray());
        return owner.getAsJsonArray(name);
    }

    private void setTicketField(JsonObject member, JsonElement ticketIds, String field, String value) {
        if (ticketIds == null || !ticketIds.isJsonArray()) return;
        for (Map.Entry<String, JsonElement> e : tickets(member).entrySet()) {
            for (JsonElement t : e.getValue().getAsJsonArray()) {
                JsonObject ticket = t.getAsJsonObject();
                if (contains(ticketIds.getAsJsonArray(), str(ticket, "ticket_id"))) {
                    if (value == null) ticket.remove(field); else ticket.addProperty(field, value);
                }
            }
        }
    }

    private static JsonObject findById(JsonArray list, String field, String id) {
        for (JsonElement e : list) {
            if (e.isJsonObject() && id.equals(str(e.getAsJsonObject(), field))) return e.getAsJsonObject();
        }
        return null;
    }

    private static boolean contains(JsonArray values, String value) {
        if (value == null) return false;
        for (JsonElement e : values) {
            if (!e.isJsonNull() && value.equals(e.getAsString())) return true;
        }
        return false;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The tickets with each partner file's path (a delivery's third_party_url) as an address on this server. */
    private static JsonArray partnerFiles(JsonArray tickets, GatewayServer.Request request) {
        JsonArray copy = tickets.deepCopy();
        for (JsonElement t : copy) {
            JsonElement delivery = t.getAsJsonObject().get("delivery");
            String url = delivery != null && delivery.isJsonObject() ? str(delivery.getAsJsonObject(), "third_party_url") : null;
            if (url != null && url.startsWith("/")) delivery.getAsJsonObject().addProperty("third_party_url", "http://" + request.header("Host") + url);
        }
        return copy;
    }

    /** A one-page PDF naming the order, as the partner delivers it. */
    private static GatewayServer.Response partnerPdf(String path) {
        String order = path.substring("/partner/tickets/".length(), path.length() - ".pdf".length());
        // The delivered file holds only the text "Order" followed by the id taken from the path. A
        // partner's real ticket file would carry the ticket itself.
        String text = "BT /F1 18 Tf 72 720 Td (Order " + order + ") Tj ET";
        String pdf = "%PDF-1.4\n1 0 obj <</Type /Catalog /Pages 2 0 R>> endobj\n2 0 obj <</Type /Pages /Kids [3 0 R] /Count 1>> endobj\n"
                + "3 0 obj <</Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources <</Font <</F1 5 0 R>>>>>> endobj\n"
                + "4 0 obj <</Length " + text.length() + ">> stream\n" + text + "\nendstream endobj\n"
                + "5 0 obj <</Type /Font /Subtype /Type1 /BaseFont /Helvetica>> endobj\ntrailer <</Root 1 0 R>>\n%%EOF\n";
        return new GatewayServer.Response(200, "application/pdf", pdf);
    }

    private static JsonObject ticketsBody(JsonArray tickets) {
        JsonObject body = new JsonObject();
        body.add("tickets", tickets);
        return body;
    }

    private GatewayServer.Response ok(JsonElement body) {
        return GatewayServer.Response.json(200, gson.toJson(body));
    }

    private GatewayServer.Response okArray(JsonArray body) {
        return GatewayServer.Response.json(200, gson.toJson(body));
    }

    private static GatewayServer.Response notFound() {
        return GatewayServer.Response.json(404, "{\"errors\":[{\"code\":404,\"description\":\"not found\"}]}");
    }
}
