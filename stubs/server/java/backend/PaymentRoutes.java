// Stand-in for the bank's backend, which can't be had: payment orders to another company by its
// requisites (the payment form's two steps, ApiRetrofitSpecification.createTransactionToSign) and
// the check of a payment's purpose (IPaymentPurposeApi), and the fast payments system's member
// banks by direction (IParticipantsApi). An order is kept as a Bank.Document whose
// receiving side is an account outside the bank; it waits for signing (AccountRoutes' sign route executes it and takes the
// money) and is read back through AccountRoutes' GET api/transactions/{id}. Field names as
// welrera.ru.commonapp.dataModel.PaymentOrder, app.payment.Obdator and app.payment.Bank name them.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

public final class PaymentRoutes {

    private PaymentRoutes() {
    }

    static void register(BackendStandIn s) {
        s.route("POST", "api/transactions/create/tosign", true, PaymentRoutes::create);
        s.route("POST", "api/transactions/{id}/edit/tosign", true, PaymentRoutes::edit);
        s.route("POST", "api/paymentdemands/paymentPurposeValidation", true, PaymentRoutes::checkPurpose);
        s.route("GET", "configs/recommendation_for_payment_purpose.json", false, PaymentRoutes::purposeAdvice);
        s.route("GET", "api/paymentdemands/fieldsettingspayment", true, PaymentRoutes::fieldSettings);
        s.route("GET", "api/transactions/ens/template", true, PaymentRoutes::ensTemplate);
        s.route("GET", "api/catalogs/banks", true, PaymentRoutes::catalogBanks);
        s.route("GET", "api/sbp/c2c/participantList", true, call -> participants(call, "c2c"));
        s.route("GET", "api/sbp/b2c/participantList", true, call -> participants(call, "b2c"));
        s.route("GET", "api/sbp/me2me/participantList/sender", true, call -> participants(call, "me2me"));
        // A member bank's icon, by the file name the app makes of its English name (BankIconMapper): a square in its colour.
        s.route("GET", "images/icons/banks/{file}", false, PaymentRoutes::participantIcon);
        // A bill sent for recognition (IRecognizePaymentApi): its result comes by comet, "RecognizeInvoice", and on asking.
        s.route("POST", "api/transactions/recognize", true, PaymentRoutes::recognize);
        s.route("GET", "api/transactions/recognize/{attachmentId}", true, call -> {
            call.company();
            JsonObject result = RECOGNIZED.get(call.pathParam(0));
            if (result == null) throw BackendError.notFound("No such bill.");
            return result;
        });
        // Paying a company's SBP QR code (IPelneTroApi).
        s.route("GET", "api/sbp/c2b/qrcode/{id}", true, PaymentRoutes::c2bQrInfo);
        s.route("POST", "api/sbp/c2b/qrcode/confirm", true, PaymentRoutes::c2bQrConfirm);
        // Transfers by SBP to a person's phone (IRallaRoApi, ICheckRegistrationApi, ICommissionApi).
        s.route("GET", "api/sbp/b2c/bankaccounts", true, call -> {
            synchronized (call.bank) {
                com.google.gson.JsonArray list = new com.google.gson.JsonArray();
                for (Bank.Account account : call.company().accounts) {
                    if ("RUR".equals(account.currency) && "Active".equals(account.status)) list.add(AccountRoutes.bankAccount(call.bank, account));
                }
                return list;
            }
        });
        s.route("GET", "api/sbp/b2c/checkSBPRegistration", true, call -> SbpRoutes.connection(call.bank, call.company()).connected);
        s.route("GET", "api/sbp/b2c/registerSBP", true, call -> {
            SbpRoutes.connection(call.bank, call.company()).connected = true;
            return BackendStandIn.EMPTY;
        });
        s.route("GET", "api/sbp/b2c/participants/lastByPhone/{phone}", true, call -> {
            synchronized (call.bank) {
                call.company();
                String[] last = null;
                for (String[] t : B2C.computeIfAbsent(call.bank, b -> new java.util.ArrayList<>())) {
                    if (t[6] != null && t[2].equals(call.pathParam(0))) last = t;
                }
                String[] member = last == null ? null : participant(call.bank, last[3]);
                if (member == null) throw BackendError.notFound("No transfer to this phone yet.");
                JsonObject dto = new JsonObject();
                dto.addProperty("CompanyId", member[0]);
                dto.addProperty("ReceiverPhone", member[1]);
                dto.addProperty("BIK", member[3]);
                return dto;
            }
        });
        s.route("GET", "api/v2/sbp/b2c/transfer/calcCommission", true, call -> {
            synchronized (call.bank) {
                Bank.Account account = call.bank.account(String.valueOf(call.query.get("bankAccountId")));
                if (account == null || !account.companyId.equals(call.company().id)) {
                    throw BackendError.badRequest("AccountNotFound", "Choose one of the company's accounts.");
                }
                JsonObject dto = new JsonObject();
                dto.addProperty("CommissionRate", b2cCommission(call.bank, new BigDecimal(String.valueOf(call.query.get("amount")))));
                return dto;
            }
        });
        s.route("POST", "api/sbp/b2c/transfer/check", true, call -> {
            synchronized (call.bank) {
                Bank.Company company = call.company();
                Bank.Account from = call.bank.account(call.bodyString("AccountId"));
                if (from == null || !from.companyId.equals(company.id)) {
                    throw BackendError.badRequest("AccountNotFound", "Choose the account to pay from.");
                }
                BigDecimal amount = call.bodyDecimal("Amount");
                String phone = call.bodyString("RcvPhone");
                if (amount == null || amount.signum() <= 0 || phone == null || phone.length() < 10) {
                    throw BackendError.badRequest("InvalidRequest", "Give the amount and the recipient's phone.");
                }
                if (participant(call.bank, call.bodyString("RcvBankMemberId")) == null) {
                    throw BackendError.badRequest("ParticipantNotFound", "The recipient's bank does not take SBP transfers.");
                }
                double commission = b2cCommission(call.bank, amount);
                if (amount.add(BigDecimal.valueOf(commission)).compareTo(from.balance) > 0) {
                    throw BackendError.badRequest("InsufficientFunds", "The account has not enough money.");
                }
                String id = java.util.UUID.randomUUID().toString();
                B2C.computeIfAbsent(call.bank, b -> new java.util.ArrayList<>()).add(new String[]{id, company.id, phone,
                        call.bodyString("RcvBankMemberId"), amount.toPlainString(), from.id, null, String.valueOf(commission),
                        call.bodyString("Comment")});
                JsonObject dto = new JsonObject();
                dto.addProperty("RequestId", id);
                dto.addProperty("ClientPAM", "Получатель +7" + phone);
                dto.addProperty("Commission", commission);
                return dto;
            }
        });
        s.route("POST", "api/sbp/b2c/transfer/sendSms", true, call -> {
            synchronized (call.bank) {
                String[] transfer = pendingB2c(call, call.bodyString("RequestId"));
                Bank.SmsRequest sms = call.bank.sendSignSms(call.client().phone, "SbpB2cTransfer");
                sms.subject = transfer[0];
                JsonObject dto = new JsonObject();
                dto.addProperty("RequestId", sms.id);
                return dto;
            }
        });
        s.route("POST", "api/sbp/b2c/transfer/confirm", true, call -> {
            synchronized (call.bank) {
                String[] transfer = null;
                for (String[] t : B2C.computeIfAbsent(call.bank, b -> new java.util.ArrayList<>())) {
                    if (t[1].equals(call.company().id) && t[6] == null) transfer = t;
                }
                if (transfer == null) throw BackendError.badRequest("RequestNotFound", "Check the transfer first.");
                String smsId = null;
                for (Bank.SmsRequest sms : call.bank.smsRequests.values()) if (transfer[0].equals(sms.subject)) smsId = sms.id;
                call.bank.checkSms(smsId, call.client().phone, "SbpB2cTransfer", call.header("MB-SMS-VALIDATION"));
                Bank.Account from = call.bank.account(transfer[5]);
                BigDecimal total = new BigDecimal(transfer[4]).add(new BigDecimal(transfer[7]));
                if (total.compareTo(from.balance) > 0) throw BackendError.badRequest("InsufficientFunds", "The account has not enough money.");
                transfer[6] = "Executed";
                TransactionRoutes.payOut(call.bank, from, new BigDecimal(transfer[4]), total, "+7" + transfer[2], transfer[8]);
                return BackendStandIn.EMPTY;
            }
        });
    }

