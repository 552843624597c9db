// Stand-in for the bank's backend, which can't be had: deposits (ApiRetrofitSpecification's
// api/deposits calls). The kinds of deposit the bank offers, the interest one would earn, opening a
// deposit from a checking account and closing it back into one, each with an SMS code, and the
// statements of both. A deposit is a Bank.Account of category "DepositAccount". Written from those
// calls and their DTOs (app.deposit2.*).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

public final class DepositRoutes {

    static final class State {
        /** Kinds of deposit by id: {id, months, yearly rate %, currency, least amount}. */
        final Map<String, String[]> kinds = new LinkedHashMap<>();
        /** Deposits opened, by account id: {kind id, opening date}. */
        final Map<String, String[]> opened = new LinkedHashMap<>();
        /** Openings and closings waiting for their SMS code, by SMS request id: {kind id or "", from account id, amount}. */
        final Map<String, String[]> pending = new LinkedHashMap<>();
    }

    private static final Map<Bank, State> STATES = new WeakHashMap<>();

    private DepositRoutes() {
    }

    static synchronized State state(Bank bank) {
        return STATES.computeIfAbsent(bank, b -> new State());
    }

    /** A kind of deposit the bank offers: for that many months, at that yearly rate, from that amount. */
    public static String addDepositKind(Bank bank, int months, double rate, String currency, int minAmount) {
        synchronized (bank) {
            String id = UUID.randomUUID().toString();
            state(bank).kinds.put(id, new String[]{id, String.valueOf(months), String.valueOf(rate), currency, String.valueOf(minAmount)});
            return id;
        }
    }

    static void register(BackendStandIn s) {
        s.route("GET", "api/deposits", true, call -> {
            synchronized (call.bank) {
                call.company();
                boolean currencies = Boolean.parseBoolean(call.query.getOrDefault("showCurrencyDeposits", "false"));
                JsonArray list = new JsonArray();
                for (String[] kind : state(call.bank).kinds.values()) {
                    if (!currencies && !"RUR".equals(kind[3])) continue;
                    JsonObject dto = new JsonObject();
                    dto.addProperty("Id", kind[0]);
                    dto.addProperty("Period", Integer.parseInt(kind[1]));
                    dto.addProperty("Rate", Double.parseDouble(kind[2]));
                    dto.addProperty("Currency", kind[3]);
                    dto.addProperty("MinAmount", Integer.parseInt(kind[4]));
                    list.add(dto);
                }
                return list;
            }
        });
        s.route("POST", "api/deposits/calc", true, call -> {
            synchronized (call.bank) {
                call.company();
                String[] kind = kind(call, call.bodyString("Id"));
                BigDecimal amount = amount(kind, call.bodyDecimal("Summ"));
                JsonObject dto = new JsonObject();
                dto.addProperty("Result", amount.add(interest(kind, amount)).doubleValue());
                dto.addProperty("DepositUntilDate", java.time.LocalDate.now().plusMonths(Integer.parseInt(kind[1])).toString());
                return dto;
            }
        });
        s.route("POST", "api/deposits/open", true, call -> {
            synchronized (call.bank) {
                String[] kind = kind(call, call.bodyString("DepositTypeId"));
                Bank.Account from = account(call, call.bodyString("AccountId"));
                BigDecimal amount = amount(kind, call.bodyDecimal("Amount"));
                if (!from.currency.equals(kind[3])) throw BackendError.badRequest("CurrencyMismatch", "Choose an account in " + kind[3] + ".");
                if (from.balance.compareTo(amount) < 0) throw BackendError.badRequest("InsufficientFunds", "Not enough money on the account.");
                Bank.SmsRequest sms = call.bank.sendSignSms(call.client().phone, "DepositOpen");
                state(call.bank).pending.put(sms.id, new String[]{kind[0], from.id, amount.toPlainString()});
                CardRoutes.responseHeader(call, "RequestSmsId", sms.id);
                return BackendStandIn.EMPTY;
            }
        });
        s.route("POST", "api/deposits/open/entersmscode", true, call -> {
            String[] pending = confirm(call, "DepositOpen");
            synchronized (call.bank) {
                String[] kind = kind(call, pending[0]);
                Bank.Account from = account(call, pending[1]);
                BigDecimal amount = new BigDecimal(pending[2]);
                if (from.balance.compareTo(amount) < 0) throw BackendError.badRequest("InsufficientFunds", "Not enough money on the account.");
                Bank.Account deposit = call.bank.addAccount(call.company(), kind[3], amount, "DepositAccount");
                from.balance = from.balance.subtract(amount);
                state(call.bank).opened.put(deposit.id, new String[]{kind[0], java.time.LocalDate.now().toString()});
                call.bank.notifyCompany(deposit.companyId, "BankAccountChanged");
                JsonObject dto = new JsonObject();
                dto.addProperty("DepositAmount", amount.add(interest(kind, amount)).doubleValue());
                dto.addProperty("DepositUntilDate", java.time.LocalDate.now().plusMonths(Integer.parseInt(kind[1])).toString());
                // The app waits for the result as a comet event (CometOpenDepositDto).
                JsonObject data = dto.deepCopy();
                data.addProperty("Fiasko", false);
                data.addProperty("DepositAccountId", deposit.id);
                data.addProperty("Currency", "RUR".equals(kind[3]) ? "RUB" : kind[3]);
                call.bank.comet(deposit.companyId, "OpenDepositResult", data);
                return dto;
            }
        });
        s.route("POST", "api/deposits/close", true, call -> {
            synchronized (call.bank) {
                Bank.Account deposit = deposit(call, call.bodyString("AccountId"));
                Bank.SmsRequest sms = call.bank.sendSms(call.client().phone, "DepositClose");
                state(call.bank).pending.put(sms.id, new String[]{"", deposit.id, deposit.balance.toPlainString()});
                CardRoutes.responseHeader(call, "RequestSmsId", sms.id);
                return BackendStandIn.EMPTY;
            }
        });
        s.route("POST", "api/deposits/close/entersmscode", true, call -> {
            String[] pending = confirm(call, "DepositClose");
            synchronized (call.bank) {
                Bank.Account deposit = deposit(call, pending[1]);
                Bank.Account to = null;
                for (Bank.Account account : call.company().accounts) {
                    if ("CheckingAccount".equals(account.category) && "Active".equals(account.status)
                            && account.currency.equals(deposit.currency) && (to == null || account.main)) to = account;
                }
                if (to == null) throw BackendError.badRequest("NoAccount", "The company has no open checking account in " + deposit.currency + ".");
                to.balance = to.balance.add(deposit.balance);
                deposit.balance = BigDecimal.ZERO;
                deposit.status = "Closed";
                call.bank.notifyCompany(deposit.companyId, "BankAccountChanged");
                return BackendStandIn.EMPTY;
            }
        });
        s.route("GET", "api/deposits/{bankAccountId}/statement/open", true, call -> statement(call, "Deposit opening"));
        s.route("GET", "api/deposits/{bankAccountId}/statement/close", true, call -> statement(call, "Deposit closing"));
    }

