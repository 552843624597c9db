// Stand-in for the bank's backend, which can't be had: the company's retail points for acquiring
// (ISytaVelApi, "sytavel/api/..."), each with the products connected on it, and the static QR code
// a QR-payment product shows to buyers. The QR image is a PNG drawn from the product's payment link
// (one square a bit of the link), a picture the app can show and share, not a code a phone can
// scan. Written from ISytaVelApi and its DTOs (dto.SytaVelPointDto, dto.QrCode, dto.ServerEntityWrapper).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

public final class SytaVelRoutes {

    /** A retail point of a company. */
    public static final class RetailPoint {
        public final String id = UUID.randomUUID().toString();
        public final String companyId;
        public String name;
        public String address;
        public String mcc;
        public double turnoverFrom;
        public double turnoverTo;
        /** The account SBP payments to the point reach (null: the company's main one). */
        public String accountId;
        /** "Offline", "Online" or another EvmeRen type. */
        public String type = "Offline";
        /** EvmeRenStatusType's value: "Registered" once the bank has registered the point. */
        public String status = "Registered";
        /** The code a cash desk binds with (null: none bound). */
        public String deviceCode;
        public boolean lorriRio;
        /** Product id by kind (app.retail.SbpService values: "QRPay", ...). */
        public final Map<String, String> products = new LinkedHashMap<>();
        /** Payment methods plugged through the point's settings, by code (PaymentType: "lorririo", ...). */
        public final Map<String, Method> methods = new LinkedHashMap<>();

        RetailPoint(String companyId) {
            this.companyId = companyId;
        }
    }

    /** A payment method plugged on a point: in progress while its statement waits for the SMS-signed signature. */
    public static final class Method {
        public final String id = UUID.randomUUID().toString();
        public final String code;
        /** ProductStatus' value ("in_progress", "enabled") and its reason ("WAITING_SIGNING"). */
        public String status = "in_progress";
        public String statusReason = "WAITING_SIGNING";
        public final Map<String, String> attributes = new LinkedHashMap<>();

        Method(String code) {
            this.code = code;
        }
    }

    /** A point client: an employee who takes payments at some of the company's points (ISytaVelApi users). */
    public static final class PointClient {
        public final String id = UUID.randomUUID().toString();
        public final String companyId;
        public String fullName;
        public String phone;
        public String email;
        /** The code the employee signs in to the cash app with. */
        public String code = newCode();
        public final List<String> pointIds = new ArrayList<>();

        PointClient(String companyId) {
            this.companyId = companyId;
        }
    }

    private static final Map<Bank, List<RetailPoint>> POINTS = new java.util.WeakHashMap<>();
    private static final Map<Bank, List<PointClient>> CLIENTS = new java.util.WeakHashMap<>();
    /** The companies' ModulKassa cash registers a QR payment shows on: {company id, id, name}. */
    private static final Map<Bank, List<String[]>> CASH_REGISTERS = new java.util.WeakHashMap<>();
    /** Merchant category codes a point may be registered under: {code, name, category}. */
    private static final Map<Bank, List<String[]>> MCC = new java.util.WeakHashMap<>();
    /** Reports made, by id: {company id, file name, title, text}. */
    private static final Map<Bank, Map<String, String[]>> REPORTS = new java.util.WeakHashMap<>();

    private static final String UPDATED = "modul_pay_retail_point_product_updated";

    private SytaVelRoutes() {
    }

