// Stand-in for the bank's backend, which can't be had: the company's connection to the Faster
// Payments System (SbpConnectionApi). Whether it is connected and through which account, the other
// banks the client pulls money from (me2me), and the bank as the client's default bank for incoming
// transfers, set and removed with an SMS code. Written from SbpConnectionApi, its DTOs
// (payment.model.SbpConnectionStatus, SbpParticipantResponse, SbpC2COperation, app.bank.requests.*)
// and the SBP settings presenters.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class SbpRoutes {

    static final String DEFAULT_BANK_SMS_PURPOSE = "SbpSetDefaultBank";
    static final String DELETE_DEFAULT_BANK_SMS_PURPOSE = "SbpDeleteDefaultBank";

    /** The other SBP member banks: {member id, English name, Russian name, BIC}; made-up values. */
    static final String[][] MEMBERS = {
            {"100000000111", "North Bank", "Северный банк", "044525111"},
            {"100000000222", "River Bank", "Речной банк", "044525222"},
            {"100000000333", "Harbour Bank", "Портовый банк", "044525333"},
    };

    /** A company's SBP settings. */
    public static final class Connection {
        public boolean connected;
        public String accountId;
        /** Member ids of the banks the client pulls money from. */
        public final List<String> userBanks = new ArrayList<>();
        /** Whether the bank is the client's default bank for incoming transfers. */
        public boolean defaultBank;
    }

    /** Another bank's request to move money from a company's account to the client's account there (me2me). */
    public static final class Me2MeRequest {
        public final String operationId = UUID.randomUUID().toString();
        public final Bank.Account account;
        public final String memberId;
        public final java.math.BigDecimal amount;

        Me2MeRequest(Bank.Account account, String memberId, java.math.BigDecimal amount) {
            this.account = account;
            this.memberId = memberId;
            this.amount = amount;
        }
    }

    private static final Map<Bank, Map<String, Connection>> CONNECTIONS = new java.util.WeakHashMap<>();
    private static final Map<Bank, Map<String, Me2MeRequest>> ME2ME = new java.util.WeakHashMap<>();

    private SbpRoutes() {
    }

    static void register(BackendStandIn s) {
        s.route("GET", "api/sbp/connect", true, SbpRoutes::connectionStatus);
        s.route("POST", "api/sbp/connect", true, SbpRoutes::connect);
        s.route("POST", "api/sbp/me2me/setbanks", true, SbpRoutes::setBanks);
        s.route("GET", "api/sbp/sbpbank/{memberId}", true, call -> {
            String[] member = member(call.pathParam(0));
            if (member == null) throw BackendError.notFound("No such SBP member.");
            return participant(member);
        });
        s.route("GET", "api/sbp/me2me/paymentinfo", true, SbpRoutes::me2mePaymentInfo);
        s.route("POST", "api/sbp/setdefaultbank", true,
                call -> requestCode(call, DEFAULT_BANK_SMS_PURPOSE, call.bodyString("bankAccountId")));
        s.route("POST", "api/sbp/setdefaultbankconfirm", true,
                call -> confirmCode(call, DEFAULT_BANK_SMS_PURPOSE, true));
        s.route("POST", "api/sbp/delete-default-bank", true,
                call -> requestCode(call, DELETE_DEFAULT_BANK_SMS_PURPOSE, call.bodyString("bankAccountId")));
        s.route("POST", "api/sbp/delete-default-bank/confirm", true,
                call -> confirmCode(call, DELETE_DEFAULT_BANK_SMS_PURPOSE, false));
    }

    /** The company's SBP settings (made on first use: not connected). */
    public static Connection connection(BackendStandIn s, Bank.Company company) {
        return connection(s.bank(), company);
    }

    static Connection connection(Bank bank, Bank.Company company) {
        synchronized (CONNECTIONS) {
            return CONNECTIONS.computeIfAbsent(bank, b -> new LinkedHashMap<>())
                    .computeIfAbsent(company.id, id -> new Connection());
        }
    }

    /** The client, in the bank [memberId], asks to pull [amount] from the company's [account]. */
    public static Me2MeRequest requestMe2Me(BackendStandIn s, Bank.Account account, String memberId, java.math.BigDecimal amount) {
        if (member(memberId) == null) throw new IllegalArgumentException("unknown SBP member " + memberId);
        Me2MeRequest request = new Me2MeRequest(account, memberId, amount);
        synchronized (ME2ME) {
            ME2ME.computeIfAbsent(s.bank(), b -> new LinkedHashMap<>()).put(request.operationId, request);
        }
        return request;
    }

    private static Object me2mePaymentInfo(BackendStandIn.Call call) {
        synchronized (call.bank) {
            String operationId = call.query.get("operationId");
            Me2MeRequest request;
            synchronized (ME2ME) {
                request = ME2ME.computeIfAbsent(call.bank, b -> new LinkedHashMap<>()).get(operationId);
            }
            if (request == null || !request.account.companyId.equals(call.company().id)) {
                throw BackendError.notFound("No such request from another bank.");
            }
            JsonObject dto = new JsonObject();
            dto.addProperty("OperationId", request.operationId);
            dto.addProperty("BankAccountId", request.account.id);
            dto.addProperty("BankMemberId", request.memberId);
            dto.addProperty("BankName", member(request.memberId)[2]);
            dto.addProperty("Amount", request.amount.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
            dto.addProperty("Commission", "0.00");
            dto.addProperty("IsSbpConnected", connection(call.bank, call.company()).connected);
            return dto;
        }
    }

    static String[] member(String id) {
        for (String[] member : MEMBERS) {
            if (member[0].equals(id)) return member;
        }
        return null;
    }

    private static JsonObject participant(String[] member) {
        JsonObject dto = new JsonObject();
        dto.addProperty("Id", member[0]);
        dto.addProperty("NameEn", member[1]);
        dto.addProperty("NameRu", member[2]);
        dto.addProperty("Bic", member[3]);
        return dto;
    }

    /** The account, if it is an active rouble account of the company the call acts for. */
    private static Bank.Account ownAccount(BackendStandIn.Call call, String accountId) {
        Bank.Account account = accountId == null ? null : call.bank.account(accountId);
        if (account == null || !account.companyId.equals(call.company().id)) {
            throw BackendError.badRequest("AccountNotFound", "Choose an account of the company.");
        }
        if (!"RUR".equals(account.currency) || !"Active".equals(account.status)) {
            throw BackendError.badRequest("AccountNotSuitable", "SBP works with an open rouble account.");
        }
        return account;
    }

    private static Object connectionStatus(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Connection connection = connection(call.bank, call.company());
            JsonArray banks = new JsonArray();
            for (String id : connection.userBanks) banks.add(participant(member(id)));
            JsonObject dto = new JsonObject();
            dto.addProperty("IsSbpConnected", connection.connected);
            dto.add("UserBanks", banks);
            return dto;
        }
    }

    private static Object connect(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Connection connection = connection(call.bank, call.company());
            JsonElement wanted = call.body().get("IsSbpConnected");
            boolean connect = wanted != null && !wanted.isJsonNull() && wanted.getAsBoolean();
            if (connect) {
                connection.accountId = ownAccount(call, call.bodyString("BankAccountId")).id;
            } else {
                connection.userBanks.clear();
                connection.defaultBank = false;
            }
            connection.connected = connect;
            return BackendStandIn.EMPTY;
        }
    }

    private static Object setBanks(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Connection connection = connection(call.bank, call.company());
            if (!connection.connected) {
                throw BackendError.badRequest("SbpNotConnected", "Connect SBP first.");
            }
            ownAccount(call, call.bodyString("BankAccountId"));
            List<String> ids = new ArrayList<>();
            JsonElement banks = call.body().get("Banks");
            if (banks != null && banks.isJsonArray()) {
                for (JsonElement bank : banks.getAsJsonArray()) {
                    JsonElement id = bank.getAsJsonObject().get("MemberId");
                    String memberId = id == null || id.isJsonNull() ? null : id.getAsString();
                    if (member(memberId) == null) {
                        throw BackendError.badRequest("SbpMemberNotFound", "Unknown SBP member bank.");
                    }
                    if (!ids.contains(memberId)) ids.add(memberId);
                }
            }
            connection.userBanks.clear();
            connection.userBanks.addAll(ids);
            return BackendStandIn.EMPTY;
        }
    }

    /** Sends the client an SMS code for the change; the operation id is the code request's id. */
    private static Object requestCode(BackendStandIn.Call call, String purpose, String accountId) {
        synchronized (call.bank) {
            Connection connection = connection(call.bank, call.company());
            if (!connection.connected) {
                throw BackendError.badRequest("SbpNotConnected", "Connect SBP first.");
            }
            Bank.Account account = ownAccount(call, accountId);
            Bank.SmsRequest sms = call.bank.sendSms(call.client().phone, purpose);
            sms.subject = account.id;
            JsonObject dto = new JsonObject();
            dto.addProperty("OperationId", sms.id);
            return dto;
        }
    }

    private static Object confirmCode(BackendStandIn.Call call, String purpose, boolean makeDefault) {
        synchronized (call.bank) {
            Bank.SmsRequest sms = call.bank.checkSms(call.bodyString("OperationId"), call.client().phone, purpose,
                    call.header("MB-SMS-VALIDATION"));
            Connection connection = connection(call.bank, call.company());
            connection.defaultBank = makeDefault;
            connection.accountId = sms.subject;
            JsonObject dto = new JsonObject();
            dto.addProperty("OperationId", sms.id);
            return dto;
        }
    }
}
