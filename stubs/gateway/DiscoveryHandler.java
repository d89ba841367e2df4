// Stand-in for the Discovery API (discovery/v2 events, attractions, venues) the purchase and
// pre-purchase SDKs and the tickets SDK's module cards read: a small catalogue of the venue's events,
// in the API's JSON form.
package gateway;

import server.content.DataDates;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers {@code discovery/v2/events[/{domain}/{id}]}, {@code attractions[/{id}|/legacy]} and
 * {@code venues[/{id}|/legacy]}. Every request must carry an {@code apikey}. Searches filter by
 * {@code keyword} (in the name) and, for events, {@code venueId}/{@code attractionId}.
 */
public class DiscoveryHandler implements GatewayServer.Handler {

    private static final Map<String, String[]> VENUES = new LinkedHashMap<>();
    private static final Map<String, String[]> ATTRACTIONS = new LinkedHashMap<>();
    private static final Map<String, String[]> EVENTS = new LinkedHashMap<>();

    static {
        // id, legacy id, name, city, state, timezone
        VENUES.put("KovZpZAEdFtJ", new String[]{"KovZpZAEdFtJ", "1001", "United Center", "Chicago", "IL", "America/Chicago"});
        // id, legacy id, name
        ATTRACTIONS.put("K8vZ9171ob7", new String[]{"K8vZ9171ob7", "805914", "Chicago Bulls"});
        ATTRACTIONS.put("K8vZ9171oZf", new String[]{"K8vZ9171oZf", "805915", "Chicago Blackhawks"});
        // id, name, local date (served by DataDates' rule), local time, venue id, attraction id
        EVENTS.put("vvG1fZ9pVbq4Mx", new String[]{"vvG1fZ9pVbq4Mx", "Chicago Bulls vs. Boston Celtics", "2026-12-20", "19:00:00", "KovZpZAEdFtJ", "K8vZ9171ob7"});
        EVENTS.put("vvG1fZ9pVbq4My", new String[]{"vvG1fZ9pVbq4My", "Chicago Blackhawks vs. St. Louis Blues", "2026-12-22", "19:30:00", "KovZpZAEdFtJ", "K8vZ9171oZf"});
        EVENTS.put("vvG1fZ9pVbq4Mz", new String[]{"vvG1fZ9pVbq4Mz", "Chicago Bulls vs. Miami Heat", "2027-03-10", "01:00:00", "KovZpZAEdFtJ", "K8vZ9171ob7"});
    }

    @Override
    public GatewayServer.Response handle(GatewayServer.Request request) {
        int at = request.path.indexOf("/discovery/v2/");
        if (at < 0) return null;
        if (request.query.get("apikey") == null || request.query.get("apikey").isEmpty()) {
            return GatewayServer.Response.json(401, "{\"fault\":{\"faultstring\":\"Invalid ApiKey\"}}");
        }
        String[] parts = request.path.substring(at + "/discovery/v2/".length()).split("/");
        String kind = parts[0];
        String keyword = request.query.get("keyword");
        // The events' images are served (as not found) from this server, so nothing reaches another host.
        String images = "http://" + request.header("Host") + "/discovery/images/";
        switch (kind) {
            case "events":
                if (parts.length >= 2) {
                    String[] e = EVENTS.get(parts[parts.length - 1]);
                    return e == null ? notFound() : GatewayServer.Response.json(200, event(e, images));
                }
                List<String> events = new ArrayList<>();
                for (String[] e : EVENTS.values()) {
                    if (matches(e[1], keyword)
                            && (request.query.get("venueId") == null || request.query.get("venueId").equals(e[4]))
                            && (request.query.get("attractionId") == null || request.query.get("attractionId").equals(e[5]))) {
                        events.add(event(e, images));
                    }
                }
                return GatewayServer.Response.json(200, page("events", events));
            case "attractions":
                return lookup(parts, request, ATTRACTIONS, "attractions", keyword);
            case "venues":
                return lookup(parts, request, VENUES, "venues", keyword);
            default:
                return notFound();
        }
    }