    static void register(BackendStandIn s) {
        s.route("GET", "sytavel/api/retail-points", true, SytaVelRoutes::retailPoints);
        s.route("GET", "sytavel/api/retail-points/{retailPointId}", true, call -> {
            synchronized (call.bank) {
                return wrap(pointDto(point(call, call.pathParam(0))));
            }
        });
        s.route("GET", "sytavel/api/qr-pay/product/{productId}/qrcode/static", true, SytaVelRoutes::staticQrCode);
        s.route("GET", "sytavel/api/users", true, SytaVelRoutes::pointClients);
        s.route("POST", "sytavel/api/users", true, SytaVelRoutes::newPointClient);
        // A point client's change (ContactDto), a new sign-in code for it, and its removal.
        s.route("POST", "sytavel/api/users/{userId}", true, call -> {
            synchronized (call.bank) {
                PointClient client = pointClient(call, call.pathParam(0));
                JsonObject form = call.body();
                String fullName = form.has("full_name") ? form.get("full_name").getAsString().trim() : "";
                String phone = form.has("phone") ? form.get("phone").getAsString() : "";
                if (fullName.isEmpty() || phone.isEmpty()) throw BackendError.badRequest("InvalidRequest", "Name the user and give a phone.");
                client.fullName = fullName;
                client.phone = phone;
                client.email = form.has("email") ? form.get("email").getAsString() : "";
                return BackendStandIn.EMPTY;
            }
        });
        s.route("POST", "sytavel/api/users/{userId}/code", true, call -> {
            synchronized (call.bank) {
                PointClient client = pointClient(call, call.pathParam(0));
                client.code = newCode();
                JsonObject dto = new JsonObject();
                dto.addProperty("code", client.code);
                return dto;
            }
        });
        s.route("DELETE", "sytavel/api/users/{userId}", true, call -> {
            synchronized (call.bank) {
                clients(call.bank).remove(pointClient(call, call.pathParam(0)));
                return BackendStandIn.EMPTY;
            }
        });
        s.route("POST", "sytavel/api/retail-points/users", true, call -> {
            synchronized (call.bank) {
                for (com.google.gson.JsonElement item : call.body().getAsJsonArray("users")) {
                    JsonObject link = item.getAsJsonObject();
                    RetailPoint point = point(call, link.get("retail_point_id").getAsString());
                    PointClient client = pointClient(call, link.get("user_id").getAsString());
                    if (!client.pointIds.contains(point.id)) client.pointIds.add(point.id);
                }
                JsonObject dto = new JsonObject();
                dto.addProperty("status", "ok");
                return dto;
            }
        });
        s.route("POST", "sytavel/api/retail-points/users/delete", true, call -> {
            synchronized (call.bank) {
                for (com.google.gson.JsonElement item : call.body().getAsJsonArray("users")) {
                    JsonObject link = item.getAsJsonObject();
                    RetailPoint point = point(call, link.get("retail_point_id").getAsString());
                    pointClient(call, link.get("user_id").getAsString()).pointIds.remove(point.id);
                }
                JsonObject dto = new JsonObject();
                dto.addProperty("status", "ok");
                return dto;
            }
        });
        s.route("GET", "sytavel/api/retail-points/{retailPointId}/users", true, call -> {
            synchronized (call.bank) {
                return pointClientList(call, point(call, call.pathParam(0)).id);
            }
        });
        // The payment methods a point's settings plug (ProductItem: each with the addresses that switch it on and off).
        s.route("GET", "sytavel/api/product-items", true, call -> {
            JsonArray items = new JsonArray();
            for (String[] method : new String[][]{{"lorririo", "Оплата картой"}, {"qr_pay", "Оплата по QR"}, {"internet_acquiring", "Интернет-эквайринг"},
                    {"modul_kassa_qr", "QR на кассе"}}) {
                JsonObject item = new JsonObject();
                item.addProperty("label", method[1]);
                item.addProperty("code", method[0]);
                item.addProperty("enable_url", "sytavel/api/products/" + method[0] + "/enable");
                item.addProperty("disable_url", "sytavel/api/products/" + method[0] + "/disable");
                items.add(item);
            }
            JsonObject dto = new JsonObject();
            dto.add("items", items);
            return dto;
        });
        s.route("POST", "sytavel/api/products/{code}/enable", true, SytaVelRoutes::plug);
        s.route("POST", "sytavel/api/products/{code}/disable", true, SytaVelRoutes::unplug);
        s.route("GET", "sytavel/api/companies/bank-accounts", true, call -> {
            synchronized (call.bank) {
                JsonArray accounts = new JsonArray();
                JsonObject main = null;
                for (Bank.Account account : call.company().accounts) {
                    if (!"Active".equals(account.status) || !"RUR".equals(account.currency)) continue;
                    JsonObject dto = new JsonObject();
                    dto.addProperty("id", account.id);
                    dto.addProperty("category", account.category);
                    dto.addProperty("number", account.number);
                    dto.addProperty("balance", account.balance.toPlainString());
                    accounts.add(dto);
                    if (account.main || main == null) main = dto;
                }
                JsonObject data = new JsonObject();
                data.add("main", main);
                data.add("bank_accounts", accounts);
                return wrap(data);
            }
        });
        // The company's ModulKassa cash registers (ModulKassaEvmeRenDto), from the bank file's `modulkassa` records.
        s.route("GET", "sytavel/api/modul-kassa-qr/retail-point", true, call -> {
            synchronized (call.bank) {
                JsonArray list = new JsonArray();
                for (String[] register : cashRegisters(call.bank)) {
                    if (!register[0].equals(call.company().id)) continue;
                    JsonObject dto = new JsonObject();
                    dto.addProperty("id", register[1]);
                    dto.addProperty("name", register[2]);
                    list.add(dto);
                }
                return wrap(list);
            }
        });
        // Card acquiring statements waiting for the company's signature.
        s.route("GET", "sytavel/api/companies/agreements", true, call -> {
            synchronized (call.bank) {
                JsonArray list = new JsonArray();
                for (RetailPoint point : points(call.bank)) {
                    Method method = point.methods.get("lorririo");
                    if (point.companyId.equals(call.company().id) && method != null && "WAITING_SIGNING".equals(method.statusReason)) {
                        list.add(agreement(point, method, false));
                    }
                }
                return wrap(list);
            }
        });
        // A method's statement (card acquiring by product id, online acquiring by store id), signed by an SMS code.
        s.route("GET", "api/sytavel/product/{id}/statement/html", true, call -> statementHtml(call, call.pathParam(0), false));
        s.route("POST", "api/sytavel/product/{id}/signatures/sms", true, call -> signSms(call, call.pathParam(0), false));
        s.route("POST", "api/sytavel/product/{id}/signatures", true, call -> sign(call, call.pathParam(0), false));
        s.route("GET", "api/v2/internetacquiring/stores/{id}/statement/html", true, call -> statementHtml(call, call.pathParam(0), true));
        s.route("POST", "api/v2/internetacquiring/stores/{id}/signatures/sms", true, call -> signSms(call, call.pathParam(0), true));
        s.route("POST", "api/v2/internetacquiring/stores/{id}/signatures", true, call -> sign(call, call.pathParam(0), true));
        // Reports on the points' SBP payments for a period: made at once, then sent by e-mail or announced by push.
        s.route("POST", "sytavel/api/reports", true, SytaVelRoutes::newReport);
        s.route("GET", "sytavel/api/reports/{id}", true, call -> {
            synchronized (call.bank) {
                String[] report = REPORTS.getOrDefault(call.bank, java.util.Collections.emptyMap()).get(call.pathParam(0));
                if (report == null || !report[0].equals(call.company().id)) throw BackendError.notFound("No such report.");
                return AuthRoutes.Documents.pdf(report[2], report[3]);
            }
        });
        // The same points through ISbpApi (QR payments).
        s.route("GET", "api/sbp/retail-points", true, SytaVelRoutes::sbpPoints);
        s.route("GET", "api/sbp/retail-points/registration", true, SytaVelRoutes::newRegistration);
        s.route("POST", "api/sbp/retail-points/registration", true, SytaVelRoutes::register);
        s.route("POST", "api/sbp/retail-points/{id}/registration/repeat", true, call -> {
            synchronized (call.bank) {
                RetailPoint point = point(call, call.pathParam(0));
                if (!point.status.startsWith("Rejected") && !"Error".equals(point.status)) {
                    throw BackendError.badRequest("InvalidPointState", "The point is not rejected.");
                }
                point.status = "Registered";
                return BackendStandIn.EMPTY;
            }
        });
        s.route("GET", "api/sbp/retail-points/{id}/qrcode/static", true, call -> {
            synchronized (call.bank) {
                RetailPoint point = point(call, call.pathParam(0));
                String productId = point.products.get("QRPay");
                if (productId == null) throw BackendError.badRequest("QrCodeNotFound", "The point has no QR code for payments.");
                JsonObject dto = new JsonObject();
                dto.addProperty("Status", Base64.getEncoder().encodeToString(png(paymentLink(productId))));
                return dto;
            }
        });
        s.route("POST", "api/sbp/retail-points/{id}/device/code", true, call -> {
            synchronized (call.bank) {
                RetailPoint point = point(call, call.pathParam(0));
                point.deviceCode = String.format("%06d", new java.security.SecureRandom().nextInt(1_000_000));
                // The bind sheet learns the code from the bank's comet message.
                JsonObject data = new JsonObject();
                data.addProperty("EvmeRenId", point.id);
                data.addProperty("DeviceCode", point.deviceCode);
                data.addProperty("DeviceStatus", "CodeCreated");
                call.bank.comet(point.companyId, "EvmeRenDeviceCodeCreated", data);
                return BackendStandIn.EMPTY;
            }
        });
        s.route("POST", "api/sbp/retail-points/{id}/device/unbind", true, call -> {
            synchronized (call.bank) {
                point(call, call.pathParam(0)).deviceCode = null;
                return BackendStandIn.EMPTY;
            }
        });
        s.route("POST", "api/sbp/retail-points/{id}/registration/lorririo", true, call -> {
            synchronized (call.bank) {
                point(call, call.pathParam(0)).lorriRio = true;
                return BackendStandIn.EMPTY;
            }
        });
    }

