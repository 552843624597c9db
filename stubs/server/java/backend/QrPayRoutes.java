// Stand-in for the bank's backend, which can't be had: payments a company received by SBP QR code
// and their refunds (IQrPayRefundApi): the refund info of a payment, an SMS code for the refund of a
// sum (the whole available amount when none is given), and the confirmation with that code, which
// moves the money back off the company's account as an outgoing operation, which the payment's operation
// lists in its SbpRefundContracts. Written from IQrPayRefundApi, its DTOs
// (app.sbp3.SbpRefundInfoResponse, SbpDemandRefundSmsRequest, SbpRefundSmsResponse) and
// QrPayRefundInteractorImpl.
package backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class QrPayRoutes {

    static final String REFUND_SMS_PURPOSE = "SbpRefund";

    /** A payment received by QR code into a company's account. */
    public static final class QrPayment {
        public final String id;
        public final Bank.Account account;
        public final String senderName;
        public final BigDecimal amount;
        public BigDecimal refunded = BigDecimal.ZERO;

        QrPayment(String id, Bank.Account account, String senderName, BigDecimal amount) {
            this.id = id;
            this.account = account;
            this.senderName = senderName;
            this.amount = amount;
        }

        public BigDecimal available() {
            return amount.subtract(refunded);
        }
    }

    /** The QR payments of each stand-in, by id. */
    private static final Map<Bank, Map<String, QrPayment>> PAYMENTS = new java.util.WeakHashMap<>();

    private QrPayRoutes() {
    }

    static void register(BackendStandIn s) {
        s.route("GET", "api/sbp/payments/{transactionId}/refund", true, QrPayRoutes::refundInfo);
        s.route("POST", "api/sbp/payments/refund", true, QrPayRoutes::demandRefundSms);
        s.route("POST", "api/sbp/payments/refund/entersmscode", true, QrPayRoutes::confirmRefund);
    }

    /** A buyer pays the company by QR code: the money reaches the account and can be refunded later. */
    public static QrPayment receivePayment(BackendStandIn s, Bank.Account account, String senderName, BigDecimal amount) {
        Bank bank = s.bank();
        synchronized (bank) {
            // It shows in the account's history as an incoming SBP operation of the same id.
            TransactionRoutes.Operation operation = TransactionRoutes.addOperation(bank, account, "Debet", amount, "Executed", senderName, "Оплата по QR-коду");
            operation.transferKind = "Sbp";
            QrPayment payment = new QrPayment(operation.id, account, senderName, amount);
            account.balance = account.balance.add(amount);
            payments(bank).put(payment.id, payment);
            return payment;
        }
    }

    private static Map<String, QrPayment> payments(Bank bank) {
        synchronized (PAYMENTS) {
            return PAYMENTS.computeIfAbsent(bank, b -> new LinkedHashMap<>());
        }
    }

    /** The payment, if it went to an account of the company the call acts for. */
    private static QrPayment payment(BackendStandIn.Call call, String id) {
        Bank.Company company = call.company();
        QrPayment payment = id == null ? null : payments(call.bank).get(id);
        if (payment == null || !payment.account.companyId.equals(company.id)) {
            throw BackendError.notFound("No such payment.");
        }
        return payment;
    }

    private static Object refundInfo(BackendStandIn.Call call) {
        synchronized (call.bank) {
            QrPayment payment = payment(call, call.pathParam(0));
            Bank.Company company = call.bank.companies.get(payment.account.companyId);
            JsonObject dto = new JsonObject();
            dto.addProperty("SenderName", payment.senderName);
            dto.addProperty("BankAccountNumber", payment.account.number);
            dto.addProperty("RecipientName", company.name);
            dto.addProperty("RecipientBankName", Bank.BANK_CODE);
            dto.addProperty("PurchaseAmount", payment.amount.toPlainString());
            dto.add("AvailableAmount", new com.google.gson.JsonPrimitive(payment.available()));
            dto.add("BankAccountBalance", new com.google.gson.JsonPrimitive(payment.account.balance));
            dto.add("Amount", new com.google.gson.JsonPrimitive(payment.amount));
            return dto;
        }
    }

    /** Checks the sum against what is left to refund and the account's money, then sends the code. */
    private static Object demandRefundSms(BackendStandIn.Call call) {
        synchronized (call.bank) {
            QrPayment payment = payment(call, call.bodyString("TransactionId"));
            BigDecimal sum = call.bodyDecimal("PartialRefundAmount");
            if (sum == null) sum = payment.available();
            if (sum.signum() <= 0) {
                throw BackendError.badRequest("WrongAmount", "The refund must be above zero.");
            }
            if (sum.compareTo(payment.available()) > 0) {
                throw BackendError.badRequest("RefundExceedsPayment", "The refund can't exceed what is left of the payment.");
            }
            if (sum.compareTo(payment.account.balance) > 0) {
                throw BackendError.badRequest("InsufficientFunds", "Not enough money on the account.");
            }
            Bank.SmsRequest sms = call.bank.sendSignSms(call.client().phone, REFUND_SMS_PURPOSE);
            sms.subject = payment.id + " " + sum.toPlainString();
            JsonObject dto = new JsonObject();
            dto.addProperty("RequestSmsId", sms.id);
            return dto;
        }
    }

    /** A right code refunds the sum the code was sent for: an outgoing operation the payment's operation lists as its refund. */
    private static Object confirmRefund(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Bank.SmsRequest sms = call.bank.checkSms(call.header("RequestSmsId"), call.client().phone,
                    REFUND_SMS_PURPOSE, call.header("MB-SMS-VALIDATION"));
            String[] subject = sms.subject.split(" ");
            QrPayment payment = payment(call, subject[0]);
            BigDecimal sum = new BigDecimal(subject[1]);
            if (sum.compareTo(payment.available()) > 0 || sum.compareTo(payment.account.balance) > 0) {
                throw BackendError.badRequest("InsufficientFunds", "The refund can no longer be made.");
            }
            payment.refunded = payment.refunded.add(sum);
            payment.account.balance = payment.account.balance.subtract(sum);
            TransactionRoutes.Operation refund = TransactionRoutes.addOperation(call.bank, payment.account, "Credit", sum,
                    "Executed", payment.senderName, "Возврат оплаты по QR-коду");
            refund.transferKind = "Sbp";
            TransactionRoutes.operation(call.bank, payment.id).refunds.add(refund);
            call.bank.notifyCompany(payment.account.companyId, "MasterBalanceModified");
            return BackendStandIn.EMPTY;
        }
    }
}
