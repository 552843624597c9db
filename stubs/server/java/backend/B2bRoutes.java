// Stand-in for the bank's backend, which can't be had: receiving payments from other companies by SBP
// (TalsaVexPaymentsApi): the company registers as a trade point under a kind of business, then issues
// QR codes for invoices. Written from the app's DTOs (b2b.V2EvmeRenStateResponse, EvmeRenInfoResponse,
// RegisterB2BEvmeRenRequest, RegisterWelleNixCodeRequest/Response, CalculateB2BTaxRequest/Response).
// Another company pays such a QR code (IB2bPaymentsApi: WelleNixCodeCheckResponse, B2bQrPaymentRequest/Response):
// the code is checked, the payment is signed by an SMS code, and the money moves between the two accounts.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class B2bRoutes {

    /** A company's registration for payments from companies, and the QR codes it issued. */
    public static final class Point {
        /** The kind of business it registered under (null: not registered). */
        public String mcc;
        /** QR codes by id: {amount, purpose, tax amount or null}. */
        public final Map<String, String[]> qrCodes = new LinkedHashMap<>();
    }

    private static final Map<Bank, Map<String, Point>> POINTS = new java.util.WeakHashMap<>();
    /** Checked QR codes by check operation id: {payee company id, QR code id, SMS request id or null}. */
    private static final Map<String, String[]> CHECKS = new java.util.concurrent.ConcurrentHashMap<>();
    static final String PAY_SMS_PURPOSE = "SbpB2bQr";

    private B2bRoutes() {
    }

    public static synchronized Point point(Bank bank, Bank.Company company) {
        return POINTS.computeIfAbsent(bank, b -> new LinkedHashMap<>()).computeIfAbsent(company.id, id -> new Point());
    }

    /** Kinds of business a company may register under: the bank's merchant category codes, {code, name, category}. */
    private static List<String[]> categories(Bank bank) {
        return SytaVelRoutes.merchantCategories(bank);
    }

    static void register(BackendStandIn s) {
        s.route("GET", "api/sbp/v2/b2b/info", true, call -> {
            synchronized (call.bank) {
                boolean registered = point(call.bank, call.company()).mcc != null;
                JsonObject dto = new JsonObject();
                dto.addProperty("Action", registered ? "ReadyForB2BPayments" : "ReadyForRegistration");
                return dto;
            }
        });
        s.route("GET", "api/sbp/b2b/checkRegistration", true, call -> {
            if (point(call.bank, call.company()).mcc == null) {
                throw BackendError.badRequest("NotRegistered", "Register to receive payments from companies first.");
            }
            return BackendStandIn.EMPTY;
        });
        s.route("GET", "api/sbp/b2b/retail-point/info", true, call -> {
            synchronized (call.bank) {
                JsonArray accounts = new JsonArray();
                for (Bank.Account account : call.company().accounts) {
                    if (!"RUR".equals(account.currency) || !"Active".equals(account.status)) continue;
                    JsonObject dto = new JsonObject();
                    dto.addProperty("Id", account.id);
                    dto.addProperty("Category", account.category);
                    dto.addProperty("Number", account.number);
                    dto.addProperty("Balance", account.balance.doubleValue());
                    accounts.add(dto);
                }
                JsonArray codes = new JsonArray();
                for (String[] m : categories(call.bank)) {
                    JsonObject dto = new JsonObject();
                    dto.addProperty("Code", m[0]);
                    dto.addProperty("Name", m[1]);
                    dto.addProperty("Category", m[2]);
                    codes.add(dto);
                }
                JsonObject dto = new JsonObject();
                dto.add("BankAccounts", accounts);
                dto.add("MerchantCategoryCodes", codes);
                return dto;
            }
        });
        s.route("POST", "api/sbp/b2b/retail-point/register", true, call -> {
            synchronized (call.bank) {
                String mcc = call.bodyString("Mcc");
                if (mcc == null || categories(call.bank).stream().noneMatch(m -> m[0].equals(mcc))) {
                    throw BackendError.badRequest("InvalidRequest", "Choose the kind of business.");
                }
                point(call.bank, call.company()).mcc = mcc;
                JsonObject dto = new JsonObject();
                dto.addProperty("RequestId", UUID.randomUUID().toString());
                // The bank tells of the registration by comet, a moment after answering with the request's id.
                JsonObject status = new JsonObject();
                status.add("RequestId", dto.get("RequestId"));
                status.addProperty("Status", "Registered");
                String companyId = call.company().id;
                java.util.concurrent.CompletableFuture.delayedExecutor(500, java.util.concurrent.TimeUnit.MILLISECONDS)
                        .execute(() -> call.bank.comet(companyId, "B2BRetailPointStatusChanged", status));
                return dto;
            }
        });
        s.route("POST", "api/sbp/b2b/calculate-tax", true, call -> {
            call.company();
            BigDecimal amount = call.bodyDecimal("Amount");
            BigDecimal percent = call.bodyDecimal("TaxPercent");
            if (amount == null || percent == null) throw BackendError.badRequest("InvalidRequest", "Give the amount and the tax rate.");
            JsonObject dto = new JsonObject();
            dto.addProperty("Amount", amount.doubleValue());
            dto.addProperty("TakeTax", true);
            dto.addProperty("TaxPercent", percent.doubleValue());
            dto.addProperty("TaxAmount", amount.multiply(percent).divide(percent.add(BigDecimal.valueOf(100)), 2, RoundingMode.HALF_UP).doubleValue());
            return dto;
        });
        s.route("POST", "api/sbp/b2b/qr-codes", true, call -> {
            synchronized (call.bank) {
                Point point = point(call.bank, call.company());
                if (point.mcc == null) throw BackendError.badRequest("NotRegistered", "Register to receive payments from companies first.");
                BigDecimal amount = call.bodyDecimal("Amount");
                if (amount == null || amount.signum() <= 0) throw BackendError.badRequest("WrongAmount", "Give the amount.");
                String id = UUID.randomUUID().toString().replace("-", "").toUpperCase();
                BigDecimal tax = call.bodyDecimal("TotalTaxAmount");
                point.qrCodes.put(id, new String[]{amount.toPlainString(), call.bodyString("PaymentPurpose"), tax == null ? null : tax.toPlainString()});
                // The bill as the company's history shows it, on the account a payment reaches.
                Bank.Company company = call.company();
                Bank.Account account = Bank.receivingAccount(company);
                TransactionRoutes.Operation bill = TransactionRoutes.addOperation(call.bank, account, "Debet", amount, "Billed",
                        company.name, call.bodyString("PaymentPurpose"));
                bill.counterpartyInn = company.inn;
                bill.transferKind = "SbpB2B";
                bill.sbpTax = tax;
                bill.sbpQrcId = id;
                // The app sends the minutes to the end of the due day; the bill is valid until then.
                JsonElement lifetime = call.body().get("Lifetime");
                bill.expireDate = bill.date.plusMinutes(lifetime == null || lifetime.isJsonNull() ? 0 : lifetime.getAsLong());
                JsonObject dto = new JsonObject();
                dto.addProperty("Payload", payload(id, point.qrCodes.get(id)));
                dto.addProperty("QrcId", id);
                dto.addProperty("ExpireDate", bill.expireDate.toString());
                dto.addProperty("BillTransactionId", bill.id);
                return dto;
            }
        });
        s.route("GET", "api/sbp/b2b/qr-codes/{id}/image", true, call -> {
            synchronized (call.bank) {
                String id = call.pathParam(0);
                String[] qr = point(call.bank, call.company()).qrCodes.get(id);
                if (qr == null) throw BackendError.notFound("No such QR code.");
                JsonObject dto = new JsonObject();
                dto.addProperty("imageBase64", java.util.Base64.getEncoder().encodeToString(qrPng(payload(id, qr))));
                return dto;
            }
        });
        s.route("GET", "api/sbp/b2b/qrcode/{id}", true, call -> {
            synchronized (call.bank) {
                call.company();
                String id = call.pathParam(0);
                for (Map.Entry<String, Point> entry : POINTS.getOrDefault(call.bank, Map.of()).entrySet()) {
                    String[] qr = entry.getValue().qrCodes.get(id);
                    if (qr == null) continue;
                    Bank.Company payee = call.bank.companies.get(entry.getKey());
                    String operationId = UUID.randomUUID().toString();
                    CHECKS.put(operationId, new String[]{payee.id, id, null});
                    JsonObject dto = new JsonObject();
                    dto.addProperty("QrCodeCheckOperationId", operationId);
                    dto.addProperty("QrcId", id);
                    dto.addProperty("QrcType", "02");
                    dto.addProperty("LegalName", payee.name);
                    dto.addProperty("BrandName", payee.name);
                    dto.addProperty("Inn", payee.inn);
                    dto.addProperty("Mcc", entry.getValue().mcc);
                    dto.addProperty("Amount", new BigDecimal(qr[0]).doubleValue());
                    dto.addProperty("PaymentPurpose", qr[1]);
                    dto.addProperty("TakeTax", qr[2] != null);
                    if (qr[2] != null) dto.addProperty("TotalTaxAmount", new BigDecimal(qr[2]).doubleValue());
                    return dto;
                }
                throw BackendError.notFound("No such QR code.");
            }
        });
        s.route("POST", "api/sbp/b2b/qrcode/payment", true, call -> {
            synchronized (call.bank) {
                String[] check = check(call);
                Bank.Account account = payerAccount(call);
                BigDecimal amount = call.bodyDecimal("Amount");
                if (amount == null || amount.signum() <= 0) throw BackendError.badRequest("WrongAmount", "Give the amount.");
                if (amount.compareTo(account.balance) > 0) throw BackendError.badRequest("InsufficientFunds", "Not enough money on the account.");
                check[2] = call.bank.sendSignSms(call.client().phone, PAY_SMS_PURPOSE).id;
                JsonObject dto = new JsonObject();
                dto.addProperty("Phone", call.client().phone);
                return dto;
            }
        });
        s.route("POST", "api/sbp/b2b/qrcode/confirm", true, call -> {
            synchronized (call.bank) {
                String[] check = check(call);
                call.bank.checkSms(check[2], call.client().phone, PAY_SMS_PURPOSE, call.bodyString("SmsCode"));
                Bank.Account account = payerAccount(call);
                BigDecimal amount = call.bodyDecimal("Amount");
                if (amount == null || amount.signum() <= 0 || amount.compareTo(account.balance) > 0) {
                    throw BackendError.badRequest("InsufficientFunds", "Not enough money on the account.");
                }
                Bank.Company payee = call.bank.companies.get(check[0]);
                TransactionRoutes.Operation paid = TransactionRoutes.pay(call.bank, account, call.company(), payee, amount,
                        call.bodyString("PaymentPurpose"), "SbpB2B");
                CHECKS.remove(call.bodyString("QrCodeCheckOperationId"));
                JsonObject dto = new JsonObject();
                dto.addProperty("Status", "OK");
                dto.addProperty("TransactionId", paid.id);
                return dto;
            }
        });
    }

    /** The link a QR code {amount, purpose, tax} the company issued carries. */
    private static String payload(String id, String[] qr) {
        return "https://qr.nspk.ru/" + id + "?type=02&sum=" + new BigDecimal(qr[0]).movePointRight(2).toBigInteger();
    }

    /** A PNG of the QR code that holds [text]. */
    private static byte[] qrPng(String text) {
        try {
            com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter()
                    .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 256, 256);
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(matrix.getWidth(), matrix.getHeight(),
                    java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (com.google.zxing.WriterException | java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String[] check(BackendStandIn.Call call) {
        String[] check = CHECKS.get(String.valueOf(call.bodyString("QrCodeCheckOperationId")));
        if (check == null) throw BackendError.badRequest("QrCodeExpired", "Scan the QR code again.");
        return check;
    }

    /** The body's BankAccountId, one of the calling company's accounts. */
    static Bank.Account payerAccount(BackendStandIn.Call call) {
        Bank.Account account = call.bank.account(call.bodyString("BankAccountId"));
        if (account == null || !account.companyId.equals(call.company().id)) {
            throw BackendError.badRequest("AccountNotFound", "Choose one of the company's accounts.");
        }
        return account;
    }
}