    /** A report request (TransactionsReportRequest): the company's incoming executed SBP payments of the period. */
    private static Object newReport(BackendStandIn.Call call) {
        synchronized (call.bank) {
            JsonObject body = call.body();
            java.time.format.DateTimeFormatter format = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            java.time.LocalDate from = java.time.LocalDateTime.parse(body.get("period_from").getAsString(), format).toLocalDate();
            java.time.LocalDate to = java.time.LocalDateTime.parse(body.get("period_to").getAsString(), format).toLocalDate();
            if (from.isAfter(to)) throw BackendError.badRequest("InvalidPeriod", "The period ends before it starts.");
            String companyId = call.company().id;
            int count = 0;
            java.math.BigDecimal total = java.math.BigDecimal.ZERO;
            for (TransactionRoutes.Operation op : TransactionRoutes.ledger(call.bank).operations.values()) {
                java.time.LocalDate day = op.date.toLocalDate();
                if (op.companyId.equals(companyId) && "Debet".equals(op.category) && "Sbp".equals(op.transferKind)
                        && "Executed".equals(op.status) && !day.isBefore(from) && !day.isAfter(to)) {
                    count++;
                    total = total.add(op.amount);
                }
            }
            String id = UUID.randomUUID().toString();
            String fileName = "report_" + from + "_" + to + ".pdf";
            String text = "Payments: " + count + ", total " + total.toPlainString() + " RUB";
            synchronized (REPORTS) {
                REPORTS.computeIfAbsent(call.bank, b -> new LinkedHashMap<>())
                        .put(id, new String[]{companyId, fileName, "SBP report " + from + " - " + to, text});
            }
            if (!body.get("send_email").getAsBoolean()) {
                JsonObject data = new JsonObject();
                data.addProperty("report_id", id);
                data.addProperty("statement_file_name", fileName);
                data.addProperty("request_id", id);
                call.bank.comet(companyId, "modul_pay_report_generated", data);
            }
            JsonObject point = new JsonObject();
            point.addProperty("id", id);
            JsonObject dto = new JsonObject();
            dto.add("data", point);
            dto.addProperty("status", "ok");
            return dto;
        }
    }

