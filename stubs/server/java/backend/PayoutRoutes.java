// Stand-in for the bank's backend, which can't be had: a payout from an account to a card (IPriroVoPaymentsApi,
// ISecurePriroVoPaymentsApi, ICommissionApi.calculateCommissionForA2c): the fee, the tariff's limit, a one-time token
// for the account, the draft made with it, its SMS code and, with the code, the payout itself.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

public final class PayoutRoutes {

    /** The fee of a payout to a card, in percent of the amount, by bank (none unless set). */
    private static final Map<Bank, Double> PERCENT = Collections.synchronizedMap(new WeakHashMap<>());
    /** By bank: token -> account id; draft id -> {company id, account id, pan, amount, fee, description, SMS request id}. */
    private static final Map<Bank, Map<String, String>> TOKENS = Collections.synchronizedMap(new WeakHashMap<>());
    private static final Map<Bank, Map<String, String[]>> DRAFTS = Collections.synchronizedMap(new WeakHashMap<>());

    private PayoutRoutes() {
    }

    /** Sets the fee, in percent of the amount, of a payout to a card. */
    public static void fee(Bank bank, double percent) {
        PERCENT.put(bank, percent);
    }

    private static BigDecimal fee(Bank bank, BigDecimal amount) {
        return amount.multiply(BigDecimal.valueOf(PERCENT.getOrDefault(bank, 0.0))).movePointLeft(2).setScale(2, RoundingMode.HALF_UP);
    }

    private static Bank.Account own(BackendStandIn.Call call, String accountIdOrNumber) {
        Bank.Account account = accountIdOrNumber == null ? null : call.bank.account(accountIdOrNumber);
        if (account == null || !account.companyId.equals(call.company().id)) throw BackendError.badRequest("AccountNotFound", "Choose the account to pay from.");
        return account;
    }

    /** The Luhn check a card number passes. */
    private static boolean luhn(String pan) {
        int sum = 0;
        for (int i = 0; i < pan.length(); i++) {
            int d = pan.charAt(pan.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    static void register(BackendStandIn s) {
        s.route("GET", "api/payout2card/status", true, call -> new JsonPrimitive(true));
        s.route("POST", "api/payout2card/commission", true, call -> {
            JsonObject dto = new JsonObject();
            BigDecimal amount = call.bodyDecimal("Amount");
            dto.addProperty("CommissionRate", fee(call.bank, amount == null ? BigDecimal.ZERO : amount).doubleValue());
            return dto;
        });
        s.route("GET", "api/payout2card/limits", true, call -> {
            synchronized (call.bank) {
                double left = TariffRoutes.left(call.bank, call.company());
                JsonArray limits = new JsonArray();
                limits.add("Осталось по тарифу в этом месяце: " + String.format(java.util.Locale.ROOT, "%.2f", left) + " RUR");
                JsonObject amount = new JsonObject();
                amount.addProperty("Min", 1.0);
                amount.addProperty("Max", left);
                JsonObject dto = new JsonObject();
                dto.add("A2ccLimits", limits);
                dto.add("AmountLimit", amount);
                return dto;
            }
        });
        s.route("GET", "api/v2/payout2card/token/{bankAccountId}", true, call -> {
            Bank.Account account = own(call, call.pathParam(0));
            String token = UUID.randomUUID().toString();
            TOKENS.computeIfAbsent(call.bank, b -> new HashMap<>()).put(token, account.id);
            JsonObject dto = new JsonObject();
            dto.addProperty("token", token);
            return dto;
        });
        s.route("POST", "a2c/draft", true, call -> {
            synchronized (call.bank) {
                String accountId = TOKENS.computeIfAbsent(call.bank, b -> new HashMap<>()).remove(String.valueOf(call.header("Authorization")));
                if (accountId == null) throw BackendError.badRequest("WrongToken", "The payout's token is unknown or used.");
                Bank.Account account = own(call, accountId);
                String pan = call.bodyString("pan");
                if (pan == null || !pan.matches("\\d{16}|\\d{19}") || !luhn(pan)) throw BackendError.badRequest("WrongPan", "Check the card number.");
                BigDecimal amount = call.bodyDecimal("amount");
                if (amount == null || amount.signum() <= 0) throw BackendError.badRequest("WrongAmount", "The amount must be above zero.");
                if (amount.doubleValue() > TariffRoutes.left(call.bank, call.company())) throw BackendError.badRequest("LimitExceeded", "The tariff's monthly limit is exceeded.");
                BigDecimal fee = fee(call.bank, amount);
                if (amount.add(fee).compareTo(account.balance) > 0) throw BackendError.badRequest("InsufficientFunds", "The account has not enough money.");
                String id = UUID.randomUUID().toString();
                DRAFTS.computeIfAbsent(call.bank, b -> new HashMap<>()).put(id, new String[]{call.company().id, account.id, pan,
                        amount.toPlainString(), fee.toPlainString(), String.valueOf(call.bodyString("description")), null});
                JsonObject draft = new JsonObject();
                draft.addProperty("id", id);
                JsonObject dto = new JsonObject();
                dto.add("draft", draft);
                return dto;
            }
        });
        s.route("POST", "api/v2/payout2card/draft", true, call -> {
            synchronized (call.bank) {
                String[] draft = DRAFTS.computeIfAbsent(call.bank, b -> new HashMap<>()).get(call.bodyString("draftId"));
                if (draft == null || !draft[0].equals(call.company().id)) throw BackendError.badRequest("DraftNotFound", "No such payout.");
                Bank.SmsRequest sms = call.bank.sendSignSms(call.client().phone, "PayoutToCard");
                draft[6] = sms.id;
                CardRoutes.responseHeader(call, "RequestSmsId", sms.id);
                return BackendStandIn.EMPTY;
            }
        });
        s.route("POST", "api/v2/payout2card/approve", true, call -> {
            synchronized (call.bank) {
                String requestId = call.header("RequestSmsId");
                String[] draft = null;
                for (String[] d : DRAFTS.computeIfAbsent(call.bank, b -> new HashMap<>()).values()) if (d[0].equals(call.company().id) && requestId != null && requestId.equals(d[6])) draft = d;
                if (draft == null) throw BackendError.badRequest("DraftNotFound", "No such payout.");
                call.bank.checkSms(requestId, call.client().phone, "PayoutToCard", call.header("MB-SMS-VALIDATION"));
                Bank.Account from = call.bank.account(draft[1]);
                BigDecimal amount = new BigDecimal(draft[3]);
                BigDecimal total = amount.add(new BigDecimal(draft[4]));
                if (total.compareTo(from.balance) > 0) throw BackendError.badRequest("InsufficientFunds", "The account has not enough money.");
                TransactionRoutes.Operation paid = TransactionRoutes.payOut(call.bank, from, amount, total,
                        "Карта •• " + draft[2].substring(draft[2].length() - 4), draft[5]);
                paid.paymentType = "PayoutAccount2Card";
                DRAFTS.get(call.bank).values().remove(draft);
                JsonObject dto = new JsonObject();
                dto.addProperty("status", 0);
                return dto;
            }
        });
    }
}
