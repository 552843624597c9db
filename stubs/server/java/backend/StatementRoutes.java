// Stand-in for the bank's backend, which can't be had: bank statements (StatementsApi). A statement
// ordered for a period is checked and kept as an order (to be downloaded or sent by e-mail); the
// statements the bank sends on a schedule are listed, created, changed and deleted. Field names as
// ig.BankStatementRequest, ig.ScheduledStatementRequest and statement.schedule.ScheduledBankStatement
// (the last has no @SerializedName, so its Kotlin names) name them.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

public final class StatementRoutes {

    private StatementRoutes() {
    }

    static final Set<String> FORMATS = Set.of("OneC", "Pdf", "Xlsx", "Html");

    /** A statement ordered for a period; its id is its number in the bank (1, 2, ...), which the bank's StatementCreated push names. */
    public static final class Order {
        public String id;
        public String companyId;
        public String format;
        public boolean sendEmail;
        public String email;
        public String emailMessage;
        public boolean includeDocuments;
        public List<String> bankAccountIds;
        public List<String> counterparties;
        public LocalDate from;
        public LocalDate to;
    }

    /** A statement the bank sends by e-mail on a schedule. */
    public static final class Schedule {
        public final String id = UUID.randomUUID().toString();
        public String companyId;
        public List<String> bankAccountIds;
        public String format;
        public String repeatType;
        public boolean includeDocuments;
        public boolean skipIfNoPayments;
    }

    static final class Book {
        final List<Order> orders = new ArrayList<>();
        final Map<String, Schedule> schedules = new LinkedHashMap<>();
    }

    private static final Map<Bank, Book> BOOKS = Collections.synchronizedMap(new WeakHashMap<>());

    static Book book(Bank bank) {
        return BOOKS.computeIfAbsent(bank, b -> new Book());
    }

    /** The statements ordered so far by the company, oldest first. */
    public static List<Order> orders(Bank bank, Bank.Company company) {
        synchronized (bank) {
            List<Order> list = new ArrayList<>();
            for (Order order : book(bank).orders) if (order.companyId.equals(company.id)) list.add(order);
            return list;
        }
    }

    /** The company's scheduled statements. */
    public static List<Schedule> schedules(Bank bank, Bank.Company company) {
        synchronized (bank) {
            List<Schedule> list = new ArrayList<>();
            for (Schedule schedule : book(bank).schedules.values()) if (schedule.companyId.equals(company.id)) list.add(schedule);
            return list;
        }
    }

    static void register(BackendStandIn s) {
        s.route("POST", "api/bankstatements", true, StatementRoutes::order);
        s.route("GET", "api/bankstatements/scheduled", true, StatementRoutes::listSchedules);
        s.route("GET", "api/bankstatements/{id}", true, StatementRoutes::file);
        s.route("POST", "api/bankstatements/scheduled", true, call -> saveSchedule(call, null));
        s.route("PUT", "api/bankstatements/scheduled/{id}", true, call -> saveSchedule(call, call.pathParam(0)));
        s.route("DELETE", "api/bankstatements/scheduled/{id}", true, StatementRoutes::deleteSchedule);
    }