    /**
     * Plugs a method on a point (PointAttributesRequest): QR payments at once; card and online acquiring wait for
     * their statement's signature. The bank then announces the method's state (and a card statement) by comet.
     */
    private static Object plug(BackendStandIn.Call call) {
        synchronized (call.bank) {
            String code = call.pathParam(0);
            JsonObject body = call.body();
            RetailPoint point = point(call, body.get("retail_point_id").getAsString());
            JsonObject attributes = body.has("attributes") ? body.getAsJsonObject("attributes") : new JsonObject();
            String productId;
            if ("qr_pay".equals(code)) {
                productId = UUID.randomUUID().toString();
                point.products.put("QRPay", productId);
                cometLater(call.bank, point, UPDATED, code, null, null);
            } else if ("modul_kassa_qr".equals(code)) {
                // The QR code shows on one of the company's cash registers: plugged at once.
                String registerId = attributes.has("modulkassa_id") ? attributes.get("modulkassa_id").getAsString() : "";
                String[] register = cashRegisters(call.bank).stream()
                        .filter(r -> r[0].equals(point.companyId) && r[1].equals(registerId)).findFirst()
                        .orElseThrow(() -> BackendError.badRequest("InvalidRequest", "Choose one of the company's cash registers."));
                Method method = new Method(code);
                method.status = "enabled";
                method.statusReason = null;
                method.attributes.put("modulkassa_id", register[1]);
                method.attributes.put("modulkassa_name", register[2]);
                point.methods.put(code, method);
                productId = method.id;
                cometLater(call.bank, point, UPDATED, code, method, null);
            } else if ("lorririo".equals(code) || "internet_acquiring".equals(code)) {
                String accountId = attributes.has("account_id") ? attributes.get("account_id").getAsString() : "";
                Bank.Account account = call.bank.account(accountId);
                if (account == null || !account.companyId.equals(point.companyId)) {
                    throw BackendError.badRequest("AccountNotFound", "Choose one of the company's accounts.");
                }
                Method method = new Method(code);
                for (Map.Entry<String, com.google.gson.JsonElement> e : attributes.entrySet()) {
                    method.attributes.put(e.getKey(), e.getValue().getAsString());
                }
                if ("internet_acquiring".equals(code)) {
                    if (!method.attributes.getOrDefault("email", "").contains("@") || method.attributes.getOrDefault("site", "").isBlank()) {
                        throw BackendError.badRequest("InvalidRequest", "Give the store's site and e-mail.");
                    }
                    method.attributes.put("store_id", UUID.randomUUID().toString());
                }
                point.methods.put(code, method);
                productId = method.id;
                cometLater(call.bank, point, UPDATED, code, method, "lorririo".equals(code) ? agreement(point, method, false) : null);
            } else {
                throw BackendError.badRequest("ProductNotFound", "The bank has no such payment method.");
            }
            JsonObject id = new JsonObject();
            id.addProperty("id", productId);
            return wrap(id);
        }
    }

    private static Object unplug(BackendStandIn.Call call) {
        synchronized (call.bank) {
            String code = call.pathParam(0);
            RetailPoint point = point(call, call.body().get("retail_point_id").getAsString());
            if ("qr_pay".equals(code) ? point.products.remove("QRPay") == null : point.methods.remove(code) == null) {
                throw BackendError.badRequest("ProductNotFound", "The point has no such payment method.");
            }
            cometLater(call.bank, point, "modul_pay_retail_point_product_deleted", code, null, null);
            JsonObject dto = new JsonObject();
            dto.addProperty("status", "ok");
            return dto;
        }
    }

