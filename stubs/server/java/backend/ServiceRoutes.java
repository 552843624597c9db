// Stand-in for the bank's backend, which can't be had: the smaller services the main screen asks
// for after sign-in. System banners (IPelsaTixApi), the business index (IBelriTraApi), exchange
// rates (ApiRetrofitSpecification.getMbExchangeRates), web-portal login confirmation and the
// one-time-password secret (TwoFactorApi), and the config files read through the TokenClient
// (IConfigRetrofitSpecification) with the bank's services catalogue. Written from those interfaces and their DTOs.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.Map;

/**
 * Registers the routes for system banners, the business index, currency exchange, screen notes,
 * web-portal login and signing approvals, the one-time-password secret, the landing mail and the
 * services catalogue. They read and change the state held by the shared Bank, mostly while holding
 * its lock. The public add methods let setup code fill that state (catalogue services, business
 * index rates, screen notes, pending portal logins and web signs) before the app calls the routes.
 * Exchange takes two calls: fixate stores the rate under a random key, and commit uses that key
 * once, within a minute, to move money between two of the company's accounts.
 */
public final class ServiceRoutes {

    private ServiceRoutes() {
    }

    static void register(BackendStandIn s) {
        s.route("GET", "api/systembanner", true, ServiceRoutes::systemBanner);
        s.route("POST", "api/systembanner/hidebanner/{bannerId}", true, call -> {
            synchronized (call.bank) {
                call.bank.hiddenBanners.add(call.client().id + "/" + call.pathParam(0));
            }
            return BackendStandIn.EMPTY;
        });
        s.route("POST", "api/belritra/index", true, ServiceRoutes::businessIndex);
        s.route("POST", "api/belritra/autoconnection/withoutsms", true, call -> {
            synchronized (call.bank) {
                Bank.Company company = businessIndexIn(call, "Disconnected");
                JsonObject dto = new JsonObject();
                dto.addProperty("IsEnoughMoney", Bank.mainAccount(company).balance.compareTo(company.businessIndexPrice) >= 0);
                dto.addProperty("Cost", company.businessIndexPrice.doubleValue());
                dto.addProperty("Price", company.businessIndexPrice.doubleValue());
                dto.addProperty("PaymentDate", java.time.LocalDate.now().toString());
                return dto;
            }
        });
        s.route("POST", "api/belritra/confirmautoconnection/withoutsms", true, call -> {
            synchronized (call.bank) {
                Bank.Company company = businessIndexIn(call, "Disconnected");
                Bank.Account account = Bank.mainAccount(company);
                if (account.balance.compareTo(company.businessIndexPrice) < 0) {
                    throw BackendError.badRequest("InsufficientFunds", "Not enough money on the account.");
                }
                account.balance = account.balance.subtract(company.businessIndexPrice);
                company.businessIndexStatus = "Connected";
                // The app learns the outcome from this push (BelriTraConnectionService.approveConnectSelteVia).
                JsonObject status = new JsonObject();
                status.addProperty("Status", company.businessIndexStatus);
                call.bank.comet(company.id, "BelriTraStatusChangedPush", status);
                return BackendStandIn.EMPTY;
            }
        });
        s.route("POST", "api/belritra/autodisconnection", true, call -> {
            synchronized (call.bank) {
                Bank.Company company = businessIndexIn(call, "Connected");
                company.businessIndexSmsId = call.bank.sendSms(call.client().phone, "BelriTraDisconnect").id;
                return BackendStandIn.EMPTY;
            }
        });
        s.route("POST", "api/belritra/confirmautodisconnection", true, call -> {
            Bank.Company company = businessIndexIn(call, "Connected");
            call.bank.checkSms(company.businessIndexSmsId, call.client().phone, "BelriTraDisconnect", call.header("MB-SMS-VALIDATION"));
            synchronized (call.bank) {
                company.businessIndexStatus = "Disconnected";
                return BackendStandIn.EMPTY;
            }
        });
        s.route("GET", "api/belritra/share/request", true, call -> {
            synchronized (call.bank) {
                Bank.Company company = businessIndexIn(call, "Connected");
                // The rating to share reaches the app by push (BelriTraInfoService.shareBelriTra): the company's rates.
                StringBuilder comment = new StringBuilder(company.name);
                boolean low = false;
                for (String[] rate : company.businessIndexes) {
                    comment.append("\n").append(rate[0]).append(": ").append(rate[2]).append("Percent".equals(rate[1]) ? "%" : "");
                    low |= "Fiasko".equals(rate[3]);
                }
                String requestId = java.util.UUID.randomUUID().toString();
                JsonObject share = new JsonObject();
                share.addProperty("RequestId", requestId);
                share.addProperty("PageUrl", call.standIn.url() + "seltevia/rating/" + requestId);
                share.addProperty("ImageUrl", call.standIn.url() + "seltevia/rating/" + requestId + ".png");
                share.addProperty("CommentText", comment.toString());
                share.addProperty("IsLowIndexValue", low);
                share.addProperty("Fiasko", false);
                call.bank.comet(company.id, "BelriTraShareRequestResult", share);
                return BackendStandIn.EMPTY;
            }
        });
        s.route("POST", "api/mbexchange/rates", true, ServiceRoutes::exchangeRates);
        s.route("GET", "api/additionalinfo/{layer}", true, call -> {
            JsonArray list = new JsonArray();
            synchronized (call.bank) {
                call.client();
                for (String[] note : call.bank.layerNotes) {
                    if (!note[0].equals(call.pathParam(0))) continue;
                    JsonObject dto = new JsonObject();
                    dto.addProperty("Level", note[1]);
                    dto.addProperty("Text", note[2]);
                    list.add(dto);
                }
            }
            return list;
        });
        s.route("POST", "api/mbexchange/rate", true, call -> {
            synchronized (call.bank) {
                call.client();
                return quote(call);
            }
        });
        s.route("POST", "api/mbexchange/fixate", true, call -> {
            synchronized (call.bank) {
                Bank.Company company = call.company();
                String direction = call.form.get("Direction");
                rate(call, call.form.get("Currency"), direction);
                for (String field : new String[]{"AccountFrom", "AccountTo"}) {
                    Bank.Account account = call.bank.account(String.valueOf(call.form.get(field)));
                    if (account == null || !account.companyId.equals(company.id)) {
                        throw BackendError.badRequest("AccountNotFound", "Both accounts must belong to the company.");
                    }
                }
                String key = java.util.UUID.randomUUID().toString();
                call.bank.exchangeFixes.put(key, new String[]{call.form.get("Currency"), direction,
                        rate(call, call.form.get("Currency"), direction).toPlainString(), String.valueOf(System.currentTimeMillis())});
                JsonObject dto = quote(call);
                dto.addProperty("Key", key);
                return dto;
            }
        });
        s.route("POST", "api/mbexchange/commit", true, ServiceRoutes::commitExchange);
        s.route("GET", "api/settings/auth", true, ServiceRoutes::portalAuthSettings);
        s.route("POST", "api/settings/auth", true, ServiceRoutes::setPortalAuthSettings);
        s.route("GET", "api/v2/auth/checkattemptauth/{phone}", true, call -> {
            JsonObject dto = new JsonObject();
            synchronized (call.bank) {
                Bank.Client client = call.client();
                dto.addProperty("Should", client.portalLoginPending
                        && client.phone.equals(Bank.normalizePhone(call.pathParam(0))));
            }
            return dto;
        });
        s.route("GET", "api/v2/auth/setupCode", true, ServiceRoutes::otpSecret);
        s.route("POST", "api/v2/auth/setLoginByPush", true, ServiceRoutes::answerPortalLogin);
        // A transaction started on the web, signed on the phone with the code the bank sent (IDaldaTro), or cancelled.
        s.route("POST", "api/sign", true, call -> answerWebSign(call, "Signed"));
        s.route("POST", "api/sign/cancel", true, call -> answerWebSign(call, "Cancelled"));
        // The landing's mail service (its own server in the app): a call-back request while the bank is updated.
        s.route("POST", "landing/sendemail", false, call -> {
            String text = call.bodyString("text");
            if (text == null || text.isBlank()) throw BackendError.badRequest("InvalidRequest", "The mail has no text.");
            synchronized (call.bank) {
                call.bank.landingMails.add(new String[]{call.bodyString("email"), call.bodyString("subject"), text});
            }
            return BackendStandIn.EMPTY;
        });
        s.route("POST", "api/settings/acceptauthbypush", true, ServiceRoutes::answerPortalLogin);
        s.route("POST", "api/account/sendconfirmemail", true, call -> {
            synchronized (call.bank) {
                Bank.Client client = call.client();
                if (client.email.isEmpty()) {
                    throw BackendError.badRequest("EmailNotSet", "Set an e-mail address first.");
                }
            }
            return BackendStandIn.EMPTY;
        });
        // The CRM products of the company (BankServicesFromCrmDto); the stand-in's bank keeps none.
        s.route("GET", "api/companies/{companyId}/products/fromcrm", true, call -> {
            JsonObject dto = new JsonObject();
            dto.addProperty("HasUcn", false);
            dto.addProperty("IsError", false);
            dto.addProperty("Usn6StatementId", "");
            JsonArray products = new JsonArray();
            synchronized (call.bank) {
                String companyId = call.company().id;
                for (String[] service : services(call.bank)) {
                    if (!service[0].equals(companyId)) continue;
                    JsonObject product = new JsonObject();
                    product.addProperty("ProductName", service[1]);
                    product.addProperty("Status", service[5]);
                    product.addProperty("ReasonDisable", "");
                    product.addProperty("ChangeDate", AccountRoutes.now());
                    products.add(product);
                }
            }
            dto.add("Products", products);
            return dto;
        });
        // Config files the app reads through the token client, relative to the backend address.
        s.route("GET", "configs/bank_services.json", false, call -> {
            JsonArray list = new JsonArray();
            java.util.Set<String> listed = new java.util.HashSet<>();
            synchronized (call.bank) {
                for (String[] service : services(call.bank)) {
                    // One catalogue item a service: companies given the same one share its entry.
                    if (!listed.add(String.join("\n", service[1], service[2], service[3], service[4]))) continue;
                    JsonObject item = new JsonObject();
                    JsonArray ids = new JsonArray();
                    ids.add(service[1]);
                    item.add("ids", ids);
                    item.addProperty("eventName", service[1]);
                    item.addProperty("description", service[3]);
                    item.addProperty("name", service[2]);
                    item.addProperty("icon", "");
                    item.addProperty("url", service[4]);
                    item.addProperty("showOnAndroid", true);
                    item.addProperty("prodSys", service[1]);
                    item.addProperty("prodGroup", "");
                    list.add(item);
                }
            }
            JsonObject dto = new JsonObject();
            dto.add("services", list);
            return dto;
        });
    }

