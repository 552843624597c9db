// Stand-in for the bank's backend, which can't be had: the company's cards (ICardApi). Locking and
// unlocking a card, each confirmed by an SMS code; the card's own spending limits; and the cards
// of other banks kept in the card store, one of them the main one. Written from the app's DTOs
// (app.card2.*) and the code that reads them (card.repository.CardRepositoryImpl).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

public final class CardRoutes {

    /** A card issued on a company's account. */
    public static final class Card {
        public final String id = UUID.randomUUID().toString();
        public final String companyId;
        public final String pan;
        /** The account the card spends from; null: the company's main account. */
        public volatile String accountId;
        public volatile String holder = "";
        /** The payment network as CardType.fromCode reads it: "Visa", "MC" or "Mir". */
        public volatile String network = "Mir";
        /** The last day the card is valid, as yyyy-MM-dd. */
        public volatile String validThru = java.time.LocalDate.now().plusYears(3).toString();
        /** "Active" or "Blocked". */
        public volatile String status = "Active";
        public final String cvc = String.format("%03d", new java.security.SecureRandom().nextInt(1000));
        public final String issueDate = java.time.LocalDate.now().toString();
        /** The phone the card's SMS go to (null: the company head's). */
        public volatile String phone;
        /** The PIN as the app's token for it, once the holder has set one. */
        volatile String pinToken;
        public volatile String blockReason;
        public volatile String blockComment;
        /** The card's limits by id, in the order the bank lists them. */
        public final Map<String, Limit> limits = new LinkedHashMap<>();

        Card(String companyId, String pan) {
            this.companyId = companyId;
            this.pan = pan;
        }
    }

    /** A spending limit: the value set (null: the tariff's maximum applies) within [min, max]. */
    public static final class Limit {
        public final String id = UUID.randomUUID().toString();
        public final String title;
        public final int order;
        public final BigDecimal min;
        public final BigDecimal max;
        public volatile BigDecimal value;
        public volatile boolean active = true;

        Limit(String title, int order, BigDecimal min, BigDecimal max) {
            this.title = title;
            this.order = order;
            this.min = min;
            this.max = max;
        }
    }

    /** A card the bank issued that waits for its holder to activate it (CardForActivationDto). */
    public static final class Activation {
        public final String requestId = UUID.randomUUID().toString();
        public final String companyId;
        public final String accountId;
        public final String pan;
        public final String network;
        public final String holder;
        public final boolean needCodeword;
        /** CardStatus: "ActivationWaiting" until activated, then "ActivationSuccess"; an order: "Created" or "OnConfirmation". */
        public volatile String status = "ActivationWaiting";
        volatile String codeword;

        Activation(String companyId, String accountId, String pan, String network, String holder, boolean needCodeword) {
            this.companyId = companyId;
            this.accountId = accountId;
            this.pan = pan;
            this.network = network;
            this.holder = holder;
            this.needCodeword = needCodeword;
        }
    }

    /** Another bank's card kept in the card store (LorreVo). */
    public static final class StoredCard {
        public final String id = UUID.randomUUID().toString();
        public final String companyId;
        public final String userId;
        public final String pan;
        public final String type;
        public final String created = AccountRoutes.now();
        /** "Main" for the main card, else "Active". */
        public volatile String status = "Active";

        StoredCard(String companyId, String userId, String pan, String type) {
            this.companyId = companyId;
            this.userId = userId;
            this.pan = pan;
            this.type = type;
        }
    }

    static final class State {
        final Map<String, Card> cards = new LinkedHashMap<>();
        final List<StoredCard> store = new ArrayList<>();
        final Map<String, Activation> activations = new LinkedHashMap<>();
        /** Card products by code: {code, name, network, "true" if virtual, issue cost, service cost, "true" if a codeword is needed}. */
        final Map<String, String[]> products = new LinkedHashMap<>();
        /** Card orders waiting for their SMS code, by SMS request id: {product code, holder id, holder name}. */
        final Map<String, String[]> orders = new LinkedHashMap<>();
        /** Lock or unlock requests waiting for their SMS code, by SMS request id: {card id, reason, comment}. */
        final Map<String, String[]> pending = new LinkedHashMap<>();
    }

    private static final Map<Bank, State> STATES = new WeakHashMap<>();

    private CardRoutes() {
    }

    static synchronized State state(Bank bank) {
        return STATES.computeIfAbsent(bank, b -> new State());
    }

    /** The cards waiting to be activated and the orders placed, oldest first. */
    public static synchronized List<Activation> activations(Bank bank) {
        return new ArrayList<>(state(bank).activations.values());
    }

    // ---- set-up (tests) ----

    public static Card addCard(Bank bank, Bank.Company company, String pan) {
        synchronized (bank) {
            Card card = new Card(company.id, pan);
            state(bank).cards.put(card.id, card);
            return card;
        }
    }

