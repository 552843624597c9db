// Stand-in for the bank's backend, which can't be had: the company's operations history. Lists
// the operations a filter selects in pages (ITransactionListApi: FilterDTO with FilterBy, Next
// page ids), their children, the favourite (template) operations (IFavoriteTransactionsApi), an
// operation's short details, and the actions on one (ITransactionApi: delete, cancel, sign with an
// SMS code, send to the bank, clarify). Operations are kept here per bank; the transfers of Bank.documents appear in the history
// too. Field names as app.payment.TransactionsListItemDto, ShortTransactionInfoDto, FilterBy and
// CancelTransactionRequest name them.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

public final class TransactionRoutes {

    private TransactionRoutes() {
    }

    /** One operation of a company's history. */
    public static final class Operation {
        public String id = UUID.randomUUID().toString();
        public final String companyId;
        public final Bank.Account account;
        /** "Credit" leaves the account, "Debet" reaches it (TransactionSign). */
        public final String category;
        public final BigDecimal amount;
        public String status;
        public String purpose;
        public String counterpartyName;
        public String counterpartyInn = "";
        public String counterpartyAccount = "";
        public String paymentType = "Payment";
        public String transferKind = "Payment";
        public OffsetDateTime date = OffsetDateTime.now();
        public String docNumber;
        public boolean inFavorites;
        public String favoriteName = "";
        public String parentId;
        public boolean cancelledRegular;
        /** One of a regular (repeated) payment's runs: its cancel may stop the next ones too. */
        public boolean regular;
        /** The bank holds the payment as risky until the client confirms or cancels it. */
        public boolean risky;
        /** The bank's open request to clarify the payment (a ClarifyReason code, "07": the purpose), or null. */
        public String clarifyCode;
        /** The account number an incoming payment named for its payee, or null: one the company doesn't hold is to be clarified. */
        public String payeeAccount;
        /** The VAT of an SBP B2B invoice (transferKind SbpB2B), or null. */
        public BigDecimal sbpTax;
        /** The QR code an SBP B2B invoice was issued with (B2bRoutes), or null. */
        public String sbpQrcId;
        /** The end of an SBP B2B invoice's lifetime, answered as its last change (the app shows "valid until"), or null. */
        public OffsetDateTime expireDate;
        /** The company's invoice (ActRoutes.addInvoice) an incoming payment pays, or null. */
        public String invoiceId;
        /** Notices the client sent the counterparty about the operation: {email, text, phone}. */
        public final List<String[]> notices = new ArrayList<>();
        /** The names of the reason documents the bank holds for a currency payment (their ids: 1, 2, ...). */
        public final List<String> reasonDocs = new ArrayList<>();
        /** The refunds made of an incoming SBP payment (QrPayRoutes), each its own outgoing operation. */
        public final List<Operation> refunds = new ArrayList<>();
        /** A top-up from the client's own account in another bank (SbpRoutes' me2me pull): nothing to refund. */
        public boolean ownTransfer;

        Operation(String companyId, Bank.Account account, String category, BigDecimal amount, String status) {
            this.companyId = companyId;
            this.account = account;
            this.category = category;
            this.amount = amount;
            this.status = status;
        }
    }

    /** What one bank keeps: operations by id and the rest of each paged answer by its Next id. */
    static final class Ledger {
        final Map<String, Operation> operations = new LinkedHashMap<>();
        final Map<String, List<JsonObject>> pages = new LinkedHashMap<>();
        final Map<String, Integer> pageSizes = new LinkedHashMap<>();
    }

    private static final Map<Bank, Ledger> LEDGERS = Collections.synchronizedMap(new WeakHashMap<>());

    static Ledger ledger(Bank bank) {
        return LEDGERS.computeIfAbsent(bank, b -> new Ledger());
    }

    // ---- set-up (tests and the host) ----

    /** Pays [amount] from the payer's account to the payee's main account (else its first): an operation of [kind] on each side. */
    static Operation pay(Bank bank, Bank.Account from, Bank.Company payer, Bank.Company payee, BigDecimal amount, String purpose, String kind) {
        Bank.Account target = Bank.receivingAccount(payee);
        Operation paid = addOperation(bank, from, "Credit", amount, "Executed", payee.name, purpose);
        paid.transferKind = kind;
        addOperation(bank, target, "Debet", amount, "Executed", payer.name, purpose).transferKind = kind;
        from.balance = from.balance.subtract(amount);
        target.balance = target.balance.add(amount);
        bank.notifyCompany(from.companyId, "MasterBalanceModified");
        bank.notifyCompany(target.companyId, "MasterBalanceModified");
        return paid;
    }

    /** Pays [total] from the account to a payee outside the bank: an outgoing operation of [amount] (the rest is the fee). */
    static Operation payOut(Bank bank, Bank.Account from, BigDecimal amount, BigDecimal total, String payee, String purpose) {
        from.balance = from.balance.subtract(total);
        bank.notifyCompany(from.companyId, "MasterBalanceModified");
        return addOperation(bank, from, "Credit", amount, "Executed", payee, purpose);
    }

