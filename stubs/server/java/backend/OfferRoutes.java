// Stand-in for the bank's backend, which can't be had: the bank's offers to a company (cashback, a
// card bonus programme) and joining them; the outcome of joining and of taking the cashback comes as
// a comet message. Written from OffersApi and its DTOs (of.OffersDto, of.CashbackConfirmResponse,
// of.CashbackTakeProfitDto) and OfferCashbackPresenter's comet events.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

public final class OfferRoutes {

    /** An offer to a company: Cashback, Magnit, MastercardBonus (or a type the app may not know). */
    public static final class Offer {
        public final String companyId;
        public final String type;
        public final String title;
        public final String subTitle;
        public final String percent;
        public boolean joined;
        /** Cashback earned and ready to be paid out, and cashback still waiting for its operations to settle. */
        public BigDecimal sumPay = BigDecimal.ZERO;
        public BigDecimal sumWait = BigDecimal.ZERO;
        /** The cashback's categories: {name, description, MCC codes}. */
        public final List<String[]> categories = new ArrayList<>();

        Offer(String companyId, String type, String title, String subTitle, String percent) {
            this.companyId = companyId;
            this.type = type;
            this.title = title;
            this.subTitle = subTitle;
            this.percent = percent;
        }
    }

    private static final Map<Bank, List<Offer>> OFFERS = new WeakHashMap<>();

    private OfferRoutes() {
    }

    static synchronized List<Offer> offers(Bank bank) {
        return OFFERS.computeIfAbsent(bank, b -> new ArrayList<>());
    }

    public static Offer addOffer(Bank bank, Bank.Company company, String type, String title, String subTitle, String percent) {
        synchronized (bank) {
            Offer offer = new Offer(company.id, type, title, subTitle, percent);
            offers(bank).add(offer);
            return offer;
        }
    }

    static void register(BackendStandIn s) {
        s.route("GET", "api/promoactions/list", true, OfferRoutes::list);
        s.route("POST", "api/cashback/connect", true, call -> {
            synchronized (call.bank) {
                Offer offer = offer(call, "Cashback");
                offer.joined = true;
                comet(call, "CashbackConnected");
                return confirmed();
            }
        });
        s.route("POST", "api/cashback/takeprofit", true, call -> {
            synchronized (call.bank) {
                Offer offer = offer(call, "Cashback");
                JsonObject dto = new JsonObject();
                dto.addProperty("Title", "Вывести кэшбэк");
                dto.addProperty("Description", offer.sumPay.toPlainString() + " ₽ поступят на расчётный счёт");
                dto.addProperty("SumPay", offer.sumPay.toPlainString());
                dto.addProperty("Number", Bank.mainAccount(call.company()).number);
                return dto;
            }
        });
        s.route("POST", "api/cashback/takeprofit/confirm", true, call -> {
            synchronized (call.bank) {
                Offer offer = offer(call, "Cashback");
                Bank.Account account = Bank.mainAccount(call.company());
                account.balance = account.balance.add(offer.sumPay);
                offer.sumPay = BigDecimal.ZERO;
                comet(call, "CashbackTaked");
                return confirmed();
            }
        });
        s.route("POST", "api/promoactions/mastercardbonus/activate", true, call -> {
            synchronized (call.bank) {
                offer(call, "MastercardBonus").joined = true;
                return new JsonPrimitive("Ok");
            }
        });
    }

    private static Offer offer(BackendStandIn.Call call, String type) {
        for (Offer offer : offers(call.bank)) {
            if (offer.companyId.equals(call.company().id) && offer.type.equals(type)) return offer;
        }
        throw BackendError.notFound("The company has no such offer.");
    }

    private static JsonObject confirmed() {
        JsonObject dto = new JsonObject();
        dto.addProperty("Id", UUID.randomUUID().toString());
        dto.addProperty("Success", true);
        return dto;
    }

    /** The outcome as a comet message with {"Success": true}, for the company's sessions. */
    private static void comet(BackendStandIn.Call call, String name) {
        JsonObject data = new JsonObject();
        data.addProperty("Success", true);
        call.bank.comet(call.company().id, name, data);
    }

    private static Object list(BackendStandIn.Call call) {
        synchronized (call.bank) {
            JsonArray list = new JsonArray();
            for (Offer offer : offers(call.bank)) {
                if (!offer.companyId.equals(call.company().id)) continue;
                boolean bonus = "MastercardBonus".equals(offer.type);
                JsonObject dto = new JsonObject();
                dto.addProperty("Type", offer.type);
                dto.addProperty("Title", offer.title);
                dto.addProperty("SubTitle", offer.subTitle);
                dto.addProperty("Description", offer.subTitle);
                dto.addProperty("Percent", offer.percent);
                dto.add("TermsLinks", JsonNull.INSTANCE);
                dto.add("TermsText", JsonNull.INSTANCE);
                dto.addProperty("ShowConnectBtnState", offer.joined ? "Invisible" : "Visible");
                dto.addProperty("ShowDisconnectBtnState", "Invisible");
                dto.addProperty("ShowTakeProfitBtnState", !offer.joined || bonus ? "Invisible"
                        : offer.sumPay.signum() > 0 ? "Visible" : "Disabled");
                dto.addProperty("TakeProfitBtnText", "Вывести " + offer.sumPay.toPlainString() + " ₽");
                dto.addProperty("HasCard", !call.company().accounts.isEmpty());
                dto.addProperty("JoinedAction", offer.joined);
                dto.addProperty("SumPay", offer.sumPay.doubleValue());
                dto.addProperty("SumWait", offer.sumWait.doubleValue());
                dto.addProperty("TextForWait", "Ожидает начисления");
                JsonObject cashBack = new JsonObject();
                cashBack.add("Cards", new JsonArray());
                JsonArray categories = new JsonArray();
                for (String[] category : offer.categories) {
                    JsonObject texts = new JsonObject();
                    texts.addProperty("Title", offer.title);
                    texts.addProperty("NameCategory", category[0]);
                    texts.addProperty("Description", category[1]);
                    texts.addProperty("MccCodes", category[2]);
                    categories.add(texts);
                }
                cashBack.add("CategoriesTexts", categories);
                dto.add("CashBackData", cashBack);
                if (bonus) {
                    JsonObject data = new JsonObject();
                    data.add("Offers", new JsonArray());
                    dto.add("MastercardBonusData", data);
                } else {
                    dto.add("MastercardBonusData", JsonNull.INSTANCE);
                }
                list.add(dto);
            }
            return list;
        }
    }
}