    /** A card on the account with that number (null: the main one), its holder, network and last valid day. */
    public static Card addCard(Bank bank, Bank.Company company, String pan, String accountNumber, String holder, String network, String validThru) {
        synchronized (bank) {
            Card card = addCard(bank, company, pan);
            Bank.Account account = accountNumber == null ? null : bank.account(accountNumber);
            card.accountId = account == null ? null : account.id;
            if (holder != null) card.holder = holder;
            if (network != null) card.network = network;
            if (validThru != null) card.validThru = validThru;
            return card;
        }
    }

    /** A card issued on the account with that number (null: the main one), waiting to be activated. */
    public static Activation addActivation(Bank bank, Bank.Company company, String pan, String accountNumber, String holder, String network, boolean needCodeword) {
        synchronized (bank) {
            Bank.Account account = accountNumber == null ? null : bank.account(accountNumber);
            Activation activation = new Activation(company.id, account == null ? null : account.id, pan,
                    network == null ? "Mir" : network, holder == null ? "" : holder, needCodeword);
            state(bank).activations.put(activation.requestId, activation);
            return activation;
        }
    }

    /** A card the bank issues, named by its code in the order form. */
    public static void addCardProduct(Bank bank, String code, String name, String network, boolean virtual,
                                      String issueCost, String serviceCost, boolean codewordNeeded) {
        synchronized (bank) {
            state(bank).products.put(code, new String[]{code, name, network, String.valueOf(virtual), issueCost, serviceCost, String.valueOf(codewordNeeded)});
        }
    }

    public static Limit addLimit(Bank bank, Card card, String title, int order, int min, int max) {
        synchronized (bank) {
            Limit limit = new Limit(title, order, BigDecimal.valueOf(min), BigDecimal.valueOf(max));
            card.limits.put(limit.id, limit);
            return limit;
        }
    }

    public static StoredCard storeCard(Bank bank, Bank.Company company, Bank.Client client, String pan, String type) {
        synchronized (bank) {
            StoredCard card = new StoredCard(company.id, client.id, pan, type);
            State state = state(bank);
            if (state.store.stream().noneMatch(c -> c.companyId.equals(company.id))) card.status = "Main";
            state.store.add(card);
            return card;
        }
    }

    public static List<StoredCard> store(Bank bank) {
        synchronized (bank) {
            return new ArrayList<>(state(bank).store);
        }
    }

    /**
     * The card's number or CVC as the bank sends them: each byte XOR-ed with the user's id (UserInfo.Id) and the key
     * salt the app holds, byte by byte and repeated; the app undoes it the same way (XorCipher, CardModule.kt:46).
     */
    static String xorWithUserKey(BackendStandIn.Call call, String value) {
        byte[] key = (call.client().id + "XOR_KEY_SALT_PLACEHOLDER").getBytes(java.nio.charset.StandardCharsets.UTF_8);
        byte[] bytes = value.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        for (int i = 0; i < bytes.length; i++) bytes[i] ^= key[i % key.length];
        return new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
    }