    /**
     * Queues, a moment after the answer, the comet messages telling of a point's method: [name] (its product updated
     * or deleted) and a statement to sign ([agreement], may be null).
     */
    private static void cometLater(Bank bank, RetailPoint point, String name, String code, Method method, JsonObject agreement) {
        JsonObject data = new JsonObject();
        data.addProperty("code", code);
        if (method != null) {
            data.addProperty("status_reason", method.statusReason);
            data.add("attributes", BackendStandIn.GSON.toJsonTree(method.attributes));
        }
        java.util.concurrent.CompletableFuture.delayedExecutor(500, java.util.concurrent.TimeUnit.MILLISECONDS).execute(() -> {
            bank.comet(point.companyId, name, data);
            if (agreement != null) bank.comet(point.companyId, "modul_pay_agreement_changed", agreement);
        });
    }

    /** SytaVelAgreementChanged / SytaVelCompanyAgreement of a card method's statement. */
    private static JsonObject agreement(RetailPoint point, Method method, boolean signed) {
        JsonObject dto = new JsonObject();
        dto.addProperty("retail_point_id", point.id);
        dto.addProperty("product_id", method.id);
        dto.addProperty("type", "trade_acquiring_statement");
        dto.addProperty("is_signed", signed);
        return dto;
    }

    /** The company's method by product id (card) or store id (online); [point] receives its point. */
    private static Method method(BackendStandIn.Call call, String id, boolean byStore, RetailPoint[] point) {
        for (RetailPoint candidate : points(call.bank)) {
            if (!candidate.companyId.equals(call.company().id)) continue;
            for (Method method : candidate.methods.values()) {
                if (byStore ? id.equals(method.attributes.get("store_id")) : id.equals(method.id)) {
                    point[0] = candidate;
                    return method;
                }
            }
        }
        throw BackendError.notFound("No such statement.");
    }

