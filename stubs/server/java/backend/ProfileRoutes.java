// Stand-in for the bank's backend, which can't be had: a client's own settings and the pushes the
// bank sends. Delivery reports of pushes by their tag (ApiRetrofitSpecification.sendDeliveryReport,
// TagReceiveResultDto) and the client's notification settings with their quiet hours
// (ApiRetrofitSpecification.loadNotificationsSettings / saveNotificationSettings /
// saveNotificationTime; notificationsettings.*Dto), the code word a client changes with an SMS code
// (IProfileApi.requestChangeCodeWordSms / confirmChangeCodeWord, security.SecurityInfoRequest) and
// counterparty checks by INN within a company's monthly allowance (ICheckingObdatorApi,
// app.obdator.check.*Dto), and the invite-a-friend programme (IPdbApi.getPdbInfo, referral.dto.*). Written from those interfaces and their DTOs.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class ProfileRoutes {

    /** The notification types by channel, as notificationsettings.NotificationType names them. */
    static final String[] SMS_TYPES = {"SmsMoneyIncome", "SmsMoneyOutcome", "SmsDocsToSign", "SmsNewMessages"};
    static final String[] PUSH_TYPES = {"PushChannelWelrera"};
    static final String[] EMAIL_TYPES = {"EmailNewMessages", "EmailMoneyIncome", "EmailMoneyOutcome", "EmailDocsToSign"};

    /** This area's state of one bank. */
    public static final class State {
        /** Pushes sent, by tag: the time after which a delivery report finds them expired. */
        final Map<String, Long> pushTags = new LinkedHashMap<>();
        /** Tags the app reported as delivered, in order. */
        public final List<String> deliveredTags = new ArrayList<>();
        /** Each client's notification settings by client id: type name to on/off. */
        final Map<String, Map<String, Boolean>> notifications = new LinkedHashMap<>();
        /** Settings the bank does not let a client change, as "clientId/type". */
        final java.util.Set<String> locked = new java.util.LinkedHashSet<>();
        /** Each client's quiet hours by client id: {active, start "HH:mm:ss", end "HH:mm:ss"}. */
        final Map<String, String[]> quietHours = new LinkedHashMap<>();

        /** Each client's code word and security question by client id. */
        public final Map<String, String[]> codeWords = new LinkedHashMap<>();
        /** Counterparty checks a company may run a month. */
        public int checkAllowance = 3;
        /** INNs each company has asked to check, by company id, in order. */
        public final Map<String, List<String>> checks = new LinkedHashMap<>();
        /** What a check finds about an INN: {status (CheckingStatus: Green, Yellow, Red), header, description, summary, "true" for a legal entity}. */
        public final Map<String, String[]> checkResults = new LinkedHashMap<>();

        /** Friends each client brought to the bank, by client id; the programme rewards up to REFERRAL_GOAL. */
        public final Map<String, Integer> invitedFriends = new LinkedHashMap<>();

        /** Records a push the bank sends with this tag, valid for lifetimeMs. */
        public synchronized void sendPush(String tag, long lifetimeMs) {
            pushTags.put(tag, System.currentTimeMillis() + lifetimeMs);
        }

        /** The client's setting of a notification type (all off until changed). */
        public synchronized boolean notification(Bank.Client client, String type) {
            return settingsOf(client).getOrDefault(type, false);
        }

        public synchronized void setNotification(Bank.Client client, String type, boolean on) {
            settingsOf(client).put(type, on);
        }

        /** Keeps the client from changing this notification type. */
        public synchronized void lock(Bank.Client client, String type) {
            locked.add(client.id + "/" + type);
        }

        public synchronized void setQuietHours(Bank.Client client, boolean active, String start, String end) {
            quietHours.put(client.id, new String[]{String.valueOf(active), start, end});
        }

        /** {active, start, end} of the client's quiet hours. */
        public synchronized String[] quietHours(Bank.Client client) {
            return quietHours.computeIfAbsent(client.id, id -> new String[]{"false", "09:00:00", "21:00:00"}).clone();
        }

        private Map<String, Boolean> settingsOf(Bank.Client client) {
            return notifications.computeIfAbsent(client.id, id -> new LinkedHashMap<>());
        }
    }

    private static final Map<Bank, State> STATES = Collections.synchronizedMap(new WeakHashMap<>());

    /** The state of this area for the bank (tests seed and read it here). */
    public static State state(Bank bank) {
        return STATES.computeIfAbsent(bank, b -> new State());
    }

    private ProfileRoutes() {
    }

    static void register(BackendStandIn s) {
        // A push reaches the phone whether or not the app holds a session.
        s.route("POST", "api/devices/android/tagrecieved/{tag}", false, ProfileRoutes::deliveryReport);
        s.route("GET", "api/notifications", true, ProfileRoutes::notificationSettings);
        s.route("PATCH", "api/notifications", true, ProfileRoutes::saveNotificationSetting);
        s.route("PATCH", "api/notifications/notificationtime", true, ProfileRoutes::saveQuietHours);
        s.route("POST", "api/settings/changecodeword/request", true, ProfileRoutes::requestCodeWordChange);
        s.route("POST", "api/settings/changecodeword/confirm", true, ProfileRoutes::confirmCodeWordChange);
        s.route("GET", "api/settings/codeword/canchange", true, ProfileRoutes::canChangeCodeWord);
        s.route("GET", "api/belritra/jalsalia/start/{inn}", true, ProfileRoutes::startCheck);
        s.route("GET", "api/belritra/jalsalia/settings", true, call -> {
            call.company();
            State state = state(call.bank);
            JsonObject dto = new JsonObject();
            synchronized (state) {
                dto.addProperty("IsShowButton", state.checkAllowance > 0);
                dto.addProperty("IsShowBanner", false);
            }
            return dto;
        });
        s.route("GET", "api/belritra/jalsalia/{inn}", true, ProfileRoutes::checkResult);
        s.route("GET", "api/mobile/giftbank", true, ProfileRoutes::referralInfo);
    }

    /** Records the delivery; "Expired" once the push outlived its lifetime. */
    private static Object deliveryReport(BackendStandIn.Call call) {
        State state = state(call.bank);
        String tag = call.pathParam(0);
        JsonObject dto = new JsonObject();
        synchronized (state) {
            Long expiresAt = state.pushTags.get(tag);
            if (expiresAt == null) throw BackendError.notFound("No push with this tag.");
            state.deliveredTags.add(tag);
            dto.addProperty("Expired", System.currentTimeMillis() > expiresAt);
        }
        return dto;
    }

    private static Object notificationSettings(BackendStandIn.Call call) {
        State state = state(call.bank);
        Bank.Client client = call.client();
        JsonObject dto = new JsonObject();
        synchronized (state) {
            dto.addProperty("IsEmailConfirmed", client.emailConfirmed);
            dto.add("Sms", settingList(state, client, SMS_TYPES));
            dto.add("Email", settingList(state, client, EMAIL_TYPES));
            dto.add("Push", settingList(state, client, PUSH_TYPES));
            String[] hours = state.quietHours(client);
            JsonObject interval = new JsonObject();
            interval.addProperty("IsActive", Boolean.parseBoolean(hours[0]));
            interval.addProperty("TimeStart", hours[1]);
            interval.addProperty("TimeEnd", hours[2]);
            dto.add("TimeInterval", interval);
        }
        return dto;
    }

    private static JsonArray settingList(State state, Bank.Client client, String[] types) {
        JsonArray list = new JsonArray();
        for (String type : types) {
            JsonObject item = new JsonObject();
            item.addProperty("IsPermitToChange", !state.locked.contains(client.id + "/" + type));
            item.addProperty("NotificationType", type);
            item.addProperty("IsActive", state.notification(client, type));
            list.add(item);
        }
        return list;
    }

    private static Object saveNotificationSetting(BackendStandIn.Call call) {
        Bank.Client client = call.client();
        String type = call.bodyString("NotificationType");
        JsonElement active = call.body().get("IsActive");
        if (type == null || active == null || active.isJsonNull() || !known(type)) {
            throw BackendError.badRequest("InvalidRequest", "Name a known notification type and whether it is on.");
        }
        if (type.startsWith("Email") && !client.emailConfirmed) {
            throw BackendError.badRequest("EmailNotConfirmed", "Confirm your e-mail address first.");
        }
        State state = state(call.bank);
        synchronized (state) {
            if (state.locked.contains(client.id + "/" + type)) {
                throw BackendError.badRequest("NotPermitted", "This notification can't be changed.");
            }
            state.setNotification(client, type, active.getAsBoolean());
        }
        return BackendStandIn.EMPTY;
    }

    private static Object saveQuietHours(BackendStandIn.Call call) {
        Bank.Client client = call.client();
        JsonElement active = call.body().get("IsActive");
        String start = call.bodyString("TimeStart");
        String end = call.bodyString("TimeEnd");
        if (active == null || active.isJsonNull() || !isTime(start) || !isTime(end)) {
            throw BackendError.badRequest("InvalidRequest", "Give whether quiet hours are on and their times as HH:mm:ss.");
        }
        state(call.bank).setQuietHours(client, active.getAsBoolean(), start, end);
        return BackendStandIn.EMPTY;
    }

    private static boolean known(String type) {
        for (String[] group : new String[][]{SMS_TYPES, PUSH_TYPES, EMAIL_TYPES}) {
            for (String candidate : group) if (candidate.equals(type)) return true;
        }
        return false;
    }

    private static boolean isTime(String value) {
        return value != null && value.matches("([01]\\d|2[0-3]):[0-5]\\d:[0-5]\\d");
    }

    // ---- code word ----

    /** Code words waiting for their SMS code, by SMS request id: {clientId, codeWord, question}. */
    private static final Map<String, String[]> PENDING_CODE_WORDS = Collections.synchronizedMap(new LinkedHashMap<>());

    /** Sends an SMS code for the new code word; the request id goes back in the RequestSmsId header. */
    private static Object requestCodeWordChange(BackendStandIn.Call call) {
        Bank.Client client = call.client();
        String codeWord = call.bodyString("CodeWord");
        String question = call.bodyString("SecurityQuestion");
        if (codeWord == null || codeWord.trim().length() < 3) {
            throw BackendError.badRequest("InvalidCodeWord", "The code word needs at least three characters.");
        }
        Bank.SmsRequest sms = call.bank.sendSignSms(client.phone, "ChangeCodeWord");
        PENDING_CODE_WORDS.put(sms.id, new String[]{client.id, codeWord.trim(), question});
        responseHeader(call, "RequestSmsId", sms.id);
        JsonObject dto = new JsonObject();
        dto.addProperty("requestSmsId", sms.id);
        return dto;
    }

    /** Checks the SMS code and, when it is right, sets the client's new code word. */
    private static Object confirmCodeWordChange(BackendStandIn.Call call) {
        Bank.Client client = call.client();
        String requestId = call.header("RequestSmsId");
        call.bank.checkSms(requestId, client.phone, "ChangeCodeWord", call.header("MB-SMS-VALIDATION"));
        String[] pending = PENDING_CODE_WORDS.remove(requestId);
        if (pending == null || !pending[0].equals(client.id)) {
            throw BackendError.badRequest("SmsCodeExpired", "The code request is unknown. Ask for a new code.");
        }
        State state = state(call.bank);
        synchronized (state) {
            state.codeWords.put(client.id, new String[]{pending[1], pending[2]});
        }
        synchronized (call.bank) {
            client.codewordRequired = false;
            // The bank's answer comes by comet (CertificatePayload, "ChangeCodewordResult").
            JsonObject data = new JsonObject();
            data.addProperty("Success", true);
            data.addProperty("Message", "");
            JsonObject message = new JsonObject();
            message.addProperty("NotificationName", "ChangeCodewordResult");
            message.add("Data", data);
            call.requireSession().comet.add(message);
        }
        return BackendStandIn.EMPTY;
    }

    /** A code word can be changed while no other change of it waits for its SMS code. */
    private static Object canChangeCodeWord(BackendStandIn.Call call) {
        String clientId = call.client().id;
        synchronized (PENDING_CODE_WORDS) {
            for (String[] pending : PENDING_CODE_WORDS.values()) {
                if (pending[0].equals(clientId)) return false;
            }
        }
        return true;
    }

    /** Sets a response header on the exchange the call answers (the code word's request id travels in one). */
    private static void responseHeader(BackendStandIn.Call call, String name, String value) {
        try {
            java.lang.reflect.Field field = BackendStandIn.Call.class.getDeclaredField("exchange");
            field.setAccessible(true);
            ((com.sun.net.httpserver.HttpExchange) field.get(call)).getResponseHeaders().set(name, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- counterparty checks ----

    /**
     * Starts a check of the INN for the company: IsSuccess with the checks left after this one, or
     * IsSuccess false once the month's allowance is spent. A started check ends with the comet
     * BelriTraObdatorCheckedPush (CheckingObdatorCometResultDto): what the bank knows of the INN, or
     * IsSuccess false when it knows nothing.
     */
    private static Object startCheck(BackendStandIn.Call call) {
        Bank.Company company = call.company();
        String inn = call.pathParam(0);
        if (!inn.matches("\\d{10}|\\d{12}")) {
            throw BackendError.badRequest("InvalidInn", "An INN has 10 or 12 digits.");
        }
        State state = state(call.bank);
        JsonObject dto = new JsonObject();
        synchronized (state) {
            List<String> done = state.checks.computeIfAbsent(company.id, id -> new ArrayList<>());
            boolean allowed = done.size() < state.checkAllowance;
            if (allowed) {
                done.add(inn);
                String[] result = state.checkResults.get(inn);
                JsonObject checked = new JsonObject();
                checked.addProperty("IsSuccess", result != null);
                checked.addProperty("Inn", inn);
                checked.addProperty("FbrStatus", result == null ? "NotCheck" : result[0]);
                checked.addProperty("KonturStatus", result == null ? "NotCheck" : result[0]);
                checked.addProperty("SummaryStatus", result == null ? "NotCheck" : result[0]);
                checked.addProperty("Header", result == null ? "" : result[1]);
                checked.addProperty("Description", result == null ? "" : result[2]);
                checked.addProperty("Summary", result == null ? "" : result[3]);
                checked.addProperty("FileUrl", "");
                call.bank.comet(company.id, "BelriTraObdatorCheckedPush", checked);
            }
            dto.addProperty("IsSuccess", allowed);
            dto.addProperty("AvailableCheckCount", state.checkAllowance - done.size());
            dto.addProperty("AllCheckCount", state.checkAllowance);
        }
        return dto;
    }

    /** What a check finds about the INN. */
    public static void addCheckResult(Bank bank, String inn, String status, String header, String description, String summary, boolean legalEntity) {
        State state = state(bank);
        synchronized (state) {
            state.checkResults.put(inn, new String[]{status, header, description, summary, String.valueOf(legalEntity)});
        }
    }

    /** The result of a check the company started (CheckingObdatorResultDto); NotCheck until the bank knows the INN. */
    private static Object checkResult(BackendStandIn.Call call) {
        Bank.Company company = call.company();
        String inn = call.pathParam(0);
        State state = state(call.bank);
        synchronized (state) {
            if (!state.checks.getOrDefault(company.id, java.util.Collections.emptyList()).contains(inn)) {
                throw BackendError.notFound("Start a check of this INN first.");
            }
            String[] result = state.checkResults.get(inn);
            JsonObject dto = new JsonObject();
            dto.addProperty("IsEnabled", true);
            dto.addProperty("Inn", inn);
            String status = result == null ? "NotCheck" : result[0];
            dto.addProperty("FbrStatus", status);
            dto.addProperty("KonturStatus", status);
            dto.addProperty("SummaryStatus", status);
            dto.addProperty("Header", result == null ? null : result[1]);
            dto.addProperty("Description", result == null ? null : result[2]);
            dto.addProperty("Summary", result == null ? null : result[3]);
            dto.addProperty("LastCheckDate", AccountRoutes.now());
            dto.addProperty("IsLegalEntity", result == null ? inn.length() == 10 : Boolean.parseBoolean(result[4]));
            return dto;
        }
    }

    // ---- invite a friend ----

    /** Friends a client may bring for the programme's reward. */
    static final int REFERRAL_GOAL = 3;

    /** The client's invite link (one code per client) and how far they are towards the reward. */
    private static Object referralInfo(BackendStandIn.Call call) {
        Bank.Client client = call.client();
        int invited;
        State state = state(call.bank);
        synchronized (state) {
            invited = Math.min(state.invitedFriends.getOrDefault(client.id, 0), REFERRAL_GOAL);
        }
        JsonObject dto = new JsonObject();
        dto.addProperty("Title", "Invite a friend");
        dto.addProperty("Description", "Your friend opens an account with your link and you both get a month of service free.");
        dto.addProperty("Additional", "Up to " + REFERRAL_GOAL + " friends");
        dto.addProperty("Link", call.standIn.url() + "invite/" + client.id.substring(0, 8));
        JsonObject progress = new JsonObject();
        progress.addProperty("Title", "Friends invited");
        progress.addProperty("Description", invited + " of " + REFERRAL_GOAL);
        progress.addProperty("ShowAction", invited < REFERRAL_GOAL);
        progress.addProperty("CurrentValue", invited);
        progress.addProperty("MaxValue", REFERRAL_GOAL);
        dto.add("ProgressBar", progress);
        JsonArray steps = new JsonArray();
        String[][] programme = {{"ShareLink", "Share your link"}, {"FriendWillOpen", "Your friend opens an account"},
                {"FriendAndYouGetFreeMonth", "You both get a free month"}};
        for (String[] step : programme) {
            JsonObject item = new JsonObject();
            item.addProperty("Type", step[0]);
            item.addProperty("Text", step[1]);
            item.addProperty("ShowButton", "ShareLink".equals(step[0]));
            steps.add(item);
        }
        dto.add("Steps", steps);
        return dto;
    }
}
