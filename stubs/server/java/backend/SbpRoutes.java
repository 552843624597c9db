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
        /** Whether the company is registered to receive SBP payments by QR code (ISbpApi.registerTspForSbpPayment). */
        public boolean paymentsRegistered;
        /** The e-mail report of SBP payments: whether it is sent, and for which transaction types. */
        public boolean reportActive;
        public final List<String> reportTypes = new ArrayList<>();
        /** QR codes issued to top up the company's account: {id, account id, amount, purpose}. */
        public final List<String[]> refills = new ArrayList<>();
        /** Reports of SBP payments asked for: {id, from, to, format}. */
        public final List<String[]> reports = new ArrayList<>();
        /** Accounts the SBPay app was allowed to pay from: {token, account id, challenge}. */
        public final List<String[]> sbpayAccounts = new ArrayList<>();
    }

    /** Another bank's request to move money from a company's account to the client's account there (me2me). */
    public static final class Me2MeRequest {
        public final String operationId;
        public final Bank.Account account;
        public final String memberId;
        public final java.math.BigDecimal amount;

        Me2MeRequest(String operationId, Bank.Account account, String memberId, java.math.BigDecimal amount) {
            this.operationId = operationId;
            this.account = account;
            this.memberId = memberId;
            this.amount = amount;
        }
    }

    private static final Map<Bank, Map<String, Connection>> CONNECTIONS = new java.util.WeakHashMap<>();
    private static final Map<Bank, Map<String, Me2MeRequest>> ME2ME = new java.util.WeakHashMap<>();
    /** Another bank's merchant offering a subscription by QR code: {QR code id, check id, legal name, brand, purpose, member id, service name}. */
    private static final Map<Bank, List<String[]>> OFFERS = new java.util.WeakHashMap<>();
    /** Companies' subscriptions: {id, company id, account id, offer check id, limit, date}. */
    private static final Map<Bank, List<String[]>> SUBSCRIPTIONS = new java.util.WeakHashMap<>();
    /** The least and most one SBP payment may be, by direction (C2C, Me2Me, B2C, C2B, B2B, C2G). */
    private static final Map<Bank, Map<String, double[]>> LIMITS = new java.util.WeakHashMap<>();
    /** The purposes a top-up by SBP may give, code to text (BankAccountInfo.PaymentPurposes). */
    private static final Map<Bank, Map<String, String>> PURPOSES = new java.util.WeakHashMap<>();

    private SbpRoutes() {
    }

    static void register(BackendStandIn s) {
        s.route("GET", "api/sbp/connect", true, SbpRoutes::connectionStatus);
        s.route("POST", "api/sbp/connect", true, SbpRoutes::connect);
        s.route("POST", "api/sbp/me2me/setbanks", true, SbpRoutes::setBanks);
        // The member bank and the account a transfer to the client's own account there leaves (SbpBankByIdResponse).
        s.route("GET", "api/sbp/sbpbank/{memberId}", true, call -> {
            String[] member = member(call.pathParam(0));
            if (member == null) throw BackendError.notFound("No such SBP member.");
            synchronized (call.bank) {
                JsonObject dto = new JsonObject();
                dto.add("SbpBank", participant(member));
                dto.add("FlBankAccount", AccountRoutes.bankAccount(call.bank, sbpAccount(call)));
                return dto;
            }
        });
        s.route("GET", "api/sbp/me2me/paymentinfo", true, SbpRoutes::me2mePaymentInfo);
        s.route("GET", "api/sbp/address/suggestions", true, SbpRoutes::addressSuggestions);
        s.route("GET", "api/sbp/payments/info", true, SbpRoutes::paymentsInfo);
        s.route("POST", "api/sbp/retail-points/payments", true, call -> {
            synchronized (call.bank) {
                connection(call.bank, call.company()).paymentsRegistered = true;
                return BackendStandIn.EMPTY;
            }
        });
        s.route("POST", "api/sbp/payments", true, SbpRoutes::refillQrCode);
        s.route("GET", "api/sbp/c2b/subscriptions/info/{qrCodeId}", true, call -> {
            synchronized (call.bank) {
                String[] offer = offer(call.bank, call.pathParam(0), 0);
                JsonObject dto = new JsonObject();
                dto.addProperty("SubscriptionCheckId", offer[1]);
                dto.addProperty("LegalName", offer[2]);
                dto.addProperty("BrandName", offer[3]);
                dto.addProperty("SubscriptionPurpose", offer[4]);
                dto.add("SbpBankInfo", bankInfo(offer[5]));
                dto.add("RedirectUrl", com.google.gson.JsonNull.INSTANCE);
                dto.addProperty("SubscriptionServiceId", offer[1]);
                dto.addProperty("SubscriptionServiceName", offer[6]);
                dto.addProperty("IsExist", subscription(call, offer[1]) != null);
                return dto;
            }
        });
        s.route("POST", "api/sbp/c2b/subscriptions", true, call -> subscribe(call, call.bodyString("SubscriptionCheckId")));
        // After a QR payment its operation id names the code paid, whose offer the company subscribes to.
        s.route("POST", "api/sbp/c2b/subscriptions/checkid", true, call -> {
            String qr = PaymentRoutes.paidQr(call.bodyString("QrCodeCheckOperationId"));
            return subscribe(call, qr == null ? call.bodyString("QrCodeCheckOperationId") : offer(call.bank, qr, 0)[1]);
        });
        s.route("GET", "api/sbp/c2b/subscriptions", true, call -> {
            synchronized (call.bank) {
                String companyId = call.company().id;
                JsonArray list = new JsonArray();
                for (String[] sub : subscriptions(call.bank)) {
                    if (!sub[1].equals(companyId)) continue;
                    String[] offer = offer(call.bank, sub[3], 1);
                    Bank.Account account = call.bank.account(sub[2]);
                    JsonObject dto = new JsonObject();
                    dto.addProperty("SubscriptionId", sub[0]);
                    dto.addProperty("Date", sub[5]);
                    dto.addProperty("BankAccountId", sub[2]);
                    dto.addProperty("BankAccountNumber", account == null ? null : account.number);
                    dto.addProperty("Limit", sub[4] == null ? null : Double.valueOf(sub[4]));
                    dto.addProperty("QRCodeId", offer[0]);
                    dto.addProperty("LegalName", offer[2]);
                    dto.addProperty("BrandName", offer[3]);
                    dto.add("SbpBankInfo", bankInfo(offer[5]));
                    dto.addProperty("SubscriptionPurpose", offer[4]);
                    dto.addProperty("SubscriptionServiceId", offer[1]);
                    dto.addProperty("SubscriptionServiceName", offer[6]);
                    list.add(dto);
                }
                return list;
            }
        });
        s.route("PUT", "api/sbp/c2b/subscriptions", true, call -> {
            synchronized (call.bank) {
                String[] sub = ownSubscription(call, call.bodyString("SubscriptionId"));
                Bank.Account account = companyAccount(call, call.bodyString("BankAccountId"));
                java.math.BigDecimal limit = call.bodyDecimal("Limit");
                if (limit != null && limit.signum() < 0) throw BackendError.badRequest("WrongAmount", "The limit can't be below zero.");
                sub[2] = account.id;
                sub[4] = limit == null ? null : limit.toPlainString();
                return BackendStandIn.EMPTY;
            }
        });
        s.route("DELETE", "api/sbp/c2b/subscriptions/{subscriptionId}", true, call -> {
            synchronized (call.bank) {
                subscriptions(call.bank).remove(ownSubscription(call, call.pathParam(0)));
                return BackendStandIn.EMPTY;
            }
        });
        s.route("POST", "api/sbp/me2me/addbank", true, call -> {
            synchronized (call.bank) {
                ownAccount(call, call.bodyString("BankAccountId"));
                String memberId = call.bodyString("MemberId");
                if (member(memberId) == null) throw BackendError.badRequest("UnknownBank", "The bank is not in the SBP.");
                Connection connection = connection(call.bank, call.company());
                if (!connection.userBanks.contains(memberId)) connection.userBanks.add(memberId);
                return BackendStandIn.EMPTY;
            }
        });
        s.route("POST", "api/sbp/me2me/requestmoney", true, call -> {
            synchronized (call.bank) {
                Bank.Account account = ownAccount(call, call.bodyString("BankAccountId"));
                String memberId = call.bodyString("FromBankMemberId");
                // A bank the client added, or a member bank money can be pulled from (the me2me senders' list).
                String[] sender = PaymentRoutes.participant(call.bank, memberId, "me2me");
                if (sender == null && !connection(call.bank, call.company()).userBanks.contains(memberId)) {
                    throw BackendError.badRequest("UnknownBank", "Add the bank to pull money from first.");
                }
                java.math.BigDecimal amount = call.bodyDecimal("Amount");
                if (amount == null || amount.signum() <= 0) throw BackendError.badRequest("WrongAmount", "The amount must be above zero.");
                // The other bank is the client's own: it sends the money at once, an incoming SBP operation of the account.
                account.balance = account.balance.add(amount);
                String comment = call.bodyString("Comment");
                TransactionRoutes.Operation operation = TransactionRoutes.addOperation(call.bank, account, "Debet", amount, "Executed",
                        sender != null ? sender[1] : member(memberId)[2], comment == null || comment.isBlank() ? "Пополнение счёта через СБП" : comment);
                operation.transferKind = "Sbp";
                operation.ownTransfer = true;
                call.bank.notifyCompany(account.companyId, "MasterBalanceModified");
                JsonObject dto = new JsonObject();
                dto.addProperty("OperationId", UUID.randomUUID().toString());
                // The request's result (Me2MeRequestResultDto), as the bank reports it by comet.
                JsonObject result = new JsonObject();
                result.addProperty("operationId", dto.get("OperationId").getAsString());
                result.addProperty("status", "ok");
                result.addProperty("bankName", sender != null ? sender[1] : member(memberId)[2]);
                call.bank.comet(account.companyId, "SBPME2ME2RequestResult", result);
                return dto;
            }
        });
        s.route("POST", "api/sbp/me2me/requestanotherbank", true, call -> {
            synchronized (call.bank) {
                Me2MeRequest request;
                synchronized (ME2ME) {
                    request = ME2ME.computeIfAbsent(call.bank, b -> new LinkedHashMap<>()).get(call.bodyString("OperationId"));
                }
                if (request == null || !request.account.companyId.equals(call.company().id)) {
                    throw BackendError.notFound("No such request from another bank.");
                }
                JsonElement allow = call.body().get("Allow");
                if (allow != null && !allow.isJsonNull() && allow.getAsBoolean()) {
                    if (request.account.balance.compareTo(request.amount) < 0) {
                        throw BackendError.badRequest("InsufficientFunds", "Not enough money on the account.");
                    }
                    request.account.balance = request.account.balance.subtract(request.amount);
                    call.bank.notifyCompany(request.account.companyId, "MasterBalanceModified");
                    report(call.bank, request.account.companyId, "SBPC2CStatusInfo", request.operationId, "OK");
                }
                synchronized (ME2ME) {
                    ME2ME.get(call.bank).remove(request.operationId);
                }
                return BackendStandIn.EMPTY;
            }
        });
        s.route("GET", "api/sbp/payment/limits", true, call -> {
            call.client();
            JsonObject dto = new JsonObject();
            synchronized (LIMITS) {
                for (String direction : new String[]{"C2C", "Me2Me", "B2C", "C2B", "B2B", "C2G"}) {
                    double[] limit = LIMITS.getOrDefault(call.bank, java.util.Collections.emptyMap()).get(direction);
                    if (limit == null) continue;
                    JsonObject item = new JsonObject();
                    item.addProperty("Max", limit[1]);
                    item.addProperty("Min", limit[0]);
                    dto.add(direction, item);
                }
            }
            return dto;
        });
        s.route("GET", "api/sbp/c2c/enabled", true, call -> {
            synchronized (call.bank) {
                JsonObject dto = new JsonObject();
                dto.addProperty("IsEnabled", connection(call.bank, call.company()).connected);
                return dto;
            }
        });
        s.route("GET", "api/sbp/accounts/{sbpType}", true, call -> {
            synchronized (call.bank) {
                JsonArray list = new JsonArray();
                for (Bank.Account account : call.company().accounts) {
                    if ("Active".equals(account.status) && "RUR".equals(account.currency)) list.add(AccountRoutes.bankAccount(call.bank, account));
                }
                return list;
            }
        });
        s.route("GET", "api/sbp/settings", true, call -> {
            synchronized (call.bank) {
                Connection connection = connection(call.bank, call.company());
                JsonObject dto = new JsonObject();
                dto.addProperty("is_active", connection.reportActive);
                JsonArray types = new JsonArray();
                connection.reportTypes.forEach(types::add);
                dto.add("transactions_types", types);
                return dto;
            }
        });
        s.route("POST", "api/sbp/settings", true, call -> {
            synchronized (call.bank) {
                Connection connection = connection(call.bank, call.company());
                JsonObject body = call.body();
                connection.reportActive = body.has("is_active") && body.get("is_active").getAsBoolean();
                connection.reportTypes.clear();
                if (body.has("transactions_types") && body.get("transactions_types").isJsonArray()) {
                    body.getAsJsonArray("transactions_types").forEach(t -> connection.reportTypes.add(t.isJsonPrimitive() ? t.getAsString() : t.toString()));
                }
                return BackendStandIn.EMPTY;
            }
        });
        // The SBPay app asks to pay from an account of the bank (SbPayAccountConnectionRequest).
        s.route("POST", "api/sbpay/account-connections", true, call -> {
            synchronized (call.bank) {
                String token = call.bodyString("TokenIntentId");
                Bank.Account account = call.bank.account(String.valueOf(call.bodyString("BankAccountId")));
                if (token == null || token.isBlank()) throw BackendError.badRequest("InvalidRequest", "Give the SBPay token.");
                if (account == null || !account.companyId.equals(call.company().id)) {
                    throw BackendError.badRequest("AccountNotFound", "Choose one of the company's accounts.");
                }
                String challenge = UUID.randomUUID().toString();
                connection(call.bank, call.company()).sbpayAccounts.add(new String[]{token, account.id, challenge});
                JsonObject dto = new JsonObject();
                dto.addProperty("TokenIntentId", token);
                dto.addProperty("TokenIntentChallengeValue", challenge);
                dto.addProperty("Status", "success");
                return dto;
            }
        });
        // A report of the SBP payments for a period (ReportRequest); the statement-ready push (SbpStatementDone) follows.
        s.route("POST", "api/sbp/report", true, call -> {
            synchronized (call.bank) {
                Bank.Company company = call.company();
                JsonObject body = call.body();
                JsonObject period = body.has("period") && body.get("period").isJsonObject() ? body.getAsJsonObject("period") : null;
                if (period == null || !period.has("from") || !period.has("to")
                        || period.get("from").getAsString().compareTo(period.get("to").getAsString()) > 0) {
                    throw BackendError.badRequest("InvalidRequest", "Give the report's period.");
                }
                String id = UUID.randomUUID().toString();
                connection(call.bank, company).reports.add(new String[]{id, period.get("from").getAsString(),
                        period.get("to").getAsString(), call.bodyString("format")});
                JsonObject data = new JsonObject();
                data.addProperty("StatementId", id);
                data.addProperty("StatementFileName", "sbp-" + period.get("from").getAsString() + ".pdf");
                call.bank.comet(company.id, "SbpStatementDone", data);
                return BackendStandIn.EMPTY;
            }
        });
        // The SBP member banks that pay by QR code (ISbpBanksApi, its own server in the app).
        s.route("GET", "v1/members/qr", false, call -> {
            JsonArray members = new JsonArray();
            for (String[] member : MEMBERS) {
                JsonObject item = new JsonObject();
                item.addProperty("logo", "");
                item.addProperty("name", member[2]);
                item.addProperty("url", "bank" + member[0] + "://qr.nspk.ru");
                members.add(item);
            }
            JsonObject dto = new JsonObject();
            dto.add("members", members);
            dto.addProperty("platform", call.header("X-PLATFORM"));
            dto.addProperty("type", "qr");
            return dto;
        });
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
        return requestMe2Me(s, account, memberId, amount, UUID.randomUUID().toString());
    }

    /** The same, under the request id [operationId] (its link: https://sbp.nspk.ru/refillotherbank?operation_id=ID). */
    public static Me2MeRequest requestMe2Me(BackendStandIn s, Bank.Account account, String memberId, java.math.BigDecimal amount,
                                            String operationId) {
        if (member(memberId) == null) throw new IllegalArgumentException("unknown SBP member " + memberId);
        Me2MeRequest request = new Me2MeRequest(operationId, account, memberId, amount);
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

    /**
     * Addresses for a QR-pay point (QRPayAddressDto), at most `amount`: those the bank knows (its companies' retail
     * points, the cash refill points) that hold every word typed; a six-digit part is the postal code, the first other
     * part the city.
     */
    private static Object addressSuggestions(BackendStandIn.Call call) {
        synchronized (call.bank) {
            call.company();
            String[] words = call.query.getOrDefault("address", "").toLowerCase().trim().split("[\\s,.]+");
            int amount = Integer.parseInt(call.query.getOrDefault("amount", "20"));
            java.util.Set<String> known = new java.util.LinkedHashSet<>();
            for (SytaVelRoutes.RetailPoint point : SytaVelRoutes.points(call.bank)) known.add(point.address);
            for (RefillRoutes.Point point : RefillRoutes.state(call.bank).points) known.add(point.address);
            JsonArray list = new JsonArray();
            for (String address : known) {
                if (address == null || address.isBlank() || list.size() >= amount) continue;
                if (!java.util.Arrays.stream(words).allMatch(address.toLowerCase()::contains)) continue;
                JsonObject dto = new JsonObject();
                dto.addProperty("FullAddress", address);
                for (String part : address.split(",\\s*")) {
                    if (part.matches("\\d{6}")) dto.addProperty("PostalCode", part);
                    else if (!dto.has("City")) dto.addProperty("City", part);
                }
                list.add(dto);
            }
            return list;
        }
    }

    /** The least and most one SBP payment in that direction may be. */
    public static void setPaymentLimit(Bank bank, String direction, double min, double max) {
        synchronized (LIMITS) {
            LIMITS.computeIfAbsent(bank, b -> new LinkedHashMap<>()).put(direction, new double[]{min, max});
        }
    }

    /** A purpose a top-up by SBP may give (e.g. "DepositOfFundsUnderLoanAgreement"). */
    public static void addRefillPurpose(Bank bank, String code, String text) {
        synchronized (bank) {
            synchronized (PURPOSES) {
                PURPOSES.computeIfAbsent(bank, b -> new LinkedHashMap<>()).put(code, text);
            }
        }
    }

    /** A merchant in the SBP member bank [memberId] offers a subscription by the QR code [qrCodeId]. */
    public static void addSubscriptionOffer(Bank bank, String qrCodeId, String legalName, String brandName, String purpose,
                                            String memberId, String serviceName) {
        synchronized (bank) {
            synchronized (OFFERS) {
                OFFERS.computeIfAbsent(bank, b -> new ArrayList<>()).add(new String[]{qrCodeId, UUID.randomUUID().toString(),
                        legalName, brandName, purpose, memberId, serviceName});
            }
        }
    }

    /** The subscription offered with the QR code [qrCodeId], or null. */
    static String[] subscriptionOffer(Bank bank, String qrCodeId) {
        try {
            return offer(bank, qrCodeId, 0);
        } catch (BackendError e) {
            return null;
        }
    }

    /** The offer whose field [index] (0: QR code id, 1: check id) is [value]. */
    private static String[] offer(Bank bank, String value, int index) {
        synchronized (OFFERS) {
            for (String[] offer : OFFERS.getOrDefault(bank, java.util.Collections.emptyList())) {
                if (offer[index].equals(value)) return offer;
            }
        }
        throw BackendError.notFound("No such subscription.");
    }

    private static List<String[]> subscriptions(Bank bank) {
        synchronized (SUBSCRIPTIONS) {
            return SUBSCRIPTIONS.computeIfAbsent(bank, b -> new ArrayList<>());
        }
    }

    private static String[] subscription(BackendStandIn.Call call, String checkId) {
        for (String[] sub : subscriptions(call.bank)) {
            if (sub[1].equals(call.company().id) && sub[3].equals(checkId)) return sub;
        }
        return null;
    }

    private static String[] ownSubscription(BackendStandIn.Call call, String id) {
        for (String[] sub : subscriptions(call.bank)) {
            if (sub[0].equals(id) && sub[1].equals(call.company().id)) return sub;
        }
        throw BackendError.notFound("No such subscription.");
    }

    private static Bank.Account companyAccount(BackendStandIn.Call call, String id) {
        Bank.Account account = id == null ? null : call.bank.account(id);
        if (account == null || !account.companyId.equals(call.company().id)) {
            throw BackendError.badRequest("AccountNotFound", "Choose one of the company's accounts.");
        }
        return account;
    }

    /** Subscribes the company's account to the offer (SbpAddSubscriptionResponse); an existing one is answered IsExist. */
    private static Object subscribe(BackendStandIn.Call call, String checkId) {
        synchronized (call.bank) {
            String[] offer = offer(call.bank, checkId == null ? "" : checkId, 1);
            Bank.Account account = companyAccount(call, call.bodyString("BankAccountId"));
            String[] sub = subscription(call, offer[1]);
            boolean exists = sub != null;
            if (!exists) {
                sub = new String[]{UUID.randomUUID().toString(), call.company().id, account.id, offer[1], null, AccountRoutes.now()};
                subscriptions(call.bank).add(sub);
            }
            JsonObject dto = new JsonObject();
            dto.addProperty("SubscriptionId", sub[0]);
            dto.addProperty("IsExist", exists);
            dto.addProperty("SubscriptionServiceName", offer[6]);
            return dto;
        }
    }

    private static JsonElement bankInfo(String memberId) {
        String[] member = member(memberId);
        if (member == null) return com.google.gson.JsonNull.INSTANCE;
        JsonObject dto = participant(member);
        dto.add("EffectiveDate", com.google.gson.JsonNull.INSTANCE);
        return dto;
    }

    /** The account SBP payments reach: the connected one, else the main one. */
    private static Bank.Account sbpAccount(BackendStandIn.Call call) {
        Bank.Company company = call.company();
        Connection connection = connection(call.bank, company);
        Bank.Account account = connection.accountId == null ? null : call.bank.account(connection.accountId);
        if (account != null) return account;
        for (Bank.Account candidate : company.accounts) if (candidate.main) return candidate;
        throw BackendError.badRequest("NoAccount", "The company has no open rouble account.");
    }

    /** The account a top-up by SBP reaches (BankAccountInfo), with the purposes and limits. */
    private static Object paymentsInfo(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Bank.Account account = sbpAccount(call);
            JsonObject purposes = new JsonObject();
            synchronized (PURPOSES) {
                PURPOSES.getOrDefault(call.bank, java.util.Collections.emptyMap()).forEach(purposes::addProperty);
            }
            JsonObject dto = new JsonObject();
            dto.addProperty("IsLegalEntity", "LegalEntity".equals(call.company().type));
            dto.addProperty("BankAccountName", account.name);
            dto.addProperty("BankAccountNumber", account.number);
            dto.addProperty("Commission", 0);
            dto.add("PaymentPurposes", purposes);
            dto.addProperty("MinAmount", call.bank.sbpRefillMin);
            dto.addProperty("MaxAmount", call.bank.sbpRefillMax);
            dto.addProperty("BankAccountBalance", account.balance.doubleValue());
            return dto;
        }
    }

    /** A QR code another bank's app pays to top up the account (PaymentOrderRequest -> QRCodePaymentResponse). */
    private static Object refillQrCode(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Bank.Account account = sbpAccount(call);
            java.math.BigDecimal amount = call.bodyDecimal("Amount");
            if (amount == null || amount.doubleValue() < call.bank.sbpRefillMin || amount.doubleValue() > call.bank.sbpRefillMax) {
                throw BackendError.badRequest("WrongAmount", "The amount must be from " + call.bank.sbpRefillMin + " to " + call.bank.sbpRefillMax + ".");
            }
            String id = UUID.randomUUID().toString();
            connection(call.bank, call.company()).refills.add(new String[]{id, account.id, amount.toPlainString(), call.bodyString("Purpose")});
            String payload = "https://qr.nspk.ru/" + id.replace("-", "").toUpperCase() + "?type=02&sum=" + amount.movePointRight(2).toBigInteger();
            JsonObject dto = new JsonObject();
            dto.addProperty("PaymentId", id);
            dto.addProperty("SbpQrcId", id);
            dto.addProperty("SbpQrcPayload", payload);
            dto.addProperty("SbpQrcImageBase64", java.util.Base64.getEncoder().encodeToString(SytaVelRoutes.png(payload)));
            dto.addProperty("PaymentTimerMinutes", 10);
            dto.addProperty("CheckTimerMinutes", 10);
            return dto;
        }
    }

    static String[] member(String id) {
        for (String[] member : MEMBERS) {
            if (member[0].equals(id)) return member;
        }
        return null;
    }

    /** The member bank: one of MEMBERS, else a bank-file participant money is pulled from (me2me), as {id, English name, Russian name, BIC}. */
    static String[] member(Bank bank, String id) {
        String[] member = member(id);
        String[] sender = member == null ? PaymentRoutes.participant(bank, id, "me2me") : null;
        return sender == null ? member : new String[]{sender[0], sender[2], sender[1], sender[3]};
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
            for (String id : connection.userBanks) banks.add(participant(member(call.bank, id)));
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
                    if (member(call.bank, memberId) == null) {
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
            Bank.SmsRequest sms = call.bank.sendSixDigitSms(call.client().phone, purpose);
            sms.subject = account.id;
            report(call.bank, call.company().id, defaultBankReport(purpose), sms.id, "RequestOk");
            JsonObject dto = new JsonObject();
            dto.addProperty("OperationId", sms.id);
            return dto;
        }
    }

    /** The right code makes the change; a wrong one is reported by comet ("SMSConfirmRepeat"), the code asked for again. */
    private static Object confirmCode(BackendStandIn.Call call, String purpose, boolean makeDefault) {
        synchronized (call.bank) {
            String operationId = call.bodyString("OperationId");
            Bank.SmsRequest sms;
            try {
                sms = call.bank.checkSms(operationId, call.client().phone, purpose, call.header("MB-SMS-VALIDATION"));
            } catch (BackendError e) {
                if (!"SmsWrongCode".equals(e.exceptionType)) throw e;
                report(call.bank, call.company().id, defaultBankReport(purpose), operationId, "SMSConfirmRepeat");
                JsonObject dto = new JsonObject();
                dto.addProperty("OperationId", operationId);
                return dto;
            }
            Connection connection = connection(call.bank, call.company());
            connection.defaultBank = makeDefault;
            connection.accountId = sms.subject;
            report(call.bank, call.company().id, defaultBankReport(purpose), sms.id, "SMSConfirmOK");
            JsonObject dto = new JsonObject();
            dto.addProperty("OperationId", sms.id);
            return dto;
        }
    }

    /** The comet message that answers a default bank's request and its confirmation. */
    private static String defaultBankReport(String purpose) {
        return DEFAULT_BANK_SMS_PURPOSE.equals(purpose) ? "SBPC2CSetDefaultBank" : "SBPC2CDeleteDefaultBank";
    }

    /** Queues the comet message [name] with an operation's status for the company's sessions. */
    private static void report(Bank bank, String companyId, String name, String operationId, String status) {
        JsonObject data = new JsonObject();
        data.addProperty("OperationId", operationId);
        data.addProperty("Status", status);
        bank.comet(companyId, name, data);
    }
}