    /** The statement the company signs to plug a method: company, point, account and the method's terms. */
    private static Object statementHtml(BackendStandIn.Call call, String id, boolean byStore) {
        synchronized (call.bank) {
            RetailPoint[] point = new RetailPoint[1];
            Method method = method(call, id, byStore, point);
            Bank.Company company = call.company();
            Bank.Account account = call.bank.account(method.attributes.getOrDefault("account_id", ""));
            StringBuilder html = new StringBuilder("<html><body><h1>")
                    .append(byStore ? "Заявление на интернет-эквайринг" : "Заявление на торговый эквайринг").append("</h1>")
                    .append("<p>").append(company.name).append(", ИНН ").append(company.inn).append("</p>")
                    .append("<p>").append(point[0].name).append(", ").append(point[0].address).append(", MCC ").append(point[0].mcc).append("</p>");
            if (account != null) html.append("<p>Счёт ").append(account.number).append("</p>");
            if (byStore) html.append("<p>").append(method.attributes.get("site")).append(", ").append(method.attributes.get("email")).append("</p>");
            html.append("</body></html>");
            return new BackendStandIn.FileBody("text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Object signSms(BackendStandIn.Call call, String id, boolean byStore) {
        synchronized (call.bank) {
            Method method = method(call, id, byStore, new RetailPoint[1]);
            if (!"WAITING_SIGNING".equals(method.statusReason)) throw BackendError.badRequest("AlreadySigned", "The statement is signed.");
            Bank.SmsRequest sms = call.bank.sendSignSms(call.client().phone, "AcquiringStatement" + method.id);
            CardRoutes.responseHeader(call, "RequestSmsId", sms.id);
            return BackendStandIn.EMPTY;
        }
    }

    /** Signs a statement with the SMS code; the method is then plugged. */
    private static Object sign(BackendStandIn.Call call, String id, boolean byStore) {
        synchronized (call.bank) {
            RetailPoint[] point = new RetailPoint[1];
            Method method = method(call, id, byStore, point);
            call.bank.checkSms(call.header("RequestSmsId"), call.client().phone, "AcquiringStatement" + method.id, call.header("MB-SMS-VALIDATION"));
            method.status = "enabled";
            method.statusReason = null;
            cometLater(call.bank, point[0], UPDATED, method.code, method, null);
            return BackendStandIn.EMPTY;
        }
    }

    /** A merchant category code the bank registers points under. */
    public static void addMerchantCategory(Bank bank, String code, String name, String category) {
        synchronized (bank) {
            synchronized (MCC) {
                MCC.computeIfAbsent(bank, b -> new ArrayList<>()).add(new String[]{code, name, category});
            }
        }
    }

    static List<String[]> merchantCategories(Bank bank) {
        synchronized (MCC) {
            return new ArrayList<>(MCC.getOrDefault(bank, java.util.Collections.emptyList()));
        }
    }

    private static JsonObject mcc(Bank bank, String code) {
        JsonObject dto = new JsonObject();
        dto.addProperty("Code", code);
        synchronized (MCC) {
            for (String[] m : MCC.getOrDefault(bank, java.util.Collections.emptyList())) {
                if (m[0].equals(code)) {
                    dto.addProperty("Name", m[1]);
                    dto.addProperty("Category", m[2]);
                }
            }
        }
        return dto;
    }

    /** An account as SbpBankAccountDto. */
    static JsonObject sbpAccount(Bank.Account account) {
        JsonObject dto = new JsonObject();
        dto.addProperty("Id", account.id);
        dto.addProperty("Category", account.category);
        dto.addProperty("Number", account.number);
        dto.addProperty("Balance", account.balance.toPlainString());
        return dto;
    }

    private static Bank.Account pointAccount(BackendStandIn.Call call, RetailPoint point) {
        Bank.Account account = point.accountId == null ? null : call.bank.account(point.accountId);
        if (account != null) return account;
        for (Bank.Account candidate : call.company().accounts) if (candidate.main) return candidate;
        return call.company().accounts.isEmpty() ? null : call.company().accounts.get(0);
    }

    /** The company's points as RegisteredEvmeRenDto. */
    private static Object sbpPoints(BackendStandIn.Call call) {
        synchronized (call.bank) {
            String companyId = call.company().id;
            JsonArray list = new JsonArray();
            for (RetailPoint point : points(call.bank)) {
                if (!point.companyId.equals(companyId)) continue;
                JsonObject dto = new JsonObject();
                dto.addProperty("Id", point.id);
                Bank.Account account = pointAccount(call, point);
                if (account != null) dto.add("BankAccount", sbpAccount(account));
                dto.addProperty("Name", point.name);
                dto.addProperty("Address", point.address);
                dto.addProperty("Type", point.type);
                dto.addProperty("HasQrCodeStatic", point.products.containsKey("QRPay"));
                dto.add("MerchantCategoryCode", mcc(call.bank, point.mcc));
                JsonObject status = new JsonObject();
                status.addProperty("Type", point.status);
                status.addProperty("Name", point.status);
                dto.add("Status", status);
                if (point.deviceCode != null) {
                    JsonObject device = new JsonObject();
                    device.addProperty("Code", point.deviceCode);
                    device.addProperty("Status", "Active");
                    dto.add("Device", device);
                }
                JsonArray connections = new JsonArray();
                if (point.lorriRio) {
                    JsonObject connection = new JsonObject();
                    connection.addProperty("Type", "LorriRio");
                    connection.addProperty("Status", "Registered");
                    connections.add(connection);
                }
                dto.add("Connections", connections);
                dto.addProperty("CanConnectTap2Go", !point.lorriRio);
                dto.addProperty("MerchantId", point.companyId);
                list.add(dto);
            }
            return list;
        }
    }

    /** What a new point's form starts from (EvmeRenRegistrationInfoResponse). */
    private static Object newRegistration(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Bank.Company company = call.company();
            JsonArray accounts = new JsonArray();
            JsonObject main = null;
            for (Bank.Account account : company.accounts) {
                if (!"Active".equals(account.status) || !"RUR".equals(account.currency)) continue;
                accounts.add(sbpAccount(account));
                if (account.main || main == null) main = sbpAccount(account);
            }
            if (main == null) throw BackendError.badRequest("NoAccount", "The company has no open rouble account.");
            JsonArray points = new JsonArray();
            for (RetailPoint point : points(call.bank)) {
                if (!point.companyId.equals(company.id)) continue;
                JsonObject item = new JsonObject();
                item.addProperty("Id", point.id);
                item.addProperty("Name", point.name);
                item.addProperty("Address", point.address);
                item.addProperty("Type", point.type);
                item.addProperty("Service", "QRPay");
                points.add(item);
            }
            JsonArray codes = new JsonArray();
            synchronized (MCC) {
                for (String[] m : MCC.getOrDefault(call.bank, java.util.Collections.emptyList())) codes.add(mcc(call.bank, m[0]));
            }
            JsonObject dto = new JsonObject();
            dto.addProperty("Phone", call.client().phone);
            dto.addProperty("Address", company.city);
            dto.addProperty("HasInternetAcquiring", false);
            dto.addProperty("HasModulKassa", false);
            dto.add("BankAccount", main);
            dto.add("RetailPoints", points);
            dto.add("MerchantCategoryCodes", codes);
            dto.add("BankAccounts", accounts);
            return dto;
        }
    }

    /** Registers a point (EvmeRenSettingsRequest) with a QR-payment product; answers its Id. */
    private static Object register(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Bank.Company company = call.company();
            JsonObject form = call.body().has("EvmeRen") && call.body().get("EvmeRen").isJsonObject()
                    ? call.body().getAsJsonObject("EvmeRen") : new JsonObject();
            String name = form.has("Name") && !form.get("Name").isJsonNull() ? form.get("Name").getAsString() : "";
            String mcc = form.has("MCC") && !form.get("MCC").isJsonNull() ? form.get("MCC").getAsString() : "";
            if (name.isBlank()) throw BackendError.badRequest("InvalidRequest", "Name the point.");
            if (mcc.isBlank()) throw BackendError.badRequest("InvalidRequest", "Choose the kind of business.");
            String accountId = form.has("AccountId") && !form.get("AccountId").isJsonNull() ? form.get("AccountId").getAsString() : null;
            Bank.Account account = accountId == null ? null : call.bank.account(accountId);
            if (accountId != null && (account == null || !account.companyId.equals(company.id))) {
                throw BackendError.badRequest("AccountNotFound", "Choose one of the company's accounts.");
            }
            RetailPoint point = new RetailPoint(company.id);
            point.name = name;
            point.address = form.has("Address") && !form.get("Address").isJsonNull() ? form.get("Address").getAsString() : "";
            point.mcc = mcc;
            point.type = form.has("Type") && !form.get("Type").isJsonNull() ? form.get("Type").getAsString() : "Offline";
            point.turnoverTo = form.has("MonthlyTurnover") && !form.get("MonthlyTurnover").isJsonNull() ? form.get("MonthlyTurnover").getAsDouble() : 0;
            point.accountId = account == null ? null : account.id;
            point.products.put("QRPay", UUID.randomUUID().toString());
            points(call.bank).add(point);
            JsonObject dto = new JsonObject();
            dto.addProperty("Id", point.id);
            return dto;
        }
    }

