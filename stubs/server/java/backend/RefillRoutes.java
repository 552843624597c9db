// Stand-in for the bank's backend, which can't be had: topping up accounts. The partner points
// where cash can be paid in (ILocationsApi: the points within a radius of a place, with each
// partner's limits). Written from the app's DTOs (replenishment.GetReplenishmentPointsResponse,
// app.model.replenishment.*) and the code that reads them.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class RefillRoutes {

    /** A place where cash can be paid in, run by a partner (IncomeLimit names them: "MKB", "Tele2", ...). */
    public static final class Point {
        public final int id;
        public final String name;
        public final String address;
        public final String partner;
        public final double latitude;
        public final double longitude;

        Point(int id, String name, String address, String partner, double latitude, double longitude) {
            this.id = id;
            this.name = name;
            this.address = address;
            this.partner = partner;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    /** The limits in roubles a partner takes cash with: {per payment, per day, per month}. */
    static final class State {
        final List<Point> points = new ArrayList<>();
        final Map<String, int[]> partnerLimits = new java.util.LinkedHashMap<>();
    }

    private static final Map<Bank, State> STATES = new WeakHashMap<>();

    private RefillRoutes() {
    }

    static synchronized State state(Bank bank) {
        return STATES.computeIfAbsent(bank, b -> new State());
    }

    /** Opens a cash point of a partner; the partner's limits are those set by partnerLimits (none by default). */
    public static Point addPoint(Bank bank, String name, String address, String partner, double latitude, double longitude) {
        synchronized (bank) {
            State state = state(bank);
            Point point = new Point(state.points.size() + 1, name, address, partner, latitude, longitude);
            state.points.add(point);
            return point;
        }
    }

    public static void partnerLimits(Bank bank, String partner, int perOne, int perDay, int perMonth) {
        synchronized (bank) {
            state(bank).partnerLimits.put(partner, new int[]{perOne, perDay, perMonth});
        }
    }

    static void register(BackendStandIn s) {
        s.route("GET", "api/replenishmentpoints", false, RefillRoutes::replenishmentPoints);
    }

    /** Metres between two places on the Earth (haversine). */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static double queryDouble(BackendStandIn.Call call, String name) {
        String value = call.query.get(name);
        if (value == null) throw BackendError.badRequest("InvalidRequest", "Missing " + name);
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw BackendError.badRequest("InvalidRequest", "Bad " + name);
        }
    }

    /** The points within model.radius metres of model.latitude/model.longitude, nearest first. */
    private static Object replenishmentPoints(BackendStandIn.Call call) {
        double latitude = queryDouble(call, "model.latitude");
        double longitude = queryDouble(call, "model.longitude");
        double radius = queryDouble(call, "model.radius");
        synchronized (call.bank) {
            State state = state(call.bank);
            List<Point> found = new ArrayList<>();
            for (Point point : state.points) {
                if (distance(latitude, longitude, point.latitude, point.longitude) <= radius) found.add(point);
            }
            found.sort((a, b) -> Double.compare(distance(latitude, longitude, a.latitude, a.longitude),
                    distance(latitude, longitude, b.latitude, b.longitude)));
            JsonArray items = new JsonArray();
            java.util.Set<String> partners = new java.util.LinkedHashSet<>();
            for (Point point : found) {
                JsonObject location = new JsonObject();
                location.addProperty("latitude", point.latitude);
                location.addProperty("longitude", point.longitude);
                JsonObject item = new JsonObject();
                item.addProperty("id", point.id);
                item.addProperty("shortName", point.name);
                item.addProperty("name", point.name);
                item.addProperty("address", point.address);
                item.addProperty("partner", point.partner);
                item.add("location", location);
                item.addProperty("isLimitedMobility", false);
                items.add(item);
                partners.add(point.partner);
            }
            JsonObject income = new JsonObject();
            JsonArray limitsList = new JsonArray();
            for (String partner : partners) {
                int[] limits = state.partnerLimits.get(partner);
                if (limits == null) continue;
                JsonObject limit = new JsonObject();
                limit.addProperty("PerOne", limits[0]);
                limit.addProperty("PerDay", limits[1]);
                limit.addProperty("PerMonth", limits[2]);
                limit.addProperty("DefaultText", "");
                limit.addProperty("Partner", partner);
                limitsList.add(limit);
                income.add(partner, limit);
            }
            JsonObject limitsDto = new JsonObject();
            limitsDto.add("Income", income);
            JsonObject dto = new JsonObject();
            dto.addProperty("totalCount", found.size());
            dto.add("items", items);
            dto.add("Limits", limitsDto);
            dto.add("LimitsList", limitsList);
            return dto;
        }
    }
}