    private static String[] kind(BackendStandIn.Call call, String id) {
        String[] kind = id == null ? null : state(call.bank).kinds.get(id);
        if (kind == null) throw BackendError.notFound("No such deposit.");
        return kind;
    }

    private static BigDecimal amount(String[] kind, BigDecimal amount) {
        if (amount == null || amount.compareTo(new BigDecimal(kind[4])) < 0) {
            throw BackendError.badRequest("WrongAmount", "The deposit starts from " + kind[4] + " " + kind[3] + ".");
        }
        return amount;
    }

    /** Simple interest for the deposit's term. */
    private static BigDecimal interest(String[] kind, BigDecimal amount) {
        return amount.multiply(new BigDecimal(kind[2])).multiply(new BigDecimal(kind[1]))
                .divide(BigDecimal.valueOf(1200), 2, RoundingMode.HALF_UP);
    }

    private static Bank.Account account(BackendStandIn.Call call, String id) {
        Bank.Account account = id == null ? null : call.bank.account(id);
        if (account == null || !account.companyId.equals(call.company().id) || !"Active".equals(account.status)) {
            throw BackendError.badRequest("AccountNotFound", "Choose one of the company's open accounts.");
        }
        return account;
    }

    private static Bank.Account deposit(BackendStandIn.Call call, String id) {
        Bank.Account account = account(call, id);
        if (!state(call.bank).opened.containsKey(account.id)) throw BackendError.notFound("No such deposit.");
        return account;
    }

    private static String[] confirm(BackendStandIn.Call call, String purpose) {
        String requestId = call.header("RequestSmsId");
        call.bank.checkSms(requestId, call.client().phone, purpose, call.header("MB-SMS-VALIDATION"));
        synchronized (call.bank) {
            String[] pending = state(call.bank).pending.remove(requestId);
            if (pending == null) throw BackendError.badRequest("SmsCodeExpired", "The code request is unknown. Ask for a new code.");
            return pending;
        }
    }

    private static Object statement(BackendStandIn.Call call, String title) {
        synchronized (call.bank) {
            Bank.Account deposit = call.bank.account(call.pathParam(0));
            if (deposit == null || !deposit.companyId.equals(call.company().id) || !state(call.bank).opened.containsKey(deposit.id)) {
                throw BackendError.notFound("No such deposit.");
            }
            String[] opened = state(call.bank).opened.get(deposit.id);
            String[] kind = kind(call, opened[0]);
            return AuthRoutes.Documents.pdf(title + " " + deposit.number, "Opened " + opened[1] + " for " + kind[1]
                    + " months at " + kind[2] + " %; balance " + deposit.balance.toPlainString() + " " + deposit.currency + ".");
        }
    }
}