    private static GatewayServer.Response lookup(String[] parts, GatewayServer.Request request,
            Map<String, String[]> table, String kind, String keyword) {
        boolean venues = kind.equals("venues");
        if (parts.length >= 2 && parts[1].equals("legacy")) {
            List<String> found = new ArrayList<>();
            for (String[] row : table.values()) {
                if (row[1].equals(request.query.get("legacyId")) || row[1].equals(request.query.get("id"))) {
                    found.add(venues ? venue(row) : attraction(row));
                }
            }
            return GatewayServer.Response.json(200, page(kind, found));
        }
        if (parts.length >= 2) {
            String[] row = table.get(parts[1]);
            return row == null ? notFound() : GatewayServer.Response.json(200, venues ? venue(row) : attraction(row));
        }
        List<String> found = new ArrayList<>();
        for (String[] row : table.values()) {
            if (matches(row[2], keyword)) found.add(venues ? venue(row) : attraction(row));
        }
        return GatewayServer.Response.json(200, page(kind, found));
    }

    private static boolean matches(String name, String keyword) {
        return keyword == null || keyword.isEmpty() || name.toLowerCase().contains(keyword.toLowerCase());
    }

    private static GatewayServer.Response notFound() {
        return GatewayServer.Response.json(404, "{\"errors\":[{\"code\":\"DIS1004\",\"detail\":\"Resource not found\"}]}");
    }

    private static String page(String kind, List<String> items) {
        return "{\"_embedded\":{\"" + kind + "\":[" + String.join(",", items) + "]},\"page\":{\"size\":"
                + items.size() + ",\"totalElements\":" + items.size() + ",\"totalPages\":1,\"number\":0}}";
    }

    private static String venue(String[] v) {
        return "{\"id\":" + q(v[0]) + ",\"name\":" + q(v[2]) + ",\"type\":\"venue\",\"test\":false,\"locale\":\"en-us\""
                + ",\"timezone\":" + q(v[5]) + ",\"city\":{\"name\":" + q(v[3]) + "},\"state\":{\"name\":\"Illinois\",\"stateCode\":" + q(v[4]) + "}"
                + ",\"country\":{\"name\":\"United States Of America\",\"countryCode\":\"US\"}"
                + ",\"address\":{\"line1\":\"1901 W. Madison Street\"},\"location\":{\"latitude\":\"41.880692\",\"longitude\":\"-87.674176\"}"
                + ",\"references\":{\"ticketmaster\":" + q(v[1]) + "}}";
    }

    private static String attraction(String[] a) {
        return "{\"id\":" + q(a[0]) + ",\"name\":" + q(a[2]) + ",\"type\":\"attraction\",\"test\":false,\"locale\":\"en-us\""
                + ",\"references\":{\"ticketmaster\":" + q(a[1]) + "}}";
    }

    private static String event(String[] e, String images) {
        String[] venue = VENUES.get(e[4]);
        String[] attraction = ATTRACTIONS.get(e[5]);
        return "{\"id\":" + q(e[0]) + ",\"name\":" + q(e[1]) + ",\"type\":\"event\",\"test\":false,\"locale\":\"en-us\""
                + ",\"url\":" + q("https://www1.boxoffice-us.example/event/" + e[0])
                + ",\"images\":[{\"ratio\":\"16_9\",\"url\":" + q(images + e[0] + "_16_9.jpg") + ",\"width\":305,\"height\":172,\"fallback\":false,\"domains\":[\"ticketmaster\"]}]"
                + ",\"dates\":{\"start\":{\"localDate\":" + q(DataDates.shift(e[2])) + ",\"localTime\":" + q(e[3])
                + ",\"dateTime\":" + q(DataDates.shift(e[2]) + "T" + e[3] + "Z") + "},\"timezone\":" + q(venue[5]) + ",\"spanMultipleDays\":false}"
                + ",\"_embedded\":{\"venues\":[" + venue(venue) + "],\"attractions\":[" + attraction(attraction) + "]}}";
    }

    private static String q(String s) {
        return GatewayServer.quote(s);
    }
}