    /** Opens a retail point for the company, with a QR-payment product when [qrPay] holds. */
    public static RetailPoint addRetailPoint(BackendStandIn s, Bank.Company company, String name, String address, boolean qrPay) {
        synchronized (s.bank()) {
            RetailPoint point = new RetailPoint(company.id);
            point.name = name;
            point.address = address;
            point.mcc = "5411";
            point.turnoverFrom = 0;
            point.turnoverTo = 1_000_000;
            if (qrPay) point.products.put("QRPay", UUID.randomUUID().toString());
            points(s.bank()).add(point);
            return point;
        }
    }

    /** A ModulKassa cash register of the company, [id] as ModulKassa knows it. */
    public static void addCashRegister(Bank bank, Bank.Company company, String id, String name) {
        synchronized (bank) {
            cashRegisters(bank).add(new String[]{company.id, id, name});
        }
    }

    private static List<String[]> cashRegisters(Bank bank) {
        synchronized (CASH_REGISTERS) {
            return CASH_REGISTERS.computeIfAbsent(bank, b -> new ArrayList<>());
        }
    }

    private static String newCode() {
        return String.format("%06d", new java.security.SecureRandom().nextInt(1_000_000));
    }

    public static List<RetailPoint> points(Bank bank) {
        synchronized (POINTS) {
            return POINTS.computeIfAbsent(bank, b -> new ArrayList<>());
        }
    }

    private static List<PointClient> clients(Bank bank) {
        synchronized (CLIENTS) {
            return CLIENTS.computeIfAbsent(bank, b -> new ArrayList<>());
        }
    }

    private static PointClient pointClient(BackendStandIn.Call call, String id) {
        for (PointClient client : clients(call.bank)) {
            if (client.id.equals(id) && client.companyId.equals(call.company().id)) return client;
        }
        throw BackendError.notFound("No such user.");
    }

    /** The company's point clients (EmployeeInformationDto), each with the points it works at. */
    private static Object pointClients(BackendStandIn.Call call) {
        synchronized (call.bank) {
            return pointClientList(call, null);
        }
    }

    /** The company's point clients, or those of one point ([onlyPointId] not null). */
    private static JsonObject pointClientList(BackendStandIn.Call call, String onlyPointId) {
        JsonArray list = new JsonArray();
        for (PointClient client : clients(call.bank)) {
            if (!client.companyId.equals(call.company().id) || (onlyPointId != null && !client.pointIds.contains(onlyPointId))) continue;
            JsonObject dto = new JsonObject();
            dto.addProperty("id", client.id);
            dto.addProperty("full_name", client.fullName);
            dto.addProperty("phone", client.phone);
            dto.addProperty("email", client.email);
            dto.addProperty("active", true);
            JsonObject auth = new JsonObject();
            auth.addProperty("code", client.code);
            dto.add("auth", auth);
            JsonArray points = new JsonArray();
            for (String pointId : client.pointIds) {
                JsonObject point = new JsonObject();
                point.addProperty("retail_point_id", pointId);
                point.addProperty("status", "enabled");
                points.add(point);
            }
            dto.add("retail_points", points);
            list.add(dto);
        }
        return wrap(list);
    }

