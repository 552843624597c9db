// Stand-in for the bank's backend, which can't be had: topping up accounts. The partner points
// where cash can be paid in (ILocationsApi: the points within a radius of a place, with each
// partner's limits), and requests that someone outside the bank pays into an account (IRefillApi). Written from the app's DTOs (replenishment.GetReplenishmentPointsResponse,
// app.model.replenishment.*) and the code that reads them.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class RefillRoutes {

    /** A place where cash can be paid in, run by a partner (IncomeLimit names them: "MKB", "Tele2", ...). */
    public static final class Point {
        public final int id;
        public final String name;
        public final String address;
        public final String partner;
        public final double latitude;
        public final double longitude;

        Point(int id, String name, String address, String partner, double latitude, double longitude) {
            this.id = id;
            this.name = name;
            this.address = address;
            this.partner = partner;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    /** The limits in roubles a partner takes cash with: {per payment, per day, per month}. */
    static final class State {
        final List<Point> points = new ArrayList<>();
        final Map<String, int[]> partnerLimits = new java.util.LinkedHashMap<>();
        /** Purposes a payer outside the bank may choose: value to text. */
        final Map<String, String> purposePresets = new java.util.LinkedHashMap<>();
        /** Top-ups from the client's own card waiting for the card on the gateway's page, by order id: {account id, amount, purpose, signature}. */
        final Map<String, String[]> selfRefills = new java.util.LinkedHashMap<>();
        /** Requests to pay into an account from outside, by payment id: {account id, amount, purpose, phone, e-mail}. */
        final Map<String, String[]> externalRefills = new java.util.LinkedHashMap<>();
        /** Invoices the company issued to its customers (Invoice), by invoice id. */
        final Map<String, JsonObject> invoices = new java.util.LinkedHashMap<>();
        /** The fee, in percent of the amount, for a top-up by a card of another bank (Best2PayExternal). */
        double cardRefillPercent;
    }

    private static final Map<Bank, State> STATES = new WeakHashMap<>();

    private RefillRoutes() {
    }

    static synchronized State state(Bank bank) {
        return STATES.computeIfAbsent(bank, b -> new State());
    }

    /** Opens a cash point of a partner; the partner's limits are those set by partnerLimits (none by default). */
    public static Point addPoint(Bank bank, String name, String address, String partner, double latitude, double longitude) {
        synchronized (bank) {
            State state = state(bank);
            Point point = new Point(state.points.size() + 1, name, address, partner, latitude, longitude);
            state.points.add(point);
            return point;
        }
    }

    /** The fee, in percent of the amount, for a top-up by a card of another bank. */
    public static void cardRefillFee(Bank bank, double percent) {
        synchronized (bank) {
            state(bank).cardRefillPercent = percent;
        }
    }

    /** A purpose a payer outside the bank may choose for a top-up. */
    public static void addPurposePreset(Bank bank, String value, String text) {
        synchronized (bank) {
            state(bank).purposePresets.put(value, text);
        }
    }

    public static void partnerLimits(Bank bank, String partner, int perOne, int perDay, int perMonth) {
        synchronized (bank) {
            state(bank).partnerLimits.put(partner, new int[]{perOne, perDay, perMonth});
        }
    }

    static void register(BackendStandIn s) {
        s.route("GET", "api/replenishmentpoints", false, RefillRoutes::replenishmentPoints);
        s.route("GET", "api/moneycollection/b2pextpayment/paymentpurposepresets", true, call -> {
            synchronized (call.bank) {
                call.client();
                JsonArray list = new JsonArray();
                state(call.bank).purposePresets.forEach((value, text) -> {
                    JsonObject dto = new JsonObject();
                    dto.addProperty("Text", text);
                    dto.addProperty("Value", value);
                    list.add(dto);
                });
                return list;
            }
        });
        s.route("GET", "api/moneycollection/invoice/nextnumber", true, call -> {
            synchronized (call.bank) {
                Bank.Company company = call.company();
                // The company's own invoices are numbered in turn.
                return String.valueOf(state(call.bank).invoices.values().stream().filter(invoice ->
                        company.id.equals(call.bank.account(invoice.get("BankAccountId").getAsString()).companyId)).count() + 1);
            }
        });
        s.route("GET", "api/moneycollection/invoice/searchproducts", true, call -> {
            synchronized (call.bank) {
                // The products of the company's own invoices whose name holds the query, once a name.
                Bank.Company company = call.company();
                String query = call.query.getOrDefault("s", "").toLowerCase(java.util.Locale.ROOT);
                java.util.Map<String, JsonObject> found = new java.util.LinkedHashMap<>();
                for (JsonObject invoice : state(call.bank).invoices.values()) {
                    if (!company.id.equals(call.bank.account(invoice.get("BankAccountId").getAsString()).companyId)) continue;
                    for (com.google.gson.JsonElement product : invoice.getAsJsonArray("Products")) {
                        String name = product.getAsJsonObject().get("Name").getAsString();
                        if (name.toLowerCase(java.util.Locale.ROOT).contains(query)) found.putIfAbsent(name, product.getAsJsonObject());
                    }
                }
                JsonObject dto = new JsonObject();
                com.google.gson.JsonArray products = new com.google.gson.JsonArray();
                found.values().forEach(products::add);
                dto.add("Products", products);
                return dto;
            }
        });
        s.route("GET", "api/moneycollection/invoice/companyinfo", true, call -> {
            synchronized (call.bank) {
                Bank.Company company = call.company();
                Bank.Client client = call.client();
                JsonObject dto = new JsonObject();
                dto.addProperty("LeaderName", client.lastName + " " + client.firstName);
                dto.addProperty("BookerTitle", "Бухгалтер");
                dto.addProperty("BookerName", client.lastName + " " + client.firstName);
                dto.addProperty("ClientInn", company.inn);
                dto.addProperty("ClientKpp", company.kpp);
                return dto;
            }
        });
        s.route("POST", "api/moneycollection/invoice/preview/pdf", true, call -> {
            synchronized (call.bank) {
                JsonObject invoice = invoice(call);
                return AuthRoutes.Documents.pdf("Invoice " + invoice.get("Number").getAsString(),
                        "To " + call.bodyString("ObdatorName") + ", " + invoice.getAsJsonArray("Products").size() + " item(s).");
            }
        });
        s.route("POST", "api/moneycollection/invoice/create", true, call -> {
            synchronized (call.bank) {
                JsonObject invoice = invoice(call);
                String id = java.util.UUID.randomUUID().toString();
                invoice.addProperty("InvoiceId", id);
                state(call.bank).invoices.put(id, invoice);
                JsonObject dto = new JsonObject();
                dto.addProperty("InvoiceId", id);
                dto.addProperty("TransactionId", id);
                return dto;
            }
        });
        // An invoice another company issued: its payer (a company with the invoice's INN) opens it from the events feed.
        s.route("GET", "api/moneycollection/invoice/{invoiceId}/print/png", true, call -> {
            synchronized (call.bank) {
                JsonObject invoice = issued(call);
                return new BackendStandIn.FileBody("image/png", SytaVelRoutes.png("Invoice " + invoice.get("Number").getAsString()
                        + " to " + invoice.get("ObdatorName").getAsString() + ", " + total(invoice)));
            }
        });
        s.route("GET", "api/moneycollection/invoice/{invoiceId}/requisites", true, call -> {
            synchronized (call.bank) {
                JsonObject invoice = issued(call);
                Bank.Account account = call.bank.account(invoice.get("BankAccountId").getAsString());
                Bank.Company issuer = call.bank.companies.get(account.companyId);
                JsonObject dto = new JsonObject();
                dto.addProperty("BankAccountCurrency", account.currency);
                dto.addProperty("BankAccountNumber", account.number);
                dto.addProperty("BankBik", Bank.BANK_BIC);
                dto.addProperty("BankName", Bank.BANK_CODE);
                dto.addProperty("CompanyInn", issuer.inn);
                dto.addProperty("CompanyKpp", issuer.kpp);
                dto.addProperty("CompanyName", issuer.name);
                dto.addProperty("InvoiceAmount", total(invoice));
                dto.addProperty("InvoiceNdsType", invoice.get("NdsType").getAsString());
                dto.addProperty("InvoiceNumber", invoice.get("Number").getAsString());
                return dto;
            }
        });
        s.route("GET", "api/moneycollection/invoice/{transactionId}", true, call -> {
            synchronized (call.bank) {
                JsonObject invoice = issued(call).deepCopy();
                invoice.add("ClientBankAccountId", invoice.get("BankAccountId"));
                return invoice;
            }
        });
        // The invoice sent again to the e-mail the client gives (RefillInvoiceRepeatFragment), kept as its customer's e-mail.
        s.route("POST", "api/moneycollection/invoice/{invoiceId}/sendtoemail", true, call -> {
            synchronized (call.bank) {
                JsonObject invoice = issued(call);
                String email = call.bodyString("email");
                if (!BackendStandIn.isEmail(email)) {
                    throw BackendError.badRequest("InvalidRequest", "Give a valid e-mail.");
                }
                invoice.addProperty("ObdatorEmail", email);
                return BackendStandIn.EMPTY;
            }
        });
        s.route("GET", "api/moneycollection/b2pinfo", true, call -> {
            synchronized (call.bank) {
                Bank.Account account = call.bank.account(String.valueOf(call.query.get("model.bankAccountId")));
                if (account == null || !account.companyId.equals(call.company().id)) {
                    throw BackendError.badRequest("AccountNotFound", "Choose one of the company's accounts.");
                }
                java.math.BigDecimal amount = new java.math.BigDecimal(String.valueOf(call.query.get("model.amount")));
                JsonObject dto = new JsonObject();
                dto.addProperty("Comission", amount.multiply(java.math.BigDecimal.valueOf(state(call.bank).cardRefillPercent))
                        .movePointLeft(2).setScale(2, java.math.RoundingMode.HALF_UP).doubleValue());
                return dto;
            }
        });
        s.route("POST", "api/moneycollection/b2pregext", true, RefillRoutes::externalRefill);
        s.route("POST", "api/moneycollection/b2pregself", true, call -> selfRefill(call, false));
        s.route("POST", "api/moneycollection/b2precurrentself", true, call -> selfRefill(call, true));
        // The card gateway's page of an own-card top-up (RefillInfo.buildUrl): it shows the order and takes the card.
        s.route("GET", "b2p/webapi/Purchase", false, call -> {
            synchronized (call.bank) {
                String[] order = selfRefillOrder(call, call.query.get("id"), call.query.get("signature"));
                return page("<p>" + order[1] + " RUR to account " + call.bank.account(order[0]).number + ": " + order[2] + "</p>"
                        + "<form method=\"post\"><input name=\"id\" type=\"hidden\" value=\"" + call.query.get("id") + "\">"
                        + "<input name=\"signature\" type=\"hidden\" value=\"" + order[3] + "\">"
                        + "<input name=\"pan\" inputmode=\"numeric\"><button>Pay</button></form>");
            }
        });
        s.route("POST", "b2p/webapi/Purchase", false, call -> {
            synchronized (call.bank) {
                String[] order = selfRefillOrder(call, call.form.get("id"), call.form.get("signature"));
                String pan = call.form.getOrDefault("pan", "").replaceAll("\\s", "");
                if (!pan.matches("\\d{16,19}")) return page("<p>Enter the card number.</p>");
                state(call.bank).selfRefills.remove(call.form.get("id"));
                refill(call.bank, call.bank.account(order[0]), new java.math.BigDecimal(order[1]), pan, order[2]);
                return page("<p>Paid.</p>");
            }
        });
        s.route("GET", "api/moneycollection/b2ppayment/{transactionId}", true, call -> {
            synchronized (call.bank) {
                String[] refill = externalRefill(call, call.pathParam(0));
                JsonObject dto = new JsonObject();
                dto.addProperty("PaymentId", call.pathParam(0));
                dto.addProperty("Amount", Double.parseDouble(refill[1]));
                dto.addProperty("BankAccountId", refill[0]);
                dto.addProperty("Comission", 0.0);
                dto.addProperty("Email", refill[4]);
                dto.addProperty("Phone", refill[3]);
                dto.addProperty("PaymentPurpose", refill[2]);
                return dto;
            }
        });
        s.route("PATCH", "api/moneycollection/{paymentId}", true, call -> {
            synchronized (call.bank) {
                // The repeat from a billed refill's details names the account in the path and the payment in the body.
                String id = state(call.bank).externalRefills.containsKey(call.pathParam(0)) ? call.pathParam(0) : call.bodyString("BankAccountId");
                String[] refill = externalRefill(call, id);
                String phone = call.bodyString("Phone");
                String email = call.bodyString("Email");
                if ((phone == null || phone.isBlank()) && (email == null || email.isBlank())) {
                    throw BackendError.badRequest("InvalidRequest", "Give the payer's phone or e-mail.");
                }
                refill[3] = phone;
                refill[4] = email;
                return BackendStandIn.EMPTY;
            }
        });
    }

    /**
     * The invoice of the path (its id, or the id of the history operation it is billed by), issued by the company or to
     * it (its INN); the payer is told of it by addInvoiceEvent.
     */
    private static JsonObject issued(BackendStandIn.Call call) {
        TransactionRoutes.Operation billed = TransactionRoutes.operation(call.bank, call.pathParam(0));
        JsonObject invoice = state(call.bank).invoices.get(billed != null && billed.invoiceId != null ? billed.invoiceId : call.pathParam(0));
        Bank.Company company = call.company();
        if (invoice == null || !(company.inn.equals(invoice.get("ObdatorInn").getAsString())
                || company.id.equals(call.bank.account(invoice.get("BankAccountId").getAsString()).companyId))) {
            throw BackendError.notFound("No such invoice.");
        }
        return invoice;
    }

    /** The sum of the invoice's products. */
    static double total(JsonObject invoice) {
        double sum = 0;
        for (com.google.gson.JsonElement item : invoice.getAsJsonArray("Products")) sum += item.getAsJsonObject().get("Sum").getAsDouble();
        return sum;
    }

    /** The bank tells the payer company of an invoice issued to it (InvoiceCreated: the invoice's id, sum and issuer). */
    public static EventRoutes.Event addInvoiceEvent(Bank bank, Bank.Company payer, String invoiceId) {
        synchronized (bank) {
            JsonObject invoice = state(bank).invoices.get(invoiceId);
            Bank.Account account = bank.account(invoice.get("BankAccountId").getAsString());
            JsonObject data = new JsonObject();
            data.addProperty("id", invoiceId);
            data.addProperty("amount", total(invoice));
            data.addProperty("currency", account.currency);
            data.addProperty("receiver", bank.companies.get(account.companyId).name);
            EventRoutes.Event event = EventRoutes.addEvent(bank, payer, "Payments", "InvoiceCreated",
                    data.get("receiver").getAsString() + " выставил счёт №" + invoice.get("Number").getAsString() + " на "
                    + java.math.BigDecimal.valueOf(total(invoice)).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString() + " ₽", "");
            event.eventData = data.toString();
            return event;
        }
    }

    /** The invoice in the request's body, on one of the company's accounts, with at least one product. */
    private static JsonObject invoice(BackendStandIn.Call call) {
        Bank.Account account = call.bank.account(String.valueOf(call.bodyString("BankAccountId")));
        if (account == null || !account.companyId.equals(call.company().id)) {
            throw BackendError.badRequest("AccountNotFound", "Choose one of the company's accounts.");
        }
        JsonObject invoice = call.body();
        if (!invoice.has("Products") || invoice.getAsJsonArray("Products").size() == 0 || !invoice.has("Number")) {
            throw BackendError.badRequest("InvalidRequest", "Give the invoice's number and its products.");
        }
        return invoice;
    }

    /**
     * A top-up of the company's account from the client's own card (RefillOrder): a card of the card store is charged
     * at once; for another card the order waits for the gateway's page (RefillInfo's Url, sector, id and signature).
     */
    private static Object selfRefill(BackendStandIn.Call call, boolean storedCard) {
        synchronized (call.bank) {
            Bank.Account account = call.bank.account(String.valueOf(call.bodyString("BankAccountId")));
            if (account == null || !account.companyId.equals(call.company().id)) {
                throw BackendError.badRequest("AccountNotFound", "Choose one of the company's accounts.");
            }
            java.math.BigDecimal amount = call.bodyDecimal("Amount");
            if (amount == null || amount.signum() <= 0) throw BackendError.badRequest("WrongAmount", "The amount must be above zero.");
            String purpose = call.bodyString("PaymentPurpose");
            if (purpose == null || purpose.isBlank()) throw BackendError.badRequest("InvalidRequest", "Give the top-up's purpose.");
            JsonObject dto = new JsonObject();
            if (storedCard) {
                CardRoutes.StoredCard card = CardRoutes.store(call.bank).stream()
                        .filter(c -> c.id.equals(call.bodyString("CardId")) && c.companyId.equals(account.companyId)).findFirst()
                        .orElseThrow(() -> BackendError.badRequest("CardNotFound", "No such card in the card store."));
                dto.addProperty("PaymentId", refill(call.bank, account, amount, card.pan, purpose).id);
                return dto;
            }
            String id = java.util.UUID.randomUUID().toString();
            String signature = call.bank.newToken();
            state(call.bank).selfRefills.put(id, new String[]{account.id, amount.toPlainString(), purpose, signature});
            dto.addProperty("Url", call.standIn.url() + "b2p/webapi/Purchase");
            dto.addProperty("PaymentId", id);
            dto.addProperty("B2pId", id);
            dto.addProperty("Sector", Bank.BANK_CODE);
            dto.addProperty("Signature", signature);
            return dto;
        }
    }

    /** The money of a card reaches the account: an incoming operation from the card. */
    private static TransactionRoutes.Operation refill(Bank bank, Bank.Account account, java.math.BigDecimal amount, String pan, String purpose) {
        account.balance = account.balance.add(amount);
        bank.notifyCompany(account.companyId, "MasterBalanceModified");
        return TransactionRoutes.addOperation(bank, account, "Debet", amount, "Executed", "Card •• " + pan.substring(pan.length() - 4), purpose);
    }

    private static String[] selfRefillOrder(BackendStandIn.Call call, String id, String signature) {
        String[] order = id == null ? null : state(call.bank).selfRefills.get(id);
        if (order == null || !order[3].equals(signature)) throw BackendError.notFound("No such order.");
        return order;
    }

    private static BackendStandIn.FileBody page(String body) {
        return new BackendStandIn.FileBody("text/html; charset=utf-8",
                ("<!DOCTYPE html><html><body>" + body + "</body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** A request that someone outside the bank pays into the company's account (ExternalRefillOrder), sent to the payer's phone or e-mail. */
    private static Object externalRefill(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Bank.Account account = call.bank.account(String.valueOf(call.bodyString("BankAccountId")));
            if (account == null || !account.companyId.equals(call.company().id)) {
                throw BackendError.badRequest("AccountNotFound", "Choose one of the company's accounts.");
            }
            java.math.BigDecimal amount = call.bodyDecimal("Amount");
            if (amount == null || amount.signum() <= 0) throw BackendError.badRequest("WrongAmount", "The amount must be above zero.");
            String phone = call.bodyString("Phone");
            String email = call.bodyString("Email");
            if ((phone == null || phone.isBlank()) && (email == null || email.isBlank())) {
                throw BackendError.badRequest("InvalidRequest", "Give the payer's phone or e-mail.");
            }
            String purpose = call.bodyString("PaymentPurpose");
            String preset = call.bodyString("PaymentPurposePreset");
            if ((purpose == null || purpose.isBlank()) && preset != null) purpose = state(call.bank).purposePresets.get(preset);
            JsonObject dto = new JsonObject();
            dto.addProperty("PaymentId", addExternalRefill(call.bank, account, amount, purpose, phone, email).id);
            return dto;
        }
    }

    /** The request as the company's history shows it: a billed payment by link (FundFromLink) under the request's id. */
    public static TransactionRoutes.Operation addExternalRefill(Bank bank, Bank.Account account, java.math.BigDecimal amount,
                                                               String purpose, String phone, String email) {
        synchronized (bank) {
            TransactionRoutes.Operation operation = TransactionRoutes.addOperation(bank, account, "Debet", amount, "Billed",
                    phone != null && !phone.isBlank() ? phone : email, purpose);
            operation.paymentType = "FundFromLink";
            state(bank).externalRefills.put(operation.id, new String[]{account.id, amount.toPlainString(), purpose, phone, email});
            return operation;
        }
    }

    /** The payer's phone and e-mail the request [id] goes to. */
    public static String[] externalRefillContact(Bank bank, String id) {
        String[] refill = state(bank).externalRefills.get(id);
        return new String[]{refill[3], refill[4]};
    }

    private static String[] externalRefill(BackendStandIn.Call call, String id) {
        String[] refill = state(call.bank).externalRefills.get(id);
        Bank.Account account = refill == null ? null : call.bank.account(refill[0]);
        if (account == null || !account.companyId.equals(call.company().id)) throw BackendError.notFound("No such payment.");
        return refill;
    }

    /** Metres between two places on the Earth (haversine). */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static double queryDouble(BackendStandIn.Call call, String name) {
        String value = call.query.get(name);
        if (value == null) throw BackendError.badRequest("InvalidRequest", "Missing " + name);
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw BackendError.badRequest("InvalidRequest", "Bad " + name);
        }
    }

    /** The points within model.radius metres of model.latitude/model.longitude, nearest first. */
    private static Object replenishmentPoints(BackendStandIn.Call call) {
        double latitude = queryDouble(call, "model.latitude");
        double longitude = queryDouble(call, "model.longitude");
        double radius = queryDouble(call, "model.radius");
        synchronized (call.bank) {
            State state = state(call.bank);
            List<Point> found = new ArrayList<>();
            for (Point point : state.points) {
                if (distance(latitude, longitude, point.latitude, point.longitude) <= radius) found.add(point);
            }
            found.sort((a, b) -> Double.compare(distance(latitude, longitude, a.latitude, a.longitude),
                    distance(latitude, longitude, b.latitude, b.longitude)));
            JsonArray items = new JsonArray();
            java.util.Set<String> partners = new java.util.LinkedHashSet<>();
            for (Point point : found) {
                JsonObject location = new JsonObject();
                location.addProperty("latitude", point.latitude);
                location.addProperty("longitude", point.longitude);
                JsonObject item = new JsonObject();
                item.addProperty("id", point.id);
                item.addProperty("shortName", point.name);
                item.addProperty("name", point.name);
                item.addProperty("address", point.address);
                item.addProperty("partner", point.partner);
                item.add("location", location);
                item.addProperty("isLimitedMobility", false);
                items.add(item);
                partners.add(point.partner);
            }
            JsonObject income = new JsonObject();
            JsonArray limitsList = new JsonArray();
            for (String partner : partners) {
                int[] limits = state.partnerLimits.get(partner);
                if (limits == null) continue;
                JsonObject limit = new JsonObject();
                limit.addProperty("PerOne", limits[0]);
                limit.addProperty("PerDay", limits[1]);
                limit.addProperty("PerMonth", limits[2]);
                limit.addProperty("DefaultText", "Up to " + limits[0] + " ₽ at a time, " + limits[1] + " ₽ a day, " + limits[2] + " ₽ a month.");
                limit.addProperty("Partner", partner);
                limitsList.add(limit);
                income.add(partner, limit);
            }
            JsonObject limitsDto = new JsonObject();
            limitsDto.add("Income", income);
            JsonObject dto = new JsonObject();
            dto.addProperty("totalCount", found.size());
            dto.add("items", items);
            dto.add("Limits", limitsDto);
            dto.add("LimitsList", limitsList);
            return dto;
        }
    }
}
