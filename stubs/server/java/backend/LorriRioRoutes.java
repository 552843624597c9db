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

    /** A payment taken at a point: {id, state, description, amount, date, pan mask}. */
    private static final Map<Bank, Map<String, List<String[]>>> PAYMENTS = new java.util.WeakHashMap<>();
    /** The key the app decrypts an agent's password and secret key with (EncryptedProfileMapper). */
    static final String AGENT_KEY = "ENCRYPTION_KEY_PLACEHOLDER";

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
        s.route("GET", "api/sbp/retail-points/{id}/lorririo/agents", true, LorriRioRoutes::listAgents);
        s.route("POST", "api/sbp/retail-points/{id}/lorririo/agents", true, LorriRioRoutes::createAgent);
        s.route("POST", "api/sbp/retail-points/{id}/lorririo/transactions", true, call -> transactions(call, call.body(), 0));
        s.route("GET", "api/sbp/retail-points/{id}/lorririo/transactions", true, call -> {
            String[] next = call.query.getOrDefault("next", "").split(":", 2);
            if (next.length != 2 || !next[0].matches("\\d+")) throw BackendError.badRequest("InvalidRequest", "Unknown page.");
            return transactions(call, com.google.gson.JsonParser.parseString(
                    new String(java.util.Base64.getUrlDecoder().decode(next[1]), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject(),
                    Integer.parseInt(next[0]));
        });
        s.route("PUT", "api/sbp/retail-points/{id}/lorririo/agents/{agentId}", true, LorriRioRoutes::updateAgent);
    }

    /** A payment by card taken at the company's point of that name (state "Complete", "InProgress" or "Failed"). */
    public static void addPayment(BackendStandIn s, Bank.Company company, String pointName, String state, String description,
                                  java.math.BigDecimal amount, String panMask) {
        synchronized (s.bank()) {
            String pointId = SytaVelRoutes.points(s.bank()).stream().filter(p -> p.companyId.equals(company.id) && p.name.equals(pointName))
                    .findFirst().orElseThrow(() -> new IllegalArgumentException("no point " + pointName)).id;
            synchronized (PAYMENTS) {
                PAYMENTS.computeIfAbsent(s.bank(), b -> new LinkedHashMap<>()).computeIfAbsent(pointId, id -> new ArrayList<>())
                        .add(0, new String[]{UUID.randomUUID().toString(), state, description, amount.toPlainString(), AccountRoutes.now(), panMask});
            }
        }
    }

    /** The point's payments matching the filter (LorriRioTransactionsRequestParamsDto), a page from [start]; Next carries the filter on. */
    private static Object transactions(BackendStandIn.Call call, JsonObject filter, int start) {
        synchronized (call.bank) {
            String pointId = pointOf(call);
            String pointName = "";
            for (SytaVelRoutes.RetailPoint point : SytaVelRoutes.points(call.bank)) if (point.id.equals(pointId)) pointName = point.name;
            List<String> states = new ArrayList<>();
            if (filter.has("State") && filter.get("State").isJsonArray()) filter.getAsJsonArray("State").forEach(e -> states.add(e.getAsString()));
            JsonObject period = filter.has("Date") && filter.get("Date").isJsonObject() ? filter.getAsJsonObject("Date") : new JsonObject();
            String from = field(period, "From");
            String to = field(period, "To");
            int pageSize = filter.has("PageSize") && !filter.get("PageSize").isJsonNull() ? Math.max(1, filter.get("PageSize").getAsInt()) : 20;
            List<String[]> matching = new ArrayList<>();
            synchronized (PAYMENTS) {
                for (String[] p : PAYMENTS.getOrDefault(call.bank, java.util.Collections.emptyMap()).getOrDefault(pointId, java.util.Collections.emptyList())) {
                    if (!states.isEmpty() && !states.contains(p[1])) continue;
                    if (from != null && p[4].substring(0, 10).compareTo(from.substring(0, 10)) < 0) continue;
                    if (to != null && p[4].substring(0, 10).compareTo(to.substring(0, 10)) > 0) continue;
                    matching.add(p);
                }
            }
            JsonArray elements = new JsonArray();
            for (String[] p : matching.subList(Math.min(start, matching.size()), Math.min(matching.size(), start + pageSize))) {
                JsonObject dto = new JsonObject();
                dto.addProperty("Id", p[0]);
                dto.addProperty("State", p[1]);
                dto.addProperty("Description", p[2]);
                dto.addProperty("InvoiceAmount", Double.parseDouble(p[3]));
                dto.addProperty("InvoiceDate", p[4]);
                dto.addProperty("Currency", "RUB");
                dto.addProperty("RefundedAmount", "Refunded".equals(p[1]) ? Double.parseDouble(p[3]) : 0.0);
                dto.addProperty("EvmeRenName", pointName);
                dto.addProperty("PanMask", p[5]);
                elements.add(dto);
            }
            JsonObject dto = new JsonObject();
            dto.add("Elements", elements);
            dto.addProperty("Next", start + pageSize < matching.size() ? (start + pageSize) + ":"
                    + java.util.Base64.getUrlEncoder().encodeToString(filter.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8)) : null);
            return dto;
        }
    }

    /** The point's agents; the password and secret key travel encrypted (AES/CBC) under AGENT_KEY, each with its IV. */
    private static Object listAgents(BackendStandIn.Call call) {
        synchronized (call.bank) {
            JsonArray list = new JsonArray();
            for (AgentRecord agent : agents(call.bank, pointOf(call))) {
                JsonObject dto = new JsonObject();
                dto.addProperty("Id", agent.id);
                dto.addProperty("IsActive", agent.active);
                dto.addProperty("Name", agent.name);
                dto.addProperty("Phone", agent.phone);
                dto.addProperty("Email", agent.email == null ? "" : agent.email);
                dto.addProperty("IsAdmin", false);
                String[] password = encrypt(agent.password);
                String[] secretKey = encrypt(agent.secretKey);
                dto.addProperty("Password", password[0]);
                dto.addProperty("Iv", password[1]);
                dto.addProperty("SecretKey", secretKey[0]);
                dto.addProperty("SecretKeyIv", secretKey[1]);
                list.add(dto);
            }
            return list;
        }
    }

    /** {Base64 cipher text, Base64 IV}. */
    private static String[] encrypt(String text) {
        try {
            byte[] iv = new byte[16];
            RANDOM.nextBytes(iv);
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE,
                    new javax.crypto.spec.SecretKeySpec(AGENT_KEY.getBytes(java.nio.charset.StandardCharsets.US_ASCII), "AES"),
                    new javax.crypto.spec.IvParameterSpec(iv));
            java.util.Base64.Encoder base64 = java.util.Base64.getEncoder();
            return new String[]{base64.encodeToString(cipher.doFinal(text.getBytes(java.nio.charset.StandardCharsets.UTF_8))), base64.encodeToString(iv)};
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException("The agents' key is not an AES key: " + e.getMessage(), e);
        }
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
