// Stand-in for the bank's backend, which can't be had: a company's credit line (ICreditLineApi).
// The bank's offer, the request for it, signing it with an SMS code, its conditions and debt,
// repaying the debt from an account with an SMS code, and closing it. Written from ICreditLineApi
// and its DTOs (app.events.CreditAccount, TariffInfo, CreditLineSourcesDto, CreditLineBase).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

public final class CreditLineRoutes {

    /** A credit line the bank offers a company, then opens once it is signed. */
    public static final class CreditLine {
        public final String id = UUID.randomUUID().toString();
        public final String companyId;
        public final BigDecimal limit;
        public final double rate;
        /** CreditLineStatus' value: "Offered", then "Signed" once its statement is signed, "Issued" once requested, "Closed". */
        public volatile String status = "Offered";
        public volatile BigDecimal debt = BigDecimal.ZERO;
        public volatile BigDecimal debtPercent = BigDecimal.ZERO;
        public final String contractNumber;
        public final String creditAccountNumber;
        public final String created = AccountRoutes.now();
        public volatile boolean hideBanner;
        /** CreditType's value: "CreditLine", or "AlvaLix" for the credit the app applies for. */
        public volatile String type = "CreditLine";

        CreditLine(String companyId, BigDecimal limit, double rate, String contractNumber, String creditAccountNumber) {
            this.companyId = companyId;
            this.limit = limit;
            this.rate = rate;
            this.contractNumber = contractNumber;
            this.creditAccountNumber = creditAccountNumber;
        }
    }

    static final class State {
        final Map<String, CreditLine> lines = new LinkedHashMap<>();
        /** Other banks and cash boxes the bank reads the company's turnover from: {name, status, bank code}; a null status marks a cash box. */
        final List<String[]> sources = new ArrayList<>();
        /** Repayments waiting for their SMS code, by SMS request id: {credit line id, account id, amount}. */
        final Map<String, String[]> repayments = new LinkedHashMap<>();
        /** The bank's retail acquiring rates, trade and online, in percent (RetailRatesDto); null until the bank file gives them. */
        double[] retailRates;
    }

    private static final Map<Bank, State> STATES = new WeakHashMap<>();

    private CreditLineRoutes() {
    }

    static synchronized State state(Bank bank) {
        return STATES.computeIfAbsent(bank, b -> new State());
    }

    /** The bank offers the company a credit line; status "Signed" opens it at once with that debt. */
    public static CreditLine addCreditLine(Bank bank, Bank.Company company, BigDecimal limit, double rate, String status, BigDecimal debt) {
        synchronized (bank) {
            State state = state(bank);
            CreditLine line = new CreditLine(company.id, limit, rate, "КЛ-" + (state.lines.size() + 1),
                    "45206810" + String.format("%012d", state.lines.size() + 1));
            if (status != null) line.status = status;
            if (debt != null) line.debt = debt;
            state.lines.put(line.id, line);
            return line;
        }
    }

    /** A bank (status e.g. "Connected") or, with a null status, a cash box the company's turnover is read from. */
    public static void addCreditSource(Bank bank, String name, String status, String bankCode) {
        synchronized (bank) {
            state(bank).sources.add(new String[]{name, status, bankCode});
        }
    }

    /** The bank's retail acquiring rates, which the credit request screen quotes. */
    public static void retailRates(Bank bank, double trade, double online) {
        synchronized (bank) {
            state(bank).retailRates = new double[]{trade, online};
        }
    }

    /** The company's credit line, or null. */
    static CreditLine lineOf(Bank bank, Bank.Company company) {
        for (CreditLine line : state(bank).lines.values()) {
            if (line.companyId.equals(company.id) && !"Closed".equals(line.status)) return line;
        }
        return null;
    }

