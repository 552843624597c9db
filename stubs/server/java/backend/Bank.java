// Stand-in for the bank's backend, which can't be had: its state, kept in memory. Clients by phone,
// the SMS codes it issues and checks, the login operations ("enterings") an accepted code opens,
// the secret keys and sessions it hands out, companies with their accounts and balances, and the
// documents that move money between accounts. Everything the handlers answer is read from here.
package backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Supplier;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class Bank {

    /** An SMS code stays valid this long. */
    static final long SMS_CODE_LIFETIME_MS = 5 * 60 * 1000L;
    /** Wrong codes a request takes before it is spent. */
    static final int SMS_CODE_ATTEMPTS = 5;
    /** The path the app signs with the secret key to get a session (PinHelper.signTokenRequest). */
    static final String TOKEN_SIGN_PATH = "/api/auth/mobile/gettoken";
    static final String BANK_CODE = "Welrera";
    // The stand-in bank's own requisites: made-up values in the formats the app shows.
    static final String BANK_BIC = "040000001";
    static final String BANK_SWIFT = "WELRRUMM";
    static final String BANK_CORRESPONDENT_ACCOUNT = "30101810000000000001";
    static final String BANK_INN = "7700000001";
    static final String BANK_KPP = "770001001";
    static final String BANK_ADDRESS = "Moscow, Tverskaya st. 1";

    private final SecureRandom random = new SecureRandom();
    private Supplier<String> smsCodes = () -> String.format("%04d", random.nextInt(10000));

    final Map<String, Client> clientsByPhone = new LinkedHashMap<>();
    final Map<String, Company> companies = new LinkedHashMap<>();
    final Map<String, SmsRequest> smsRequests = new LinkedHashMap<>();
    final Map<String, Entering> enterings = new LinkedHashMap<>();
    final Map<String, Session> sessions = new LinkedHashMap<>();
    final Map<String, Document> documents = new LinkedHashMap<>();
    final List<Sms> outbox = new ArrayList<>();
    /** Feature codes the backend reports as available (IGarsaToApi). */
    final Set<String> features = new LinkedHashSet<>();
    /** Push tokens by session token, so a device can be removed again. */
    final Map<String, String> pushTokens = new LinkedHashMap<>();
    /** Bank-wide notices by id: {type (NotificationType: "Notification", "TechnicalError"), text}. */
    public final Map<String, String[]> systemBanners = new LinkedHashMap<>();
    /** Notices a client hid, as "clientId/bannerId". */
    final Set<String> hiddenBanners = new LinkedHashSet<>();
    /** The bank's exchange rates in roubles by currency: {ask (the bank sells), bid (the bank buys)}. */
    public final Map<String, BigDecimal[]> exchangeRates = new LinkedHashMap<>();
    /** Web-portal logins waiting for the phone's answer by request id: {client id, "Pending", "Accepted" or "Denied"}. */
    final Map<String, String[]> portalLogins = new LinkedHashMap<>();
    /** Transactions started on the web waiting for the phone's signature by request id: {client id, code, "Pending", "Signed" or "Cancelled"}. */
    public final Map<String, String[]> webSigns = new LinkedHashMap<>();
    /** Mails the landing form sent to the bank's staff (ApiRepository.sendLandingEmail): {email, subject, text}. */
    public final List<String[]> landingMails = new ArrayList<>();
    /** Account requisites (a PDF) the bank e-mailed for a client (ApiRepository.sendRequisites): {account id, email, subject, text}. */
    public final List<String[]> requisitesMails = new ArrayList<>();
    /** Exchange rates fixed for a client, by key: {currency, direction, rate, time fixed in ms}. */
    final Map<String, String[]> exchangeFixes = new LinkedHashMap<>();
    /** Utility (housing and communal services) payees as "INN|account", "INN|" for any of its accounts (the communal check). */
    public final Set<String> utilityPayees = new LinkedHashSet<>();
    /** Notes the bank shows on a screen ("layer", TransferType's title): {layer, level, text}. */
    public final List<String[]> layerNotes = new ArrayList<>();
    /** The ways a client may confirm a web-portal login (auth2.AuthType). */
    static final String[] PORTAL_AUTH_TYPES = {"BySms", "ByToken", "ByPush"};
    /**
     * The oldest app build the backend still serves, sent as the ActualMobileBuild header when
     * above 0 (ActualMobileBuildInterceptor asks an older app to update).
     */
    public volatile int actualMobileBuild;
    /** While true every call is answered 503, as during an update (UpdateInProgressInterceptor). */
    public volatile boolean updateInProgress;
    /** The least and most a top-up by SBP may bring (ISbpApi.getPaymentsInfo). */
    public double sbpRefillMin = 10;
    public double sbpRefillMax = 600_000;
    /** The yearly percent the money box earns (MoneyBoxApi). */
    int moneyBoxPercent = 5;
    private long accountNumberSeq = 1;

    public Bank() {
        exchangeRates.put("USD", new BigDecimal[]{new BigDecimal("92.40"), new BigDecimal("89.60")});
        exchangeRates.put("EUR", new BigDecimal[]{new BigDecimal("100.10"), new BigDecimal("97.30")});
        exchangeRates.put("CNY", new BigDecimal[]{new BigDecimal("12.85"), new BigDecimal("12.35")});
    }

    // ---- people and companies ----

    public static final class Client {
        public final String id = UUID.randomUUID().toString();
        public final String phone;
        public String firstName = "";
        public String lastName = "";
        public String middleName = "";
        public String email = "";
        public boolean emailConfirmed;
        /** Null until the client sets one; then the code routes to the password screen. */
        public String password;
        public boolean imsiConsentRequired;
        /** The phone's SIM card was changed: the bank sends no login code to it (ContractValidation "sms"). */
        public boolean simChanged;
        public boolean codewordRequired;
        /** How the client confirms web-portal logins (one of PORTAL_AUTH_TYPES). */
        public String portalAuthType = "BySms";
        /** Set while a web-portal login waits for the phone's approval. */
        public boolean portalLoginPending;
        /** The one-time-password secret (Base32), made when the client first asks for it. */
        String otpSecret;
        public final List<String> companyIds = new ArrayList<>();
        /** Feature toggles on for this client alone (bank file `feature code= client=`), beside the bank's. */
        public final Set<String> features = new LinkedHashSet<>();
        /** Secret keys issued at login; a session is granted to a request signed with any of them. */
        final List<String> secretKeys = new ArrayList<>();

        Client(String phone) {
            this.phone = phone;
        }
    }

    public static final class Company {
        public final String id = UUID.randomUUID().toString();
        public final String crmId = UUID.randomUUID().toString();
        public String name;
        public String shortName;
        public String inn = "";
        public String kpp = "";
        public String ogrn = "";
        public String orgForm = "OOO";
        public String type = "LegalEntity";
        public String city = "";
        public String tariffName = "";
        /** The company's name in Latin letters, for currency accounts ("" until it has one). */
        public String foreignName = "";
        /** "RegistrationCompleted" once the company is open; any other value while it registers. */
        public String registrationState = "RegistrationCompleted";
        /** Set to "AccountBlocked" (or another block type) to block the company's operations. */
        public String blockType;
        public String headClientId;
        /** What the company owes the bank (tariff fees); above zero the app warns, blocked blocks. */
        public BigDecimal debt = BigDecimal.ZERO;
        public boolean blockedForDebt;
        /** The business index service (IBelriTraApi): BelriTraConnectionStatus' value, and its rates {name, type, value, level}. */
        public String businessIndexStatus = "Disconnected";
        public final List<String[]> businessIndexes = new ArrayList<>();
        /** What the business index costs a month, taken from the main account when it is connected. */
        public BigDecimal businessIndexPrice = BigDecimal.ZERO;
        /** The SMS request that confirms disconnecting the business index. */
        String businessIndexSmsId;
        public final List<Account> accounts = new ArrayList<>();
    }

    public static final class Account {
        public final String id = UUID.randomUUID().toString();
        public final String companyId;
        public final String number;
        public String name;
        public final String currency;
        public BigDecimal balance = BigDecimal.ZERO;
        /** CheckingAccount, TaxAccount, Moneybox, DepositAccount, TransitAccount, ... */
        public String category = "CheckingAccount";
        public boolean main;
        /** The kind of the account's contract (BankAccount.rkoType): "RKO_FL_CARD" for an individual's card account. */
        public String rkoType = "";
        public String status = "Active";
        public final String openedAt = java.time.LocalDate.now().toString();

        Account(String companyId, String number, String currency) {
            this.companyId = companyId;
            this.number = number;
            this.currency = currency;
        }
    }

    // ---- operations in flight ----

    static final class SmsRequest {
        final String id = UUID.randomUUID().toString();
        final String phone;
        final String purpose;
        final String code;
        final long expiresAt;
        int attemptsLeft = SMS_CODE_ATTEMPTS;
        boolean used;
        /** What a confirmed code completes, for purposes other than login (e.g. a document id). */
        String subject;

        SmsRequest(String phone, String purpose, String code, long expiresAt) {
            this.phone = phone;
            this.purpose = purpose;
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    /** A login the phone's SMS code opened; the next auth call names it by its EnteringId. */
    static final class Entering {
        final String id = UUID.randomUUID().toString();
        final String phone;
        boolean done;

        Entering(String phone) {
            this.phone = phone;
        }
    }

    static final class Session {
        final String token;
        final Client client;
        final String deviceId;
        final long createdAt = System.currentTimeMillis();
        /** Comet messages waiting for the app's next poll. */
        final List<JsonObject> comet = new ArrayList<>();
        /** The way to confirm portal logins this session was last told of (AuthRoutes.pullComet). */
        String portalAuthType;

        Session(String token, Client client, String deviceId) {
            this.token = token;
            this.client = client;
            this.deviceId = deviceId;
            this.portalAuthType = client.portalAuthType;
        }
    }

    /** A transfer between two accounts of one company: created, then signed, then executed. */
    static final class Document {
        String id = UUID.randomUUID().toString();
        final String number;
        final String companyId;
        final Account from;
        final Account to;
        final BigDecimal amount;
        final String paymentType;
        final String purpose;
        final String createdAt = java.time.OffsetDateTime.now().toString();
        String status = "Created";
        /** The bank's fee, taken from the payer's account beside the amount when the transfer is executed. */
        BigDecimal fee = BigDecimal.ZERO;
        /** The recipient's INN, KPP and bank's BIC as the order gives them (a transfer between own accounts: ours). */
        String toInn = "", toKpp = "", toBic = BANK_BIC;

        Document(String number, String companyId, Account from, Account to, BigDecimal amount, String paymentType, String purpose) {
            this.number = number;
            this.companyId = companyId;
            this.from = from;
            this.to = to;
            this.amount = amount;
            this.paymentType = paymentType;
            this.purpose = purpose;
        }
    }

    /** An SMS the backend sent: what a phone would receive. */
    public static final class Sms {
        public final String phone;
        public final String code;
        public final String purpose;

        Sms(String phone, String code, String purpose) {
            this.phone = phone;
            this.code = code;
            this.purpose = purpose;
        }
    }

    // ---- set-up (used by the host and tests) ----

    /** Adds a client with a phone (any format; the last ten digits count) and an optional password. */
    public synchronized Client addClient(String phone, String password, String firstName, String lastName) {
        String key = normalizePhone(phone);
        if (clientsByPhone.containsKey(key)) {
            throw new IllegalArgumentException("phone already registered: " + key);
        }
        Client client = new Client(key);
        client.password = password;
        client.firstName = firstName;
        client.lastName = lastName;
        clientsByPhone.put(key, client);
        return client;
    }

    /** Opens a company for the client, which becomes its head. */
    public synchronized Company addCompany(Client client, String name, String inn) {
        Company company = new Company();
        company.name = name;
        company.shortName = name;
        company.inn = inn;
        company.headClientId = client.id;
        companies.put(company.id, company);
        client.companyIds.add(company.id);
        return company;
    }

    /** The number with its control key (the 9th digit) worked out from the bank's BIC, as a payment form checks it. */
    static String withControlKey(String number) {
        String tail = BANK_BIC.substring(6);
        String digits = (tail.compareTo("003") <= 0 ? "0" + BANK_BIC.substring(4, 6) : tail) + number;
        int[] weights = {7, 1, 3};
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) sum += (digits.charAt(i) - '0') * weights[i % 3] % 10;
        // The key stands at weight 3: 3 * key must bring the sum to a multiple of 10.
        return number.substring(0, 8) + (sum % 10 * 3 % 10) + number.substring(9);
    }

    /** Opens an account; the company's first checking account becomes its main one. */
    public synchronized Account addAccount(Company company, String currency, BigDecimal balance, String category) {
        String currencyDigits = "RUR".equals(currency) ? "810" : "USD".equals(currency) ? "840" : "EUR".equals(currency) ? "978" : "156";
        String number = withControlKey("40702" + currencyDigits + "0" + String.format("%011d", accountNumberSeq++));
        Account account = new Account(company.id, number, currency);
        account.balance = balance;
        account.category = category;
        account.name = ("CheckingAccount".equals(category) ? "Checking account " : category + " ") + currency;
        account.main = "CheckingAccount".equals(category) && company.accounts.stream().noneMatch(a -> a.main);
        company.accounts.add(account);
        return account;
    }

    /** Replaces how SMS codes are made (by default four random digits). */
    public synchronized void setSmsCodes(Supplier<String> codes) {
        this.smsCodes = codes;
    }

    /** The last code sent to the phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        String key = normalizePhone(phone);
        for (int i = outbox.size() - 1; i >= 0; i--) {
            if (outbox.get(i).phone.equals(key)) return outbox.get(i).code;
        }
        return null;
    }

    public synchronized List<Sms> outbox() {
        return new ArrayList<>(outbox);
    }

    public synchronized Client client(String phone) {
        return clientsByPhone.get(normalizePhone(phone));
    }

    // ---- phone and SMS ----

    /** The app sends the phone without its country code ("9991234567"); the last ten digits count. */
    static String normalizePhone(String phone) {
        String digits = phone == null ? "" : phone.replaceAll("\\D", "");
        return digits.length() > 10 ? digits.substring(digits.length() - 10) : digits;
    }

    synchronized SmsRequest sendSms(String phone, String purpose) {
        return sendSms(phone, purpose, smsCodes.get());
    }

    /** As sendSms, with a five-digit code: the signing sheet (SignerBottomSheetFragment) has five cells. */
    synchronized SmsRequest sendSignSms(String phone, String purpose) {
        return sendSms(phone, purpose, String.format("%05d", random.nextInt(100000)));
    }

    /** As sendSms, with a six-digit code: the SBP default bank's signing sheet has six cells. */
    synchronized SmsRequest sendSixDigitSms(String phone, String purpose) {
        return sendSms(phone, purpose, String.format("%06d", random.nextInt(1000000)));
    }

    private SmsRequest sendSms(String phone, String purpose, String code) {
        SmsRequest request = new SmsRequest(phone, purpose, code, System.currentTimeMillis() + SMS_CODE_LIFETIME_MS);
        smsRequests.put(request.id, request);
        outbox.add(new Sms(phone, code, purpose));
        System.out.println("[backend] SMS to " + phone + " (" + purpose + "): " + code);
        return request;
    }

    /**
     * Checks a code against its request: a wrong code uses up one attempt ("SmsWrongCode"); a
     * spent, expired or unknown request is "SmsCodeExpired".
     */
    synchronized SmsRequest checkSms(String requestId, String phone, String purpose, String code) {
        SmsRequest request = requestId == null ? null : smsRequests.get(requestId);
        if (request == null || !request.purpose.equals(purpose) || (phone != null && !request.phone.equals(phone))) {
            throw BackendError.badRequest("SmsCodeExpired", "The code request is unknown. Ask for a new code.");
        }
        if (request.used || request.attemptsLeft <= 0 || System.currentTimeMillis() > request.expiresAt) {
            throw BackendError.badRequest("SmsCodeExpired", "The code has expired. Ask for a new code.");
        }
        if (code == null || !request.code.equals(code.trim())) {
            request.attemptsLeft--;
            throw BackendError.badRequest("SmsWrongCode", "Wrong code");
        }
        request.used = true;
        return request;
    }

    // ---- login ----

    synchronized Entering openEntering(String phone) {
        Entering entering = new Entering(phone);
        enterings.put(entering.id, entering);
        return entering;
    }

    /** The entering the code opened for this phone, not yet used for a login. */
    synchronized Entering entering(String enteringId, String phone) {
        Entering entering = enteringId == null ? null : enterings.get(enteringId);
        if (entering == null || entering.done || !entering.phone.equals(phone)) {
            throw BackendError.badRequest("EnteringNotFound", "Confirm the phone with an SMS code first.");
        }
        return entering;
    }

    /** A new HMAC key for the client, Base64 as the app's PinHelper decodes it. */
    synchronized String issueSecretKey(Client client) {
        byte[] key = new byte[32];
        random.nextBytes(key);
        String secret = Base64.getEncoder().encodeToString(key);
        client.secretKeys.add(secret);
        return secret;
    }

    /**
     * Grants a session to a request signed with one of the client's secret keys: Hash must be the
     * Base64 HMAC-SHA256 of TOKEN_SIGN_PATH + Key under that secret.
     */
    synchronized Session grantSession(String phone, String key, String hash, String deviceId) {
        Client client = clientsByPhone.get(phone);
        if (client == null || key == null || hash == null) {
            throw BackendError.badRequest("WrongHashException", "The device is not signed in.");
        }
        String given = hash.trim();
        for (String secret : client.secretKeys) {
            if (hmac(secret, TOKEN_SIGN_PATH + key).equals(given)) {
                Session session = new Session(newToken(), client, deviceId);
                sessions.put(session.token, session);
                return session;
            }
        }
        throw BackendError.badRequest("WrongHashException", "The device is not signed in.");
    }

    static String hmac(String secret, String message) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(Base64.getMimeDecoder().decode(secret), "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(message.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    synchronized String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    synchronized Session session(String token) {
        return token == null ? null : sessions.get(token.trim());
    }

    synchronized void endSession(Session session) {
        sessions.remove(session.token);
    }

    // ---- companies and accounts ----

    synchronized List<Company> companiesOf(Client client) {
        List<Company> list = new ArrayList<>();
        for (String id : client.companyIds) {
            Company company = companies.get(id);
            if (company != null) list.add(company);
        }
        return list;
    }

    synchronized Account account(String accountIdOrNumber) {
        for (Company company : companies.values()) {
            for (Account account : company.accounts) {
                if (account.id.equals(accountIdOrNumber) || account.number.equals(accountIdOrNumber)) return account;
            }
        }
        return null;
    }

    /** The account a payment to the company reaches: its main account, else its first. */
    static Account receivingAccount(Company company) {
        return company.accounts.stream().filter(a -> a.main).findFirst().orElse(company.accounts.get(0));
    }

    /** The company's main checking account (the first one opened). */
    static Account mainAccount(Company company) {
        for (Account account : company.accounts) if (account.main) return account;
        throw BackendError.badRequest("NoAccount", "The company has no checking account.");
    }

    /** Sums the balances of the company's open accounts by currency. */
    synchronized Map<String, BigDecimal> balancesByCurrency(Company company) {
        Map<String, BigDecimal> sums = new LinkedHashMap<>();
        sums.put("RUR", BigDecimal.ZERO);
        for (Account account : company.accounts) {
            if (!"Active".equals(account.status)) continue;
            sums.merge(account.currency, account.balance, BigDecimal::add);
        }
        return sums;
    }

    // ---- money ----

    synchronized Document createTransfer(Company company, String fromAccount, String toAccount, BigDecimal amount, String paymentType, String purpose) {
        Account from = account(fromAccount);
        Account to = account(toAccount);
        if (from == null || to == null || !from.companyId.equals(company.id) || !to.companyId.equals(company.id)) {
            throw BackendError.badRequest("AccountNotFound", "Both accounts must belong to the company.");
        }
        if (from == to) {
            throw BackendError.badRequest("SameAccount", "Choose two different accounts.");
        }
        if (!from.currency.equals(to.currency)) {
            throw BackendError.badRequest("CurrencyMismatch", "Accounts in different currencies need an exchange.");
        }
        if (amount == null || amount.signum() <= 0) {
            throw BackendError.badRequest("WrongAmount", "The amount must be above zero.");
        }
        Document document = new Document(String.valueOf(documents.size() + 1), company.id, from, to, amount, paymentType, purpose);
        documents.put(document.id, document);
        return document;
    }

    /** Executes a created transfer: the money (and the fee) leaves one account and the money reaches the other. */
    synchronized void execute(Document document) {
        if (!"Created".equals(document.status)) {
            throw BackendError.badRequest("WrongDocumentStatus", "The document is " + document.status + ".");
        }
        if (!"Active".equals(document.from.status) || !"Active".equals(document.to.status)) {
            throw BackendError.badRequest("AccountClosed", "The account is closed.");
        }
        if (document.from.balance.compareTo(document.amount.add(document.fee)) < 0) {
            document.status = "Rejected";
            throw BackendError.badRequest("InsufficientFunds", "Not enough money on the account.");
        }
        document.from.balance = document.from.balance.subtract(document.amount.add(document.fee));
        document.to.balance = document.to.balance.add(document.amount);
        document.status = "Executed";
        notifyCompany(document.companyId, "MasterBalanceModified");
        notifyCompany(document.companyId, "BankAccountChanged");
    }

    /** Queues a comet message for every session of a client of the company. */
    synchronized void notifyCompany(String companyId, String notificationName) {
        JsonObject data = new JsonObject();
        data.addProperty("NotificationName", notificationName);
        comet(companyId, notificationName, data);
    }

    /** Whether a comet message waits for the next poll of the latest session (the one the app polls with). */
    public synchronized boolean cometWaiting() {
        Session latest = null;
        for (Session session : sessions.values()) latest = session;
        return latest != null && !latest.comet.isEmpty();
    }

    /** Queues the comet message [name] with [data], addressed to the company, for every session of its clients. */
    synchronized void comet(String companyId, String name, JsonObject data) {
        com.google.gson.JsonArray companies = new com.google.gson.JsonArray();
        companies.add(companyId);
        JsonObject message = new JsonObject();
        message.addProperty("NotificationName", name);
        message.add("JustForCompanies", companies);
        message.add("Data", data);
        for (Session session : sessions.values()) {
            if (session.client.companyIds.contains(companyId)) session.comet.add(message);
        }
    }
}