    /** Recognized bills (RecognizedTransactionDto) by attachment id. */
    private static final java.util.Map<String, JsonObject> RECOGNIZED = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * Reads the bill sent (a picture) for its payment QR code (ST00012, GOST R 56042: Name, PersonalAcc, BankName,
     * BIC, PayeeINN, KPP, Sum in kopecks, Purpose, CBC for a tax); a picture without one is "NotRecognized".
     */
    private static Object recognize(BackendStandIn.Call call) {
        BackendStandIn.Part file = call.part("files[]");
        if (file == null) throw BackendError.badRequest("InvalidRequest", "No file in the request.");
        String id = java.util.UUID.randomUUID().toString();
        java.util.Map<String, String> qr = new java.util.HashMap<>();
        String code = readCode(file.bytes);
        if (code != null && code.startsWith("ST0001") && code.length() > 8) {
            for (String pair : code.substring(8).split(java.util.regex.Pattern.quote(code.substring(7, 8)))) {
                int eq = pair.indexOf('=');
                if (eq > 0) qr.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        JsonObject dto = new JsonObject();
        dto.addProperty("AttachmentId", id);
        dto.add("Fields", new com.google.gson.JsonArray());
        if (!qr.containsKey("PersonalAcc") || !qr.containsKey("BIC")) {
            dto.addProperty("ErrorType", "NotRecognized");
        } else {
            JsonObject transaction = new JsonObject();
            transaction.addProperty("TransferKind", "NativeTransfer");
            transaction.addProperty("PaymentType", qr.containsKey("CBC") ? "PaymentTaxesOrBudget" : "PaymentToObdator");
            transaction.addProperty("ObdatorName", qr.get("Name"));
            transaction.addProperty("ObdatorShortName", qr.get("Name"));
            transaction.addProperty("ObdatorInn", qr.get("PayeeINN"));
            transaction.addProperty("ObdatorKpp", qr.get("KPP"));
            transaction.addProperty("ObdatorBankAccountNumber", qr.get("PersonalAcc"));
            transaction.addProperty("ObdatorBankName", qr.get("BankName"));
            transaction.addProperty("ObdatorBankBic", qr.get("BIC"));
            transaction.addProperty("Currency", "RUR");
            if (qr.containsKey("Sum")) transaction.addProperty("Amount", new BigDecimal(qr.get("Sum")).movePointLeft(2).doubleValue());
            transaction.addProperty("PaymentPurpose", qr.get("Purpose"));
            dto.add("Transaction", transaction);
        }
        RECOGNIZED.put(id, dto);
        call.bank.comet(call.company().id, "RecognizeInvoice", dto);
        JsonObject answer = new JsonObject();
        answer.addProperty("AttachmentId", id);
        return answer;
    }

    /** The text of the code (QR or barcode) in the picture, or null (no picture, no code). */
    private static String readCode(byte[] picture) {
        try {
            java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(picture));
            if (image == null) return null;
            int width = image.getWidth();
            int height = image.getHeight();
            int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
            com.google.zxing.BinaryBitmap bitmap = new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                    new com.google.zxing.RGBLuminanceSource(width, height, pixels)));
            return new com.google.zxing.MultiFormatReader().decode(bitmap,
                    java.util.Map.of(com.google.zxing.DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
        } catch (java.io.IOException | com.google.zxing.ReaderException e) {
            return null;
        }
    }

    /** QR codes for SBP payments to a company (qr.nspk.ru/ID), by id: {payee company id, amount or null (static: the payer types it), purpose}. */
    private static final java.util.Map<Bank, java.util.Map<String, String[]>> C2B_QR =
            java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());
    /** Checked C2B QR codes by check operation id: {QR code id}. */
    private static final java.util.Map<String, String> C2B_CHECKS = new java.util.concurrent.ConcurrentHashMap<>();
    /** Paid C2B QR codes by the payment's confirm operation id: {QR code id}. */
    private static final java.util.Map<String, String> C2B_PAID = new java.util.concurrent.ConcurrentHashMap<>();