    static void register(BackendStandIn s) {
        s.route("GET", "api/creditline/{id}/getinfo", true, CreditLineRoutes::info);
        s.route("GET", "api/creditline/{id}/getmobileinfo", true, CreditLineRoutes::paymentText);
        s.route("GET", "api/creditline/{id}/dalnomex", true, call -> {
            synchronized (call.bank) {
                CreditLine line = line(call, call.pathParam(0));
                return AuthRoutes.Documents.pdf("Credit line " + line.contractNumber,
                        "Limit " + line.limit.toPlainString() + " RUB, rate " + line.rate + " %, debt " + line.debt.toPlainString() + " RUB.");
            }
        });
        s.route("GET", "api/alvalix/statement/preview/{id}", true, call -> {
            synchronized (call.bank) {
                CreditLine line = line(call, call.pathParam(0));
                return AuthRoutes.Documents.pdf("Credit line application", "Limit " + line.limit.toPlainString() + " RUB, rate " + line.rate + " %.");
            }
        });
        s.route("POST", "api/creditline/{id}/repayment/sign", true, CreditLineRoutes::requestRepayment);
        s.route("POST", "api/creditline/repayment/sign/entersmscode", true, CreditLineRoutes::confirmRepayment);
        s.route("DELETE", "api/creditline/{id}", true, call -> {
            synchronized (call.bank) {
                CreditLine line = line(call, call.pathParam(0));
                if (line.debt.signum() > 0) throw BackendError.badRequest("CreditLineHasDebt", "Repay the debt first.");
                line.status = "Closed";
                return BackendStandIn.EMPTY;
            }
        });
        s.route("POST", "api/creditline/hideofferbanner/{id}", true, call -> {
            synchronized (call.bank) {
                line(call, call.pathParam(0)).hideBanner = true;
                return BackendStandIn.EMPTY;
            }
        });
        s.route("GET", "api/alvalix/getoffer", true, CreditLineRoutes::offer);
        s.route("GET", "configs/alvalix/retail_info.json", false, call -> {
            synchronized (call.bank) {
                double[] rates = state(call.bank).retailRates;
                if (rates == null) throw BackendError.notFound("The bank gives no retail acquiring rates.");
                JsonObject dto = new JsonObject();
                dto.addProperty("defaultText", "Торговый эквайринг — " + rates[0] + " %, интернет-эквайринг — " + rates[1] + " %");
                dto.addProperty("tradeAcquiringRate", rates[0]);
                dto.addProperty("onlineAcquiringRate", rates[1]);
                return dto;
            }
        });
        s.route("GET", "api/alvalix/sources", true, call -> {
            call.company();
            synchronized (call.bank) {
                JsonArray banks = new JsonArray();
                JsonArray cashBoxes = new JsonArray();
                for (String[] source : state(call.bank).sources) {
                    JsonObject item = new JsonObject();
                    item.addProperty("Name", source[0]);
                    if (source[1] != null) item.addProperty("Status", source[1]);
                    item.addProperty("BankCode", source[2]);
                    (source[1] == null ? cashBoxes : banks).add(item);
                }
                JsonObject dto = new JsonObject();
                dto.add("ConnectedBanks", banks);
                dto.add("CashBox", cashBoxes);
                return dto;
            }
        });
        s.route("POST", "api/alvalix/request/", true, call -> {
            synchronized (call.bank) {
                CreditLine line = lineOf(call.bank, call.company());
                if (line == null || !"Offered".equals(line.status)) {
                    throw BackendError.badRequest("NoCreditOffer", "The bank has no credit line to offer now.");
                }
                line.status = "Issued";
                return BackendStandIn.EMPTY;
            }
        });
        s.route("POST", "api/alvalix/{id}/sign", true, call -> {
            synchronized (call.bank) {
                CreditLine line = line(call, call.pathParam(0));
                if (!"Offered".equals(line.status)) throw BackendError.badRequest("WrongCreditLineStatus", "The credit line is " + line.status + ".");
                Bank.SmsRequest sms = call.bank.sendSignSms(call.client().phone, "CreditLineSign");
                sms.subject = line.id;
                CardRoutes.responseHeader(call, "RequestSmsId", sms.id);
                return BackendStandIn.EMPTY;
            }
        });
        s.route("POST", "api/alvalix/sign/entersmscode", true, call -> {
            Bank.SmsRequest sms = call.bank.checkSms(call.header("RequestSmsId"), call.client().phone, "CreditLineSign", call.header("MB-SMS-VALIDATION"));
            synchronized (call.bank) {
                line(call, sms.subject).status = "Signed";
                return BackendStandIn.EMPTY;
            }
        });
    }

