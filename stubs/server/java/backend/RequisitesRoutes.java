// Stand-in for the bank's backend, which can't be had: a company's overdraft (the credit limit on its
// checking account) and the signed overdraft application as a PDF (IBankAccountsApi.getOverdraft,
// getOverdraftPDF). Written from the app's CreditInfo DTO and OverdraftPresenter, which reads it.
// The overdrafts are kept here by company id; open one with openOverdraft.
package backend;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class RequisitesRoutes {

    private RequisitesRoutes() {
    }

    /** An overdraft agreement: its limit, what of it is used, and its rate and term. */
    public static final class Overdraft {
        public final String id = UUID.randomUUID().toString();
        public final String docNumber;
        public final BigDecimal limit;
        public BigDecimal debt = BigDecimal.ZERO;
        /** The part of the debt whose repayment date has passed. */
        public BigDecimal overdueDebt = BigDecimal.ZERO;
        public final double rate;
        public final LocalDate createdDate = LocalDate.now();
        public final LocalDate contractEndDate;
        /** A limit that takes effect on nextLimitStart; null when none is planned. */
        public BigDecimal nextLimit;
        public LocalDate nextLimitStart;

        Overdraft(String docNumber, BigDecimal limit, double rate, LocalDate contractEndDate) {
            this.docNumber = docNumber;
            this.limit = limit;
            this.rate = rate;
            this.contractEndDate = contractEndDate;
        }
    }

    private static final Map<Bank, Map<String, Overdraft>> OVERDRAFTS = new LinkedHashMap<>();

    static Map<String, Overdraft> overdrafts(Bank bank) {
        synchronized (OVERDRAFTS) {
            return OVERDRAFTS.computeIfAbsent(bank, b -> new LinkedHashMap<>());
        }
    }

    /** Signs an overdraft for the company: a limit at a yearly rate for a year. */
    public static Overdraft openOverdraft(Bank bank, Bank.Company company, BigDecimal limit, double rate) {
        synchronized (bank) {
            Map<String, Overdraft> byCompany = overdrafts(bank);
            Overdraft overdraft = new Overdraft("OD-" + (byCompany.size() + 1), limit, rate, LocalDate.now().plusYears(1));
            byCompany.put(company.id, overdraft);
            return overdraft;
        }
    }

    static void register(BackendStandIn s) {
        s.route("GET", "api/overdraft/getinfo", true, RequisitesRoutes::overdraftInfo);
        s.route("GET", "api/overdraft/{overdraftId}/dalnomex", true, RequisitesRoutes::overdraftPdf);
    }

    private static Overdraft overdraftOf(BackendStandIn.Call call) {
        Overdraft overdraft = overdrafts(call.bank).get(call.company().id);
        if (overdraft == null) throw BackendError.notFound("The company has no overdraft.");
        return overdraft;
    }

    /** The overdraft of the selected company (CreditInfo); 404 without one. */
    private static Object overdraftInfo(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Overdraft overdraft = overdraftOf(call);
            BigDecimal free = overdraft.limit.subtract(overdraft.debt).max(BigDecimal.ZERO);
            // The minimum payment: the overdue part plus a tenth of the rest of the debt.
            BigDecimal minPayment = overdraft.overdueDebt
                    .add(overdraft.debt.subtract(overdraft.overdueDebt).divide(BigDecimal.TEN))
                    .setScale(2, java.math.RoundingMode.HALF_UP);
            JsonObject dto = new JsonObject();
            dto.addProperty("Id", overdraft.id);
            dto.addProperty("DocNumber", overdraft.docNumber);
            dto.addProperty("Status", "Active");
            dto.addProperty("Limit", overdraft.limit.doubleValue());
            dto.addProperty("LimitFree", free.doubleValue());
            dto.addProperty("TotalDebt", overdraft.debt.doubleValue());
            dto.addProperty("DebtCredit", overdraft.debt.doubleValue());
            dto.addProperty("DebtPercent", 0.0);
            dto.addProperty("DebtPeny", 0.0);
            dto.addProperty("DebtPrsr", overdraft.overdueDebt.doubleValue());
            dto.addProperty("OverdueDebt", overdraft.overdueDebt.doubleValue());
            dto.addProperty("MinPayment", minPayment.doubleValue());
            dto.addProperty("MinPaymentCredit", minPayment.doubleValue());
            dto.addProperty("MinPaymentPercent", 0.0);
            dto.addProperty("Rate", overdraft.rate);
            dto.addProperty("CreatedDate", overdraft.createdDate.toString());
            dto.addProperty("ContractEndDate", overdraft.contractEndDate.toString());
            dto.addProperty("MinPaymentDate", LocalDate.now().withDayOfMonth(1).plusMonths(1).toString());
            dto.add("NextLimit", overdraft.nextLimit == null ? JsonNull.INSTANCE
                    : new com.google.gson.JsonPrimitive(overdraft.nextLimit.doubleValue()));
            dto.add("NextLimitStartDate", overdraft.nextLimitStart == null ? JsonNull.INSTANCE
                    : new com.google.gson.JsonPrimitive(overdraft.nextLimitStart.toString()));
            return dto;
        }
    }

    /** The overdraft application as a PDF, for the company's own overdraft only. */
    private static Object overdraftPdf(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Overdraft overdraft = overdraftOf(call);
            if (!overdraft.id.equals(call.pathParam(0))) throw BackendError.notFound("No such overdraft.");
            return AuthRoutes.Documents.pdf("Overdraft application " + overdraft.docNumber,
                    "Limit " + overdraft.limit.toPlainString() + " RUR at " + overdraft.rate + "% a year until "
                            + overdraft.contractEndDate + ".");
        }
    }
}
