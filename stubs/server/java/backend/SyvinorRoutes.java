// Stand-in for the bank's backend, which can't be had: a company's counterparties (ISyvinorApi), known from its
// operations and keyed by their INN (the operations' ObdatorId): the card with the sums paid each way and the
// accounts paid, its edit (PATCH, whose KPP must have 9 digits) and its bank accounts. Field names as
// company.ObdatorDetails, company.Company and company.CompanyRequisites name them.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Registers handlers for counterparty routes on the BackendStandIn, and every handler synchronizes
 * on call.bank while it reads the bank's companies and the TransactionRoutes ledger.
 * Counterparties are not stored anywhere: the card, PATCH and bank-account routes rebuild one from
 * the company's ledger operations whose counterpartyInn equals the path id, and answer not found
 * when there are none. A PATCH body is kept in the weak-keyed EDITS map under "companyId|inn" once
 * any KPP passes the nine-digit check. Later card reads copy each of its non-null fields except
 * IsForeign over the built card. Sums come from paid(), which totals amounts by category and
 * executed status and reports them as a RUR double with a count.
 */
public final class SyvinorRoutes {

    private SyvinorRoutes() {
    }

    /** What the client changed on a counterparty's card (the PATCH body), by company id and INN. */
    private static final Map<Bank, Map<String, JsonObject>> EDITS = Collections.synchronizedMap(new WeakHashMap<>());

    public static JsonObject edit(Bank bank, String companyId, String inn) {
        synchronized (bank) {
            return EDITS.computeIfAbsent(bank, b -> new LinkedHashMap<>()).get(companyId + "|" + inn);
        }
    }

    static void register(BackendStandIn s) {
        s.route("GET", "api/syvinor/{id}", true, SyvinorRoutes::card);
        s.route("PATCH", "api/syvinor/{id}", true, SyvinorRoutes::patch);
        s.route("GET", "api/transactions/syvinor/{id}/bankaccounts", true, SyvinorRoutes::bankAccounts);
        s.route("GET", "api/transactions/syvinor/livesearch/{isForeign}", true, SyvinorRoutes::liveSearch);
        s.route("GET", "api/syvinor/search/{inn}", true, SyvinorRoutes::searchByInn);
        s.route("GET", "api/v2/syvinor", true, SyvinorRoutes::page);
        s.route("POST", "api/paymentdemands/checkbankaccount", true, SyvinorRoutes::checkBankAccount);
        s.route("GET", "api/transactions/syvinor/communalpaymentscheck", true, call -> {
            synchronized (call.bank) {
                String inn = call.query.getOrDefault("inn", "");
                return call.bank.utilityPayees.contains(inn + "|") || call.bank.utilityPayees.contains(inn + "|" + call.query.get("account"));
            }
        });
    }

    /**
     * The payment form's check of the recipient's account (CheckBankAccountDto): an account at another bank, or an open
     * one at ours, is "None"; a closed one at ours recommends its company's open account in that currency (ButtonType
     * Replacement), an unknown number at ours is told of (ButtonType Close).
     */
    private static Object checkBankAccount(BackendStandIn.Call call) {
        synchronized (call.bank) {
            String number = String.valueOf(call.bodyString("Number"));
            JsonObject dto = new JsonObject();
            if (!Bank.BANK_BIC.equals(call.bodyString("Bik"))) {
                dto.addProperty("Code", "None");
                return dto;
            }
            Bank.Account account = call.bank.account(number);
            List<String> numbers = new ArrayList<>();
            if (account != null) {
                if ("Active".equals(account.status)) {
                    dto.addProperty("Code", "None");
                    return dto;
                }
                for (Bank.Account other : call.bank.companies.get(account.companyId).accounts) {
                    if ("Active".equals(other.status) && other.currency.equals(account.currency)
                            && "CheckingAccount".equals(other.category)) numbers.add(other.number);
                }
            }
            JsonObject card = new JsonObject();
            card.addProperty("Title", account == null ? "Счёт не найден" : "Счёт закрыт");
            card.addProperty("SubTitle", account == null ? "В банке нет счёта " + number + ". Проверьте номер."
                    : numbers.isEmpty() ? "Счёт " + number + " закрыт, открытого счёта у получателя нет."
                    : "Счёт " + number + " закрыт. Получатель принимает платежи на счёт " + numbers.get(0) + ".");
            card.addProperty("Link", "");
            JsonArray list = new JsonArray();
            numbers.forEach(list::add);
            card.add("Numbers", list);
            card.addProperty("ButtonType", numbers.isEmpty() ? "Close" : "Replacement");
            dto.addProperty("Code", "ReplacementRecommendation");
            dto.add("Data", card);
            return dto;
        }
    }