    /** The catalogue's services, each {company id, product, name, description, landing path, CRM status}. */
    private static final Map<Bank, java.util.List<String[]>> SERVICES = new java.util.WeakHashMap<>();

    private static synchronized java.util.List<String[]> services(Bank bank) {
        return SERVICES.computeIfAbsent(bank, b -> new java.util.ArrayList<>());
    }

    /** A service of the bank's catalogue, and the company's CRM product for it ("Activated" when connected). */
    public static void addService(Bank bank, Bank.Company company, String product, String name, String description,
                                  String url, String status) {
        synchronized (bank) {
            services(bank).add(new String[]{company.id, product, name, description, url, status});
        }
    }

    /** The bank-wide notice the client has not hidden yet, or Type "None" when there is none. */
    private static Object systemBanner(BackendStandIn.Call call) {
        JsonObject dto = new JsonObject();
        synchronized (call.bank) {
            String clientId = call.client().id;
            for (Map.Entry<String, String[]> banner : call.bank.systemBanners.entrySet()) {
                if (call.bank.hiddenBanners.contains(clientId + "/" + banner.getKey())) continue;
                dto.addProperty("Id", banner.getKey());
                dto.addProperty("Type", banner.getValue()[0]);
                dto.addProperty("Text", banner.getValue()[1]);
                return dto;
            }
        }
        dto.add("Id", JsonNull.INSTANCE);
        dto.addProperty("Type", "None");
        dto.add("Text", JsonNull.INSTANCE);
        return dto;
    }

