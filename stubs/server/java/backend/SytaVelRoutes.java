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

        RetailPoint(String companyId) {
            this.companyId = companyId;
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
        public final String code = String.format("%06d", new java.security.SecureRandom().nextInt(1_000_000));
        public final List<String> pointIds = new ArrayList<>();

        PointClient(String companyId) {
            this.companyId = companyId;
        }
    }

    private static final Map<Bank, List<RetailPoint>> POINTS = new java.util.WeakHashMap<>();
    private static final Map<Bank, List<PointClient>> CLIENTS = new java.util.WeakHashMap<>();
    /** Merchant category codes a point may be registered under: {code, name, category}. */
    private static final Map<Bank, List<String[]>> MCC = new java.util.WeakHashMap<>();
    /** Reports made, by id: {company id, file name, title, text}. */
    private static final Map<Bank, Map<String, String[]>> REPORTS = new java.util.WeakHashMap<>();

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

    /** A merchant category code the bank registers points under. */
    public static void addMerchantCategory(Bank bank, String code, String name, String category) {
        synchronized (bank) {
            synchronized (MCC) {
                MCC.computeIfAbsent(bank, b -> new ArrayList<>()).add(new String[]{code, name, category});
            }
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
                    connection.addProperty("Type", "Tap2Go");
                    connection.addProperty("Status", "Active");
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
            JsonArray list = new JsonArray();
            for (PointClient client : clients(call.bank)) {
                if (!client.companyId.equals(call.company().id)) continue;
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
    static byte[] png(String text) {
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
