// Stand-in for the bank's backend, which can't be had: the bank's data for a start, read from a
// plain text file into the stand-in's own model (Bank and its routes' set-up helpers). One record
// a line, `kind key=value ...`; a value with spaces is written in double quotes; `#` starts a
// comment. Records refer to earlier ones: a company to its client by phone, an account to its
// company by name, a card by its number. Read by BackendStandIn.main and the host (ProgramHost).
package backend;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.OffsetDateTime;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BankFile {

    private final BackendStandIn standIn;
    private final Bank bank;
    private final Map<String, CardRoutes.Card> cards = new LinkedHashMap<>();
    private final Map<String, String> invoices = new LinkedHashMap<>();
    private Map<String, String> f;

    private BankFile(BackendStandIn standIn) {
        this.standIn = standIn;
        this.bank = standIn.bank();
    }

    public static void load(BackendStandIn standIn, Path file) throws IOException {
        read(standIn, Files.readAllLines(file, StandardCharsets.UTF_8));
    }

    public static void read(BackendStandIn standIn, List<String> lines) {
        BankFile reader = new BankFile(standIn);
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i).trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] kindAndRest = line.split("\\s+", 2);
            try {
                reader.f = fields(kindAndRest.length > 1 ? kindAndRest[1] : "");
                reader.record(kindAndRest[0]);
            } catch (RuntimeException e) {
                throw new IllegalArgumentException("bank file, line " + (i + 1) + ": " + e.getMessage(), e);
            }
        }
    }

    private void record(String kind) {
        switch (kind) {
            case "client": {
                Bank.Client client = bank.addClient(get("phone"), opt("password", null), opt("first", ""), opt("last", ""));
                client.middleName = opt("middle", "");
                client.email = opt("email", "");
                client.emailConfirmed = flag("emailConfirmed", false);
                client.simChanged = flag("simChanged", false);
                client.imsiConsentRequired = flag("imsiConsent", false);
                client.codewordRequired = flag("codewordRequired", false);
                if (f.containsKey("codeword")) {
                    ProfileRoutes.state(bank).codeWords.put(client.id, new String[]{get("codeword"), opt("question", "")});
                }
                break;
            }
            case "company": {
                Bank.Company company = bank.addCompany(client(), get("name"), opt("inn", ""));
                company.kpp = opt("kpp", "");
                company.ogrn = opt("ogrn", "");
                company.city = opt("city", "");
                company.tariffName = opt("tariff", "");
                company.type = opt("type", company.type);
                company.orgForm = opt("form", company.orgForm);
                company.blockType = opt("block", null);
                company.debt = new BigDecimal(opt("debt", "0"));
                company.foreignName = opt("foreignName", "");
                break;
            }
            case "account": {
                Bank.Account account = bank.addAccount(company(), opt("currency", "RUR"), new BigDecimal(get("balance")),
                        opt("category", "CheckingAccount"));
                account.name = opt("name", account.name);
                account.status = opt("status", account.status);
                account.rkoType = opt("rkoType", account.rkoType);
                break;
            }
            case "card": {
                CardRoutes.Card card = CardRoutes.addCard(bank, company(), get("pan"), accountNumber(), opt("holder", null),
                        opt("network", null), opt("validThru", null));
                card.status = opt("status", card.status);
                card.blockReason = opt("reason", null);
                cards.put(card.pan, card);
                break;
            }
            case "limit": {
                CardRoutes.Card card = cards.get(get("card"));
                if (card == null) throw new IllegalArgumentException("no card " + get("card") + " above");
                CardRoutes.Limit limit = CardRoutes.addLimit(bank, card, get("title"), Integer.parseInt(opt("order", "1")),
                        Integer.parseInt(get("min")), Integer.parseInt(get("max")));
                if (f.containsKey("value")) limit.value = new BigDecimal(get("value"));
                limit.active = flag("active", true);
                break;
            }
            case "storedcard":
                CardRoutes.storeCard(bank, company(), client(), get("pan"), opt("type", "Visa"));
                break;
            case "operation": {
                // An incoming payment to an account number the company doesn't hold waits for the payer's clarification.
                boolean misaddressed = "Debet".equals(get("sign")) && f.containsKey("payeeAccount")
                        && company().accounts.stream().noneMatch(a -> a.number.equals(get("payeeAccount")));
                TransactionRoutes.Operation operation = TransactionRoutes.addOperation(bank, account(), get("sign"),
                        new BigDecimal(get("amount")), opt("status", misaddressed ? "ClarifyRequiredIncome" : "Executed"),
                        opt("counterparty", ""), opt("purpose", ""));
                operation.payeeAccount = opt("payeeAccount", null);
                operation.counterpartyInn = opt("inn", "");
                operation.counterpartyAccount = opt("counterpartyAccount", "");
                operation.paymentType = opt("paymentType", operation.paymentType);
                operation.transferKind = opt("transferKind", operation.transferKind);
                operation.clarifyCode = opt("clarify", null);
                operation.invoiceId = f.containsKey("invoice") ? invoices.get(get("invoice")) : null;
                if (f.containsKey("tax")) operation.sbpTax = new BigDecimal(get("tax"));
                if (f.containsKey("date")) operation.date = OffsetDateTime.parse(get("date"));
                if (f.containsKey("favorite")) { operation.inFavorites = true; operation.favoriteName = get("favorite"); }
                if (f.containsKey("reasons")) operation.reasonDocs.addAll(List.of(get("reasons").split(";")));
                operation.regular = flag("regular", false);
                operation.risky = flag("risky", false);
                if (f.containsKey("id")) {
                    TransactionRoutes.ledger(bank).operations.remove(operation.id);
                    operation.id = get("id");
                    TransactionRoutes.ledger(bank).operations.put(operation.id, operation);
                }
                break;
            }
            case "overdraft": {
                RequisitesRoutes.Overdraft overdraft = RequisitesRoutes.openOverdraft(bank, company(),
                        new BigDecimal(get("limit")), Double.parseDouble(get("rate")));
                overdraft.debt = new BigDecimal(opt("debt", "0"));
                overdraft.overdueDebt = new BigDecimal(opt("overdue", "0"));
                break;
            }
            case "act":
                ActRoutes.addAct(bank, company(), get("number"));
                break;
            case "invoice":
                invoices.put(get("number"), ActRoutes.addInvoice(bank, account(), get("number"), get("customer"), get("inn"), opt("kpp", ""),
                        get("products").split(";")));
                if (f.containsKey("payer")) {
                    for (Bank.Company payer : bank.companies.values()) {
                        if (payer.name.equals(get("payer"))) RefillRoutes.addInvoiceEvent(bank, payer, invoices.get(get("number")));
                    }
                }
                break;
            case "chat": {
                ChatRoutes.Chat chat = ChatRoutes.openChat(standIn, client(), get("topic"));
                chat.id = opt("id", chat.id);
                chat.status = opt("status", chat.status);
                chat.readByClient = flag("read", true);
                chat.archived = flag("archived", false);
                break;
            }
            case "qrpayment":
                QrPayRoutes.receivePayment(standIn, account(), get("sender"), new BigDecimal(get("amount")));
                break;
            case "c2bqr":
                PaymentRoutes.addC2bQr(bank, company(), get("qr"), f.containsKey("amount") ? new BigDecimal(get("amount")) : null, opt("purpose", ""));
                break;
            case "retailpoint":
                SytaVelRoutes.addRetailPoint(standIn, company(), get("name"), opt("address", ""), flag("qr", true));
                break;
            case "modulkassa":
                SytaVelRoutes.addCashRegister(bank, company(), opt("id", java.util.UUID.randomUUID().toString()), get("name"));
                break;
            case "b2bqr": {
                B2bRoutes.Point point = B2bRoutes.point(bank, company());
                if (point.mcc == null) point.mcc = opt("mcc", "5411");
                point.qrCodes.put(get("id"), new String[]{get("amount"), opt("purpose", ""), opt("tax", null)});
                break;
            }
            case "refillpoint":
                RefillRoutes.addPoint(bank, get("name"), opt("address", ""), get("partner"),
                        Double.parseDouble(get("lat")), Double.parseDouble(get("lon")));
                break;
            case "partnerlimits":
                RefillRoutes.partnerLimits(bank, get("partner"), Integer.parseInt(get("one")),
                        Integer.parseInt(get("day")), Integer.parseInt(get("month")));
                break;
            case "participant":
                PaymentRoutes.addParticipant(bank, get("name"), opt("nameEn", get("name")), get("bic"),
                        opt("directions", "c2c,b2c,me2me").split(","));
                break;
            case "sbp": {
                SbpRoutes.Connection connection = SbpRoutes.connection(standIn, company());
                connection.connected = flag("connected", true);
                connection.accountId = account().id;
                connection.defaultBank = flag("default", false);
                if (f.containsKey("banks")) connection.userBanks.addAll(List.of(get("banks").split(",")));
                break;
            }
            case "me2me":
                SbpRoutes.requestMe2Me(standIn, account(), get("member"), new BigDecimal(get("amount")), opt("id", java.util.UUID.randomUUID().toString()));
                break;
            case "push":
                ProfileRoutes.state(bank).sendPush(get("tag"), Long.parseLong(opt("lifetime", "600000")));
                break;
            case "feature":
                synchronized (bank) {
                    (f.containsKey("client") ? client().features : bank.features).add(get("code"));
                }
                break;
            case "banner":
                bank.systemBanners.put(get("id"), new String[]{opt("type", "Notification"), get("text")});
                break;
            case "rate":
                bank.exchangeRates.put(get("currency"), new BigDecimal[]{new BigDecimal(get("ask")), new BigDecimal(get("bid"))});
                break;
            case "activation":
                CardRoutes.addActivation(bank, company(), get("pan"), accountNumber(), opt("holder", null), opt("network", null),
                        flag("codeword", false)).status = opt("status", "ActivationWaiting");
                break;
            case "cardproduct":
                CardRoutes.addCardProduct(bank, get("code"), get("name"), opt("network", "Mir"), flag("virtual", false),
                        opt("issueCost", "0"), opt("serviceCost", "0"), flag("codeword", false));
                break;
            case "utility":
                bank.utilityPayees.add(get("inn") + "|" + opt("account", ""));
                break;
            case "fieldsetting":
                PaymentRoutes.addFieldSetting(bank, get("type"), opt("name", get("type")), opt("payerStatuses", ""),
                        opt("reasons", ""), opt("communal", ""), opt("docTypes", ""));
                break;
            case "ens":
                PaymentRoutes.setEns(bank, get("name"), get("inn"), get("kpp"), get("account"), get("bic"), get("bankName"),
                        get("kbk"), opt("oktmo", ""));
                break;
            case "charge":
                C2gRoutes.addCharge(bank, company(), get("uin"), new BigDecimal(get("amount")), get("payee"), get("purpose"), opt("date", null));
                break;
            case "businessindex":
                ServiceRoutes.addBusinessIndex(bank, company(), opt("status", null),
                        f.containsKey("price") ? new BigDecimal(get("price")) : null,
                        opt("rate", null), opt("type", "Percent"), opt("value", ""), opt("level", "Norm"));
                break;
            case "portallogin":
                ServiceRoutes.addPortalLogin(bank, client(), opt("id", java.util.UUID.randomUUID().toString()));
                break;
            case "websign":
                ServiceRoutes.addWebSign(bank, client(), get("code"), opt("id", java.util.UUID.randomUUID().toString()));
                break;
            case "layernote":
                ServiceRoutes.addLayerNote(bank, get("layer"), get("level"), get("text"));
                break;
            case "mcc":
                SytaVelRoutes.addMerchantCategory(bank, get("code"), get("name"), opt("category", ""));
                break;
            case "sbppurpose":
                SbpRoutes.addRefillPurpose(bank, get("code"), get("text"));
                break;
            case "sbplimit":
                SbpRoutes.setPaymentLimit(bank, get("direction"), Double.parseDouble(get("min")), Double.parseDouble(get("max")));
                break;
            case "b2cfee":
                PaymentRoutes.b2cFee(bank, Double.parseDouble(get("percent")));
                break;
            case "transferfee":
                AccountRoutes.transferFee(bank, Double.parseDouble(get("percent")));
                break;
            case "a2cfee":
                PayoutRoutes.fee(bank, Double.parseDouble(get("percent")));
                break;
            case "sbpsubscription":
                SbpRoutes.addSubscriptionOffer(bank, get("qr"), get("legalName"), opt("brand", get("legalName")), opt("purpose", ""),
                        get("memberId"), opt("serviceName", ""));
                break;
            case "creditline":
                CreditLineRoutes.addCreditLine(bank, company(), new BigDecimal(get("limit")), Double.parseDouble(get("rate")),
                        get("status"), new BigDecimal(opt("debt", "0"))).type = opt("type", "CreditLine");
                break;
            case "retailrates":
                CreditLineRoutes.retailRates(bank, Double.parseDouble(get("trade")), Double.parseDouble(get("online")));
                break;
            case "creditsource":
                CreditLineRoutes.addCreditSource(bank, get("name"), opt("status", null), opt("bankCode", ""));
                break;
            case "employee":
                StaffRoutes.addEmployee(bank, company(), get("first"), get("last"), get("phone"), opt("jobTitle", ""),
                        flag("signer", false));
                break;
            case "signerdoc":
                StaffRoutes.addSignerDocument(bank, company(), get("phone"), get("type"), get("name"), opt("ext", "pdf"));
                break;
            case "event":
                EventRoutes.addEvent(bank, company(), get("category"), get("code"), get("message"), opt("advice", ""));
                break;
            case "docrequest":
                TordaNorRoutes.addDocumentRequest(bank, company(), get("systemName"), get("name"));
                break;
            case "ticket":
                ChatRoutes.addTicket(bank, client(), Integer.parseInt(get("number")), get("type"), opt("state", "В работе"), opt("comment", ""));
                break;
            case "chatmessage": {
                ChatRoutes.Message message = ChatRoutes.addMessage(standIn, client(), get("topic"), flag("fromBank", true), get("text"));
                if (f.containsKey("layer")) addLayerControl(message, opt("button", get("layer")), get("layer"));
                break;
            }
            case "chatprompt":
                ChatRoutes.addPrompt(bank, get("key"), get("text"));
                break;
            case "chatfile":
                ChatRoutes.addFile(standIn, client(), get("topic"), flag("fromBank", true), get("name"), Integer.parseInt(opt("size", "10000")));
                break;
            case "tapgopayment":
                LorriRioRoutes.addPayment(standIn, company(), get("point"), opt("state", "Complete"), opt("description", ""),
                        new BigDecimal(get("amount")), opt("pan", ""));
                break;
            case "option":
                OptionRoutes.addOption(bank, company(), get("code"), get("name"), opt("description", ""),
                        new BigDecimal(opt("price", "0")));
                break;
            case "service":
                ServiceRoutes.addService(bank, company(), get("product"), get("name"), opt("description", ""),
                        opt("url", ""), opt("status", "Activated"));
                break;
            case "offer": {
                OfferRoutes.Offer offer = OfferRoutes.addOffer(bank, company(), get("type"), get("title"), opt("subTitle", ""), opt("percent", null));
                offer.joined = flag("joined", false);
                offer.sumPay = new BigDecimal(opt("sumPay", "0"));
                offer.sumWait = new BigDecimal(opt("sumWait", "0"));
                if (f.containsKey("categories")) {
                    for (String category : get("categories").split(";")) offer.categories.add(category.split(":", 3));
                }
                break;
            }
            case "deposit":
                DepositRoutes.addDepositKind(bank, Integer.parseInt(get("months")), Double.parseDouble(get("rate")),
                        opt("currency", "RUR"), Integer.parseInt(opt("min", "0")));
                break;
            case "refilllink": {
                TransactionRoutes.Operation refill = RefillRoutes.addExternalRefill(bank, account(), new BigDecimal(get("amount")),
                        opt("purpose", ""), opt("phone", null), opt("email", null));
                if (f.containsKey("date")) refill.date = OffsetDateTime.parse(get("date"));
                break;
            }
            case "purposepreset":
                RefillRoutes.addPurposePreset(bank, get("value"), get("text"));
                break;
            case "purposeadvice":
                PaymentRoutes.setPurposeAdvice(bank, get("title"), opt("description", ""), opt("rules", ""), opt("rightTitle", ""),
                        opt("right", ""), opt("wrongTitle", ""), opt("wrong", ""));
                break;
            case "checkresult":
                ProfileRoutes.addCheckResult(bank, get("inn"), get("status"), opt("header", ""), opt("description", ""),
                        opt("summary", ""), flag("legal", true));
                break;
            case "notification": {
                ProfileRoutes.State state = ProfileRoutes.state(bank);
                state.setNotification(client(), get("type"), flag("on", false));
                if (flag("locked", false)) state.lock(client(), get("type"));
                break;
            }
            case "quiethours":
                ProfileRoutes.state(bank).setQuietHours(client(), flag("active", true), get("from") + ":00", get("to") + ":00");
                break;
            case "checkallowance":
                ProfileRoutes.state(bank).checkAllowance = Integer.parseInt(get("count"));
                break;
            case "story":
                StoryRoutes.addStory(bank, get("title"), opt("color", "#FFFFFF"), flag("favorite", false));
                break;
            case "bank":
                if (f.containsKey("sbpRefillMin")) bank.sbpRefillMin = Double.parseDouble(get("sbpRefillMin"));
                if (f.containsKey("sbpRefillMax")) bank.sbpRefillMax = Double.parseDouble(get("sbpRefillMax"));
                bank.updateInProgress = flag("updateInProgress", false);
                break;
            default:
                throw new IllegalArgumentException("unknown record kind '" + kind + "'");
        }
    }

    /** A button [text] under a chat message that opens the app's layer [layer] (a MessageControlsDto of type Layer). */
    public static void addLayerControl(ChatRoutes.Message message, String text, String layer) {
        com.google.gson.JsonObject control = new com.google.gson.JsonObject();
        control.addProperty("Id", java.util.UUID.randomUUID().toString());
        control.addProperty("Text", text);
        control.addProperty("Data", "{\"layer\":\"" + layer + "\"}");
        control.addProperty("Type", "Layer");
        control.addProperty("ViewType", "Button");
        com.google.gson.JsonArray row = new com.google.gson.JsonArray();
        row.add(control);
        message.controls.add(row);
    }

    private String get(String key) {
        String value = f.get(key);
        if (value == null) throw new IllegalArgumentException("missing " + key + "=");
        return value;
    }

    private String opt(String key, String fallback) {
        return f.getOrDefault(key, fallback);
    }

    private boolean flag(String key, boolean fallback) {
        return f.containsKey(key) ? Boolean.parseBoolean(f.get(key)) : fallback;
    }

    /** The client named by client=PHONE. */
    private Bank.Client client() {
        Bank.Client client = bank.client(get("client"));
        if (client == null) throw new IllegalArgumentException("no client " + get("client") + " above");
        return client;
    }

    /** The company named by company=NAME. */
    private Bank.Company company() {
        synchronized (bank) {
            for (Bank.Company company : bank.companies.values()) {
                if (company.name.equals(get("company"))) return company;
            }
        }
        throw new IllegalArgumentException("no company " + get("company") + " above");
    }

    /** The company's account named by account=NAME, NUMBER or CATEGORY; without it the main (else first) one. */
    private Bank.Account account() {
        Bank.Company company = company();
        String wanted = opt("account", null);
        Bank.Account first = null;
        for (Bank.Account account : company.accounts) {
            if (wanted == null ? account.main : wanted.equals(account.name) || wanted.equals(account.number) || wanted.equals(account.category)) {
                return account;
            }
            if (first == null) first = account;
        }
        if (wanted == null && first != null) return first;
        throw new IllegalArgumentException("company " + company.name + " has no account " + (wanted == null ? "" : wanted));
    }

    /** The number of the account named by account= (see account()); null without it. */
    private String accountNumber() {
        return f.containsKey("account") ? account().number : null;
    }

    /** The `key=value` pairs of a line, in order; a value in double quotes may hold spaces; `#` outside quotes ends the line. */
    public static Map<String, String> fields(String text) {
        Map<String, String> out = new LinkedHashMap<>();
        int i = 0;
        int n = text.length();
        while (i < n) {
            while (i < n && Character.isWhitespace(text.charAt(i))) i++;
            if (i >= n || text.charAt(i) == '#') break;
            int eq = text.indexOf('=', i);
            int space = i;
            while (space < n && !Character.isWhitespace(text.charAt(space))) space++;
            if (eq < 0 || eq > space) throw new IllegalArgumentException("expected key=value at '" + text.substring(i, space) + "'");
            String key = text.substring(i, eq);
            i = eq + 1;
            String value;
            if (i < n && text.charAt(i) == '"') {
                int close = text.indexOf('"', i + 1);
                if (close < 0) throw new IllegalArgumentException("unclosed quote after " + key + "=");
                value = text.substring(i + 1, close);
                i = close + 1;
            } else {
                int end = i;
                while (end < n && !Character.isWhitespace(text.charAt(end))) end++;
                value = text.substring(i, end);
                i = end;
            }
            out.put(key, value);
        }
        return out;
    }
}