    /** Records an operation on the account: "Credit" (outgoing) or "Debet" (incoming), in a DocumentStatus. */
    public static Operation addOperation(Bank bank, Bank.Account account, String category, BigDecimal amount,
                                         String status, String counterpartyName, String purpose) {
        synchronized (bank) {
            Ledger ledger = ledger(bank);
            Operation operation = new Operation(account.companyId, account, category, amount, status);
            operation.counterpartyName = counterpartyName;
            operation.purpose = purpose;
            long numbered = ledger.operations.values().stream().filter(o -> o.companyId.equals(account.companyId)).count();
            operation.docNumber = String.valueOf(numbered + 1);
            ledger.operations.put(operation.id, operation);
            return operation;
        }
    }

    public static Operation operation(Bank bank, String id) {
        synchronized (bank) {
            return ledger(bank).operations.get(id);
        }
    }

    static void register(BackendStandIn s) {
        s.route("POST", "api/transactions", true, TransactionRoutes::list);
        s.route("GET", "api/transactions/next/{next}", true, TransactionRoutes::next);
        s.route("GET", "api/transactions/favorites", true, TransactionRoutes::favorites);
        s.route("GET", "api/transactions/nextnumber", true, PaymentRoutes::nextNumber);
        s.route("GET", "api/transactions/calccomission", true, TariffRoutes::commission);
        s.route("GET", "api/transactions/favorites/next/{next}", true, TransactionRoutes::next);
        s.route("GET", "api/transactions/{id}/children", true, TransactionRoutes::children);
        s.route("POST", "api/transactions/{id}/addtofavorites", true, TransactionRoutes::addToFavorites);
        s.route("POST", "api/transactions/{id}/removefromfavorites", true, TransactionRoutes::removeFromFavorites);
        s.route("GET", "api/mobile/transactions/{id}", true, TransactionRoutes::shortInfo);
        // The operation at its list item's address (UriLegacy: the bank's code, then the id), as the repeat actions load it.
        s.route("GET", "api/obbeno/{bank}/transactions/{id}", true, call -> {
            synchronized (call.bank) {
                call.pathParams.remove(0);
                return item(own(call));
            }
        });
        // The paid extra services offered for an operation (an urgent payment and its fee): the bank holds none.
        s.route("GET", "api/obbeno/{bank}/transactions/{id}/extraservices", true, call -> {
            synchronized (call.bank) {
                call.pathParams.remove(0);
                own(call);
                return new JsonArray();
            }
        });
        s.route("DELETE", "api/transactions/{id}", true, TransactionRoutes::delete);
        s.route("POST", "api/transactions/cancel", true, TransactionRoutes::cancel);
        s.route("GET", "api/clarify/cancelrisky/{id}", true, TransactionRoutes::cancelRisky);
        s.route("GET", "api/transactions/confirmrisky/{id}", true, TransactionRoutes::confirmRisky);
        s.route("POST", "api/moneycollection/invoice/{id}/cancel", true, TransactionRoutes::cancelInvoice);
        // The payment order's printed form: asked for, announced by comet (TransactionPdfCreated), then downloaded.
        s.route("POST", "api/obbeno/{bank}/transactions/{id}/dalnomex/request", true, call -> {
            synchronized (call.bank) {
                call.pathParams.remove(0);
                Operation operation = own(call);
                JsonObject data = new JsonObject();
                data.addProperty("id", operation.id);
                data.addProperty("BankCode", Bank.BANK_CODE);
                data.addProperty("name", "Платёжное поручение № " + operation.docNumber + ".pdf");
                call.bank.comet(operation.companyId, "TransactionPdfCreated", data);
                return BackendStandIn.EMPTY;
            }
        });
        s.route("GET", "api/obbeno/{bank}/transactions/{id}/dalnomex", true, call -> {
            synchronized (call.bank) {
                call.pathParams.remove(0);
                Operation operation = own(call);
                Bank.Company payer = call.bank.companies.get(operation.companyId);
                return AuthRoutes.Documents.pdf("Payment order " + operation.docNumber + " of " + operation.date.toLocalDate(),
                        operation.amount.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString() + " " + operation.account.currency
                        + " from " + payer.inn + " account " + operation.account.number + " to " + operation.counterpartyName
                        + " INN " + operation.counterpartyInn + " account " + operation.counterpartyAccount + ": " + operation.purpose);
            }
        });
        // A currency deal's reference (CurrencyDealInfoAction), at the address its InquiryId (the operation's id) names.
        s.route("GET", "api/currdocs/{inquiryId}/dalnomex/currdealreferenceoperation", true, call -> {
            synchronized (call.bank) {
                Operation operation = own(call);
                if (!currencyDeal(operation)) throw BackendError.notFound("No such currency deal.");
                return AuthRoutes.Documents.pdf("Currency deal reference " + operation.docNumber + " of " + operation.date.toLocalDate(),
                        operation.amount.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString() + " " + operation.account.currency
                        + " account " + operation.account.number + ", " + operation.counterpartyName + ": " + operation.purpose);
            }
        });
        s.route("POST", "api/transactions/{id}/send", true, TransactionRoutes::send);
        s.route("POST", "api/transactions/{id}/sign", true, TransactionRoutes::sign);
        s.route("POST", "api/transactions/sign/entersmscode", true, TransactionRoutes::confirmSign);
        s.route("POST", "api/transactions/sign", true, TransactionRoutes::signMany);
        s.route("GET", "api/transactions/{id}/newclarification", true, call -> {
            synchronized (call.bank) {
                JsonObject dto = new JsonObject();
                dto.addProperty("Id", "clarify-" + own(call).id);
                return dto;
            }
        });
        s.route("POST", "api/clarify", true, TransactionRoutes::clarify);
        s.route("GET", "api/transactions/notifyRecipient/{id}", true, TransactionRoutes::lastNotice);
        s.route("POST", "api/transactions/notifyRecipient/{id}", true, TransactionRoutes::notifyCounterparty);
        s.route("POST", "api/transactions/notifySender/{id}", true, TransactionRoutes::notifyCounterparty);
        // A reason document of a currency payment (PaymentReasonPresenter.buildFileUrl), an image of its name.
        s.route("GET", "api/transactions/{id}/files/{fileId}", true, call -> {
            synchronized (call.bank) {
                Operation operation = own(call);
                int index = call.pathParam(1).matches("[1-9][0-9]*") ? Integer.parseInt(call.pathParam(1)) - 1 : -1;
                if (index < 0 || index >= operation.reasonDocs.size()) throw BackendError.notFound("No such document.");
                return new BackendStandIn.FileBody("image/png", SytaVelRoutes.png(operation.reasonDocs.get(index)));
            }
        });
        // Registered first (GET api/transactions/favorites before the transfers' api/transactions/{id}).
        StatementRoutes.register(s);
        ActRoutes.register(s);
        SyvinorRoutes.register(s);
    }