    static void register(BackendStandIn s) {
        s.route("POST", "api/cards/block", true, call -> requestAction(call, "CardBlock"));
        s.route("POST", "api/cards/blockconfirm", true, call -> confirmAction(call, "CardBlock"));
        s.route("POST", "api/cards/unblock", true, call -> requestAction(call, "CardUnblock"));
        s.route("POST", "api/cards/unblockconfirm", true, call -> confirmAction(call, "CardUnblock"));
        s.route("GET", "api/cards/v2/{cardId}/custom-limits", true, CardRoutes::limits);
        s.route("POST", "api/cards/v2/custom-limits/amount", true, CardRoutes::setLimitAmount);
        s.route("POST", "api/cards/v2/custom-limits/is-active", true, CardRoutes::setLimitActive);
        s.route("POST", "api/cards/v2/custom-limits/delete", true, CardRoutes::resetLimit);
        s.route("GET", "api/cards/activation/haswaiting", true, call -> !waiting(call).isEmpty());
        s.route("GET", "api/cards/activation/list", true, call -> cardsForActivation(call));
        s.route("GET", "api/cards/v2/activation/{requestId}/info", true, CardRoutes::activationInfo);
        s.route("POST", "api/cards/activation/{requestId}/sendsms", true, CardRoutes::requestActivation);
        s.route("POST", "api/cards/v2/activation/{requestId}/sendsms", true, CardRoutes::requestActivation);
        s.route("POST", "api/cards/activation/confirm", true, CardRoutes::confirmActivation);
        s.route("POST", "api/cards/v2/activation/confirm", true, CardRoutes::confirmActivation);
        s.route("GET", "api/cards/v2/{cardId}/info", true, CardRoutes::cardInfo);
        s.route("DELETE", "api/cards/{cardId}", true, call -> {
            synchronized (call.bank) {
                state(call.bank).cards.remove(card(call, call.pathParam(0)).id);
                return BackendStandIn.EMPTY;
            }
        });
        s.route("POST", "api/cards/v2/sendvcdata/{cardId}", true, call -> {
            synchronized (call.bank) {
                Card card = card(call, call.pathParam(0));
                String phone = card.phone == null ? call.client().phone : card.phone;
                call.bank.outbox.add(new Bank.Sms(phone, card.cvc, "CardCvc"));
                return BackendStandIn.EMPTY;
            }
        });
        s.route("GET", "api/cards/activation/{requestId}/applicationpdf", true, call -> activationPdf(call, "Card application"));
        s.route("GET", "api/cards/activation/{requestId}/receiptpdf", true, call -> activationPdf(call, "Card receipt"));
        s.route("GET", "api/v3/cards/display-list", true, CardRoutes::displayList);
        s.route("GET", "api/v3/cards/create/prefilled/{code}", true, CardRoutes::prefilled);
        s.route("GET", "api/v3/cards/create/cardholders", true, CardRoutes::cardholders);
        s.route("POST", "api/v3/cards/create/request", true, CardRoutes::requestOrder);
        s.route("POST", "api/v3/cards/create/confirm", true, CardRoutes::confirmOrder);
        s.route("POST", "api/v3/cards/create/{requestId}/cancel", true, call -> {
            synchronized (call.bank) {
                Activation activation = activation(call, call.pathParam(0));
                if (!"Created".equals(activation.status) && !"OnConfirmation".equals(activation.status)) throw BackendError.badRequest("InvalidCardState", "The card is already issued.");
                state(call.bank).activations.remove(activation.requestId);
                call.bank.notifyCompany(call.company().id, "CancelCardCreateRequest");
                return BackendStandIn.EMPTY;
            }
        });
        s.route("GET", "api/v3/cards/reissue/prefilled", true, CardRoutes::reissuePrefilled);
        s.route("POST", "api/v3/cards", true, CardRoutes::reissue);
        s.route("GET", "api/cards/v2/getcardpan/{cardId}", true, call -> {
            synchronized (call.bank) {
                JsonObject dto = new JsonObject();
                dto.addProperty("Pan", xorWithUserKey(call, card(call, call.pathParam(0)).pan));
                return dto;
            }
        });
        s.route("GET", "api/cards/v2/getcardcvc2/{cardId}", true, call -> {
            synchronized (call.bank) {
                JsonObject dto = new JsonObject();
                dto.addProperty("Cvc2", xorWithUserKey(call, card(call, call.pathParam(0)).cvc));
                return dto;
            }
        });
        s.route("POST", "api/cards/updatephone", true, call -> {
            synchronized (call.bank) {
                Card card = card(call, call.bodyString("CardId"));
                String phone = Bank.normalizePhone(call.bodyString("NewPhone"));
                if (phone.length() != 10) throw BackendError.badRequest("InvalidPhone", "Give the new phone number.");
                Bank.SmsRequest sms = call.bank.sendSignSms(phone, "CardUpdatePhone");
                state(call.bank).pending.put(sms.id, new String[]{card.id, phone, null});
                responseHeader(call, "RequestSmsId", sms.id);
                return BackendStandIn.EMPTY;
            }
        });
        s.route("POST", "api/cards/updatephoneconfirm", true, call -> {
            String requestId = call.header("RequestSmsId");
            call.bank.checkSms(requestId, null, "CardUpdatePhone", call.header("MB-SMS-VALIDATION"));
            synchronized (call.bank) {
                String[] pending = state(call.bank).pending.remove(requestId);
                if (pending == null) throw BackendError.badRequest("SmsCodeExpired", "The code request is unknown. Ask for a new code.");
                card(call, pending[0]).phone = pending[1];
                return BackendStandIn.EMPTY;
            }
        });
        // The old PIN change asks the bank to call; its answer (CardChangePinDto) comes by comet as "CardChangePinResult".
        s.route("POST", "api/cards/changepin", true, call -> {
            synchronized (call.bank) {
                Card card = card(call, call.bodyString("CardId"));
                JsonObject data = new JsonObject();
                data.addProperty("CurrentPhone", card.phone == null ? call.client().phone : card.phone);
                data.addProperty("TargetPhone", call.client().phone);
                data.addProperty("Success", true);
                data.addProperty("InitialPinSet", card.pinToken == null);
                JsonObject message = new JsonObject();
                message.addProperty("NotificationName", "CardChangePinResult");
                JsonArray companies = new JsonArray();
                companies.add(card.companyId);
                message.add("JustForCompanies", companies);
                message.add("Data", data);
                call.requireSession().comet.add(message);
                return BackendStandIn.EMPTY;
            }
        });
        s.route("POST", "api/cards/v2/changepin/request", true, call -> {
            synchronized (call.bank) {
                Card card = card(call, call.bodyString("CardId"));
                String token = call.bodyString("token");
                if (token == null || token.isEmpty()) throw BackendError.badRequest("InvalidRequest", "Enter the new PIN.");
                Bank.SmsRequest sms = call.bank.sendSignSms(card.phone == null ? call.client().phone : card.phone, "CardChangePin");
                state(call.bank).pending.put(sms.id, new String[]{card.id, token, null});
                responseHeader(call, "RequestSmsId", sms.id);
                JsonObject dto = new JsonObject();
                dto.addProperty("requestSmsId", sms.id);
                return dto;
            }
        });
        s.route("POST", "api/cards/v2/changepin/confirm", true, call -> {
            String requestId = call.header("RequestSmsId");
            call.bank.checkSms(requestId, null, "CardChangePin", call.header("MB-SMS-VALIDATION"));
            synchronized (call.bank) {
                String[] pending = state(call.bank).pending.remove(requestId);
                if (pending == null) throw BackendError.badRequest("SmsCodeExpired", "The code request is unknown. Ask for a new code.");
                card(call, pending[0]).pinToken = pending[1];
                return BackendStandIn.EMPTY;
            }
        });
        s.route("GET", "api/cardstore", true, CardRoutes::storedCards);
        s.route("GET", "api/cardstore/feature", true, call -> BackendStandIn.EMPTY);
        s.route("DELETE", "api/cardstore/{cardId}", true, CardRoutes::deleteStoredCard);
        s.route("PUT", "api/cardstore/changemain/{cardId}", true, CardRoutes::setMainStoredCard);
    }

