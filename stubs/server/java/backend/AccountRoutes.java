// Stand-in for the bank's backend, which can't be had: what the app loads once signed in. The
// account with its companies (AccountInfo), the company's bank accounts and balances
// (IBankAccountsApi), badges, required user actions, the dashboard widgets' data, and transfers
// between the company's own accounts that move money. Written from the app's DTOs
// (welrera.ru.repository.account.*, ...bankaccounts.datamodel.*) and the code that reads them.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Map;

/**
 * Serves the signed-in part of the app's backend: the account with its companies, bank accounts
 * and their requisites, badges and dashboard notices, opening new accounts, and transfers between
 * a company's own accounts. register maps each method and path onto a handler, and each handler
 * reads or changes the shared Bank model and answers with a Gson tree shaped like the app's DTO.
 * Most handlers lock call.bank for their whole body, so one answer sees one consistent state of
 * that bank. Opening an account takes two calls in order: requestNewAccount parks a pending
 * request under its SMS request id, and openNewAccount consumes it once the code checks out. A
 * transfer's fee comes from the per-bank percent in TRANSFER_PERCENT, is reported by
 * transferCommission through a delayed comet message, and is charged by createTransfer, whose
 * document transaction later reads back.
 */
final class AccountRoutes {

    /**
     * Only static handlers live here, so the class is never instantiated.
     */
    private AccountRoutes() {
    }

    static void register(BackendStandIn s) {
        s.route("GET", "api/account", true, AccountRoutes::account);
        s.route("GET", "api/account/roles", true, AccountRoutes::roles);
        s.route("GET", "api/obbeno/mobile/bankaccounts", true, AccountRoutes::bankAccounts);
        // Both path placeholders are filled, but only the second, {id}, is read (pathParam(1));
        // the {bank} segment has no effect on the answer.
        s.route("GET", "api/obbeno/{bank}/bankaccounts/{id}", true, AccountRoutes::bankAccountDetails);
        s.route("GET", "api/bankaccounts/currencies", true, call -> currencies());
        s.route("GET", "api/bankaccounts/checkposibilitytoopenadditionalaccount", true, call -> {
            // Taking the lock keeps the company and client read together; isSigner is true only
            // for the company's head client, and isSuspentionFree only while the company has no
            // blockType.
            synchronized (call.bank) {
                Bank.Company company = call.company();
                JsonObject dto = new JsonObject();
                dto.addProperty("isSigner", call.client().id.equals(company.headClientId));
                dto.addProperty("isSuspentionFree", company.blockType == null);
                dto.addProperty("isUsingFreeAccounting", false);
                return dto;
            }
        });
        s.route("GET", "api/bankaccounts/getcompanyforeignname/v2", true, call -> {
            synchronized (call.bank) {
                Bank.Company company = call.company();
                JsonObject dto = new JsonObject();
                dto.addProperty("CompanyForeignName", company.foreignName);
                // UseExistingForeignName follows the stored foreign name: an empty foreignName
                // gives false, any other gives true.
                dto.addProperty("UseExistingForeignName", !company.foreignName.isEmpty());
                return dto;
            }
        });
        // The currency and the optional account name come from the body; the rouble route below
        // passes a fixed "RUR" and a null name, so that account keeps whatever name addAccount
        // gives it.
        s.route("POST", "api/bankaccounts/v2/openAdditionalCurrAccount", true,
                call -> requestNewAccount(call, call.bodyString("Currency"), call.bodyString("Name")));
        s.route("POST", "api/bankaccounts/openadditionalruraccountnew", true, call -> requestNewAccount(call, "RUR", null));
        s.route("POST", "api/bankaccounts/openAdditionalAccount/enterSmsCode", true, AccountRoutes::openNewAccount);
        s.route("POST", "api/bankaccounts/{id}/sendpdf", true, AccountRoutes::sendRequisites);
        s.route("POST", "api/badge", true, AccountRoutes::badges);
        s.route("GET", "api/settings/requireduseractions", true, AccountRoutes::requiredUserActions);
        s.route("GET", "api/mobile/stories/tags", true, call -> new JsonArray());
        s.route("GET", "api/account/blockseds", true, AccountRoutes::blockSeds);
        s.route("GET", "api/account/debtalertinfo", true, AccountRoutes::debtAlert);
        s.route("GET", "api/account/debtblockinfo", true, AccountRoutes::debtBlock);
        // The money-box percent is returned as a bare JSON number, read without the lock.
        s.route("GET", "api/mobilemoneybox/percent", true, call -> new JsonPrimitive(call.bank.moneyBoxPercent));
        // The company's credits and their states (CreditStateListResponse): its credit lines of the bank file, less closed ones.
        s.route("GET", "api/credit", true, call -> {
            JsonArray credits = new JsonArray();
            synchronized (call.bank) {
                String companyId = call.company().id;
                for (CreditLineRoutes.CreditLine line : CreditLineRoutes.state(call.bank).lines.values()) {
                    // "Closed".equals is null-safe, so a line with a null status is kept; only
                    // lines of other companies and closed lines are skipped.
                    if (!line.companyId.equals(companyId) || "Closed".equals(line.status)) continue;
                    JsonObject credit = new JsonObject();
                    credit.addProperty("Id", line.id);
                    credit.addProperty("CreditType", line.type);
                    credit.addProperty("State", line.status);
                    credits.add(credit);
                }
            }
            JsonObject dto = new JsonObject();
            dto.add("Credits", credits);
            return dto;
        });
        s.route("POST", "api/account/openedcompany", true, call -> {
            // The selected company is looked up and the result dropped, so any exception from that
            // lookup still reaches the app; nothing is stored.
            call.company();
            return BackendStandIn.EMPTY;
        });
        // Accepting or pausing feedback changes nothing here: both routes just answer with the
        // empty body, whatever userId or days they carry.
        s.route("POST", "api/feedback/{userId}/accept", true, call -> BackendStandIn.EMPTY);
        s.route("POST", "api/feedback/{userId}/pause/{days}", true, call -> BackendStandIn.EMPTY);
        // Transfers between the company's own accounts
        s.route("POST", "api/transactions/calccomissionmulticomet", true, AccountRoutes::transferCommission);
        s.route("POST", "api/transactions/createtransfer", true, AccountRoutes::createTransfer);
        s.route("GET", "api/transactions/{id}", true, AccountRoutes::transaction);
    }