    private static Object order(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Bank.Company company = call.company();
            JsonObject body = call.body();
            Order order = new Order();
            order.companyId = company.id;
            order.format = format(call.bodyString("Format"));
            order.sendEmail = bool(body.get("SendEmail"));
            order.email = call.bodyString("Email");
            order.emailMessage = call.bodyString("EmailMessage");
            order.includeDocuments = bool(body.get("IncludeDocuments"));
            order.bankAccountIds = ownAccounts(call, company, body.get("BankAccountIds"));
            order.counterparties = strings(body.get("Syvinor"));
            JsonObject range = body.has("DateRange") && body.get("DateRange").isJsonObject()
                    ? body.getAsJsonObject("DateRange") : new JsonObject();
            order.from = date(range.get("From"));
            order.to = date(range.get("To"));
            if (order.from.isAfter(order.to)) {
                throw BackendError.badRequest("WrongDateRange", "The period ends before it starts.");
            }
            if (order.sendEmail && !BackendStandIn.isEmail(order.email)) {
                throw BackendError.badRequest("WrongEmail", "Enter the e-mail to send the statement to.");
            }
            order.id = String.valueOf(book(call.bank).orders.size() + 1);
            book(call.bank).orders.add(order);
            return BackendStandIn.EMPTY;
        }
    }

    /** The PDF of a statement ordered for download (the FileUrl of its StatementCreated push): each account's executed operations of the period. */
    private static Object file(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Order order = null;
            for (Order each : orders(call.bank, call.company())) if (each.id.equals(call.pathParam(0)) && !each.sendEmail && "Pdf".equals(each.format)) order = each;
            if (order == null) throw BackendError.notFound("No such statement.");
            StringBuilder text = new StringBuilder();
            for (String accountId : order.bankAccountIds) {
                Bank.Account account = call.bank.account(accountId);
                java.math.BigDecimal in = java.math.BigDecimal.ZERO, out = java.math.BigDecimal.ZERO;
                int count = 0;
                for (TransactionRoutes.Operation operation : TransactionRoutes.ledger(call.bank).operations.values()) {
                    LocalDate day = operation.date.toLocalDate();
                    if (operation.account != account || !"Executed".equals(operation.status) || day.isBefore(order.from) || day.isAfter(order.to)) continue;
                    count++;
                    if ("Debet".equals(operation.category)) in = in.add(operation.amount); else out = out.add(operation.amount);
                }
                text.append(account.number).append(": ").append(count).append(" operation(s), in ")
                        .append(in.toPlainString()).append(", out ").append(out.toPlainString()).append(". ");
            }
            return AuthRoutes.Documents.pdf("Statement " + order.from + " - " + order.to, text.toString().trim());
        }
    }

    private static Object listSchedules(BackendStandIn.Call call) {
        synchronized (call.bank) {
            JsonArray list = new JsonArray();
            for (Schedule schedule : schedules(call.bank, call.company())) {
                JsonObject dto = new JsonObject();
                dto.addProperty("accountNumber", schedule.id);
                JsonArray ids = new JsonArray();
                schedule.bankAccountIds.forEach(ids::add);
                dto.add("accountIds", ids);
                dto.addProperty("format", schedule.format);
                dto.addProperty("repeatType", schedule.repeatType);
                dto.addProperty("includeDocuments", schedule.includeDocuments);
                dto.addProperty("sendEmail", true);
                list.add(dto);
            }
            return list;
        }
    }

    private static Object saveSchedule(BackendStandIn.Call call, String id) {
        synchronized (call.bank) {
            Bank.Company company = call.company();
            JsonObject body = call.body();
            Schedule schedule = id == null ? new Schedule() : ownSchedule(call, company, id);
            List<String> accounts = ownAccounts(call, company, body.get("BankAccountIds"));
            String format = format(call.bodyString("Format"));
            String repeatType = call.bodyString("RepeatType");
            if (repeatType == null || repeatType.isBlank()) {
                throw BackendError.badRequest("WrongRepeatType", "Choose how often to send the statement.");
            }
            for (Schedule other : book(call.bank).schedules.values()) {
                if (other != schedule && other.companyId.equals(company.id) && other.repeatType.equals(repeatType) && other.bankAccountIds.equals(accounts)) {
                    throw BackendError.badRequest("ScheduleAlreadyExists", "ScheduleAlreadyExists: the accounts' statement is already sent so often.");
                }
            }
            schedule.companyId = company.id;
            schedule.bankAccountIds = accounts;
            schedule.format = format;
            schedule.repeatType = repeatType;
            schedule.includeDocuments = bool(body.get("IncludeDocuments"));
            schedule.skipIfNoPayments = bool(body.get("SkipIfNoPayments"));
            book(call.bank).schedules.put(schedule.id, schedule);
            return BackendStandIn.EMPTY;
        }
    }

    private static Object deleteSchedule(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Schedule schedule = ownSchedule(call, call.company(), call.pathParam(0));
            book(call.bank).schedules.remove(schedule.id);
            return BackendStandIn.EMPTY;
        }
    }

    private static Schedule ownSchedule(BackendStandIn.Call call, Bank.Company company, String id) {
        Schedule schedule = book(call.bank).schedules.get(id);
        if (schedule == null || !schedule.companyId.equals(company.id)) {
            throw BackendError.notFound("No such scheduled statement.");
        }
        return schedule;
    }

    /** The accounts named, each the company's own; at least one. */
    private static List<String> ownAccounts(BackendStandIn.Call call, Bank.Company company, JsonElement ids) {
        List<String> accounts = strings(ids);
        if (accounts.isEmpty()) {
            throw BackendError.badRequest("NoBankAccounts", "Choose at least one account.");
        }
        for (String accountId : accounts) {
            Bank.Account account = call.bank.account(accountId);
            if (account == null || !account.companyId.equals(company.id)) {
                throw BackendError.badRequest("AccountNotFound", "The account does not belong to the company.");
            }
        }
        return accounts;
    }

    private static String format(String format) {
        if (format == null || !FORMATS.contains(format)) {
            throw BackendError.badRequest("WrongFormat", "Unknown statement format: " + format);
        }
        return format;
    }

    private static LocalDate date(JsonElement element) {
        try {
            return LocalDate.parse(element == null || element.isJsonNull() ? "" : element.getAsString());
        } catch (DateTimeParseException e) {
            throw BackendError.badRequest("WrongDateRange", "Dates are written yyyy-MM-dd.");
        }
    }

    private static boolean bool(JsonElement element) {
        return element != null && !element.isJsonNull() && element.getAsBoolean();
    }

    private static List<String> strings(JsonElement element) {
        List<String> list = new ArrayList<>();
        if (element != null && element.isJsonArray()) {
            for (JsonElement value : element.getAsJsonArray()) if (!value.isJsonNull()) list.add(value.getAsString());
        }
        return list;
    }
}