    /** The card of the call's company named by id; 404 for another company's or an unknown card. */
    private static Card card(BackendStandIn.Call call, String cardId) {
        Bank.Company company = call.company();
        Card card = cardId == null ? null : state(call.bank).cards.get(cardId);
        if (card == null || !card.companyId.equals(company.id)) throw BackendError.notFound("No such card.");
        return card;
    }

    /** Sends the SMS code that confirms locking (with its reason) or unlocking; its id goes back in RequestSmsId. */
    private static Object requestAction(BackendStandIn.Call call, String purpose) {
        synchronized (call.bank) {
            Card card = card(call, call.bodyString("CardId"));
            boolean lock = "CardBlock".equals(purpose);
            if (lock == "Blocked".equals(card.status)) {
                throw BackendError.badRequest("InvalidCardState", lock ? "The card is already locked." : "The card is not locked.");
            }
            String reason = call.bodyString("Reason");
            if (lock && (reason == null || reason.isEmpty())) {
                throw BackendError.badRequest("InvalidRequest", "Give the reason for locking the card.");
            }
            Bank.SmsRequest sms = call.bank.sendSignSms(call.client().phone, purpose);
            state(call.bank).pending.put(sms.id, new String[]{card.id, reason, call.bodyString("ReasonOtherText")});
            responseHeader(call, "RequestSmsId", sms.id);
            return BackendStandIn.EMPTY;
        }
    }

    private static Object confirmAction(BackendStandIn.Call call, String purpose) {
        String requestId = call.header("RequestSmsId");
        call.bank.checkSms(requestId, call.client().phone, purpose, call.header("MB-SMS-VALIDATION"));
        synchronized (call.bank) {
            String[] pending = state(call.bank).pending.remove(requestId);
            if (pending == null) throw BackendError.badRequest("SmsCodeExpired", "The code request is unknown. Ask for a new code.");
            Card card = card(call, pending[0]);
            boolean lock = "CardBlock".equals(purpose);
            card.status = lock ? "Blocked" : "Active";
            card.blockReason = lock ? pending[1] : null;
            card.blockComment = lock ? pending[2] : null;
            call.bank.notifyCompany(card.companyId, lock ? "CardBlockResult" : "CardUnblockResult");
            return BackendStandIn.EMPTY;
        }
    }

    // ---- cards in the accounts list ----

