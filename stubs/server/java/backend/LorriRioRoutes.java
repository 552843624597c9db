// Stand-in for the bank's backend, which can't be had: the Tap&Go service of a retail point
// (LorriRioApi). The agents (cashiers) who take payments at a point, created and changed by the
// company, the passwords and secret keys the backend generates for them on request, and the
// service's tariffs. Written from LorriRioApi and its DTOs (app.lorririo.dto.*) and
// AgentDetailsViewModel's rules for what an agent's fields must hold.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class LorriRioRoutes {

    /** An agent of a point, as the company last saved it. */
    public static final class AgentRecord {
        public final String id = UUID.randomUUID().toString();
        public String name;
        public String phone;
        public String email;
        public String password;
        public String secretKey;
        public boolean active;
    }

    /** The service's tariffs: {name, description, rate %, retail rate %}. */
    static final String[][] TARIFFS = {
            {"Base", "Payments by card and by QR code", "1.9", "2.3"},
            {"Retail", "For shops with a turnover above one million a month", "1.5", "1.8"},
    };

    private static final Map<Bank, Map<String, List<AgentRecord>>> AGENTS = new java.util.WeakHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    private LorriRioRoutes() {
    }

    static void register(BackendStandIn s) {
        s.route("GET", "api/lorririo/password", true, LorriRioRoutes::generatePassword);
        s.route("GET", "api/lorririo/tariffs", true, call -> {
            call.client();
            JsonArray list = new JsonArray();
            for (String[] tariff : TARIFFS) {
                JsonObject dto = new JsonObject();
                dto.addProperty("Name", tariff[0]);
                dto.addProperty("Description", tariff[1]);
                dto.addProperty("Rate", Float.parseFloat(tariff[2]));
                dto.addProperty("RetailRate", Float.parseFloat(tariff[3]));
                list.add(dto);
            }
            return list;
        });
        s.route("POST", "api/sbp/retail-points/{id}/lorririo/agents", true, LorriRioRoutes::createAgent);
        s.route("PUT", "api/sbp/retail-points/{id}/lorririo/agents/{agentId}", true, LorriRioRoutes::updateAgent);
    }

    /** The agents of one of the company's points. */
    public static List<AgentRecord> agents(BackendStandIn s, String pointId) {
        return agents(s.bank(), pointId);
    }

    private static List<AgentRecord> agents(Bank bank, String pointId) {
        synchronized (AGENTS) {
            return AGENTS.computeIfAbsent(bank, b -> new LinkedHashMap<>()).computeIfAbsent(pointId, id -> new ArrayList<>());
        }
    }

    /** The point, if it is one of the company's retail points. */
    private static String pointOf(BackendStandIn.Call call) {
        String pointId = call.pathParam(0);
        String companyId = call.company().id;
        for (SytaVelRoutes.RetailPoint point : SytaVelRoutes.points(call.bank)) {
            if (point.id.equals(pointId) && point.companyId.equals(companyId)) return pointId;
        }
        throw BackendError.notFound("No such retail point.");
    }

    private static boolean flag(BackendStandIn.Call call, String name) {
        return Boolean.parseBoolean(call.query.getOrDefault(name, "false"));
    }

    /** A random password of the asked length holding a character of each asked kind (only those kinds). */
    private static Object generatePassword(BackendStandIn.Call call) {
        call.client();
        List<String> kinds = new ArrayList<>();
        if (flag(call, "atLeastOneDigit")) kinds.add("0123456789");
        if (flag(call, "atLeastOneLetter")) kinds.add("abcdefghijklmnopqrstuvwxyz");
        if (flag(call, "atLeastOneCapital")) kinds.add("ABCDEFGHIJKLMNOPQRSTUVWXYZ");
        if (flag(call, "atLeastOneSpecialSymbol")) kinds.add("!#$%&*+-=?@");
        int length;
        try {
            length = Integer.parseInt(call.query.getOrDefault("length", "8"));
        } catch (NumberFormatException e) {
            throw BackendError.badRequest("InvalidRequest", "The length must be a number.");
        }
        if (kinds.isEmpty() || length < kinds.size() || length > 64) {
            throw BackendError.badRequest("InvalidRequest", "Ask for at least one kind of character and a length that fits them.");
        }
        String all = String.join("", kinds);
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            String pool = i < kinds.size() ? kinds.get(i) : all;
            chars[i] = pool.charAt(RANDOM.nextInt(pool.length()));
        }
        for (int i = length - 1; i > 0; i--) {
            int j = RANDOM.nextInt(i + 1);
            char c = chars[i];
            chars[i] = chars[j];
            chars[j] = c;
        }
        return new JsonPrimitive(new String(chars));
    }

    private static String field(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** Copies the agent's fields from the body; a field left out keeps its value. */
    private static void apply(AgentRecord agent, JsonObject body) {
        if (field(body, "Name") != null) agent.name = field(body, "Name");
        if (field(body, "Phone") != null) agent.phone = field(body, "Phone");
        if (field(body, "Email") != null) agent.email = field(body, "Email");
        if (field(body, "Password") != null) agent.password = field(body, "Password");
        if (field(body, "SecretKey") != null) agent.secretKey = field(body, "SecretKey");
        JsonElement unlock = body.get("Unlock");
        if (unlock != null && !unlock.isJsonNull()) agent.active = unlock.getAsBoolean();
        if (agent.name == null || agent.name.isBlank() || agent.phone == null || agent.phone.isBlank()
                || agent.password == null || agent.password.isBlank() || agent.secretKey == null || agent.secretKey.isBlank()) {
            throw BackendError.badRequest("InvalidRequest", "An agent needs a name, a phone, a password and a secret key.");
        }
    }

    private static Object createAgent(BackendStandIn.Call call) {
        synchronized (call.bank) {
            String pointId = pointOf(call);
            JsonObject body = call.body();
            List<AgentRecord> agents = agents(call.bank, pointId);
            for (AgentRecord other : agents) {
                if (other.phone.equals(field(body, "Phone"))) {
                    throw BackendError.badRequest("AgentAlreadyExists", "The point already has an agent with this phone.");
                }
            }
            AgentRecord agent = new AgentRecord();
            agent.active = true;
            apply(agent, body);
            agents.add(agent);
            return BackendStandIn.EMPTY;
        }
    }

    private static Object updateAgent(BackendStandIn.Call call) {
        synchronized (call.bank) {
            String pointId = pointOf(call);
            for (AgentRecord agent : agents(call.bank, pointId)) {
                if (agent.id.equals(call.pathParam(1))) {
                    apply(agent, call.body());
                    return BackendStandIn.EMPTY;
                }
            }
            throw BackendError.notFound("No such agent.");
        }
    }
}