    /** The QR code paid by the payment [confirmId] (QrCodeConfirmOperationId), or null. */
    static String paidQr(String confirmId) {
        return confirmId == null ? null : C2B_PAID.get(confirmId);
    }

    /** The company takes payments by SBP through the QR code [qrId] (amount null: a static code, the payer types the sum). */
    public static void addC2bQr(Bank bank, Bank.Company payee, String qrId, BigDecimal amount, String purpose) {
        C2B_QR.computeIfAbsent(bank, b -> new java.util.LinkedHashMap<>())
                .put(qrId, new String[]{payee.id, amount == null ? null : amount.toPlainString(), purpose});
    }

    /** The QR code's payee, sum and purpose (IPelneTroApi.getPaymentInfoById: PelneTroInfoResponse). */
    private static Object c2bQrInfo(BackendStandIn.Call call) {
        synchronized (call.bank) {
            call.company();
            String[] qr = C2B_QR.getOrDefault(call.bank, java.util.Map.of()).get(call.pathParam(0));
            if (qr == null) throw BackendError.notFound("No such QR code.");
            Bank.Company payee = call.bank.companies.get(qr[0]);
            String operationId = java.util.UUID.randomUUID().toString();
            C2B_CHECKS.put(operationId, call.pathParam(0));
            JsonObject dto = new JsonObject();
            dto.addProperty("QrCodeCheckOperationId", operationId);
            dto.addProperty("IsEnabledSbp", true);
            dto.addProperty("QrCodeType", qr[1] == null ? "01" : "02");
            dto.addProperty("LegalName", payee.name);
            dto.addProperty("BrandName", payee.name);
            if (qr[1] != null) dto.addProperty("Amount", new BigDecimal(qr[1]).doubleValue());
            dto.addProperty("PaymentPurpose", qr[2]);
            dto.addProperty("Currency", "RUB");
            // The payee's subscription offered with this code (bank file: sbpsubscription qr=).
            String[] offer = SbpRoutes.subscriptionOffer(call.bank, call.pathParam(0));
            if (offer != null) {
                dto.addProperty("SubscriptionPurpose", offer[4]);
                dto.addProperty("SubscriptionServiceName", offer[6]);
            }
            return dto;
        }
    }