    /** The cards spending from the account (BankCard), for AccountRoutes' "Cards". */
    static JsonArray cardsOf(Bank bank, Bank.Account account) {
        JsonArray list = new JsonArray();
        for (Card card : state(bank).cards.values()) {
            if (!card.companyId.equals(account.companyId)) continue;
            if (card.accountId == null ? !account.main : !card.accountId.equals(account.id)) continue;
            boolean expired = java.time.LocalDate.parse(card.validThru).isBefore(java.time.LocalDate.now());
            JsonObject dto = new JsonObject();
            dto.addProperty("Id", card.id);
            dto.addProperty("CardHolderId", account.companyId);
            dto.addProperty("CardHolder", card.holder);
            dto.addProperty("CardHolderNameInEnglish", card.holder);
            dto.addProperty("CardHolderShortName", card.holder);
            dto.addProperty("CardPan", card.pan.substring(0, 6) + "******" + card.pan.substring(card.pan.length() - 4));
            dto.addProperty("CardType", card.network);
            dto.addProperty("CardCategory", "Business");
            dto.addProperty("ValidThru", card.validThru);
            dto.addProperty("IsLocked", "Blocked".equals(card.status));
            dto.addProperty("IsExpired", expired);
            dto.addProperty("IsSoonExpire", !expired && java.time.LocalDate.parse(card.validThru).isBefore(java.time.LocalDate.now().plusMonths(1)));
            dto.addProperty("IsPhysical", true);
            dto.addProperty("TypePlastic", "plastic");
            dto.addProperty("CardBalance", account.balance.doubleValue());
            dto.addProperty("IsAllowUnblock", "Blocked".equals(card.status));
            dto.addProperty("IsAllowReissue", expired || "Blocked".equals(card.status) || dto.get("IsSoonExpire").getAsBoolean());
            list.add(dto);
        }
        return list;
    }