    // ---- the list ----

    private static Object list(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Bank.Company company = call.company();
            JsonObject body = call.body();
            JsonObject filterBy = body.has("FilterBy") && body.get("FilterBy").isJsonObject()
                    ? body.getAsJsonObject("FilterBy") : new JsonObject();
            List<String> accounts = strings(filterBy.get("BankAccounts"));
            String account = string(filterBy.get("BankAccount"));
            if (account != null && !account.isEmpty()) accounts.add(account);
            List<String> statuses = strings(filterBy.get("Status"));
            List<String> counterparties = strings(filterBy.get("Syvinor"));
            String category = string(filterBy.get("Category"));
            JsonObject date = filterBy.has("Date") && filterBy.get("Date").isJsonObject()
                    ? filterBy.getAsJsonObject("Date") : new JsonObject();
            String from = string(date.get("From"));
            String to = string(date.get("To"));
            String search = string(body.get("SearchText"));
            int pageSize = body.has("PageSize") ? Math.max(1, body.get("PageSize").getAsInt()) : 20;

            List<JsonObject> selected = new ArrayList<>();
            for (JsonObject item : history(call.bank, company)) {
                if (!accounts.isEmpty() && !accounts.contains(item.get("BankAccountId").getAsString())) continue;
                if (!statuses.isEmpty() && !statuses.contains(item.get("Status").getAsString())) continue;
                if (!counterparties.isEmpty() && !counterparties.contains(item.get("ObdatorInn").getAsString())) continue;
                if (category != null && !category.equals(item.get("Category").getAsString())) continue;
                String day = item.get("Date").getAsString().substring(0, 10);
                if (from != null && day.compareTo(from) < 0) continue;
                if (to != null && day.compareTo(to) > 0) continue;
                if (search != null && !search.isBlank() && !matches(item, search)) continue;
                selected.add(item);
            }
            return page(call.bank, selected, pageSize);
        }
    }

    private static boolean matches(JsonObject item, String search) {
        String needle = search.trim().toLowerCase(Locale.ROOT);
        for (String field : new String[]{"ObdatorName", "PaymentPurpose", "ObdatorInn", "DocNumber"}) {
            if (item.get(field).getAsString().toLowerCase(Locale.ROOT).contains(needle)) return true;
        }
        return item.get("Amount").getAsBigDecimal().stripTrailingZeros().toPlainString().equals(needle);
    }

    /** The first page; the rest waits under the Next id the page carries. */
    private static JsonObject page(Bank bank, List<JsonObject> items, int pageSize) {
        Ledger ledger = ledger(bank);
        JsonObject dto = new JsonObject();
        JsonArray elements = new JsonArray();
        for (int i = 0; i < Math.min(pageSize, items.size()); i++) elements.add(items.get(i));
        if (items.size() > pageSize) {
            String next = UUID.randomUUID().toString();
            ledger.pages.put(next, new ArrayList<>(items.subList(pageSize, items.size())));
            ledger.pageSizes.put(next, pageSize);
            dto.addProperty("Next", next);
        } else {
            dto.add("Next", JsonNull.INSTANCE);
        }
        dto.add("Elements", elements);
        return dto;
    }

    private static Object next(BackendStandIn.Call call) {
        synchronized (call.bank) {
            call.company();
            Ledger ledger = ledger(call.bank);
            List<JsonObject> rest = ledger.pages.remove(call.pathParam(0));
            Integer size = ledger.pageSizes.remove(call.pathParam(0));
            if (rest == null) throw BackendError.notFound("The page has expired. Load the list again.");
            return page(call.bank, rest, size);
        }
    }

    private static Object favorites(BackendStandIn.Call call) {
        synchronized (call.bank) {
            List<JsonObject> selected = new ArrayList<>();
            for (JsonObject item : history(call.bank, call.company())) {
                if (item.get("InFavorites").getAsBoolean()) selected.add(item);
            }
            return page(call.bank, selected, 20);
        }
    }

    private static Object children(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Operation parent = own(call);
            JsonArray children = new JsonArray();
            for (Operation operation : ledger(call.bank).operations.values()) {
                if (parent.id.equals(operation.parentId)) children.add(item(operation));
            }
            return children;
        }
    }

    /** The company's operations and transfers, newest first. */
    private static List<JsonObject> history(Bank bank, Bank.Company company) {
        List<JsonObject> items = new ArrayList<>();
        for (Operation operation : ledger(bank).operations.values()) {
            if (operation.companyId.equals(company.id)) items.add(item(operation));
        }
        for (Bank.Document document : bank.documents.values()) {
            if (document.companyId.equals(company.id)) items.add(transferItem(document));
        }
        items.sort((a, b) -> b.get("Date").getAsString().compareTo(a.get("Date").getAsString()));
        return items;
    }

    // ---- favourites ----

    private static Object addToFavorites(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Operation operation = own(call);
            String name = call.form.get("Name");
            if (name == null || name.isBlank()) {
                throw BackendError.badRequest("InvalidRequest", "The template needs a name.");
            }
            operation.inFavorites = true;
            operation.favoriteName = name;
            return BackendStandIn.EMPTY;
        }
    }

    private static Object removeFromFavorites(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Operation operation = own(call);
            operation.inFavorites = false;
            return BackendStandIn.EMPTY;
        }
    }

    // ---- one operation ----

    /** GET api/transactions/{id} of an operation of the ledger (a template, a draft): its list item. */
    static Object operationInfo(BackendStandIn.Call call) {
        synchronized (call.bank) {
            return item(own(call));
        }
    }

    private static Operation own(BackendStandIn.Call call) {
        Bank.Company company = call.company();
        Operation operation = ledger(call.bank).operations.get(call.pathParams.isEmpty() ? null : call.pathParam(0));
        if (operation == null || !operation.companyId.equals(company.id)) {
            throw BackendError.notFound("No such operation.");
        }
        return operation;
    }

    private static Object shortInfo(BackendStandIn.Call call) {
        synchronized (call.bank) {
            // A payment order the app made (Bank.documents) answers from its document.
            Bank.Document order = call.bank.documents.get(call.pathParam(0));
            if (order != null && order.companyId.equals(call.company().id) && !ledger(call.bank).operations.containsKey(order.id)) {
                JsonObject dto = transferItem(order);
                JsonObject obdator = new JsonObject();
                obdator.addProperty("ObdatorName", order.to.name);
                obdator.addProperty("ObdatorShortName", order.to.name);
                obdator.addProperty("ObdatorInn", order.toInn);
                obdator.addProperty("ObdatorKpp", order.toKpp);
                obdator.addProperty("ObdatorBankAccountNumber", order.to.number);
                obdator.addProperty("ObdatorBankBic", order.toBic);
                dto.add("ObdatorData", obdator);
                dto.add("Actions", new JsonArray());
                return dto;
            }
            Operation operation = own(call);
            JsonObject dto = new JsonObject();
            dto.addProperty("Id", operation.id);
            dto.addProperty("PaymentPurpose", operation.purpose);
            dto.addProperty("Status", operation.status);
            dto.addProperty("Category", operation.category);
            dto.addProperty("DocNumber", operation.docNumber);
            dto.addProperty("ModDate", (operation.expireDate != null ? operation.expireDate : operation.date).toString());
            dto.addProperty("Date", operation.date.toString());
            dto.addProperty("Amount", operation.amount.doubleValue());
            dto.addProperty("Currency", operation.account.currency);
            dto.addProperty("PaymentType", operation.paymentType);
            dto.addProperty("TransferKind", operation.transferKind);
            dto.addProperty("InFavorites", operation.inFavorites);
            dto.addProperty("FavoriteName", operation.favoriteName);
            boolean hasChildren = false;
            for (Operation other : ledger(call.bank).operations.values()) {
                hasChildren |= operation.id.equals(other.parentId);
            }
            dto.addProperty("HasChildren", hasChildren);
            dto.addProperty("BankAccountId", operation.account.id);
            dto.addProperty("BankAccountName", operation.account.name);
            JsonObject invoice = operation.invoiceId == null ? null : RefillRoutes.state(call.bank).invoices.get(operation.invoiceId);
            ActRoutes.Act act = operation.invoiceId == null ? null : ActRoutes.actFor(call.bank, operation.invoiceId);
            if (invoice != null) {
                JsonObject paid = new JsonObject();
                for (String field : new String[]{"InvoiceId", "BankAccountId", "Number", "ObdatorInn", "ObdatorKpp", "NdsType"}) paid.add(field, invoice.get(field));
                paid.addProperty("ProductsCount", invoice.getAsJsonArray("Products").size());
                paid.addProperty("Date", operation.date.toString());
                JsonArray documents = new JsonArray();
                if (act != null) {
                    JsonObject document = new JsonObject();
                    document.addProperty("DocumentId", act.id);
                    document.addProperty("Name", "Акт № " + act.number);
                    document.addProperty("DocType", "CertificateOfCompletion");
                    documents.add(document);
                }
                paid.add("Documents", documents);
                dto.add("Invoice", paid);
            }
            dto.addProperty("BankAccountNumber", operation.account.number);
            if (currencyDeal(operation)) dto.addProperty("InquiryId", operation.id);
            JsonObject obdator = new JsonObject();
            obdator.addProperty("ObdatorName", operation.counterpartyName);
            obdator.addProperty("ObdatorShortName", operation.counterpartyName);
            obdator.addProperty("ObdatorInn", operation.counterpartyInn);
            if (!operation.counterpartyInn.isEmpty()) obdator.addProperty("ObdatorId", operation.counterpartyInn);
            obdator.addProperty("ObdatorKpp", "");
            obdator.addProperty("ObdatorBankAccountNumber", operation.counterpartyAccount);
            obdator.addProperty("ObdatorBankBic", Bank.BANK_BIC);
            dto.add("ObdatorData", obdator);
            JsonArray actions = actions(operation);
            // An invoice with its act offers to view it (CreateActPreviewAction) in place of making one.
            if (act != null && actions.remove(new com.google.gson.JsonPrimitive("CreateActAction"))) {
                actions.add("ViewActAction");
            }
            dto.add("Actions", actions);
            dto.addProperty("BankCode", Bank.BANK_CODE);
            dto.addProperty("BySbp", false);
            if (!operation.refunds.isEmpty()) {
                JsonArray refunds = new JsonArray();
                for (Operation refund : operation.refunds) {
                    JsonObject contract = new JsonObject();
                    contract.addProperty("Amount", refund.amount.doubleValue());
                    contract.addProperty("Created", refund.date.toString());
                    contract.addProperty("Status", refund.status);
                    refunds.add(contract);
                }
                dto.add("SbpRefundContracts", refunds);
            }
            if ("SbpB2B".equals(operation.transferKind)) {
                JsonObject b2b = new JsonObject();
                b2b.addProperty("LegalName", operation.counterpartyName);
                if (operation.sbpTax != null) b2b.addProperty("TotalTaxAmount", operation.sbpTax.doubleValue());
                dto.add("SbpB2BTransferInfo", b2b);
                if (operation.sbpQrcId != null) {
                    JsonObject sbp = new JsonObject();
                    sbp.addProperty("SbpQrcId", operation.sbpQrcId);
                    dto.add("SbpOperationInfo", sbp);
                }
            }
            if (operation.clarifyCode != null) {
                JsonObject warning = new JsonObject();
                warning.addProperty("Kind", "warning");
                warning.addProperty("Text", "The bank asks to clarify the payment.");
                JsonObject action = new JsonObject();
                action.addProperty("Type", "ClarifyTransaction");
                warning.add("Action", action);
                dto.add("Warnings", warning);
                JsonObject request = new JsonObject();
                request.addProperty("Id", "clarify-" + operation.id);
                request.addProperty("Code", operation.clarifyCode);
                JsonArray clarifications = new JsonArray();
                clarifications.add(request);
                dto.add("Clarifications", clarifications);
            }
            dto.add("CurrFundTransferNotificationInfo", new JsonObject());
            if (!operation.reasonDocs.isEmpty()) {
                JsonObject reasons = new JsonObject();
                reasons.addProperty("Date", operation.date.toLocalDate().toString());
                JsonArray docs = new JsonArray();
                for (int i = 0; i < operation.reasonDocs.size(); i++) {
                    JsonObject doc = new JsonObject();
                    doc.addProperty("Id", String.valueOf(i + 1));
                    doc.addProperty("Name", operation.reasonDocs.get(i));
                    docs.add(doc);
                }
                reasons.add("Docs", docs);
                dto.add("PaymentReasonsV2", reasons);
            }
            return dto;
        }
    }

    /** What the app may do with the operation in its status (ActionType's wire values). */
    private static JsonArray actions(Operation operation) {
        JsonArray actions = new JsonArray();
        switch (operation.status) {
            case "Draft":
                actions.add("SignAction");
                actions.add("DeleteAction");
                break;
            case "InSigning":
                actions.add("SignAction");
                actions.add("CancelAction");
                break;
            case "Postponed":
            case "Scheduled":
                actions.add("CancelAction");
                if (operation.regular && !operation.cancelledRegular) actions.add("CancelRegularAction");
                break;
            case "Billed":
                if ("Invoice".equals(operation.transferKind)) actions.add("CancelInvoiceAction");
                break;
            case "RejectByBank":
            case "Rejected":
                // The client may ask the bank about a refused payment.
                actions.add("OpenChatAction");
                break;
            case "Signed":
                actions.add("SendToBankAction");
                break;
            default:
                break;
        }
        if (operation.risky) {
            actions.add("ConfirmAction");
            actions.add("CancelRiskyAction");
        }
        actions.add("StarAction");
        if ("Credit".equals(operation.category) && !"Invoice".equals(operation.transferKind)) actions.add("RepeatAction");
        // A payment to a company (a 10-digit INN) can be checked (CheckingObdatorFragment).
        if ("Credit".equals(operation.category) && operation.counterpartyInn.length() == 10) actions.add("JalsaLiaAction");
        if ("Executed".equals(operation.status) && "Credit".equals(operation.category)) {
            actions.add("NotifyRecipientAction");
            actions.add("ShareAction");
        }
        if ("Executed".equals(operation.status) && "Debet".equals(operation.category)) actions.add("NotifySenderAction");
        // An invoice the company issued is sent again, or issued anew once cancelled.
        if ("Invoice".equals(operation.transferKind) && List.of("Billed", "BillCancelled").contains(operation.status)) {
            actions.add("GardeNixAction");
        }
        // An incoming SBP payment is refunded while its refunds leave part of it.
        BigDecimal refunded = operation.refunds.stream().map(r -> r.amount).reduce(BigDecimal.ZERO, BigDecimal::add);
        if ("Sbp".equals(operation.transferKind) && "Debet".equals(operation.category) && !operation.ownTransfer
                && refunded.compareTo(operation.amount) < 0) actions.add("RefundForSBP");
        if (operation.invoiceId != null && "Debet".equals(operation.category) && "Executed".equals(operation.status)) actions.add("CreateActAction");
        if ("Billed".equals(operation.status) && "FundFromLink".equals(operation.paymentType)) actions.add("RepeatBilledRefillAction");
        if (!operation.reasonDocs.isEmpty()) actions.add("PaymentReasonsDocsAction");
        if (currencyDeal(operation)) actions.add("CurrencyDealInfoAction");
        // An incoming payment the bank holds: the client e-mails the payer its requisites (ClarifyActionFragment).
        if ("ClarifyRequiredIncome".equals(operation.status)) actions.add("ClarifyIncomeAction");
        return actions;
    }

    /** An executed currency transfer (ShortTransactionInfo.isCurrencyTransfer), whose deal reference the bank issues. */
    private static boolean currencyDeal(Operation operation) {
        return "Executed".equals(operation.status) && List.of("CurrencyTransfer", "CurrencyTransferIncome").contains(operation.paymentType);
    }

    /** Only a draft the bank has not taken yet can be deleted. */
    private static Object delete(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Operation operation = own(call);
            if (!"Draft".equals(operation.status)) {
                throw BackendError.badRequest("WrongDocumentStatus", "The document is " + operation.status + ".");
            }
            ledger(call.bank).operations.remove(operation.id);
            return BackendStandIn.EMPTY;
        }
    }

    /** An operation not yet executed is cancelled; a regular one may stop its next payments too. */
    private static Object cancel(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Bank.Company company = call.company();
            Operation operation = ledger(call.bank).operations.get(call.bodyString("TransactionId"));
            if (operation == null || !operation.companyId.equals(company.id)) {
                throw BackendError.notFound("No such operation.");
            }
            if (!List.of("InSigning", "Postponed", "Scheduled", "Signed", "SendToBank").contains(operation.status)) {
                throw BackendError.badRequest("WrongDocumentStatus", "The document is " + operation.status + ".");
            }
            operation.status = "Canceled";
            JsonElement regular = call.body().get("IsNeedToCancelAllNextRegularPayments");
            operation.cancelledRegular = regular != null && !regular.isJsonNull() && regular.getAsBoolean();
            actionResult(call.bank, operation);
            return BackendStandIn.EMPTY;
        }
    }

    /** A payment the bank holds as risky is cancelled by the client. */
    private static Object cancelRisky(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Operation operation = own(call);
            if (!operation.risky) throw BackendError.badRequest("WrongDocumentStatus", "The bank holds no such payment.");
            operation.risky = false;
            operation.status = "Canceled";
            actionResult(call.bank, operation);
            return BackendStandIn.EMPTY;
        }
    }

    /** The client confirms a payment the bank held as risky: the bank executes it, the money leaves the account. */
    private static Object confirmRisky(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Operation operation = own(call);
            if (!operation.risky) throw BackendError.badRequest("WrongDocumentStatus", "The bank holds no such payment.");
            if (operation.account.balance.compareTo(operation.amount) < 0) {
                throw BackendError.badRequest("InsufficientFunds", "Not enough money on the account.");
            }
            operation.risky = false;
            operation.account.balance = operation.account.balance.subtract(operation.amount);
            operation.status = "Executed";
            call.bank.notifyCompany(operation.companyId, "MasterBalanceModified");
            actionResult(call.bank, operation);
            return BackendStandIn.EMPTY;
        }
    }

    /** A billed invoice the company issued is cancelled: its payer can no longer pay it. */
    private static Object cancelInvoice(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Operation operation = own(call);
            if (!"Billed".equals(operation.status) || !"Invoice".equals(operation.transferKind)) {
                throw BackendError.badRequest("WrongDocumentStatus", "The document is " + operation.status + ".");
            }
            operation.status = "BillCancelled";
            actionResult(call.bank, operation);
            return BackendStandIn.EMPTY;
        }
    }

    private static Object send(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Operation operation = own(call);
            if (!"Signed".equals(operation.status)) {
                throw BackendError.badRequest("WrongDocumentStatus", "Sign the document first.");
            }
            operation.status = "SendToBank";
            actionResult(call.bank, operation);
            return BackendStandIn.EMPTY;
        }
    }

    /** A draft or a payment waiting for its signature is signed with an SMS code; a transfer of Bank.documents (no operation) is executed at once. */
    private static Object sign(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Operation operation = ledger(call.bank).operations.get(call.pathParam(0));
            if (operation == null) {
                Bank.Document document = call.bank.documents.get(call.pathParam(0));
                if (document == null || !document.companyId.equals(call.company().id)) {
                    throw BackendError.notFound("No such document.");
                }
                call.bank.execute(document);
                return new JsonObject();
            }
            operation = own(call);
            if (!"Draft".equals(operation.status) && !"InSigning".equals(operation.status)) {
                throw BackendError.badRequest("WrongDocumentStatus", "The document is " + operation.status + ".");
            }
            Bank.SmsRequest sms = call.bank.sendSignSms(call.client().phone, "TransactionSign");
            sms.subject = operation.id;
            JsonObject dto = new JsonObject();
            dto.addProperty("requestSmsId", sms.id);
            return dto;
        }
    }

    /**
     * The payments of the list (SignMultipleTransactionsRequest) that wait for a signature get one SMS code; the answer
     * names them (SmsRequest.transactionIds), the others are left out.
     */
    private static Object signMany(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Bank.Company company = call.company();
            List<String> ids = new ArrayList<>();
            for (String id : strings(call.body().get("TransactionsIds"))) {
                Operation operation = ledger(call.bank).operations.get(id);
                if (operation != null && operation.companyId.equals(company.id)
                        && List.of("Draft", "InSigning", "Postponed").contains(operation.status)) ids.add(id);
            }
            if (ids.isEmpty()) throw BackendError.badRequest("WrongDocumentStatus", "None of the documents waits for a signature.");
            Bank.SmsRequest sms = call.bank.sendSignSms(call.client().phone, "TransactionSign");
            sms.subject = String.join(",", ids);
            JsonObject dto = new JsonObject();
            dto.addProperty("requestSmsId", sms.id);
            dto.addProperty("transactionIds", sms.subject);
            return dto;
        }
    }

    /** The right code signs the drafts it was sent for; the app learns it by comet (SmsVerifyOk, TransactionActionResult). */
    private static Object confirmSign(BackendStandIn.Call call) {
        Bank.SmsRequest sms = call.bank.checkSms(call.header("RequestSmsId"), call.client().phone, "TransactionSign",
                call.header("MB-SMS-VALIDATION"));
        synchronized (call.bank) {
            JsonObject verified = new JsonObject();
            verified.addProperty("RequestSmsId", sms.id);
            call.bank.comet(call.company().id, "SmsVerifyOk", verified);
            for (String id : sms.subject.split(",")) {
                Operation operation = ledger(call.bank).operations.get(id);
                operation.status = "Signed";
                actionResult(call.bank, operation);
            }
            return BackendStandIn.EMPTY;
        }
    }

    /** Tells the app (comet TransactionActionResult) the operation's status after an action on it. */
    private static void actionResult(Bank bank, Operation operation) {
        JsonObject result = new JsonObject();
        result.addProperty("transactionId", operation.id);
        result.addProperty("code", 200);
        result.addProperty("status", operation.status);
        bank.comet(operation.companyId, "TransactionActionResult", result);
    }

    /** The client's answer to a clarification (ObdatorRequest): the payment's new details replace the old. */
    private static Object clarify(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Bank.Company company = call.company();
            JsonObject body = call.body();
            String id = string(body.get("Id"));
            JsonObject data = body.has("Data") && body.get("Data").isJsonObject() ? body.getAsJsonObject("Data") : new JsonObject();
            Operation operation = null;
            for (Operation o : ledger(call.bank).operations.values()) {
                if (("clarify-" + o.id).equals(id) && o.companyId.equals(company.id)) operation = o;
            }
            if (operation == null) throw BackendError.notFound("No such clarification.");
            String purpose = string(data.get("PaymentPurpose"));
            if (purpose == null || purpose.isBlank()) {
                throw BackendError.badRequest("InvalidRequest", "The payment purpose is empty.");
            }
            operation.purpose = purpose;
            String name = string(data.get("ObdatorName"));
            if (name != null && !name.isBlank()) operation.counterpartyName = name;
            String inn = string(data.get("ObdatorInn"));
            if (inn != null) operation.counterpartyInn = inn;
            String account = string(data.get("ObdatorBankAccountNumber"));
            if (account != null) operation.counterpartyAccount = account;
            operation.clarifyCode = null;
            JsonObject answer = new JsonObject();
            answer.addProperty("Id", id);
            answer.add("Data", data);
            JsonArray answers = new JsonArray();
            answers.add(answer);
            return answers;
        }
    }

    /** The counterparty is told of the operation by SMS (a ten-digit phone) and/or e-mail. */
    private static Object notifyCounterparty(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Operation operation = own(call);
            String email = call.form.getOrDefault("notify_email", "");
            String text = call.form.getOrDefault("notify_text", "");
            String phone = call.form.getOrDefault("notify_phone", "");
            boolean byEmail = !email.isEmpty();
            boolean bySms = !phone.isEmpty();
            if ((!byEmail && !bySms) || (bySms && !phone.matches("\\d{10}"))
                    || (byEmail && !BackendStandIn.isEmail(email))) {
                throw BackendError.badRequest("InvalidRequest", "Give a phone or a valid e-mail.");
            }
            operation.notices.add(new String[]{email, text, phone});
            return BackendStandIn.EMPTY;
        }
    }

    /** The last notice sent about the operation, to fill the form again (NotifyRecipientInfo). */
    private static Object lastNotice(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Operation operation = own(call);
            String[] last = operation.notices.isEmpty() ? new String[3] : operation.notices.get(operation.notices.size() - 1);
            JsonObject dto = new JsonObject();
            dto.addProperty("notify_email", last[0]);
            dto.addProperty("notify_text", last[1]);
            dto.addProperty("notify_phone", last[2]);
            return dto;
        }
    }

    // ---- list items (TransactionsListItemDto) ----

    static JsonObject item(Operation operation) {
        JsonObject item = baseItem(operation.id, operation.date.toString(), operation.category, operation.amount,
                operation.status, operation.account, operation.purpose, operation.docNumber);
        item.addProperty("PaymentType", operation.paymentType);
        item.addProperty("TransferKind", operation.transferKind);
        item.addProperty("ObdatorName", operation.counterpartyName);
        item.addProperty("ObdatorShortName", operation.counterpartyName);
        item.addProperty("ObdatorInn", operation.counterpartyInn);
        if (!operation.counterpartyInn.isEmpty()) item.addProperty("ObdatorId", operation.counterpartyInn);
        item.addProperty("ObdatorBankAccountNumber", operation.counterpartyAccount);
        item.addProperty("InFavorites", operation.inFavorites);
        item.addProperty("FavoriteName", operation.favoriteName);
        item.addProperty("Signed", !"Draft".equals(operation.status));
        if (operation.parentId != null) item.addProperty("ParentId", operation.parentId);
        if ("ClarifyRequiredIncome".equals(operation.status) && operation.payeeAccount != null) {
            // The payer named an account the company doesn't hold ("ACC": the client picks the account whose requisites
            // the payer gets); unclarified, the money goes back after five working days.
            OffsetDateTime end = operation.date;
            for (int days = 0; days < 5; ) {
                end = end.plusDays(1);
                if (end.getDayOfWeek().getValue() < 6) days++;
            }
            item.addProperty("DebetClarificationEndDate", end.toString());
            item.addProperty("DebetClarificationErrorType", "ACC");
            item.addProperty("DebetClarificationErrorInfo", "The payment names the account " + operation.payeeAccount + ", which the company doesn't hold.");
            item.addProperty("DebetClarificationErrorInfoForPayer", "указан неверный счёт получателя " + operation.payeeAccount);
        }
        return item;
    }

    private static JsonObject transferItem(Bank.Document document) {
        JsonObject item = baseItem(document.id, document.createdAt, "Credit", document.amount,
                "Created".equals(document.status) ? "Draft" : document.status, document.from, document.purpose,
                document.number);
        item.addProperty("PaymentType", document.paymentType == null ? "Transfer" : document.paymentType);
        item.addProperty("TransferKind", "Transfer");
        item.addProperty("ObdatorName", document.to.name);
        item.addProperty("ObdatorShortName", document.to.name);
        item.addProperty("ObdatorInn", "");
        item.addProperty("ObdatorBankAccountId", document.to.id);
        item.addProperty("ObdatorBankAccountNumber", document.to.number);
        item.addProperty("InFavorites", false);
        item.addProperty("FavoriteName", "");
        item.addProperty("Signed", "Executed".equals(document.status));
        return item;
    }

    private static JsonObject baseItem(String id, String date, String category, BigDecimal amount, String status,
                                       Bank.Account account, String purpose, String docNumber) {
        JsonObject item = new JsonObject();
        item.addProperty("Id", id);
        item.addProperty("Date", date);
        item.addProperty("ModDate", date);
        item.addProperty("AuthorId", "");
        item.addProperty("Status", status);
        item.addProperty("Category", category);
        item.addProperty("Currency", account.currency);
        item.addProperty("ObdatorCurrency", account.currency);
        item.addProperty("Amount", amount.doubleValue());
        item.addProperty("BankAccountId", account.id);
        item.addProperty("BankAccountCategory", account.category);
        item.addProperty("BankAccountNumber", account.number);
        item.addProperty("BankAccountName", account.name);
        item.addProperty("BankAccountStatus", account.status);
        item.addProperty("PaymentPurpose", purpose == null ? "" : purpose);
        item.addProperty("DocNumber", docNumber);
        item.addProperty("BankCode", Bank.BANK_CODE);
        item.addProperty("ObdatorKpp", "");
        item.addProperty("ObdatorBankId", "");
        item.addProperty("ObdatorBankAccountId", "");
        item.addProperty("ObdatorBankAccountCategory", "");
        item.addProperty("ObdatorBankAccountName", "");
        item.addProperty("ObdatorBankStatus", "");
        item.addProperty("ObdatorBankName", "");
        item.addProperty("ObdatorBankBic", Bank.BANK_BIC);
        item.addProperty("MailToBankSended", false);
        item.addProperty("HasIdInOuterService", "false");
        item.addProperty("InquiryId", "");
        item.addProperty("LastEditWithRootFirmware", "false");
        item.addProperty("BankAccountExternalCategory", "");
        item.addProperty("ObdatorBankAccountExternalCategory", "");
        item.addProperty("GroupName", "");
        item.add("Children", new JsonArray());
        item.addProperty("IsHidden", "false");
        item.add("LastError", new JsonObject());
        item.addProperty("ImportedFrom", "");
        item.addProperty("Nds", "WithoutNds");
        item.add("ChildrenDboIds", new JsonArray());
        item.addProperty("IdInOuterService", "");
        item.addProperty("CurrFundTransferNotificationStatus", "");
        item.addProperty("CurrFundTransferNotificationEndDate", date);
        item.addProperty("DebetClarificationEndDate", date);
        item.addProperty("DebetClarificationErrorInfo", "");
        item.addProperty("DebetClarificationErrorInfoForPayer", "");
        item.addProperty("DebetClarificationErrorType", "");
        return item;
    }

    // ---- reading the filter ----

    private static String string(JsonElement element) {
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private static List<String> strings(JsonElement element) {
        List<String> list = new ArrayList<>();
        if (element != null && element.isJsonArray()) {
            for (JsonElement value : element.getAsJsonArray()) {
                if (!value.isJsonNull()) list.add(value.getAsString());
            }
        }
        return list;
    }
}