    /** Adds a point client (UserRegistrationRequest); answers its id. */
    private static Object newPointClient(BackendStandIn.Call call) {
        synchronized (call.bank) {
            JsonObject form = call.body();
            PointClient client = new PointClient(call.company().id);
            client.fullName = form.has("full_name") ? form.get("full_name").getAsString().trim() : "";
            client.phone = form.has("phone") ? form.get("phone").getAsString() : "";
            client.email = form.has("email") ? form.get("email").getAsString() : "";
            if (client.fullName.isEmpty() || client.phone.isEmpty()) {
                throw BackendError.badRequest("InvalidRequest", "Name the user and give a phone.");
            }
            clients(call.bank).add(client);
            JsonObject id = new JsonObject();
            id.addProperty("id", client.id);
            return wrap(id);
        }
    }

    private static RetailPoint point(BackendStandIn.Call call, String id) {
        String companyId = call.company().id;
        for (RetailPoint point : points(call.bank)) {
            if (point.id.equals(id) && point.companyId.equals(companyId)) return point;
        }
        throw BackendError.notFound("No such retail point.");
    }

    private static JsonObject wrap(Object data) {
        JsonObject dto = new JsonObject();
        dto.add("data", BackendStandIn.GSON.toJsonTree(data));
        dto.addProperty("status", "ok");
        return dto;
    }

    private static JsonObject pointDto(RetailPoint point) {
        JsonObject dto = new JsonObject();
        dto.addProperty("id", point.id);
        JsonArray products = new JsonArray();
        for (Map.Entry<String, String> product : point.products.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("id", product.getValue());
            item.addProperty("kind", product.getKey());
            // The product's code and status as the acquiring screens read them (PaymentType, ProductStatus).
            item.addProperty("code", "QRPay".equals(product.getKey()) ? "qr_pay" : product.getKey());
            item.addProperty("status", "enabled");
            item.addProperty("ready", true);
            products.add(item);
        }
        for (Method method : point.methods.values()) {
            JsonObject item = new JsonObject();
            item.addProperty("id", method.id);
            item.addProperty("code", method.code);
            item.addProperty("status", method.status);
            item.addProperty("status_reason", method.statusReason);
            item.addProperty("ready", "enabled".equals(method.status));
            item.add("attributes", BackendStandIn.GSON.toJsonTree(method.attributes));
            products.add(item);
        }
        dto.add("products", products);
        dto.addProperty("name", point.name);
        dto.addProperty("address", point.address);
        dto.addProperty("monthly_turnover_from", point.turnoverFrom);
        dto.addProperty("monthly_turnover_to", point.turnoverTo);
        dto.addProperty("mcc", point.mcc);
        return dto;
    }

    private static Object retailPoints(BackendStandIn.Call call) {
        synchronized (call.bank) {
            String companyId = call.company().id;
            JsonArray list = new JsonArray();
            for (RetailPoint point : points(call.bank)) {
                if (point.companyId.equals(companyId)) list.add(pointDto(point));
            }
            return wrap(list);
        }
    }

    /** The static QR code of a QR-payment product of one of the company's points. */
    private static Object staticQrCode(BackendStandIn.Call call) {
        synchronized (call.bank) {
            String companyId = call.company().id;
            String productId = call.pathParam(0);
            for (RetailPoint point : points(call.bank)) {
                if (point.companyId.equals(companyId) && productId.equals(point.products.get("QRPay"))) {
                    JsonObject dto = new JsonObject();
                    dto.addProperty("qr_code", Base64.getEncoder().encodeToString(png(paymentLink(productId))));
                    return dto;
                }
            }
            throw BackendError.badRequest("QrCodeNotFound", "The point has no QR code for payments.");
        }
    }

    static String paymentLink(String productId) {
        return "https://qr.pay.example/" + productId;
    }

    /** A square PNG, four pixels a square, of the link's bits. */
    public static byte[] png(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        int side = (int) Math.ceil(Math.sqrt(bytes.length * 8.0));
        BufferedImage image = new BufferedImage(side * 4, side * 4, BufferedImage.TYPE_BYTE_BINARY);
        for (int bit = 0; bit < bytes.length * 8; bit++) {
            boolean dark = ((bytes[bit / 8] >> (7 - bit % 8)) & 1) == 1;
            int color = dark ? 0x000000 : 0xFFFFFF;
            for (int dx = 0; dx < 4; dx++) {
                for (int dy = 0; dy < 4; dy++) {
                    image.setRGB((bit % side) * 4 + dx, (bit / side) * 4 + dy, color);
                }
            }
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