    private static Object cardInfo(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Card card = card(call, call.pathParam(0));
            Bank.Account account = null;
            for (Bank.Account candidate : call.company().accounts) {
                if (card.accountId == null ? candidate.main : candidate.id.equals(card.accountId)) account = candidate;
            }
            JsonObject dto = new JsonObject();
            dto.addProperty("ValidThru", card.validThru);
            dto.addProperty("TypePlastic", "plastic");
            dto.addProperty("StateId", card.status);
            dto.addProperty("PhoneNumber", card.phone == null ? call.client().phone : card.phone);
            dto.addProperty("IssueDate", card.issueDate);
            dto.addProperty("Id", card.id);
            dto.addProperty("EmissionDate", card.issueDate);
            dto.addProperty("CardType", card.network);
            dto.addProperty("CardHolderId", call.company().headClientId);
            dto.addProperty("CardHolder", card.holder);
            dto.addProperty("CardPan", card.pan.substring(0, 6) + "******" + card.pan.substring(card.pan.length() - 4));
            dto.addProperty("CardBalance", account == null ? 0.0 : account.balance.doubleValue());
            dto.addProperty("AvaliableToday", account == null ? 0.0 : account.balance.doubleValue());
            dto.addProperty("IsVirtual", false);
            dto.addProperty("IsLocked", "Blocked".equals(card.status));
            return dto;
        }
    }

    private static Object activationPdf(BackendStandIn.Call call, String title) {
        synchronized (call.bank) {
            Activation activation = activation(call, call.pathParam(0));
            return AuthRoutes.Documents.pdf(title, activation.network + " card *" + activation.pan.substring(activation.pan.length() - 4)
                    + " for " + activation.holder + ", status " + activation.status + ".");
        }
    }

    // ---- ordering ----

    private static String[] product(BackendStandIn.Call call, String code) {
        String[] product = code == null ? null : state(call.bank).products.get(code.trim());
        if (product == null) throw BackendError.notFound("No such card.");
        return product;
    }

    /** The cards the bank issues (SelectCardResponse), for the screen where a card is chosen. */
    private static Object displayList(BackendStandIn.Call call) {
        synchronized (call.bank) {
            JsonArray list = new JsonArray();
            for (String[] product : state(call.bank).products.values()) {
                JsonObject dto = new JsonObject();
                dto.addProperty("Id", product[0]);
                dto.addProperty("Code", product[0]);
                dto.addProperty("IsVirtual", Boolean.parseBoolean(product[3]));
                dto.addProperty("Name", product[1]);
                dto.addProperty("IssueCost", product[4]);
                dto.addProperty("ServiceCost", product[5]);
                dto.addProperty("Cashback", "0");
                dto.addProperty("IssueDate", java.time.LocalDate.now().plusDays(7).toString());
                dto.addProperty("DesignId", "");
                dto.addProperty("PaymentNetwork", product[2]);
                list.add(dto);
            }
            return list;
        }
    }

    /** The order form's start (PrefilledCardResponse): the card product and the client's details. */
    private static Object prefilled(BackendStandIn.Call call) {
        synchronized (call.bank) {
            String[] product = product(call, call.pathParam(0));
            Bank.Client client = call.client();
            JsonObject dto = new JsonObject();
            dto.addProperty("Name", product[1]);
            dto.addProperty("PaymentNetwork", product[2]);
            dto.addProperty("IsVirtual", Boolean.parseBoolean(product[3]));
            dto.addProperty("IssueCost", product[4]);
            dto.addProperty("ServiceCost", product[5]);
            dto.addProperty("IssueDate", java.time.LocalDate.now().plusDays(7).toString());
            dto.addProperty("City", call.company().city);
            dto.addProperty("Phone", client.phone);
            dto.addProperty("IsCodewordSettingNeeded", Boolean.parseBoolean(product[6]));
            dto.addProperty("CardHolder", (client.firstName + " " + client.lastName).trim());
            dto.addProperty("FIO", (client.lastName + " " + client.firstName + " " + client.middleName).trim());
            return dto;
        }
    }

    /** Who a card may be ordered for (UserForCardRequestDto): the head and the company's staff, with their cards. */
    private static Object cardholders(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Bank.Company company = call.company();
            JsonArray list = new JsonArray();
            for (Bank.Client client : call.bank.clientsByPhone.values()) {
                if (client.id.equals(company.headClientId)) {
                    list.add(cardholder(call, client.id, client.firstName, client.lastName, client.middleName, true, true));
                }
            }
            for (StaffRoutes.Employee e : StaffRoutes.state(call.bank).employees.values()) {
                if (e.companyId.equals(company.id)) list.add(cardholder(call, e.id, e.firstName, e.lastName, e.patronymic, false, e.signerId != null));
            }
            return list;
        }
    }

    private static JsonObject cardholder(BackendStandIn.Call call, String id, String firstName, String lastName, String middleName,
                                         boolean head, boolean signer) {
        JsonArray cards = new JsonArray();
        for (Card card : state(call.bank).cards.values()) {
            if (!card.companyId.equals(call.company().id) || !card.holder.equals((firstName + " " + lastName).trim())) continue;
            JsonObject item = new JsonObject();
            item.addProperty("CardId", card.id);
            item.addProperty("PaymentNetwork", card.network);
            item.addProperty("Last4Digits", card.pan.substring(card.pan.length() - 4));
            cards.add(item);
        }
        JsonObject dto = new JsonObject();
        dto.addProperty("UserId", id);
        dto.addProperty("FirstName", firstName);
        dto.addProperty("LastName", lastName);
        dto.addProperty("MiddleName", middleName);
        dto.addProperty("IsHeadOfCompany", head);
        dto.addProperty("IsSigner", signer);
        dto.add("ActiveCards", cards);
        return dto;
    }

    /** Checks the order (CardIssueRequest) and sends the SMS code that confirms it. */
    private static Object requestOrder(BackendStandIn.Call call) {
        synchronized (call.bank) {
            String[] product = product(call, call.bodyString("Code"));
            String codeword = call.bodyString("CodeWord");
            if (Boolean.parseBoolean(product[6]) && (codeword == null || codeword.isBlank())) {
                throw BackendError.badRequest("InvalidRequest", "Choose a codeword.");
            }
            String holder = ((call.bodyString("FirstName") == null ? "" : call.bodyString("FirstName")) + " "
                    + (call.bodyString("LastName") == null ? "" : call.bodyString("LastName"))).trim();
            Bank.SmsRequest sms = call.bank.sendSignSms(call.client().phone, "CardOrder");
            state(call.bank).orders.put(sms.id, new String[]{product[0], call.bodyString("CardHolderId"), holder});
            responseHeader(call, "RequestSmsId", sms.id);
            return BackendStandIn.EMPTY;
        }
    }

    /** The code places the order: a new card, "Created", joins the cards for activation. */
    private static Object confirmOrder(BackendStandIn.Call call) {
        String requestId = call.header("RequestSmsId");
        call.bank.checkSms(requestId, call.client().phone, "CardOrder", call.header("MB-SMS-VALIDATION"));
        synchronized (call.bank) {
            String[] order = state(call.bank).orders.remove(requestId);
            if (order == null) throw BackendError.badRequest("SmsCodeExpired", "The code request is unknown. Ask for a new code.");
            String[] product = product(call, order[0]);
            Activation activation = addActivation(call.bank, call.company(), newPan(product[2]), null, order[2], product[2], Boolean.parseBoolean(product[6]));
            activation.status = "Created";
            return BackendStandIn.EMPTY;
        }
    }

    /** The reissue form's start (ReissueCardPrefilledResponse): the card, its holder and the client's phone; a codeword when a product of its network needs one. */
    private static Object reissuePrefilled(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Card card = card(call, call.query.get("cardId"));
            Bank.Client client = call.client();
            boolean codeword = false;
            for (String[] product : state(call.bank).products.values()) {
                codeword |= product[2].equalsIgnoreCase(card.network) && Boolean.parseBoolean(product[6]);
            }
            JsonObject dto = new JsonObject();
            dto.addProperty("LastNumber", card.pan.substring(card.pan.length() - 4));
            dto.addProperty("IsVirtual", false);
            dto.addProperty("City", call.company().city);
            dto.addProperty("Phone", client.phone);
            dto.addProperty("IsCodewordSettingNeeded", codeword);
            dto.addProperty("CardHolder", card.holder);
            dto.addProperty("FIO", (client.lastName + " " + client.firstName + " " + client.middleName).trim());
            dto.addProperty("Exists", true);
            return dto;
        }
    }

    /** A new card in place of one of the company's cards (OrderTorteZo); it waits to be made, "Created". */
    private static Object reissue(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Card card = card(call, call.bodyString("CardId"));
            String network = call.bodyString("PaymentNetwork") == null || call.bodyString("PaymentNetwork").isEmpty() ? null : call.bodyString("PaymentNetwork");
            Bank.Account account = call.bank.account(call.bodyString("BankAccountId"));
            Activation activation = addActivation(call.bank, call.company(), newPan(network == null ? card.network : network),
                    account == null ? null : account.number, card.holder, network == null ? card.network : network, false);
            activation.status = "Created";
            JsonObject dto = new JsonObject();
            dto.addProperty("Result", "Ok");
            return dto;
        }
    }

    /** A card number of the network: Mir 2200…, Visa 4…, MC 5…. */
    private static String newPan(String network) {
        String prefix = "Visa".equalsIgnoreCase(network) ? "4" : "MC".equalsIgnoreCase(network) ? "5" : "2200";
        StringBuilder pan = new StringBuilder(prefix);
        java.security.SecureRandom random = new java.security.SecureRandom();
        while (pan.length() < 16) pan.append(random.nextInt(10));
        return pan.toString();
    }

    private static List<Activation> waiting(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Bank.Company company = call.company();
            List<Activation> list = new ArrayList<>();
            for (Activation activation : state(call.bank).activations.values()) {
                if (activation.companyId.equals(company.id) && !"ActivationSuccess".equals(activation.status)) list.add(activation);
            }
            return list;
        }
    }

    /** The company's cards waiting for activation (CardForActivationDto), for AccountRoutes' "CardsForActivation". */
    static JsonArray cardsForActivation(BackendStandIn.Call call) {
        JsonArray list = new JsonArray();
        for (Activation activation : waiting(call)) {
            JsonObject dto = new JsonObject();
            dto.addProperty("RequestId", activation.requestId);
            dto.addProperty("PaymentNetwork", activation.network);
            dto.addProperty("Last4Digits", activation.pan.substring(activation.pan.length() - 4));
            dto.addProperty("IsNewCard", true);
            dto.addProperty("Status", activation.status);
            dto.addProperty("IsTransferedForThisUser", true);
            dto.addProperty("IsVirtual", false);
            dto.addProperty("CardHolder", activation.holder);
            list.add(dto);
        }
        return list;
    }

    private static Activation activation(BackendStandIn.Call call, String requestId) {
        Activation activation = requestId == null ? null : state(call.bank).activations.get(requestId);
        if (activation == null || !activation.companyId.equals(call.company().id)) throw BackendError.notFound("No such card request.");
        return activation;
    }

    private static Object activationInfo(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Activation activation = activation(call, call.pathParam(0));
            JsonObject dto = new JsonObject();
            dto.addProperty("RequestId", activation.requestId);
            dto.addProperty("Last4Digits", activation.pan.substring(activation.pan.length() - 4));
            dto.addProperty("PaymentNetwork", activation.network);
            dto.addProperty("NeedSetCodeword", activation.needCodeword);
            dto.addProperty("IsNewCard", true);
            dto.addProperty("IsNewLogic", true);
            dto.addProperty("IsMeeting", false);
            dto.addProperty("IsCreditCard", false);
            dto.addProperty("Status", activation.status);
            return dto;
        }
    }

    /** Checks the card's first twelve digits (and the codeword it needs), then sends the SMS code. */
    private static Object requestActivation(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Activation activation = activation(call, call.pathParam(0));
            if (!"ActivationWaiting".equals(activation.status)) {
                throw BackendError.badRequest("InvalidCardState", "The card is not waiting for activation.");
            }
            String digits = call.bodyString("FirstDigits12");
            if (digits != null && !digits.isEmpty() && !activation.pan.startsWith(digits.replaceAll("\\D", ""))) {
                throw BackendError.badRequest("WrongCardNumber", "The card number does not match.");
            }
            String codeword = call.bodyString("Codeword");
            if (activation.needCodeword && (codeword == null || codeword.isEmpty())) {
                throw BackendError.badRequest("InvalidRequest", "Choose a codeword.");
            }
            Bank.SmsRequest sms = call.bank.sendSignSms(call.client().phone, "CardActivation");
            sms.subject = activation.requestId;
            activation.codeword = codeword;
            responseHeader(call, "RequestSmsId", sms.id);
            return BackendStandIn.EMPTY;
        }
    }

    /** The code activates the card: it joins the account's cards and leaves the waiting list. */
    private static Object confirmActivation(BackendStandIn.Call call) {
        Bank.SmsRequest sms = call.bank.checkSms(call.header("RequestSmsId"), call.client().phone, "CardActivation", call.header("MB-SMS-VALIDATION"));
        synchronized (call.bank) {
            Activation activation = activation(call, sms.subject);
            activation.status = "ActivationSuccess";
            Card card = new Card(activation.companyId, activation.pan);
            card.accountId = activation.accountId;
            card.holder = activation.holder;
            card.network = activation.network;
            state(call.bank).cards.put(card.id, card);
            return BackendStandIn.EMPTY;
        }
    }

    // ---- limits ----

    private static Object limits(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Card card = card(call, call.pathParam(0));
            JsonArray items = new JsonArray();
            for (Limit limit : card.limits.values()) {
                JsonObject item = new JsonObject();
                item.addProperty("Id", limit.id);
                item.addProperty("Title", limit.title);
                item.addProperty("Description", "");
                item.addProperty("IsEditingEnabled", true);
                item.addProperty("UsedValue", 0);
                item.addProperty("IsActive", limit.active);
                item.addProperty("SetValue", limit.value == null ? limit.max : limit.value);
                item.addProperty("MaxValue", limit.max);
                item.addProperty("MinValue", limit.min);
                item.addProperty("Order", limit.order);
                items.add(item);
            }
            JsonObject dto = new JsonObject();
            dto.add("Items", items);
            return dto;
        }
    }

    private static Limit limit(BackendStandIn.Call call) {
        Card card = card(call, call.bodyString("CardId"));
        Limit limit = card.limits.get(call.bodyString("LimitId"));
        if (limit == null) throw BackendError.notFound("No such limit.");
        return limit;
    }

    private static Object setLimitAmount(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Limit limit = limit(call);
            BigDecimal amount = call.bodyDecimal("Amount");
            if (amount == null || amount.compareTo(limit.min) < 0 || amount.compareTo(limit.max) > 0) {
                throw BackendError.badRequest("InvalidLimit", "The limit must be from " + limit.min.toPlainString()
                        + " to " + limit.max.toPlainString() + ".");
            }
            limit.value = amount;
            return BackendStandIn.EMPTY;
        }
    }

    private static Object setLimitActive(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Limit limit = limit(call);
            limit.active = call.body().has("IsActive") && call.body().get("IsActive").getAsBoolean();
            return BackendStandIn.EMPTY;
        }
    }

    /** Drops the value the client set: the tariff's maximum applies again. */
    private static Object resetLimit(BackendStandIn.Call call) {
        synchronized (call.bank) {
            limit(call).value = null;
            return BackendStandIn.EMPTY;
        }
    }

    // ---- card store ----

    private static Object storedCards(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Bank.Company company = call.company();
            JsonArray list = new JsonArray();
            for (StoredCard card : state(call.bank).store) {
                if (!card.companyId.equals(company.id)) continue;
                JsonObject dto = new JsonObject();
                dto.addProperty("Id", card.id);
                dto.addProperty("CompanyId", card.companyId);
                dto.addProperty("Status", card.status);
                dto.addProperty("UserId", card.userId);
                dto.addProperty("Created", card.created);
                dto.addProperty("Pan", card.pan);
                dto.addProperty("OperationId", 0);
                dto.addProperty("Type", card.type);
                list.add(dto);
            }
            return list;
        }
    }

    private static StoredCard storedCard(BackendStandIn.Call call) {
        Bank.Company company = call.company();
        for (StoredCard card : state(call.bank).store) {
            if (card.id.equals(call.pathParam(0)) && card.companyId.equals(company.id)) return card;
        }
        throw BackendError.notFound("No such card.");
    }

    /** Removes a stored card; when it was the main one, the next card of the company becomes main. */
    private static Object deleteStoredCard(BackendStandIn.Call call) {
        synchronized (call.bank) {
            StoredCard card = storedCard(call);
            List<StoredCard> store = state(call.bank).store;
            store.remove(card);
            if ("Main".equals(card.status)) {
                store.stream().filter(c -> c.companyId.equals(card.companyId)).findFirst().ifPresent(c -> c.status = "Main");
            }
            return BackendStandIn.EMPTY;
        }
    }

    private static Object setMainStoredCard(BackendStandIn.Call call) {
        synchronized (call.bank) {
            StoredCard card = storedCard(call);
            for (StoredCard other : state(call.bank).store) {
                if (other.companyId.equals(card.companyId)) other.status = other == card ? "Main" : "Active";
            }
            return BackendStandIn.EMPTY;
        }
    }

    /** Sets a response header on the exchange the call answers (the SMS request id travels in one). */
    static void responseHeader(BackendStandIn.Call call, String name, String value) {
        try {
            java.lang.reflect.Field field = BackendStandIn.Call.class.getDeclaredField("exchange");
            field.setAccessible(true);
            ((com.sun.net.httpserver.HttpExchange) field.get(call)).getResponseHeaders().set(name, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