    /** Pays the checked QR code from the chosen account; the result reaches the app as the comet's SBPC2BStatusInfo. */
    private static Object c2bQrConfirm(BackendStandIn.Call call) {
        synchronized (call.bank) {
            String qrId = C2B_CHECKS.get(String.valueOf(call.bodyString("QrCodeCheckOperationId")));
            if (qrId == null) throw BackendError.badRequest("QrCodeExpired", "Scan the QR code again.");
            String[] qr = C2B_QR.get(call.bank).get(qrId);
            Bank.Account account = B2bRoutes.payerAccount(call);
            BigDecimal amount = qr[1] != null ? new BigDecimal(qr[1]) : call.bodyDecimal("Amount");
            String confirmId = java.util.UUID.randomUUID().toString();
            JsonObject status = new JsonObject();
            status.addProperty("sbpoperid", confirmId);
            status.addProperty("qr_confirm_oid", confirmId);
            status.addProperty("qr_check_oid", call.bodyString("QrCodeCheckOperationId"));
            JsonObject dto = new JsonObject();
            dto.addProperty("QrCodeConfirmOperationId", confirmId);
            if (amount == null || amount.signum() <= 0 || amount.compareTo(account.balance) > 0) {
                status.addProperty("status", "REJECT");
                status.addProperty("error", "Not enough money on the account.");
            } else {
                Bank.Company payee = call.bank.companies.get(qr[0]);
                TransactionRoutes.Operation paid = TransactionRoutes.pay(call.bank, account, call.company(), payee, amount, qr[2], "Sbp");
                C2B_CHECKS.remove(call.bodyString("QrCodeCheckOperationId"));
                C2B_PAID.put(confirmId, qrId);
                status.addProperty("status", "OK");
                dto.addProperty("TransactionId", paid.id);
            }
            call.bank.comet(call.company().id, "SBPC2BStatusInfo", status);
            return dto;
        }
    }