    /** Accounts waiting for the SMS code that opens them, by SMS request id: {company id, currency, name}. */
    private static final Map<Bank, Map<String, String[]>> NEW_ACCOUNTS = new java.util.WeakHashMap<>();

    /**
     * First step of opening an account: only the company's head may ask, and the currency must be
     * "RUR" or a key of the bank's exchangeRates; a null currency is refused before the map is
     * consulted. With USD in exchangeRates, "USD" passes and "GBP" fails with WrongCurrency. On
     * success a sign SMS goes to the client's phone and {company id, currency, name} waits in
     * NEW_ACCOUNTS under the SMS request id until openNewAccount claims it.
     */
    private static Object requestNewAccount(BackendStandIn.Call call, String currency, String name) {
        synchronized (call.bank) {
            Bank.Company company = call.company();
            if (!call.client().id.equals(company.headClientId)) {
                throw BackendError.forbidden("NotSigner", "Only the head of the company opens accounts.");
            }
            if (currency == null || !("RUR".equals(currency) || call.bank.exchangeRates.containsKey(currency))) {
                throw BackendError.badRequest("WrongCurrency", "The bank opens no accounts in " + currency + ".");
            }
            Bank.SmsRequest sms = call.bank.sendSignSms(call.client().phone, "OpenAccount");
            // The per-bank map of pending requests is created on the first request of that bank;
            // NEW_ACCOUNTS is weakly keyed by Bank, so a bank that is no longer referenced drops
            // its pending requests with it.
            NEW_ACCOUNTS.computeIfAbsent(call.bank, b -> new java.util.LinkedHashMap<>()).put(sms.id, new String[]{company.id, currency, name});
            // The request id travels back as the RequestSmsId response header, and the app must
            // echo it in the same header on the enterSmsCode call.
            CardRoutes.responseHeader(call, "RequestSmsId", sms.id);
            return BackendStandIn.EMPTY;
        }
    }

    /**
     * Second step: the request id and the code come from the RequestSmsId and MB-SMS-VALIDATION
     * headers, and checkSms runs before the bank lock is taken.
     */
    private static Object openNewAccount(BackendStandIn.Call call) {
        String requestId = call.header("RequestSmsId");
        call.bank.checkSms(requestId, call.client().phone, "OpenAccount", call.header("MB-SMS-VALIDATION"));
        synchronized (call.bank) {
            // remove makes each pending request usable once, so a repeated code cannot open a
            // second account; a bank with no pending requests falls back to the empty map, whose
            // remove gives null, and so the same SmsCodeExpired error follows.
            String[] pending = NEW_ACCOUNTS.getOrDefault(call.bank, java.util.Collections.emptyMap()).remove(requestId);
            if (pending == null) throw BackendError.badRequest("SmsCodeExpired", "The code request is unknown. Ask for a new code.");
            // The new account is a CheckingAccount with a zero balance in the requested currency,
            // attached to the company stored in the pending entry rather than the currently
            // selected one.
            Bank.Account account = call.bank.addAccount(call.bank.companies.get(pending[0]), pending[1], BigDecimal.ZERO, "CheckingAccount");
            // A null or blank requested name leaves the account with the name addAccount gave it.
            if (pending[2] != null && !pending[2].isBlank()) account.name = pending[2];
            // The company is told its accounts changed, so connected clients can reload them.
            call.bank.notifyCompany(pending[0], "BankAccountChanged");
            return BackendStandIn.EMPTY;
        }
    }

