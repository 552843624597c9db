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
        /** Product id by kind (app.retail.SbpService values: "QRPay", ...). */
        public final Map<String, String> products = new LinkedHashMap<>();

        RetailPoint(String companyId) {
            this.companyId = companyId;
        }
    }

    private static final Map<Bank, List<RetailPoint>> POINTS = new java.util.WeakHashMap<>();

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

    static List<RetailPoint> points(Bank bank) {
        synchronized (POINTS) {
            return POINTS.computeIfAbsent(bank, b -> new ArrayList<>());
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
            item.addProperty("code", product.getKey());
            item.addProperty("status", "Active");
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