    /** SBP transfers to a phone: {request id, company id, phone, member id, amount, account id, status (null: waiting), commission, comment}. */
    private static final java.util.Map<Bank, java.util.List<String[]>> B2C =
            java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());
    /** The fee for an SBP transfer to a phone, in percent of the amount, by bank (none unless set). */
    private static final java.util.Map<Bank, Double> B2C_PERCENT = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    /** Sets the fee, in percent of the amount, for an SBP transfer to a phone. */
    public static void b2cFee(Bank bank, double percent) {
        B2C_PERCENT.put(bank, percent);
    }

    private static double b2cCommission(Bank bank, BigDecimal amount) {
        return amount.multiply(BigDecimal.valueOf(B2C_PERCENT.getOrDefault(bank, 0.0))).movePointLeft(2)
                .setScale(2, java.math.RoundingMode.HALF_UP).doubleValue();
    }

    private static String[] participant(Bank bank, String id) {
        for (String[] p : PARTICIPANTS.getOrDefault(bank, java.util.Collections.emptyList())) if (p[0].equals(id)) return p;
        return null;
    }

    private static String[] pendingB2c(BackendStandIn.Call call, String requestId) {
        for (String[] t : B2C.computeIfAbsent(call.bank, b -> new java.util.ArrayList<>())) {
            if (t[0].equals(requestId) && t[1].equals(call.company().id) && t[6] == null) return t;
        }
        throw BackendError.badRequest("RequestNotFound", "Check the transfer first.");
    }

    /** Creates the order, unsigned, and answers its Id. */
    private static Object create(BackendStandIn.Call call) {
        synchronized (call.bank) {
            return create(call, null, String.valueOf(call.bank.documents.size() + 1));
        }
    }

    /**
     * Sends a draft again as the body gives it, under its id (the app goes on reading that id): a draft of the
     * company's history becomes an unsigned order in its place; an unsigned order the app made is replaced, keeping
     * its number. Answers the Id.
     */
    private static Object edit(BackendStandIn.Call call) {
        synchronized (call.bank) {
            String id = call.pathParam(0);
            Bank.Document order = call.bank.documents.get(id);
            TransactionRoutes.Operation draft = TransactionRoutes.operation(call.bank, id);
            if (order != null && order.companyId.equals(call.company().id) && "Created".equals(order.status)) {
                return create(call, id, order.number);
            }
            if (draft != null && draft.companyId.equals(call.company().id) && "Draft".equals(draft.status)) {
                Object answer = create(call, id, String.valueOf(call.bank.documents.size() + 1));
                TransactionRoutes.ledger(call.bank).operations.remove(id);
                return answer;
            }
            throw BackendError.notFound("No such draft.");
        }
    }

    /** The order the body gives, unsigned, under [id] (null: a new one) and [number]; answers its Id. */
    private static Object create(BackendStandIn.Call call, String id, String number) {
        synchronized (call.bank) {
            Bank.Company company = call.company();
            JsonObject body = call.body();
            Bank.Account from = call.bank.account(string(body, "FromAccount"));
            if (from == null || !from.companyId.equals(company.id)) {
                throw BackendError.badRequest("AccountNotFound", "Choose the account to pay from.");
            }
            if (!"Active".equals(from.status)) {
                throw BackendError.badRequest("AccountClosed", "The account is closed.");
            }
            BigDecimal amount = call.bodyDecimal("Amount");
            if (amount == null || amount.signum() <= 0) {
                throw BackendError.badRequest("WrongAmount", "The amount must be above zero.");
            }
            JsonObject receiver = object(body, "Reciever");
            JsonObject bank = receiver == null ? null : object(receiver, "Bank");
            String name = receiver == null ? null : string(receiver, "Name");
            if (name == null || name.isBlank()) {
                throw BackendError.badRequest("WrongReceiver", "Name the recipient.");
            }
            String bic = bank == null ? null : string(bank, "Bik");
            if (bic == null || !bic.matches("\\d{9}")) {
                throw BackendError.badRequest("WrongBic", "The recipient's bank BIC has 9 digits.");
            }
            String purpose = call.bodyString("PaymentPurpose");
            if (purpose == null || purpose.isBlank()) {
                throw BackendError.badRequest("WrongPurpose", "Give the payment's purpose.");
            }
            String accountNumber = bank.has("AccountNumber") && !bank.get("AccountNumber").isJsonNull()
                    ? bank.get("AccountNumber").getAsString() : "";
            Bank.Account to = new Bank.Account("", accountNumber, from.currency);
            to.name = name;
            Bank.Document document = new Bank.Document(number, company.id, from, to,
                    amount, call.bodyString("PaymentType"), purpose);
            document.toInn = receiver.has("Inn") && !receiver.get("Inn").isJsonNull() ? receiver.get("Inn").getAsString() : "";
            document.toKpp = receiver.has("Kpp") && !receiver.get("Kpp").isJsonNull() ? receiver.get("Kpp").getAsString() : "";
            document.toBic = bic;
            if (id != null) document.id = id;
            call.bank.documents.put(document.id, document);
            JsonObject dto = new JsonObject();
            dto.addProperty("Id", document.id);
            return dto;
        }
    }

    /** The number the next payment order gets (as create gives it), a JSON string as the bank answers it. */
    static Object nextNumber(BackendStandIn.Call call) {
        synchronized (call.bank) {
            call.company();
            return String.valueOf(call.bank.documents.size() + 1);
        }
    }

    /**
     * Checks a purpose as the bank's rules ask (IPaymentPurposeApi): it has to say whether VAT is paid. One that
     * doesn't gets a recommendation with it added; every answer carries an example of a full purpose.
     */
    private static Object checkPurpose(BackendStandIn.Call call) {
        call.company();
        String purpose = call.bodyString("paymentPurpose");
        String text = purpose == null ? "" : purpose.trim();
        boolean valid = text.toUpperCase(java.util.Locale.ROOT).contains("НДС");
        JsonObject dto = new JsonObject();
        dto.addProperty("IsValid", valid);
        dto.addProperty("RecomendationPaymentPurpose", valid || text.isEmpty() ? "" : text + ". Без НДС");
        dto.addProperty("ShowingKey", valid ? "" : "NdsNotStated");
        dto.addProperty("Example", PURPOSE_EXAMPLE);
        return dto;
    }

    /** The bank's advice on writing a purpose: {title, description, rules, right examples, wrong examples}. */
    private static final java.util.Map<Bank, String[]> PURPOSE_ADVICE = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    /** [rules] "rule;rule"; [right] and [wrong] "text:comment;text:comment", each under its [rightTitle] or [wrongTitle]. */
    public static void setPurposeAdvice(Bank bank, String title, String description, String rules, String rightTitle,
                                        String right, String wrongTitle, String wrong) {
        PURPOSE_ADVICE.put(bank, new String[]{title, description, rules, rightTitle, right, wrongTitle, wrong});
    }

    /** The purpose recommendation (PaymentPurposeRecommendation) the purpose screen's hint opens; none in the bank file: 404. */
    private static Object purposeAdvice(BackendStandIn.Call call) {
        String[] advice = PURPOSE_ADVICE.get(call.bank);
        if (advice == null) throw BackendError.notFound("No purpose recommendation.");
        JsonObject recommendation = new JsonObject();
        recommendation.addProperty("Title", advice[0]);
        recommendation.addProperty("Description", advice[1]);
        com.google.gson.JsonArray rules = new com.google.gson.JsonArray();
        for (String rule : advice[2].split(";")) if (!rule.isEmpty()) rules.add(rule);
        recommendation.add("Rules", rules);
        JsonObject dto = new JsonObject();
        dto.add("Recommendation", recommendation);
        dto.add("Correctly", examples(advice[3], advice[4]));
        dto.add("Wrong", examples(advice[5], advice[6]));
        return dto;
    }

    private static JsonObject examples(String title, String pairs) {
        JsonObject group = new JsonObject();
        group.addProperty("Title", title);
        group.add("Examples", options(pairs, "Text", "Comment"));
        return group;
    }

    // ---- the SBP (fast payments system) member banks (IParticipantsApi) ----

    /** The payment form's fields by payment type: {type, name, payer statuses, reasons, requisites, document types}. */
    private static final java.util.Map<Bank, java.util.List<String[]>> FIELD_SETTINGS =
            java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    /**
     * Adds the field settings of a payment type (PaymentReasonType's names: TransferByCardNumber,
     * PaymentTaxesOrBudget, CommunalPayment, PaymentCustoms); each list is "code:text;code:text".
     */
    public static void addFieldSetting(Bank bank, String paymentType, String name, String payerStatuses,
                                       String reasons, String communalRequisites, String documentTypes) {
        synchronized (bank) {
            FIELD_SETTINGS.computeIfAbsent(bank, b -> new java.util.ArrayList<>()).add(new String[]{
                    paymentType, name, payerStatuses, reasons, communalRequisites, documentTypes});
        }
    }

    /** The requisites of the unified tax account (ENS): {receiver, INN, KPP, account, BIC, bank, KBK, OKTMO}. */
    private static final java.util.Map<Bank, String[]> ENS = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    public static void setEns(Bank bank, String name, String inn, String kpp, String account, String bic, String bankName,
                              String kbk, String oktmo) {
        ENS.put(bank, new String[]{name, inn, kpp, account, bic, bankName, kbk, oktmo});
    }

    /** The tax payment's template (TransactionEnsTemplateDto), paid from the company to its ENS; none in the bank file: 404. */
    private static Object ensTemplate(BackendStandIn.Call call) {
        Bank.Company company = call.company();
        String[] ens = ENS.get(call.bank);
        if (ens == null) throw BackendError.notFound("No ENS requisites.");
        JsonObject bank = new JsonObject();
        bank.addProperty("Name", ens[5]);
        bank.addProperty("Bik", ens[4]);
        bank.addProperty("AccountNumber", ens[3]);
        JsonObject receiver = new JsonObject();
        receiver.addProperty("Name", ens[0]);
        receiver.addProperty("ShortName", ens[0]);
        receiver.addProperty("Inn", ens[1]);
        receiver.addProperty("Kpp", ens[2]);
        receiver.add("Bank", bank);
        JsonObject dto = new JsonObject();
        dto.add("Reciever", receiver);
        dto.addProperty("PayerInn", company.inn);
        dto.addProperty("PayerKpp", company.kpp);
        dto.addProperty("KBK", ens[6]);
        dto.addProperty("OKTMO", ens[7]);
        // The payer's status, reason, period and document are the client's to choose.
        for (String key : java.util.List.of("UIN", "TaxDocumentNumber", "TaxDocumentDate", "PayerStatus", "PaymentReason", "TaxPeriod")) {
            dto.addProperty(key, "");
        }
        return dto;
    }

    private static Object fieldSettings(BackendStandIn.Call call) {
        call.company();
        synchronized (call.bank) {
            com.google.gson.JsonArray list = new com.google.gson.JsonArray();
            for (String[] f : FIELD_SETTINGS.getOrDefault(call.bank, java.util.Collections.emptyList())) {
                JsonObject dto = new JsonObject();
                dto.addProperty("PaymentType", f[0]);
                dto.addProperty("PaymentTypeName", f[1]);
                dto.add("PayerStatus", options(f[2], "StatusId", "StatusName"));
                dto.add("PaymentReason", options(f[3], "ReasonId", "ReasonName"));
                dto.add("CommunalPaymentRequisites", options(f[4], "RequisitesId", "RequisitesName"));
                dto.add("DocumentType", options(f[5], "TypeId", "TypeName"));
                list.add(dto);
            }
            return list;
        }
    }

    /** "code:text;code:text" as [{idName: code, textName: text}]; null stays null. */
    private static JsonElement options(String pairs, String idName, String textName) {
        if (pairs == null) return com.google.gson.JsonNull.INSTANCE;
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (String pair : pairs.split(";")) {
            if (pair.isEmpty()) continue;
            int colon = pair.indexOf(':');
            JsonObject option = new JsonObject();
            option.addProperty(idName, colon < 0 ? pair : pair.substring(0, colon));
            option.addProperty(textName, colon < 0 ? pair : pair.substring(colon + 1));
            list.add(option);
        }
        return list;
    }

    /** The banks whose BIC starts with, or whose name holds, the search string: this bank and the member banks. */
    private static Object catalogBanks(BackendStandIn.Call call) {
        call.client();
        String search = call.query.getOrDefault("searchString", call.query.getOrDefault("SearchString", "")).trim().toLowerCase();
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        java.util.List<String[]> banks = new java.util.ArrayList<>();
        banks.add(new String[]{Bank.BANK_CODE, Bank.BANK_CODE, Bank.BANK_CODE, Bank.BANK_BIC, ""});
        synchronized (call.bank) {
            banks.addAll(PARTICIPANTS.getOrDefault(call.bank, java.util.Collections.emptyList()));
        }
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (String[] b : banks) {
            if (!seen.add(b[3])) continue;
            if (!search.isEmpty() && !b[3].startsWith(search) && !b[1].toLowerCase().contains(search) && !b[2].toLowerCase().contains(search)) continue;
            JsonObject dto = new JsonObject();
            dto.addProperty("Id", b[0]);
            dto.addProperty("Bic", b[3]);
            dto.addProperty("CorrAccount", Bank.BANK_BIC.equals(b[3]) ? Bank.BANK_CORRESPONDENT_ACCOUNT : null);
            dto.addProperty("Name", b[1]);
            dto.addProperty("Address", (String) null);
            dto.addProperty("Code", b[0]);
            dto.addProperty("ForeignCode", (String) null);
            list.add(dto);
        }
        return list;
    }

    /** Member banks of one stand-in bank: {id, Russian name, English name, BIC, directions ("c2c b2c me2me")}. */
    private static final java.util.Map<Bank, java.util.List<String[]>> PARTICIPANTS =
            java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    /** Adds a member bank taking part in the given directions (any of c2c, b2c, me2me). */
    public static void addParticipant(Bank bank, String nameRu, String nameEn, String bic, String... directions) {
        synchronized (bank) {
            PARTICIPANTS.computeIfAbsent(bank, b -> new java.util.ArrayList<>()).add(new String[]{
                    "1000" + bic.substring(bic.length() - 5), nameRu, nameEn, bic, String.join(" ", directions)});
        }
    }

    /** The member bank with that id taking part in the direction (c2c, b2c, me2me), or null. */
    static String[] participant(Bank bank, String id, String direction) {
        synchronized (bank) {
            for (String[] p : PARTICIPANTS.getOrDefault(bank, java.util.Collections.emptyList())) {
                if (p[0].equals(id) && java.util.Arrays.asList(p[4].split(" ")).contains(direction)) return p;
            }
            return null;
        }
    }

    private static Object participantIcon(BackendStandIn.Call call) {
        String[] member = null;
        synchronized (call.bank) {
            for (String[] p : PARTICIPANTS.getOrDefault(call.bank, java.util.Collections.emptyList())) {
                if ((p[2].toLowerCase(java.util.Locale.ROOT).replaceAll("\\s", "") + ".png").equals(call.pathParam(0))) member = p;
            }
        }
        if (member == null) throw BackendError.notFound("No such bank icon.");
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int color = member[3].hashCode() & 0x7F7F7F;
        for (int x = 0; x < 48; x++) for (int y = 0; y < 48; y++) image.setRGB(x, y, color);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return new BackendStandIn.FileBody("image/png", out.toByteArray());
    }

    private static Object participants(BackendStandIn.Call call, String direction) {
        call.company();
        synchronized (call.bank) {
            com.google.gson.JsonArray list = new com.google.gson.JsonArray();
            for (String[] p : PARTICIPANTS.getOrDefault(call.bank, java.util.Collections.emptyList())) {
                if (!java.util.Arrays.asList(p[4].split(" ")).contains(direction)) continue;
                JsonObject dto = new JsonObject();
                dto.addProperty("Id", p[0]);
                dto.addProperty("NameRu", p[1]);
                dto.addProperty("NameEn", p[2]);
                dto.addProperty("Bic", p[3]);
                list.add(dto);
            }
            JsonObject dto = new JsonObject();
            dto.add("Participants", list);
            return dto;
        }
    }

    /** An order as the tests read it back: Amount, FromAccount, ToAccount, Recipient, Purpose, Status; null if unknown. */
    public static java.util.Map<String, String> order(Bank bank, String id) {
        synchronized (bank) {
            Bank.Document document = id == null ? null : bank.documents.get(id);
            if (document == null) return null;
            java.util.Map<String, String> fields = new java.util.LinkedHashMap<>();
            fields.put("Amount", document.amount.stripTrailingZeros().toPlainString());
            fields.put("FromAccount", document.from.id);
            fields.put("ToAccount", document.to.number);
            fields.put("Recipient", document.to.name);
            fields.put("Purpose", document.purpose);
            fields.put("Status", document.status);
            return fields;
        }
    }

    public static final String PURPOSE_EXAMPLE = "Оплата по договору №12 от 01.02.2025 за поставку товара. Без НДС";

    private static String string(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject object(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : null;
    }
}