    /** E-mails the account's requisites, a PDF, with the client's letter (SupportMessage): a payer clarifies a payment with them. */
    private static Object sendRequisites(BackendStandIn.Call call) {
        synchronized (call.bank) {
            // pathParam(0) is the {id} of the route; an account of another company answers exactly
            // as a missing one does.
            Bank.Account account = call.bank.account(call.pathParam(0));
            if (account == null || !account.companyId.equals(call.company().id)) throw BackendError.notFound("No such account.");
            String email = call.bodyString("Email");
            if (!BackendStandIn.isEmail(email)) throw BackendError.badRequest("WrongEmail", "Check the e-mail address.");
            // The mail is only queued on the bank as {account id, e-mail, subject, message}; this
            // handler sends nothing itself.
            call.bank.requisitesMails.add(new String[]{account.id, email, call.bodyString("Subject"), call.bodyString("Message")});
            return BackendStandIn.EMPTY;
        }
    }

    /**
     * The server clock in UTC, formatted as ISO-8601 with an offset, which for UTC is written as
     * "Z".
     */
    static String now() {
        return OffsetDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    /**
     * Turns the given strings into a JSON array in argument order; with no arguments it gives an
     * empty array.
     */
    private static JsonArray strings(String... values) {
        JsonArray array = new JsonArray();
        for (String value : values) array.add(value);
        return array;
    }

    // ---- the account (AccountInfo) ----

    private static Object account(BackendStandIn.Call call) {
        // Every company that companiesOf returns for the client is described through companyInfo,
        // so the app gets all companies in one answer together with the user and the server's
        // current time.
        synchronized (call.bank) {
            Bank.Client client = call.client();
            JsonArray companies = new JsonArray();
            for (Bank.Company company : call.bank.companiesOf(client)) {
                companies.add(companyInfo(call.bank, client, company));
            }
            JsonObject dto = new JsonObject();
            dto.add("CompaniesInfo", companies);
            dto.add("UserInfo", userInfo(client));
            dto.addProperty("CurrentDateTime", now());
            return dto;
        }
    }

    /**
     * Title is "LastName FirstName" trimmed, so an empty last name leaves just the first name with
     * no leading space. EmailConfirmed and HasPassword go out as the strings "true"/"false", and
     * NewUnconfirmedEmail carries the address only while it is not confirmed and not empty;
     * IsHeadOfCompany is true for every client.
     */
    private static JsonObject userInfo(Bank.Client client) {
        JsonObject user = new JsonObject();
        user.addProperty("Id", client.id);
        user.addProperty("FirstName", client.firstName);
        user.addProperty("LastName", client.lastName);
        user.addProperty("MiddleName", client.middleName);
        user.addProperty("Phone", client.phone);
        user.addProperty("Email", client.email);
        user.addProperty("Title", (client.lastName + " " + client.firstName).trim());
        user.addProperty("Gender", "");
        user.add("AvatarId", JsonNull.INSTANCE);
        user.addProperty("EmailConfirmed", String.valueOf(client.emailConfirmed));
        user.add("NewUnconfirmedEmail", client.emailConfirmed || client.email.isEmpty() ? JsonNull.INSTANCE : new JsonPrimitive(client.email));
        user.addProperty("IsHeadOfCompany", true);
        user.addProperty("HasPassword", String.valueOf(client.password != null));
        // RegistrationRequirement: a client without a password is asked to set one.
        user.addProperty("RenewPasswordNecessity", client.password == null ? "Required" : "DontNeed");
        return user;
    }

    /**
     * head is decided per company, so one client can be signer of one company and not of another;
     * it drives IsCompanySigner, IsHeadOfCompany and UserHasAccessToMoney.
     */
    private static JsonObject companyInfo(Bank bank, Bank.Client client, Bank.Company company) {
        boolean head = client.id.equals(company.headClientId);
        Map<String, BigDecimal> balances = bank.balancesByCurrency(company);
        JsonObject info = new JsonObject();
        info.addProperty("Id", company.id);
        info.addProperty("CrmId", company.crmId);
        info.addProperty("Name", company.name);
        info.addProperty("CompanyShortName", company.shortName);
        info.addProperty("SysName", company.shortName);
        info.addProperty("RegistrationState", company.registrationState);
        info.add("BankServicesFromCrm", new JsonArray());
        info.add("Services", new JsonArray());
        JsonObject payroll = new JsonObject();
        payroll.addProperty("State", "Disabled");
        payroll.add("ActivationDate", JsonNull.INSTANCE);
        info.add("Payroll", payroll);
        info.addProperty("Type", company.type);
        info.addProperty("City", company.city);
        info.addProperty("SecondaryCity", "");
        info.addProperty("CityContent", "");
        // A company counts as approved only in the "RegistrationCompleted" state; every other
        // state, including null, gives false.
        info.addProperty("IsApproved", "RegistrationCompleted".equals(company.registrationState));
        info.addProperty("Inn", company.inn);
        info.addProperty("Kpp", company.kpp);
        info.addProperty("Ogrn", company.ogrn);
        info.addProperty("TariffId", company.tariffName);
        info.addProperty("TariffName", company.tariffName);
        info.addProperty("IsCompanySigner", String.valueOf(head));
        info.addProperty("IsHeadOfCompany", head);
        info.addProperty("ReDownload", "false");
        info.addProperty("IsPhysicalPersonCardAvailable", false);
        info.addProperty("IsCompanyAccountClosing", "false");
        // Blocks holds the single blockType when there is one, otherwise it is empty; BlockType
        // below carries the same value or null.
        info.add("Blocks", company.blockType == null ? new JsonArray() : strings(company.blockType));
        info.add("BlocksData", new JsonArray());
        JsonObject debts = new JsonObject();
        // DebtsCount is "1" for any positive debt, however large, and "0" for zero or a negative
        // balance of debt.
        boolean owes = company.debt.signum() > 0;
        debts.addProperty("DebtsCount", owes ? "1" : "0");
        debts.addProperty("DebtsSumm", company.debt.doubleValue());
        debts.addProperty("JustForCompany", "false");
        debts.addProperty("HasDebt", owes);
        info.add("DebtsInfo", debts);
        info.addProperty("UserHasAccessToMoney", head);
        info.add("CreditLine", CreditLineRoutes.base(bank, company));
        JsonObject overdraft = new JsonObject();
        overdraft.addProperty("Category", "Overdraft");
        overdraft.addProperty("Signed", false);
        overdraft.addProperty("Status", "None");
        info.add("Overdraft", overdraft);
        JsonObject directBank = new JsonObject();
        directBank.add("CustomerId", JsonNull.INSTANCE);
        directBank.addProperty("Status", "Disabled");
        directBank.add("UserName", JsonNull.INSTANCE);
        info.add("DirectBankState", directBank);
        JsonObject belriTra = new JsonObject();
        belriTra.addProperty("ShowBanner", false);
        info.add("BelriTra", belriTra);
        info.addProperty("MoneyWaitingAdd", 0.0);
        JsonObject combined = new JsonObject();
        // RUR is read without a null check, so balancesByCurrency must always give a RUR entry;
        // EUR, USD and CNY become null when the company has no balance in them, and any other
        // currency is left out.
        combined.addProperty("RUR", balances.get("RUR").doubleValue());
        for (String currency : new String[]{"EUR", "USD", "CNY"}) {
            BigDecimal sum = balances.get(currency);
            combined.add(currency, sum == null ? JsonNull.INSTANCE : new JsonPrimitive(sum.doubleValue()));
        }
        info.add("CombinedBalance", combined);
        info.addProperty("HasObbenoAccounts", false);
        info.addProperty("OrgForm", company.orgForm);
        info.add("BlockType", company.blockType == null ? JsonNull.INSTANCE : new JsonPrimitive(company.blockType));
        JsonObject sbp = new JsonObject();
        sbp.addProperty("IsConnected", false);
        // The three flags below follow whether SBP is connected for this company, while
        // IsConnected above is always false.
        sbp.addProperty("FeatureEnabled", SbpRoutes.connection(bank, company).connected);
        sbp.addProperty("RefundEnabled", SbpRoutes.connection(bank, company).connected);
        sbp.addProperty("HasRegistrationRequests", false);
        sbp.addProperty("B2CEnabled", false);
        sbp.addProperty("QrPayEnabled", false);
        sbp.addProperty("NspkEnabled", SbpRoutes.connection(bank, company).connected);
        info.add("Sbp", sbp);
        return info;
    }

    /** The roles the client holds in the selected company, as a JSON array of names. */
    private static Object roles(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Bank.Company company = call.company();
            return call.client().id.equals(company.headClientId) ? strings("CompanySigner") : new JsonArray();
        }
    }