    /**
     * The payment form's counterparty search (filter.byInn: the INN's start, filter.byName: part of the name; neither:
     * all): the company's counterparties from its operations, then the bank's other companies as the registry's finds.
     */
    private static Object liveSearch(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Bank.Company company = call.company();
            String inn = call.query.getOrDefault("filter.byInn", "");
            String name = call.query.getOrDefault("filter.byName", "").toLowerCase();
            JsonArray own = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (TransactionRoutes.Operation operation : TransactionRoutes.ledger(call.bank).operations.values()) {
                if (!operation.companyId.equals(company.id) || operation.counterpartyInn.isEmpty() || seen.contains(operation.counterpartyInn)) continue;
                if (!operation.counterpartyInn.startsWith(inn) || !String.valueOf(operation.counterpartyName).toLowerCase().contains(name)) continue;
                seen.add(operation.counterpartyInn);
                own.add(obdator(operation.counterpartyInn, operation.counterpartyInn, "", operation.counterpartyName));
            }
            JsonArray found = new JsonArray();
            for (Bank.Company other : call.bank.companies.values()) {
                if (other == company || other.inn.isEmpty() || seen.contains(other.inn)) continue;
                if (!other.inn.startsWith(inn) || !other.name.toLowerCase().contains(name)) continue;
                found.add(obdator(other.id, other.inn, other.kpp, other.name));
            }
            JsonObject dto = new JsonObject();
            dto.add("ObdatorForTransactionContracts", own);
            dto.add("ObdatorFromLiveSearchContracts", found);
            return dto;
        }
    }

    /**
     * The organisations with that INN (company.Company): the company's counterparty of its operations, then the bank's
     * companies as the registry holds them.
     */
    private static Object searchByInn(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Bank.Company company = call.company();
            String inn = call.pathParam(0);
            JsonArray found = new JsonArray();
            for (TransactionRoutes.Operation operation : TransactionRoutes.ledger(call.bank).operations.values()) {
                if (operation.companyId.equals(company.id) && operation.counterpartyInn.equals(inn)) {
                    found.add(organisation(operation.counterpartyName, inn, "", ""));
                    break;
                }
            }
            for (Bank.Company other : call.bank.companies.values()) {
                if (other != company && other.inn.equals(inn)) found.add(organisation(other.name, inn, other.kpp, other.city));
            }
            return found;
        }
    }

    private static JsonObject organisation(String name, String inn, String kpp, String city) {
        JsonObject dto = new JsonObject();
        dto.addProperty("Name", name);
        dto.addProperty("FullName", name);
        dto.addProperty("Inn", inn);
        dto.addProperty("Kpp", kpp);
        dto.addProperty("City", city);
        dto.addProperty("IsForeign", "false");
        return dto;
    }

    private static JsonObject obdator(String id, String inn, String kpp, String name) {
        JsonObject dto = new JsonObject();
        dto.addProperty("Id", id);
        dto.addProperty("Inn", inn);
        dto.addProperty("Kpp", kpp);
        dto.addProperty("Name", name);
        dto.addProperty("ShortName", name);
        dto.addProperty("Type", "obdator");
        return dto;
    }

    /** The company's operations with the counterparty; none: no such counterparty. */
    private static List<TransactionRoutes.Operation> operations(BackendStandIn.Call call) {
        Bank.Company company = call.company();
        List<TransactionRoutes.Operation> found = new ArrayList<>();
        for (TransactionRoutes.Operation operation : TransactionRoutes.ledger(call.bank).operations.values()) {
            if (operation.companyId.equals(company.id) && operation.counterpartyInn.equals(call.pathParam(0))) found.add(operation);
        }
        if (found.isEmpty()) throw BackendError.notFound("No such counterparty.");
        return found;
    }

    /**
     * The counterparties of the company's operations in the period (GetSyvinorPageRequest's query), whose name or INN
     * holds likeName, on one page (GetSyvinorPageResponse): each with what it was paid, is to be paid and paid in. The
     * list holds both kinds the request may name (obdatorType: Client, Supplier).
     */
    private static Object page(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Bank.Company company = call.company();
            String from = call.query.getOrDefault("model.filterBy.periodFilter.from", "");
            String to = call.query.getOrDefault("model.filterBy.periodFilter.to", "9999-12-31");
            String like = call.query.getOrDefault("model.filterBy.likeName", "").trim().toLowerCase();
            Map<String, List<TransactionRoutes.Operation>> byInn = new LinkedHashMap<>();
            List<TransactionRoutes.Operation> all = new ArrayList<>();
            java.util.Set<String> inCompany = new java.util.HashSet<>();
            for (TransactionRoutes.Operation operation : TransactionRoutes.ledger(call.bank).operations.values()) {
                if (!operation.companyId.equals(company.id) || operation.counterpartyInn.isEmpty()) continue;
                inCompany.add(operation.counterpartyInn);
                String day = operation.date.toLocalDate().toString();
                if (day.compareTo(from) < 0 || day.compareTo(to) > 0) continue;
                if (!String.valueOf(operation.counterpartyName).toLowerCase().contains(like) && !operation.counterpartyInn.contains(like)) continue;
                byInn.computeIfAbsent(operation.counterpartyInn, inn -> new ArrayList<>()).add(operation);
                all.add(operation);
            }
            JsonArray elements = new JsonArray();
            for (Map.Entry<String, List<TransactionRoutes.Operation>> entry : byInn.entrySet()) {
                List<TransactionRoutes.Operation> operations = entry.getValue();
                TransactionRoutes.Operation last = operations.get(operations.size() - 1);
                JsonObject dto = obdator(entry.getKey(), entry.getKey(), "", last.counterpartyName);
                boolean client = false;
                for (Bank.Company other : call.bank.companies.values()) client |= other.inn.equals(entry.getKey());
                dto.addProperty("IsBankClient", client);
                dto.add("Paid", paid(operations, "Credit", true));
                dto.add("ToPaid", paid(operations, "Credit", false));
                dto.addProperty("LastOperationDate", last.date.toString());
                dto.addProperty("LastTransactionId", last.id);
                dto.addProperty("LastPaymentType", last.paymentType);
                dto.addProperty("IsForeign", false);
                elements.add(dto);
            }
            JsonObject dto = new JsonObject();
            dto.add("IncomePaid", paid(all, "Debet", true));
            dto.add("Paid", paid(all, "Credit", true));
            dto.add("ToPaid", paid(all, "Credit", false));
            dto.addProperty("TotalCountInCompany", inCompany.size());
            dto.addProperty("TotalCountWithAllFilters", elements.size());
            dto.addProperty("CountSyvinor", elements.size());
            dto.add("Elements", elements);
            dto.add("Groups", new JsonArray());
            dto.addProperty("TotalGroupsCount", 0);
            dto.addProperty("TotalElementsCount", elements.size());
            dto.add("Next", com.google.gson.JsonNull.INSTANCE);
            return dto;
        }
    }

    /** The sum and count of the operations of that category ("Debet" in, "Credit" out), executed or not yet. */
    private static JsonObject paid(List<TransactionRoutes.Operation> operations, String category, boolean executed) {
        BigDecimal sum = BigDecimal.ZERO;
        int count = 0;
        for (TransactionRoutes.Operation operation : operations) {
            if (operation.category.equals(category) && "Executed".equals(operation.status) == executed) {
                sum = sum.add(operation.amount);
                count++;
            }
        }
        JsonObject base = new JsonObject();
        base.addProperty("Currency", "RUR");
        base.addProperty("Amount", sum.doubleValue());
        base.addProperty("Count", count);
        JsonObject bundle = new JsonObject();
        bundle.add("Base", base);
        return bundle;
    }

    private static Object card(BackendStandIn.Call call) {
        synchronized (call.bank) {
            List<TransactionRoutes.Operation> operations = operations(call);
            TransactionRoutes.Operation last = operations.get(operations.size() - 1);
            String inn = call.pathParam(0);
            JsonObject dto = new JsonObject();
            dto.addProperty("Id", inn);
            dto.addProperty("CompanyId", last.companyId);
            dto.addProperty("FullName", last.counterpartyName);
            dto.addProperty("Name", last.counterpartyName);
            dto.addProperty("Inn", inn);
            dto.addProperty("IsForeign", false);
            dto.addProperty("HasNonDraftTransactions", operations.stream().anyMatch(o -> !"Draft".equals(o.status)));
            dto.addProperty("LastPaymentType", last.paymentType);
            // "Debet" reaches the account (the counterparty paid), "Credit" leaves it.
            dto.add("Income", paid(operations, "Debet", true));
            dto.add("Outcome", paid(operations, "Credit", true));
            JsonArray banks = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (TransactionRoutes.Operation operation : operations) {
                if (operation.counterpartyAccount.isEmpty() || seen.contains(operation.counterpartyAccount)) continue;
                seen.add(operation.counterpartyAccount);
                JsonObject bank = new JsonObject();
                bank.addProperty("Id", operation.counterpartyAccount);
                bank.addProperty("AccountRS", operation.counterpartyAccount);
                bank.addProperty("Code", Bank.BANK_BIC);
                banks.add(bank);
            }
            dto.add("Banks", banks);
            // The counterparty's contact person, none until the company's edit names one.
            JsonObject contact = new JsonObject();
            contact.addProperty("Name", "");
            dto.add("Contact", contact);
            JsonObject edit = edit(call.bank, last.companyId, inn);
            if (edit != null) {
                for (Map.Entry<String, JsonElement> field : edit.entrySet()) {
                    if (!field.getValue().isJsonNull() && !"IsForeign".equals(field.getKey())) dto.add(field.getKey(), field.getValue());
                }
            }
            return dto;
        }
    }

    private static Object patch(BackendStandIn.Call call) {
        synchronized (call.bank) {
            TransactionRoutes.Operation last = operations(call).get(0);
            JsonObject body = call.body();
            String kpp = body.has("Kpp") && !body.get("Kpp").isJsonNull() ? body.get("Kpp").getAsString() : "";
            if (!kpp.isEmpty() && !kpp.matches("\\d{9}")) throw BackendError.badRequest("ContractValidation", "KPP");
            EDITS.computeIfAbsent(call.bank, b -> new LinkedHashMap<>()).put(last.companyId + "|" + call.pathParam(0), body);
            return BackendStandIn.EMPTY;
        }
    }

    private static Object bankAccounts(BackendStandIn.Call call) {
        synchronized (call.bank) {
            List<TransactionRoutes.Operation> operations = operations(call);
            JsonObject dto = new JsonObject();
            JsonArray accounts = new JsonArray();
            for (TransactionRoutes.Operation operation : operations) {
                if (operation.counterpartyAccount.isEmpty()) continue;
                JsonObject account = new JsonObject();
                account.addProperty("AccountNumber", operation.counterpartyAccount);
                account.addProperty("Code", Bank.BANK_BIC);
                account.addProperty("IsDefault", accounts.size() == 0);
                accounts.add(account);
            }
            dto.add("BankAccounts", accounts);
            dto.addProperty("INN", call.pathParam(0));
            dto.addProperty("Name", operations.get(operations.size() - 1).counterpartyName);
            return dto;
        }
    }
}