    /** The company's credit line as CreditLineBase, for AccountRoutes' company info ("None" without one). */
    static JsonObject base(Bank bank, Bank.Company company) {
        CreditLine line = lineOf(bank, company);
        JsonObject dto = new JsonObject();
        dto.addProperty("Id", line == null ? "" : line.id);
        dto.add("Order", com.google.gson.JsonNull.INSTANCE);
        dto.addProperty("Status", line == null ? "None" : line.status);
        dto.addProperty("CreditType", line == null ? "None" : line.type);
        dto.addProperty("HighRate", line == null ? 0.0 : line.rate);
        dto.addProperty("Limit", line == null ? 0.0 : line.limit.doubleValue());
        dto.addProperty("LowRate", line == null ? 0.0 : line.rate);
        dto.addProperty("Rate", line == null ? 0.0 : line.rate);
        dto.addProperty("TotalDebt", line == null ? 0.0 : line.debt.add(line.debtPercent).doubleValue());
        dto.addProperty("BankAccountId", line == null ? "" : line.creditAccountNumber);
        dto.addProperty("DocNumber", line == null ? "" : line.contractNumber);
        dto.addProperty("CompanyId", company.id);
        dto.addProperty("HideOfferBanner", line == null || line.hideBanner);
        return dto;
    }

    private static CreditLine line(BackendStandIn.Call call, String id) {
        CreditLine line = id == null ? null : state(call.bank).lines.get(id);
        if (line == null || !line.companyId.equals(call.company().id)) throw BackendError.notFound("No such credit line.");
        return line;
    }

    /** The credit line's conditions and debt (CreditAccount, a CreditLineBase); the minimum payment is a tenth of the debt and the interest. */
    private static Object info(BackendStandIn.Call call) {
        synchronized (call.bank) {
            CreditLine line = line(call, call.pathParam(0));
            BigDecimal minCredit = line.debt.divide(BigDecimal.TEN, 2, java.math.RoundingMode.HALF_UP);
            JsonObject dto = base(call.bank, call.company());
            dto.addProperty("ContractNumber", line.contractNumber);
            dto.addProperty("CreatedDate", line.created);
            dto.addProperty("ContractEndDate", java.time.LocalDate.now().plusYears(1).toString());
            dto.addProperty("CreditBankAccountNumber", line.creditAccountNumber);
            dto.addProperty("DebtCredit", line.debt.doubleValue());
            dto.addProperty("DebtPercent", line.debtPercent.doubleValue());
            dto.addProperty("DebtPeny", 0.0);
            dto.addProperty("DebtPrsr", 0.0);
            dto.addProperty("NextLimit", line.limit.doubleValue());
            dto.addProperty("Closed", "Closed".equals(line.status));
            dto.addProperty("Signed", "Signed".equals(line.status));
            dto.addProperty("LimitFree", line.limit.subtract(line.debt).max(BigDecimal.ZERO).doubleValue());
            dto.addProperty("MinPayment", minCredit.add(line.debtPercent).doubleValue());
            dto.addProperty("MinPaymentCredit", minCredit.doubleValue());
            dto.addProperty("MinPaymentDate", java.time.LocalDate.now().withDayOfMonth(1).plusMonths(1).toString());
            dto.addProperty("MinPaymentPercent", line.debtPercent.doubleValue());
            dto.addProperty("OverdueDebt", 0.0);
            dto.addProperty("PercentForMinPaymentCalculate", 10.0);
            dto.addProperty("PercentNegativeRate", line.rate);
            return dto;
        }
    }

