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

public final class TariffRoutes {

    /** The tariffs the bank offers: system name, name, monthly price, outgoing-transfer limit a month. */
    static final String[][] TARIFFS = {
            {"starting", "Стартовый", "0", "150000"},
            {"optimal", "Оптимальный", "1490", "500000"},
            {"unlimit", "Безлимитный", "4990", "2000000"},
    };

    private TariffRoutes() {
    }

    static void register(BackendStandIn s) {
        s.route("GET", "api/v2/tariffs", true, call -> {
            synchronized (call.bank) {
                String[] current = current(call.company());
                JsonObject dto = new JsonObject();
                dto.add("CurrentTariff", tariff(current, true));
                dto.add("RequestForChange", JsonNull.INSTANCE);
                JsonArray list = new JsonArray();
                for (String[] t : TARIFFS) list.add(tariff(t, t == current));
                dto.add("Tariffs", list);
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
        dto.add("TariffFeatures", new JsonObject());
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

    private static double spent(Bank bank, Bank.Company company) {
        OffsetDateTime from = monthStart();
        BigDecimal sum = BigDecimal.ZERO;
        for (TransactionRoutes.Operation operation : TransactionRoutes.ledger(bank).operations.values()) {
            if (counts(operation, company, from)) sum = sum.add(operation.amount);
        }
        return sum.doubleValue();
    }
}