    /**
     * Sets the company's business index status and monthly price (each when not null) and adds a rate
     * (type "Percent" or another; level "Ok", "Norm" or "Fiasko") when rateName is not null.
     */
    public static void addBusinessIndex(Bank bank, Bank.Company company, String status, BigDecimal price,
                                        String rateName, String type, String value, String level) {
        synchronized (bank) {
            if (status != null) company.businessIndexStatus = status;
            if (price != null) company.businessIndexPrice = price;
            if (rateName != null) company.businessIndexes.add(new String[]{rateName, type, value, level});
        }
    }

    private static Bank.Company businessIndexIn(BackendStandIn.Call call, String status) {
        Bank.Company company = call.company();
        if (!status.equals(company.businessIndexStatus)) {
            throw BackendError.badRequest("WrongBelriTraStatus", "The business index is " + company.businessIndexStatus + ".");
        }
        return company;
    }

    /** The company's business index with its data (BelriTraResponse), so the widget need not wait for a comet push. */
    private static Object businessIndex(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Bank.Company company = call.company();
            JsonArray indexes = new JsonArray();
            for (String[] rate : company.businessIndexes) {
                JsonObject index = new JsonObject();
                index.addProperty("RateName", rate[0]);
                index.addProperty("Type", rate[1]);
                index.addProperty("Value", rate[2]);
                index.addProperty("Level", rate[3]);
                indexes.add(index);
            }
            JsonObject data = new JsonObject();
            data.addProperty("Fiasko", false);
            data.addProperty("Timestamp", AccountRoutes.now());
            data.add("Indexes", indexes);
            data.add("BlackUnwantedCompanyList", new JsonArray());
            data.add("GrayUnwantedCompanyList", new JsonArray());
            data.addProperty("Paid", "Connected".equals(company.businessIndexStatus));
            data.addProperty("InCheck", "Connecting".equals(company.businessIndexStatus));
            data.addProperty("AllowShare", false);
            data.addProperty("Status", company.businessIndexStatus);
            JsonArray companies = new JsonArray();
            companies.add(company.id);
            data.add("JustForCompanies", companies);
            JsonObject dto = new JsonObject();
            dto.addProperty("Enabled", !"Disconnected".equals(company.businessIndexStatus));
            dto.add("Data", data);
            return dto;
        }
    }

    /** The bank's rates: "Ask" is what the bank sells a currency for, "Bid" what it buys it for. */
    private static Object exchangeRates(BackendStandIn.Call call) {
        JsonArray list = new JsonArray();
        synchronized (call.bank) {
            call.client();
            String now = AccountRoutes.now();
            for (Map.Entry<String, BigDecimal[]> rate : call.bank.exchangeRates.entrySet()) {
                String[] directions = {"Ask", "Bid"};
                for (int i = 0; i < 2; i++) {
                    JsonObject dto = new JsonObject();
                    dto.add("Amount", JsonNull.INSTANCE);
                    dto.addProperty("BestRate", rate.getValue()[i].doubleValue());
                    dto.addProperty("Currency", rate.getKey());
                    dto.addProperty("Direction", directions[i]);
                    dto.addProperty("FromExchange", false);
                    dto.addProperty("Rate", rate.getValue()[i].doubleValue());
                    dto.addProperty("Timestamp", now);
                    dto.add("Volume", JsonNull.INSTANCE);
                    list.add(dto);
                }
            }
        }
        return list;
    }

    private static BigDecimal decimal(String value) {
        try {
            BigDecimal number = new BigDecimal(value);
            if (number.signum() <= 0) throw new NumberFormatException();
            return number;
        } catch (RuntimeException e) {
            throw BackendError.badRequest("WrongAmount", "The amount must be above zero.");
        }
    }

    /** The rate for the form's Currency, Direction and Volume and what Volume costs in roubles (ExchangeRateData). */
    private static JsonObject quote(BackendStandIn.Call call) {
        String direction = call.form.get("Direction");
        BigDecimal rate = rate(call, call.form.get("Currency"), direction);
        BigDecimal volume = decimal(call.form.get("Volume"));
        JsonObject dto = new JsonObject();
        dto.addProperty("Amount", volume.multiply(rate).setScale(2, java.math.RoundingMode.HALF_UP).doubleValue());
        dto.addProperty("BestRate", rate.doubleValue());
        dto.addProperty("Currency", call.form.get("Currency"));
        dto.addProperty("Direction", direction);
        dto.addProperty("FromExchange", false);
        dto.addProperty("Rate", rate.doubleValue());
        dto.addProperty("Timestamp", AccountRoutes.now());
        dto.addProperty("Volume", volume.doubleValue());
        return dto;
    }

    /** The bank's rate for the currency: "Ask" when the client buys it, "Bid" when the client sells it. */
    private static BigDecimal rate(BackendStandIn.Call call, String currency, String direction) {
        BigDecimal[] rates = currency == null ? null : call.bank.exchangeRates.get(currency);
        if (rates == null || !("Ask".equals(direction) || "Bid".equals(direction))) {
            throw BackendError.badRequest("WrongCurrency", "The bank does not exchange " + currency + ".");
        }
        return rates["Ask".equals(direction) ? 0 : 1];
    }

    /**
     * Exchanges at the fixed rate: buying ("Ask") takes roubles for Volume of the currency, selling
     * ("Bid") takes Volume of the currency for roubles. A rate stays fixed for a minute.
     */
    private static Object commitExchange(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Bank.Company company = call.company();
            String[] fix = call.bank.exchangeFixes.remove(String.valueOf(call.form.get("Key")));
            if (fix == null || System.currentTimeMillis() - Long.parseLong(fix[3]) > 60_000) {
                throw BackendError.badRequest("RateExpired", "The rate has changed. Fix it again.");
            }
            Bank.Account from = call.bank.account(String.valueOf(call.form.get("AccountFrom")));
            Bank.Account to = call.bank.account(String.valueOf(call.form.get("AccountTo")));
            if (from == null || to == null || !from.companyId.equals(company.id) || !to.companyId.equals(company.id)) {
                throw BackendError.badRequest("AccountNotFound", "Both accounts must belong to the company.");
            }
            BigDecimal volume = decimal(call.form.get("Volume"));
            BigDecimal roubles = volume.multiply(new BigDecimal(fix[2])).setScale(2, java.math.RoundingMode.HALF_UP);
            boolean buy = "Ask".equals(fix[1]);
            BigDecimal out = buy ? roubles : volume;
            if (!(buy ? "RUR" : fix[0]).equals(from.currency) || !(buy ? fix[0] : "RUR").equals(to.currency)) {
                throw BackendError.badRequest("CurrencyMismatch", "Choose accounts in the currencies exchanged.");
            }
            if (from.balance.compareTo(out) < 0) throw BackendError.badRequest("InsufficientFunds", "Not enough money on the account.");
            from.balance = from.balance.subtract(out);
            to.balance = to.balance.add(buy ? volume : roubles);
            call.bank.notifyCompany(company.id, "MasterBalanceModified");
            call.bank.notifyCompany(company.id, "BankAccountChanged");
            JsonObject dto = new JsonObject();
            dto.addProperty("Id", java.util.UUID.randomUUID().toString());
            return dto;
        }
    }

    /** How the client confirms web-portal logins (auth2.AuthType): by SMS until another way is chosen. */
    private static Object portalAuthSettings(BackendStandIn.Call call) {
        JsonArray items = new JsonArray();
        synchronized (call.bank) {
            Bank.Client client = call.client();
            for (String type : Bank.PORTAL_AUTH_TYPES) {
                JsonObject item = new JsonObject();
                item.addProperty("AuthType", type);
                item.addProperty("Selected", type.equals(client.portalAuthType));
                item.add("Alerts", new JsonArray());
                items.add(item);
            }
        }
        JsonObject dto = new JsonObject();
        dto.add("Items", items);
        dto.addProperty("WaitFirstPush", false);
        return dto;
    }

    private static Object setPortalAuthSettings(BackendStandIn.Call call) {
        String type = call.bodyString("AuthType");
        if (type == null || !java.util.Arrays.asList(Bank.PORTAL_AUTH_TYPES).contains(type)) {
            throw BackendError.badRequest("InvalidRequest", "Unknown way to confirm logins.");
        }
        synchronized (call.bank) {
            call.client().portalAuthType = type;
        }
        return BackendStandIn.EMPTY;
    }

    /** A note the bank shows on a screen (layer: TransferType's title, e.g. "ClarificationOfPayment"). */
    public static void addLayerNote(Bank bank, String layer, String level, String text) {
        synchronized (bank) {
            bank.layerNotes.add(new String[]{layer, level, text});
        }
    }

    /** A web-portal login of the client waiting for the phone's approval; answers its request id. */
    public static String addPortalLogin(Bank bank, Bank.Client client) {
        return addPortalLogin(bank, client, java.util.UUID.randomUUID().toString());
    }

    /** A web-portal login of the client waiting for the phone's approval under request id [id] (the one its push names). */
    public static String addPortalLogin(Bank bank, Bank.Client client, String id) {
        synchronized (bank) {
            bank.portalLogins.put(id, new String[]{client.id, "Pending"});
            client.portalLoginPending = true;
            return id;
        }
    }

    /** The phone accepts or denies a pending web-portal login (LoginByPush, AcceptAuth). */
    private static Object answerPortalLogin(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Bank.Client client = call.client();
            // LoginByPush sends the login's id in the RequestSmsId header (its body carries the push's own id); AcceptAuth in its body.
            String id = call.header("RequestSmsId") != null ? call.header("RequestSmsId") : call.bodyString("RequestId");
            String[] login = call.bank.portalLogins.get(id);
            if (login == null || !login[0].equals(client.id) || !"Pending".equals(login[1])) {
                throw BackendError.badRequest("LoginRequestNotFound", "The login request has expired.");
            }
            JsonElement accept = call.body().get("Accept");
            login[1] = accept != null && !accept.isJsonNull() && accept.getAsBoolean() ? "Accepted" : "Denied";
            client.portalLoginPending = call.bank.portalLogins.values().stream()
                    .anyMatch(l -> l[0].equals(client.id) && "Pending".equals(l[1]));
            return BackendStandIn.EMPTY;
        }
    }

    /** A transaction the client started on the web, to be signed on the phone with [code]; answers its request id. */
    public static String addWebSign(Bank bank, Bank.Client client, String code) {
        return addWebSign(bank, client, code, java.util.UUID.randomUUID().toString());
    }

    /** A transaction the client started on the web under request id [id] (the one its push names). */
    public static String addWebSign(Bank bank, Bank.Client client, String code, String id) {
        synchronized (bank) {
            bank.webSigns.put(id, new String[]{client.id, code, "Pending"});
            return id;
        }
    }

    private static Object answerWebSign(BackendStandIn.Call call, String answer) {
        synchronized (call.bank) {
            String[] sign = call.bank.webSigns.get(call.bodyString("RequestId"));
            if (sign == null || !sign[0].equals(call.client().id) || !"Pending".equals(sign[2])) {
                throw BackendError.badRequest("SignRequestNotFound", "The signing request has expired.");
            }
            if ("Signed".equals(answer) && !sign[1].equals(call.bodyString("Code"))) {
                throw BackendError.badRequest("InvalidCode", "The code is wrong.");
            }
            sign[2] = answer;
            return BackendStandIn.EMPTY;
        }
    }

    /** The client's one-time-password secret (Base32), made on first request and kept. */
    private static Object otpSecret(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Bank.Client client = call.client();
            if (client.otpSecret == null) {
                byte[] bytes = new byte[20];
                new SecureRandom().nextBytes(bytes);
                client.otpSecret = base32(bytes);
            }
            JsonObject dto = new JsonObject();
            dto.addProperty("ManualEntryKey", client.otpSecret);
            return dto;
        }
    }

    private static String base32(byte[] bytes) {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
        StringBuilder out = new StringBuilder();
        int buffer = 0;
        int bits = 0;
        for (byte b : bytes) {
            buffer = (buffer << 8) | (b & 0xff);
            bits += 8;
            while (bits >= 5) {
                out.append(alphabet.charAt((buffer >> (bits - 5)) & 31));
                bits -= 5;
            }
        }
        if (bits > 0) out.append(alphabet.charAt((buffer << (5 - bits)) & 31));
        return out.toString();
    }
}