    /** The text of a payment order that repays the debt (CreditLinePaymentInfo). */
    private static Object paymentText(BackendStandIn.Call call) {
        synchronized (call.bank) {
            CreditLine line = line(call, call.pathParam(0));
            JsonObject dto = new JsonObject();
            dto.addProperty("PaymentDescription", "Погашение задолженности по договору " + line.contractNumber
                    + " на счёт " + line.creditAccountNumber + ", БИК " + Bank.BANK_BIC + ". Без НДС");
            dto.add("ImageBase64", com.google.gson.JsonNull.INSTANCE);
            return dto;
        }
    }

    /** The bank's offer (TariffInfo): the limit and rate of the company's credit line. */
    private static Object offer(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Bank.Company company = call.company();
            CreditLine line = lineOf(call.bank, company);
            if (line == null) throw BackendError.notFound("The bank has no credit line to offer now.");
            JsonObject rate = new JsonObject();
            rate.addProperty("Rate", line.rate);
            rate.addProperty("Cost", 0.0);
            JsonObject dto = new JsonObject();
            dto.addProperty("CanChangeTariff", false);
            dto.addProperty("CurrentTariff", company.tariffName);
            dto.addProperty("RequestTariff", company.tariffName);
            dto.addProperty("Limit", line.limit.doubleValue());
            dto.addProperty("Rate", line.rate);
            dto.add("Optimal", rate);
            dto.addProperty("IsEnoughMoneyForRetail", false);
            dto.addProperty("TariffPaidTo", java.time.LocalDate.now().plusMonths(1).toString());
            dto.addProperty("OrderStatus", line.status);
            return dto;
        }
    }

    /** Checks the amount against the account and the debt, then sends the SMS code. */
    private static Object requestRepayment(BackendStandIn.Call call) {
        synchronized (call.bank) {
            CreditLine line = line(call, call.pathParam(0));
            Bank.Account account = call.bank.account(call.bodyString("BankAccountId"));
            if (account == null || !account.companyId.equals(line.companyId)) {
                throw BackendError.badRequest("AccountNotFound", "Choose one of the company's accounts.");
            }
            BigDecimal amount = call.bodyDecimal("Amount");
            if (amount == null || amount.signum() <= 0 || amount.compareTo(line.debt.add(line.debtPercent)) > 0) {
                throw BackendError.badRequest("WrongAmount", "The amount must be above zero and no more than the debt.");
            }
            if (account.balance.compareTo(amount) < 0) {
                throw BackendError.badRequest("InsufficientFunds", "Not enough money on the account.");
            }
            Bank.SmsRequest sms = call.bank.sendSignSms(call.client().phone, "CreditLineRepayment");
            state(call.bank).repayments.put(sms.id, new String[]{line.id, account.id, amount.toPlainString()});
            CardRoutes.responseHeader(call, "RequestSmsId", sms.id);
            return BackendStandIn.EMPTY;
        }
    }

    /** The code moves the money: interest is paid first, then the credit. */
    private static Object confirmRepayment(BackendStandIn.Call call) {
        String requestId = call.header("RequestSmsId");
        call.bank.checkSms(requestId, call.client().phone, "CreditLineRepayment", call.header("MB-SMS-VALIDATION"));
        synchronized (call.bank) {
            String[] pending = state(call.bank).repayments.remove(requestId);
            if (pending == null) throw BackendError.badRequest("SmsCodeExpired", "The code request is unknown. Ask for a new code.");
            CreditLine line = line(call, pending[0]);
            Bank.Account account = call.bank.account(pending[1]);
            BigDecimal amount = new BigDecimal(pending[2]);
            if (account.balance.compareTo(amount) < 0) throw BackendError.badRequest("InsufficientFunds", "Not enough money on the account.");
            account.balance = account.balance.subtract(amount);
            BigDecimal toPercent = amount.min(line.debtPercent);
            line.debtPercent = line.debtPercent.subtract(toPercent);
            line.debt = line.debt.subtract(amount.subtract(toPercent));
            call.bank.notifyCompany(line.companyId, "MasterBalanceModified");
            return BackendStandIn.EMPTY;
        }
    }
}
