// Stand-in for the bank's backend, which can't be had: the company's tariff, the tariffs it may
// switch to, and the tariff's outgoing-transfer limit with the operations counted against it this
// month. Written from ApiRetrofitSpecification.getTariffs (TariffsResponse, Tariff2) and
// ILimitTransactionListApi (DataTariffLimitResponse, DataLimitResponse, LimitInfo).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.OffsetDateTime;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class TariffRoutes {

    /** The tariffs the bank offers: system name, name, monthly price, outgoing-transfer limit a month. */
    static final String[][] TARIFFS = {
            {"starting", "Стартовый", "0", "150000"},
            {"optimal", "Оптимальный", "1490", "500000"},
            {"unlimit", "Безлимитный", "4990", "2000000"},
    };

    /** A change the company signed: {company id, system name, the day it takes effect}; and those waiting for their SMS code, by request id. */
    private static final Map<Bank, Map<String, String[]>> CHANGES = new WeakHashMap<>();

    private TariffRoutes() {
    }

    private static synchronized Map<String, String[]> changes(Bank bank) {
        return CHANGES.computeIfAbsent(bank, b -> new HashMap<>());
    }

    static void register(BackendStandIn s) {
        s.route("GET", "api/v2/tariffs", true, call -> {
            synchronized (call.bank) {
                String[] current = current(call.company());
                JsonObject dto = new JsonObject();
                dto.add("CurrentTariff", tariff(current, true));
                dto.add("RequestForChange", JsonNull.INSTANCE);
                JsonArray list = new JsonArray();
                String[] change = changes(call.bank).get(call.company().id);
                for (String[] t : TARIFFS) {
                    JsonObject item = tariff(t, t == current);
                    if (change != null && change[1].equals(t[0])) item.addProperty("NextUpdateDate", change[2]);
                    list.add(item);
                }
                dto.add("Tariffs", list);
                return dto;
            }
        });
        // Changing the tariff: its variants (a month at a time), the services the company would lose
        // (none here), the request confirmed by an SMS code; it takes effect the next day or month.
        s.route("GET", "api/v2/tariffs/promopriceinfo/{tariffId}/list", true, call -> {
            String[] t = byId(call.pathParam(0));
            java.time.LocalDate tomorrow = java.time.LocalDate.now().plusDays(1);
            java.time.LocalDate nextMonth = java.time.LocalDate.now().withDayOfMonth(1).plusMonths(1);
            JsonObject dates = new JsonObject();
            java.time.format.DateTimeFormatter text = java.time.format.DateTimeFormatter.ofPattern("с d MMMM yyyy", new java.util.Locale("ru"));
            dates.addProperty("Tomorrow", tomorrow.format(text));
            dates.addProperty("NextMonth", nextMonth.format(text));
            JsonObject variant = new JsonObject();
            variant.addProperty("Id", t[0] + "-month");
            variant.addProperty("Name", t[1]);
            variant.addProperty("Title", t[1]);
            variant.addProperty("Amount", t[2]);
            variant.addProperty("Price", Double.parseDouble(t[2]));
            variant.addProperty("Period", "Month");
            variant.addProperty("DateText", "Начало действия");
            variant.add("DateOptions", dates);
            variant.addProperty("StartDate", nextMonth + "T00:00:00");
            variant.addProperty("EndDate", nextMonth.plusMonths(1).minusDays(1) + "T00:00:00");
            JsonArray variants = new JsonArray();
            variants.add(variant);
            JsonObject dto = new JsonObject();
            dto.add("TariffVariants", variants);
            dto.addProperty("ActionType", "ChangeTariff");
            return dto;
        });
        s.route("GET", "api/v2/tariffs/CheckServicesAccess/{tariffId}", true, call -> {
            byId(call.pathParam(0));
            JsonObject dto = new JsonObject();
            dto.add("DenyServiceInfo", new JsonArray());
            return dto;
        });
        s.route("POST", "api/v2/tariffs/CreateRequest", true, call -> {
            synchronized (call.bank) {
                String[] t = byId(call.bodyString("TariffId"));
                if (t == current(call.company())) throw BackendError.badRequest("SameTariff", "The company is already on this tariff.");
                java.time.LocalDate from = "true".equals(call.bodyString("ChangeTomorrow")) ? java.time.LocalDate.now().plusDays(1)
                        : java.time.LocalDate.now().withDayOfMonth(1).plusMonths(1);
                Bank.SmsRequest sms = call.bank.sendSignSms(call.client().phone, "TariffChange");
                changes(call.bank).put(sms.id, new String[]{call.company().id, t[0], from + "T00:00:00+03:00"});
                CardRoutes.responseHeader(call, "RequestSmsId", sms.id);
                JsonObject dto = new JsonObject();
                dto.addProperty("IsError", false);
                return dto;
            }
        });
        s.route("POST", "api/v2/tariffs/SignRequest", true, call -> {
            String requestId = call.header("RequestSmsId");
            call.bank.checkSms(requestId, call.client().phone, "TariffChange", call.header("MB-SMS-VALIDATION"));
            synchronized (call.bank) {
                String[] change = changes(call.bank).remove(requestId);
                changes(call.bank).put(change[0], change);
                JsonObject dto = new JsonObject();
                dto.addProperty("IsError", false);
                return dto;
            }
        });
        s.route("GET", "api/v2/tariffs/limits/groups", true, call -> {
            synchronized (call.bank) {
                String[] current = current(call.company());
                JsonObject limit = new JsonObject();
                limit.addProperty("Title", "Переводы с расчётного счёта");
                limit.addProperty("Type", "Transfer");
                limit.addProperty("UsedValue", spent(call.bank, call.company()));
                limit.addProperty("AmountTo", Double.parseDouble(current[3]));
                limit.add("CurrentCommissionItemDescription", JsonNull.INSTANCE);
                limit.add("CommissionItemsDescriptions", new JsonArray());
                JsonArray limits = new JsonArray();
                limits.add(limit);
                JsonObject group = new JsonObject();
                group.addProperty("GroupTitle", "Лимиты тарифа");
                group.add("Limits", limits);
                JsonArray groups = new JsonArray();
                groups.add(group);
                return groups;
            }
        });
        s.route("GET", "api/v2/tariffs/limits/transactions", true, call -> {
            synchronized (call.bank) {
                OffsetDateTime from = monthStart();
                JsonArray elements = new JsonArray();
                for (TransactionRoutes.Operation operation : TransactionRoutes.ledger(call.bank).operations.values()) {
                    if (counts(operation, call.company(), from)) elements.add(TransactionRoutes.item(operation));
                }
                JsonObject dto = new JsonObject();
                dto.addProperty("PeriodType", "Month");
                dto.addProperty("DateFrom", from.toString());
                dto.addProperty("DateTo", from.plusMonths(1).minusSeconds(1).toString());
                dto.addProperty("Amount", spent(call.bank, call.company()));
                dto.addProperty("Header", "Переводы с расчётного счёта");
                dto.add("Next", JsonNull.INSTANCE);
                dto.add("Elements", elements);
                return dto;
            }
        });
    }

    /** The company's tariff by its name or system name; the first one when it names none of them. */
    private static String[] current(Bank.Company company) {
        for (String[] t : TARIFFS) {
            if (t[0].equalsIgnoreCase(company.tariffName) || t[1].equalsIgnoreCase(company.tariffName)) return t;
        }
        return TARIFFS[0];
    }

    private static String[] byId(String id) {
        for (String[] t : TARIFFS) if (t[0].equals(id)) return t;
        throw BackendError.notFound("No such tariff.");
    }

    private static JsonObject tariff(String[] t, boolean active) {
        JsonObject price = new JsonObject();
        price.addProperty("Base", Double.parseDouble(t[2]));
        price.addProperty("Current", Double.parseDouble(t[2]));
        JsonObject dto = new JsonObject();
        dto.addProperty("IsActive", active);
        dto.addProperty("Id", t[0]);
        dto.addProperty("Name", t[1]);
        dto.addProperty("SysName", t[0]);
        dto.addProperty("Version", "1");
        dto.addProperty("AmountDebt", 0.0);
        dto.addProperty("EnableProlong", false);
        dto.add("Price", price);
        JsonArray limits = new JsonArray();
        limits.add("Переводы до " + t[3] + " ₽ в месяц");
        dto.add("OutgoingLimits", limits);
        JsonObject features = new JsonObject();
        features.addProperty("Category", "ForBusiness");
        JsonArray headers = new JsonArray();
        headers.add(t[1]);
        headers.add(t[2] + " ₽ в месяц");
        features.add("Headers", headers);
        features.add("Features", limits);
        dto.add("TariffFeatures", features);
        return dto;
    }

    private static OffsetDateTime monthStart() {
        OffsetDateTime now = OffsetDateTime.now();
        return now.withDayOfMonth(1).withHour(0).withMinute(0).withSecond(0).withNano(0);
    }

    /** Outgoing ("Credit") executed operations of the company this month. */
    private static boolean counts(TransactionRoutes.Operation operation, Bank.Company company, OffsetDateTime from) {
        return operation.companyId.equals(company.id) && "Credit".equals(operation.category)
                && "Executed".equals(operation.status) && !operation.date.isBefore(from);
    }

    /**
     * A payment order's fee (ICommissionApi.calculateCommissionForTransaction; the app sends the order as the text of
     * its PaymentRequestDto): none while the tariff's monthly transfer limit covers it, refused beyond it.
     */
    /** What the tariff's monthly transfer limit still leaves the company. */
    static double left(Bank bank, Bank.Company company) {
        return Double.parseDouble(current(company)[3]) - spent(bank, company);
    }

    static Object commission(BackendStandIn.Call call) {
        java.util.regex.Matcher amount = java.util.regex.Pattern.compile("amount=([0-9.E]+)").matcher(call.query.getOrDefault("model", ""));
        if (!amount.find()) throw BackendError.badRequest("WrongAmount", "The amount must be above zero.");
        synchronized (call.bank) {
            double left = left(call.bank, call.company());
            if (Double.parseDouble(amount.group(1)) > left) {
                throw BackendError.badRequest("LimitExceeded", "The tariff's monthly limit leaves " + String.format(java.util.Locale.ROOT, "%.2f", left) + ".");
            }
            return 0.0;
        }
    }

    private static double spent(Bank bank, Bank.Company company) {
        OffsetDateTime from = monthStart();
        BigDecimal sum = BigDecimal.ZERO;
        for (TransactionRoutes.Operation operation : TransactionRoutes.ledger(bank).operations.values()) {
            if (counts(operation, company, from)) sum = sum.add(operation.amount);
        }
        return sum.doubleValue();
    }
}