    // ---- bank accounts ----

    private static Object bankAccounts(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Bank.Company company = call.company();
            JsonArray accounts = new JsonArray();
            // Accounts are listed in the order the company keeps them, and the cards waiting for
            // activation are added alongside.
            for (Bank.Account account : company.accounts) accounts.add(bankAccount(call.bank, account));
            JsonObject dto = new JsonObject();
            dto.add("BankAccounts", accounts);
            dto.add("CardsForActivation", CardRoutes.cardsForActivation(call));
            return dto;
        }
    }

    /**
     * Shared by the account list and the account details; it reads the bank without locking, so
     * callers must already hold the lock on the bank.
     */
    static JsonObject bankAccount(Bank bank, Bank.Account account) {
        JsonObject dto = new JsonObject();
        dto.addProperty("Id", account.id);
        dto.addProperty("AccountName", account.name);
        dto.addProperty("Number", account.number);
        dto.addProperty("Status", account.status);
        dto.addProperty("ExternalCategory", account.category);
        dto.addProperty("IsMainCheckingAccount", String.valueOf(account.main));
        dto.addProperty("InterestRate", "");
        dto.addProperty("Category", account.category);
        dto.add("Blocks", new JsonArray());
        dto.addProperty("Balance", account.balance.doubleValue());
        dto.addProperty("AmountToPaymentInCurrency", 0.0);
        dto.addProperty("Currency", account.currency);
        dto.addProperty("TypeBankAcc", "RUR".equals(account.currency) ? "Rur" : "Currency");
        dto.add("CreditLineLimit", JsonNull.INSTANCE);
        dto.addProperty("BankBic", Bank.BANK_BIC);
        // Only the main account shows the company's overdraft; for example a limit of 100000 with
        // a debt of 30000 gives OverdraftLimit 70000. Other accounts, or a company without an
        // overdraft, get 0.0 and a null OverdraftAccNumber.
        RequisitesRoutes.Overdraft overdraft = account.main ? RequisitesRoutes.overdrafts(bank).get(account.companyId) : null;
        dto.addProperty("OverdraftLimit", overdraft == null ? 0.0 : overdraft.limit.subtract(overdraft.debt).doubleValue());
        dto.add("EndDate", JsonNull.INSTANCE);
        JsonArray cards = CardRoutes.cardsOf(bank, account);
        dto.add("Cards", cards);
        // An account counts as a card account as soon as any card is listed for it.
        dto.addProperty("IsCardAccount", cards.size() > 0);
        dto.addProperty("AvailableBalance", account.balance.doubleValue());
        dto.addProperty("OverdraftAccNumber", overdraft == null ? null : overdraft.docNumber);
        dto.addProperty("ReservedForPayments", 0.0);
        dto.addProperty("MoneyWaitingAdd", 0.0);
        dto.addProperty("CardContract", "");
        dto.addProperty("RKOContractCode", contractCode(bank, account));
        dto.addProperty("ScheduleTransactionsCount", 0);
        dto.addProperty("TransactionsForPaymentsCount", 0);
        dto.addProperty("CreditLineDebt", 0.0);
        dto.addProperty("Rkotype", account.rkoType);
        dto.addProperty("HasCardLimitations", false);
        dto.addProperty("IsPhysical", "RKO_FL_CARD".equals(account.rkoType));
        Bank.Company owner = bank.companies.get(account.companyId);
        // With SBP connected, an RKO_FL_CARD account offers three actions and any other account
        // two; without a connection, or when the owning company is unknown, only BetweenAccount
        // remains.
        dto.add("FastPaymentsActions", owner != null && SbpRoutes.connection(bank, owner).connected
                ? ("RKO_FL_CARD".equals(account.rkoType) ? strings("TelephonePayment", "PelneTro", "BetweenAccount")
                : strings("TelephonePayment", "BetweenAccount")) : strings("BetweenAccount"));
        dto.addProperty("BankCode", Bank.BANK_CODE);
        dto.addProperty("Source", Bank.BANK_CODE);
        dto.addProperty("SuspensionWasCanceled", false);
        dto.add("Usage", strings("BetweenAccounts"));
        return dto;
    }

    /** The account's contract: a checking account has its own, a card account that of its company's main account. */
    private static String contractCode(Bank bank, Bank.Account account) {
        Bank.Company company = bank.companies.get(account.companyId);
        // A checking account, or an account whose company is unknown, uses its own id. A card
        // account uses the id of the company's first main account, and its own id when the company
        // has no main account.
        if (!"CardAccount".equals(account.category) || company == null) return account.id;
        return company.accounts.stream().filter(a -> a.main).findFirst().orElse(account).id;
    }

    /** One account with its requisites (BankAccount2), found by id within the session's companies. */
    private static Object bankAccountDetails(BackendStandIn.Call call) {
        synchronized (call.bank) {
            // pathParam(1) is the {id}; the account may belong to any of the client's companies,
            // not only the selected one, and an unknown id and a foreign account both give
            // notFound.
            Bank.Account account = call.bank.account(call.pathParam(1));
            Bank.Company company = account == null ? null : call.bank.companies.get(account.companyId);
            if (company == null || !call.client().companyIds.contains(company.id)) {
                throw BackendError.notFound("No such account.");
            }
            JsonObject dto = bankAccount(call.bank, account);
            dto.addProperty("BeginDate", account.openedAt);
            dto.addProperty("ContractCode", contractCode(call.bank, account));
            JsonObject foreign = null;
            // Only non-rouble accounts get foreign requisites; the account number doubles as the
            // Iban, and the beneficiary is the foreign name or, when that is empty, the company
            // name.
            if (!"RUR".equals(account.currency)) {
                foreign = new JsonObject();
                foreign.addProperty("BeneficiaryBankName", Bank.BANK_CODE);
                foreign.addProperty("BeneficiaryBankSwift", Bank.BANK_SWIFT);
                foreign.addProperty("BankAddress", Bank.BANK_ADDRESS);
                foreign.addProperty("BeneficiaryName", company.foreignName.isEmpty() ? company.name : company.foreignName);
                foreign.addProperty("CorrBankName", Bank.BANK_CODE);
                foreign.addProperty("CorrBankSwift", Bank.BANK_SWIFT);
                foreign.addProperty("CorrBankAccount", Bank.BANK_CORRESPONDENT_ACCOUNT);
                foreign.addProperty("PayeeInn", company.inn);
                foreign.addProperty("Iban", account.number);
                foreign.addProperty("Country", "RU");
                foreign.addProperty("City", company.city);
            }
            dto.add("ForeignAccount", foreign == null ? JsonNull.INSTANCE : foreign);
            JsonObject requisites = new JsonObject();
            requisites.addProperty("BankBic", Bank.BANK_BIC);
            requisites.addProperty("BankCorrespondentAccount", Bank.BANK_CORRESPONDENT_ACCOUNT);
            requisites.addProperty("BankInn", Bank.BANK_INN);
            requisites.addProperty("BankKpp", Bank.BANK_KPP);
            requisites.addProperty("BankName", Bank.BANK_CODE);
            requisites.addProperty("CompanyInn", company.inn);
            requisites.addProperty("CompanyKpp", company.kpp);
            requisites.addProperty("CompanyName", company.name);
            requisites.addProperty("CompanyShortName", company.shortName);
            requisites.addProperty("PayeeCountry", "RU");
            requisites.add("BankSwiftCode", JsonNull.INSTANCE);
            dto.add("NativeAccount", requisites);
            dto.addProperty("AccountStatus", account.status);
            return dto;
        }
    }

    /** The currencies the bank keeps accounts in. */
    private static Object currencies() {
        JsonArray list = new JsonArray();
        list.add(currency("RUR", "Russian rouble", "₽", false));
        list.add(currency("USD", "US dollar", "$", true));
        list.add(currency("EUR", "Euro", "€", true));
        list.add(currency("CNY", "Chinese yuan", "¥", true));
        return list;
    }

    /**
     * The same name fills the plain, prepositional and genitive text, and no country name or flag
     * is given.
     */
    private static JsonObject currency(String iso, String name, String symbol, boolean foreign) {
        JsonObject dto = new JsonObject();
        dto.addProperty("IsoCode", iso);
        dto.addProperty("Name", name);
        dto.addProperty("PrepositionalText", name);
        dto.addProperty("GenitiveText", name);
        dto.addProperty("CountryName", "");
        dto.addProperty("IsForeign", foreign);
        dto.addProperty("IsAvailableForOpeningAccount", foreign);
        dto.addProperty("CurrencySymbol", symbol);
        dto.addProperty("MaxExchangeAmount", 0);
        dto.add("CountryFlagUrl", JsonNull.INSTANCE);
        return dto;
    }

    // ---- dashboard data ----

    /** Per company: documents waiting to be signed count as TransactionsInSigning. */
    private static Object badges(BackendStandIn.Call call) {
        // For each of the client's companies, every document in the bank is scanned and those of
        // the company still in "Created" status are counted; that count is both
        // TransactionsInSigning and the badge Count.
        synchronized (call.bank) {
            JsonArray items = new JsonArray();
            for (Bank.Company company : call.bank.companiesOf(call.client())) {
                int inSigning = 0;
                for (Bank.Document document : call.bank.documents.values()) {
                    if (document.companyId.equals(company.id) && "Created".equals(document.status)) inSigning++;
                }
                JsonObject details = new JsonObject();
                details.addProperty("Events", 0);
                details.addProperty("TransactionsInSigning", inSigning);
                details.addProperty("Tasks", 0);
                // The waiting chat tickets belong to the client, so every company's badge shows
                // the same number.
                details.addProperty("ClientTickets", ChatRoutes.waitingTickets(call.bank, call.client()));
                JsonObject item = new JsonObject();
                item.addProperty("CompanyId", company.id);
                item.add("Details", details);
                item.addProperty("Count", inSigning);
                items.add(item);
            }
            JsonObject dto = new JsonObject();
            dto.add("Items", items);
            return dto;
        }
    }

    private static Object requiredUserActions(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Bank.Client client = call.client();
            JsonObject codeword = new JsonObject();
            // IsNew and IsRequired both follow the client's codewordRequired flag, and an e-mail
            // setting is asked for only while the client has no e-mail.
            codeword.addProperty("IsNew", client.codewordRequired);
            codeword.addProperty("IsEmailSettingNeeded", client.email.isEmpty());
            codeword.addProperty("IsRequired", client.codewordRequired);
            JsonObject imsi = new JsonObject();
            imsi.addProperty("IsRequired", client.imsiConsentRequired);
            JsonObject askCard = new JsonObject();
            askCard.addProperty("IsRequired", false);
            JsonObject virtualCard = new JsonObject();
            virtualCard.add("AvailableInitialVirtualCardPaymentNetworks", new JsonArray());
            virtualCard.add("DefaultVirtualPaymentNetwork", JsonNull.INSTANCE);
            virtualCard.addProperty("IsRequired", false);
            JsonObject dto = new JsonObject();
            dto.add("SetCodewordRequirement", codeword);
            dto.add("ImsiAgreementRequirement", imsi);
            dto.add("AskCardFromKmRequirement", askCard);
            dto.add("RequestInitialVirtualCardRequirement", virtualCard);
            return dto;
        }
    }

    private static Object blockSeds(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Bank.Company company = call.company();
            JsonObject dto = new JsonObject();
            dto.addProperty("PassportExpired", "false");
            // Any blockType, of whatever kind, marks the company as suspicious.
            dto.addProperty("Suspicious", company.blockType != null);
            return dto;
        }
    }

    /** The debt notice of the selected company (PromoBannerDto): style "None" without a debt. */
    private static Object debtAlert(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Bank.Company company = call.company();
            // No positive debt gives style "None" with empty texts; a positive debt gives "Error"
            // when the company is blocked for debt and "Warning" otherwise. The amount is rounded
            // half-up to two places, so a debt of 1234.5 shows as "1234.50".
            boolean owes = company.debt.signum() > 0;
            String amount = company.debt.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
            JsonObject dto = new JsonObject();
            dto.addProperty("Style", !owes ? "None" : company.blockedForDebt ? "Error" : "Warning");
            dto.addProperty("Text", owes ? "The company owes " + amount + " RUR for the tariff. Pay the debt" : "");
            dto.addProperty("TextWithoutLink", owes ? "The company owes " + amount + " RUR for the tariff." : "");
            dto.addProperty("LinkText", owes ? "Pay the debt" : "");
            dto.addProperty("Amount", company.debt.doubleValue());
            dto.addProperty("OnlyTariff", true);
            return dto;
        }
    }

    /** Whether the debt blocks the company's payments (AlertDto). */
    private static Object debtBlock(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Bank.Company company = call.company();
            // Both conditions must hold: a company flagged blockedForDebt with no positive debt is
            // reported as not blocked, with empty texts.
            boolean blocked = company.blockedForDebt && company.debt.signum() > 0;
            JsonObject dto = new JsonObject();
            dto.addProperty("Blocked", blocked);
            dto.addProperty("Amount", company.debt.doubleValue());
            dto.addProperty("OnlyTariff", true);
            dto.addProperty("Title", blocked ? "Payments are blocked" : "");
            dto.addProperty("Text", blocked ? "Pay the tariff debt to lift the block." : "");
            dto.addProperty("ButtonText", blocked ? "Pay" : "");
            return dto;
        }
    }

    // ---- moving money ----

    /** The fee, in percent of the amount, of a transfer between the company's own accounts (bank file `transferfee`). */
    private static final Map<Bank, Double> TRANSFER_PERCENT = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    /**
     * Sets the fee percent of the given bank's own-account transfers; a bank never set here
     * charges 0 percent.
     */
    public static void transferFee(Bank bank, double percent) {
        TRANSFER_PERCENT.put(bank, percent);
    }

    /**
     * amount times percent, moved two places left and rounded half-up to kopecks: 1000.00 at 1.5
     * percent gives 1500.000, then 15.00000, then 15.00. BigDecimal.valueOf takes the percent's
     * decimal text form, so 1.5 is used exactly.
     */
    private static BigDecimal transferFee(Bank bank, BigDecimal amount) {
        return amount.multiply(BigDecimal.valueOf(TRANSFER_PERCENT.getOrDefault(bank, 0.0))).movePointLeft(2)
                .setScale(2, java.math.RoundingMode.HALF_UP);
    }

    /**
     * The fees of the listed transfers (CalculateCommissionMultiCometRequest): the answer names the calculation, whose
     * values follow a moment later as the comet message CalcComissionResult, one a transfer.
     */
    private static Object transferCommission(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Bank.Company company = call.company();
            JsonArray values = new JsonArray();
            // Each item must name a FromAccount of the selected company; one bad item fails the
            // whole request with AccountNotFound, and the fees follow the items' order.
            for (JsonElement element : call.bodyArray()) {
                JsonObject item = element.getAsJsonObject();
                Bank.Account from = item.has("FromAccount") ? call.bank.account(item.get("FromAccount").getAsString()) : null;
                if (from == null || !from.companyId.equals(company.id)) {
                    throw BackendError.badRequest("AccountNotFound", "Choose one of the company's accounts.");
                }
                JsonObject value = new JsonObject();
                value.addProperty("Value", transferFee(call.bank, item.get("Amount").getAsBigDecimal()).doubleValue());
                values.add(value);
            }
            String id = java.util.UUID.randomUUID().toString();
            JsonObject data = new JsonObject();
            data.addProperty("CalcId", id);
            data.add("Values", values);
            // The result goes out half a second later on a pool thread as a comet message to the
            // company, after this handler has returned the id; the app must match CalcId with the
            // RequestId it received.
            java.util.concurrent.CompletableFuture.delayedExecutor(500, java.util.concurrent.TimeUnit.MILLISECONDS)
                    .execute(() -> call.bank.comet(company.id, "CalcComissionResult", data));
            JsonObject dto = new JsonObject();
            dto.addProperty("RequestId", id);
            return dto;
        }
    }

    private static Object createTransfer(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Bank.Company company = call.company();
            // Only the company's head may move money; the error text is itself a small JSON
            // string.
            if (!call.client().id.equals(company.headClientId)) {
                throw BackendError.forbidden("PermissionsError", "{\"Text\":\"Only a signer can move money.\"}");
            }
            // createTransfer builds the document from the body, then the fee is set on the
            // document's amount and the document is executed within the same lock, so no other
            // request sees it unexecuted or without its fee.
            Bank.Document document = call.bank.createTransfer(company, call.bodyString("FromAccount"),
                    call.bodyString("ToAccount"), call.bodyDecimal("Amount"), call.bodyString("PaymentType"),
                    call.bodyString("PaymentPurpose"));
            // The app signs no transfer between own accounts: the bank executes it at once, with its fee.
            document.fee = transferFee(call.bank, document.amount);
            call.bank.execute(document);
            JsonObject dto = new JsonObject();
            dto.addProperty("Id", document.id);
            dto.addProperty("Date", document.createdAt);
            // Date and ModDate both carry the creation time here, while transactionDto later
            // reports the current time as ModDate.
            dto.addProperty("ModDate", document.createdAt);
            dto.addProperty("DocNumber", document.number);
            return dto;
        }
    }

    private static Object transaction(BackendStandIn.Call call) {
        synchronized (call.bank) {
            // An id that is not one of the bank's documents is answered by
            // TransactionRoutes.operationInfo; a known document of another company gives notFound.
            if (!call.bank.documents.containsKey(call.pathParam(0))) return TransactionRoutes.operationInfo(call);
            return transactionDto(document(call));
        }
    }

    private static Bank.Document document(BackendStandIn.Call call) {
        Bank.Company company = call.company();
        Bank.Document document = call.bank.documents.get(call.pathParam(0));
        if (document == null || !document.companyId.equals(company.id)) {
            throw BackendError.notFound("No such document.");
        }
        return document;
    }

    /**
     * Every document is described as a debit of its source account, in that account's currency,
     * with the destination account as the Obdator side and the charged fee as Commission; ModDate
     * is the time of the request, not a stored value.
     */
    private static JsonElement transactionDto(Bank.Document document) {
        JsonObject dto = new JsonObject();
        dto.addProperty("Id", document.id);
        dto.addProperty("Date", document.createdAt);
        dto.addProperty("ModDate", now());
        dto.addProperty("Amount", document.amount.doubleValue());
        dto.addProperty("Currency", document.from.currency);
        dto.addProperty("Category", "Debet");
        dto.addProperty("PaymentType", document.paymentType);
        dto.addProperty("Status", document.status);
        dto.addProperty("BankAccountId", document.from.id);
        dto.addProperty("BankAccountNumber", document.from.number);
        dto.addProperty("BankAccountName", document.from.name);
        dto.addProperty("BankAccountStatus", document.from.status);
        dto.addProperty("ObdatorBankAccountId", document.to.id);
        dto.addProperty("ObdatorBankAccountNumber", document.to.number);
        dto.addProperty("ObdatorBankAccountStatus", document.to.status);
        dto.addProperty("ObdatorBankBic", Bank.BANK_BIC);
        dto.addProperty("PaymentPurpose", document.purpose);
        dto.addProperty("Commission", document.fee.doubleValue());
        return dto;
    }
}
