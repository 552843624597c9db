// Stand-in for the bank's backend, which can't be had: paying government charges and fines by SBP (IC2gPaymentsApi).
// The state's charges for a company are bank-file records (`charge`); a search by UIN finds the unpaid ones, the check
// takes the account and amount, the payment is signed by an SMS code, the money leaves the account and the charge is paid.
// Written from the app's DTOs (app.c2g.C2gSearchRequest/Response, C2gChargeInfo, CheckC2gRequest/Response,
// C2gPaymentConfirmRequest/Response, app.dto.C2GPaymentStatusChangedDto).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class C2gRoutes {

    /** A charge the state holds for a company. */
    public static final class Charge {
        public final String companyId;
        public final String uin;
        public final BigDecimal amount;
        public final String payee;
        public final String purpose;
        public final String date;
        public boolean paid;

        Charge(String companyId, String uin, BigDecimal amount, String payee, String purpose, String date) {
            this.companyId = companyId;
            this.uin = uin;
            this.amount = amount;
            this.payee = payee;
            this.purpose = purpose;
            this.date = date;
        }
    }

    private static final Map<Bank, List<Charge>> CHARGES = new java.util.WeakHashMap<>();
    /** A company's last search: {uin}. */
    private static final Map<String, String> LAST_SEARCH = new java.util.concurrent.ConcurrentHashMap<>();
    /** Checked payments by operation id: {charge, account, amount}. */
    private static final Map<String, Object[]> CHECKS = new java.util.concurrent.ConcurrentHashMap<>();
    static final String PAY_SMS_PURPOSE = "SbpC2g";

    private C2gRoutes() {
    }

    public static synchronized Charge addCharge(Bank bank, Bank.Company company, String uin, BigDecimal amount, String payee,
                                                String purpose, String date) {
        Charge charge = new Charge(company.id, uin, amount, payee, purpose, date);
        CHARGES.computeIfAbsent(bank, b -> new ArrayList<>()).add(charge);
        return charge;
    }

    /** The company's unpaid charges with that UIN (null: all of them). */
    private static synchronized List<Charge> unpaid(Bank bank, Bank.Company company, String uin) {
        List<Charge> found = new ArrayList<>();
        for (Charge charge : CHARGES.getOrDefault(bank, java.util.Collections.emptyList())) {
            if (!charge.paid && charge.companyId.equals(company.id) && (uin == null || uin.equals(charge.uin))) found.add(charge);
        }
        return found;
    }

    private static JsonObject search(Bank bank, Bank.Company company, String uin) {
        JsonArray items = new JsonArray();
        for (Charge charge : unpaid(bank, company, uin)) {
            JsonObject dto = new JsonObject();
            dto.addProperty("Uin", charge.uin);
            dto.addProperty("BillDate", charge.date);
            dto.addProperty("Amount", charge.amount.doubleValue());
            dto.addProperty("AmountWithoutDiscount", charge.amount.doubleValue());
            dto.addProperty("PaymentPurpose", charge.purpose);
            dto.addProperty("ReceiverName", charge.payee);
            dto.addProperty("Status", "New");
            items.add(dto);
        }
        JsonObject dto = new JsonObject();
        dto.addProperty("HasActiveSearch", false);
        dto.addProperty("Uin", uin);
        dto.addProperty("Timestamp", AccountRoutes.now());
        dto.add("Items", items);
        return dto;
    }

    static void register(BackendStandIn s) {
        s.route("GET", "api/sbp/c2g/info", true, call -> {
            call.company();
            JsonObject dto = new JsonObject();
            dto.addProperty("HasActiveSearch", false);
            return dto;
        });
        s.route("POST", "api/sbp/c2g/search", true, call -> {
            Bank.Company company = call.company();
            String uin = call.bodyString("Uin");
            if (uin != null) LAST_SEARCH.put(company.id, uin);
            return search(call.bank, company, uin);
        });
        s.route("GET", "api/sbp/c2g/search/last", true, call -> {
            Bank.Company company = call.company();
            return search(call.bank, company, LAST_SEARCH.get(company.id));
        });
        s.route("POST", "api/sbp/c2g/payment/check", true, call -> {
            synchronized (call.bank) {
                Bank.Account account = B2bRoutes.payerAccount(call);
                List<Charge> found = unpaid(call.bank, call.company(), String.valueOf(call.bodyString("Uin")));
                if (found.isEmpty()) throw BackendError.badRequest("ChargeNotFound", "No unpaid charge with this UIN.");
                BigDecimal amount = call.bodyDecimal("Amount");
                if (amount == null || amount.compareTo(found.get(0).amount) != 0) throw BackendError.badRequest("WrongAmount", "Pay the charge's amount.");
                if (amount.compareTo(account.balance) > 0) throw BackendError.badRequest("InsufficientFunds", "Not enough money on the account.");
                String operationId = UUID.randomUUID().toString();
                CHECKS.put(operationId, new Object[]{found.get(0), account, amount});
                JsonObject dto = new JsonObject();
                dto.addProperty("OperationId", operationId);
                return dto;
            }
        });
        s.route("POST", "api/sbp/c2g/payment/send-sms", true, call -> {
            synchronized (call.bank) {
                String id = call.bank.sendSignSms(call.client().phone, PAY_SMS_PURPOSE).id;
                JsonObject dto = new JsonObject();
                dto.addProperty("RequestId", id);
                return dto;
            }
        });
        s.route("POST", "api/sbp/c2g/payment/confirm", true, call -> {
            synchronized (call.bank) {
                Object[] check = CHECKS.get(String.valueOf(call.bodyString("RequestId")));
                if (check == null) throw BackendError.badRequest("OperationNotFound", "Check the payment again.");
                call.bank.checkSms(call.header("RequestSmsId"), call.client().phone, PAY_SMS_PURPOSE, call.header("MB-SMS-VALIDATION"));
                Charge charge = (Charge) check[0];
                Bank.Account account = (Bank.Account) check[1];
                BigDecimal amount = (BigDecimal) check[2];
                if (charge.paid || amount.compareTo(account.balance) > 0) throw BackendError.badRequest("InsufficientFunds", "Not enough money on the account.");
                TransactionRoutes.Operation paid = TransactionRoutes.payOut(call.bank, account, amount, amount, charge.payee, charge.purpose);
                paid.transferKind = "SbpC2G";
                charge.paid = true;
                // The payment keeps the check's operation id, which the app matches the comet status against.
                String operationId = call.bodyString("RequestId");
                CHECKS.remove(operationId);
                JsonObject status = new JsonObject();
                status.addProperty("OperationId", operationId);
                status.addProperty("IsSuccess", true);
                status.addProperty("TrxId", paid.id);
                call.bank.comet(account.companyId, "C2GPaymentStatusChanged", status);
                JsonObject dto = new JsonObject();
                dto.addProperty("OperationId", operationId);
                dto.addProperty("TransactionId", paid.id);
                return dto;
            }
        });
    }
}
