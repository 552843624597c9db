/*
 * Holds one tariff parsed from JSON by Gson and turns its raw fields into display text. Line lists
 * such as cost, tariff info or change descriptions are either picked by an index from
 * TariffVariant.Kind or joined, and each piece goes through CurrencyFormatter. Currency tags are
 * expanded for plain text, and items are rendered as HTML where markup is needed. Static helpers
 * and the nested constants class classify tariffs by system name, while getSysName first
 * normalizes the raw name case-insensitively. Promo actions are searched by type, with a fixed
 * priority order for the PODFT group.
 */
package welrera.ru.commonapp.dataModel.tariffs;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.icon.IconInfoDto;
import app.tax.model.BaseModel;
import welrera.ru.utils.CurrencyFormatter;
import welrera.ru.utils.StringUtils;
import variant.TariffVariant;

/**
 * Serializable, so every field value must itself be serializable when an instance goes through
 * Java serialization.
 */
public class Tariff2 extends BaseModel implements Serializable {
    @SerializedName("IsActive")
    boolean isActive;

    @Expose
    @SerializedName("Id")
    String id;

    @Expose
    @SerializedName("Name")
    String name;

    @Expose
    @SerializedName("SysName")
    String sysName;

    @Expose
    @SerializedName("MaxEmployeesCount")
    Integer maxEmployeesCount;

    @SerializedName("AmountDebt")
    Double amountDebt;

    @Expose
    @SerializedName("Version")
    String version;

    @Expose
    @SerializedName("PaymentsInfo")
    PaymentsInfo paymentsInfo;

    @Expose
    @SerializedName("Price")
    TariffVersion price;

    /**
     * The list fields start empty, so the size checks below work when a key is absent; an explicit
     * JSON null still replaces them with null.
     */
    @Expose
    @SerializedName("Cost")
    ArrayList<String> cost = new ArrayList<>();

    @Expose
    @SerializedName("IssuedCash")
    ArrayList<String> issuedCash = new ArrayList<>();

    @Expose
    @SerializedName("InterestOnbalance")
    ArrayList<String> interestOnbalance = new ArrayList<>();

    @Expose
    @SerializedName("MaxInterestOnbalance")
    String maxInterestOnBalance;

    @Expose
    @SerializedName("PromoActions")
    ArrayList<Tariff> promoActions = new ArrayList<>();

    @Expose
    @SerializedName("OutgoingLimits")
    ArrayList<String> outgoingLimits = new ArrayList<>();

    @SerializedName("A2ccLimits")
    ArrayList<String> a2ccLimits = new ArrayList<>();

    @SerializedName("TariffInfo")
    ArrayList<String> tariffInfo = new ArrayList<>();

    @SerializedName("TariffChangeDescription")
    ArrayList<String> tariffChangeDescription = new ArrayList<>();

    @SerializedName("Discount")
    TariffOptionDates tariffDiscount;

    @SerializedName("Header")
    String header;

    @SerializedName("SubHeader")
    String subHeader;

    @SerializedName("PaidText")
    String paidText;

    @SerializedName("Features")
    List<String> features;

    @SerializedName("TariffFeatures")
    TariffFeatures tariffFeatures;

    /**
     * Defaults to false, so a payload without the key leaves prolongation disabled.
     */
    @SerializedName("EnableProlong")
    boolean prolongEnabled = false;

    @SerializedName("NextUpdateDate")
    Date nextUpdateDate;

    @Expose
    @SerializedName("DescriptionUrl")
    String descriptionUrl;

    @SerializedName("IconInfoMobile")
    ArrayList<IconInfoDto> iconInfoList;

    /**
     * Maps three constants to fixed Russian display names and returns an empty string for any
     * other value. The switch matches case-sensitively and needs a non-null sysName, so pass a
     * normalized name.
     */
    public static String translateTariffName(String sysName) {
        String result = "";
        switch (sysName) {
            case TariffConstants.UNLIMIT:
                result = "Безлимитный";
                break;
            case TariffConstants.OPTIMAL:
                result = "Оптимальный";
                break;
            case TariffConstants.STARTING:
                result = "Стартовый";
                break;
        }
        return result;
    }

    /**
     * Compares the raw name exactly, because normalizeSysName has no anticrisis branch and would
     * turn it into an empty string.
     */
    public static boolean isAnticrisis(String sysNameRaw) {
        return TariffConstants.ANTICRISIS.equals(sysNameRaw);
    }

    /**
     * Unlike isStart, this calls equals on the argument, so sysName must not be null.
     */
    public static boolean isStartOrEvolution(String sysName) {
        return sysName.equals(TariffConstants.START) || sysName.equals(TariffConstants.EVOLUTION);
    }

    public static boolean isStart(String sysName) {
        return TariffConstants.START.equals(sysName);
    }

    /**
     * True for null and for any name other than the exact anticrisis and reserv constants.
     */
    public static boolean isNotAnticrisisOrReserv(String sysName) {
        return !TariffConstants.ANTICRISIS.equals(sysName) && !TariffConstants.RESERV.equals(sysName);
    }

    /**
     * Order matters here: findPodftPromo tries these types first to last, so PODFT outranks
     * PODFT_1, which outranks PODFT_2, and so on.
     */
    private List<PromoTariff> getPodftTypes(){
        List<PromoTariff> res = new ArrayList<>();
        res.add(PromoTariff.PODFT);
        res.add(PromoTariff.PODFT_1);
        res.add(PromoTariff.PODFT_2);
        res.add(PromoTariff.PODFT_3);
        res.add(PromoTariff.PODFT_4);
        res.add(PromoTariff.PODFT_5);
        return res;
    }

    /**
     * This and the other private index helpers ask TariffVariant.Kind for a position, which the
     * item getters use as an index into a line list.
     */
    @NonNull
    private Integer getDescriptionResId() {
        return TariffVariant.Kind.Companion.getResId(TariffVariant.Kind.DESCRIPTION);
    }

    /**
     * Expands currency tags in each line and appends a newline after every line, then deletes the
     * final character. For two lines the builder holds line, newline, line, newline, and the
     * result keeps only the middle newline. Callers must pass a non-empty list, since on an empty
     * builder the delete would start at index -1 and throw.
     */
    @NonNull
    private String joinLines(List<String> l) {
        StringBuilder b = new StringBuilder();
        CurrencyFormatter formatter = new CurrencyFormatter();
        for (String s : l) {
            b.append(formatter.formatCurrencyTags(s));
            b.append("\n");
        }
        b.delete(b.length() - 1, b.length()); // remove last newline
        return b.toString();
    }

    @NonNull
    private Integer getPriceIndex() {
        return TariffVariant.Kind.Companion.getResId(TariffVariant.Kind.PRICE);
    }

    @NonNull
    private Integer getSubDescriptionIndex() {
        return TariffVariant.Kind.Companion.getResId(TariffVariant.Kind.SUBDESCRIPTION);
    }

    /**
     * Any differently cased known name becomes its lowercase constant and anything unknown becomes
     * an empty string; the raw name must be non-null for normalizeSysName.
     */
    @NonNull
    public String getSysName() {
        return TariffConstants.normalizeSysName(getSysNameRaw());
    }

    /**
     * Returns null when the payload has no TariffFeatures object.
     */
    public TariffFeatures getTariffFeatures() {
        return tariffFeatures;
    }

    /**
     * Renders each feature as HTML and puts a br tag after every item, then removes the last tag
     * by deleting its five characters. The length check skips the delete for an empty list.
     * tariffFeatures and its features list must both be non-null.
     */
    public String getFeaturesHtml() {
        StringBuilder featuresHtmlBuilder = new StringBuilder();
        CurrencyFormatter formatter = new CurrencyFormatter();
        for (String item : tariffFeatures.features) {
            featuresHtmlBuilder.append(formatter.formatAsHtml(item));
            featuresHtmlBuilder.append("<br/>");
        }
        if (featuresHtmlBuilder.length() > 0)
            featuresHtmlBuilder.delete(featuresHtmlBuilder.length() - 5, featuresHtmlBuilder.length()); // remove last <br/>

        return featuresHtmlBuilder.toString();
    }

    @NonNull
    public String getTariffInfoText(){
        // Guards joinLines, which cannot handle an empty list.
        if (tariffInfo.size() == 0) {
            return "";
        }

        return joinLines(tariffInfo);
    }


    /**
     * The check requires size greater than the index, so an index of 2 needs at least three lines;
     * shorter lists give an empty string instead of an exception.
     */
    public String getPriceItem(@NonNull List<String> l) {
       CurrencyFormatter formatter = new CurrencyFormatter();
       if (l.size() > getPriceIndex()) {
           return formatter.formatAsHtml(l.get(getPriceIndex()));
       } else {
           return "";
       }
    }


    /**
     * Same bounds rule as getPriceItem, using the sub-description index.
     */
    public String getSubDescriptionItem(@NonNull List<String> l) {
        CurrencyFormatter formatter = new CurrencyFormatter();
        if (l.size() > getSubDescriptionIndex()) {
            return formatter.formatAsHtml(l.get(getSubDescriptionIndex()));
        } else {
            return "";
        }
    }

    /**
     * Returns an empty string for a null or empty list; otherwise it reads the line at the title
     * index.
     */
    public String getTitleItem(List<String> l) {
        CurrencyFormatter formatter = new CurrencyFormatter();
        if (l != null && !l.isEmpty()) {
            return formatter.formatAsHtml(l.get(getTitleResId()));
        } else {
            return "";
        }
    }

    public String getVersion() {
        return version;
    }

    /**
     * False when the debt is absent, zero or negative; the null check comes first so the Double is
     * never unboxed while null.
     */
    public boolean hasAmountDebt() {
        return this.amountDebt != null && this.amountDebt > 0;
    }

    public boolean isActive() {
        return isActive;
    }

    /**
     * Uses the normalized name, so a payload value of START still matches here, while the static
     * isStart compares exactly and would not match.
     */
    public boolean isStartOrEvolutionTariff(){
        String sysName = this.getSysName();
        return sysName.equals(TariffConstants.START) || sysName.equals(TariffConstants.EVOLUTION);
    }

    public boolean isProlongEnabled() {
        return prolongEnabled;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setNextUpdateDate(Date nextUpdateDate) {
        this.nextUpdateDate = nextUpdateDate;
    }

    public ArrayList<String> getA2ccLimits() {
        return a2ccLimits;
    }

    /**
     * Walks the PODFT types in priority order and scans all promo actions for each one. A PODFT
     * promo therefore wins even when a PODFT_3 promo comes earlier in the list. Returns null when
     * nothing matches or the list is null or empty.
     */
    @Nullable
    public Tariff findPodftPromo(){
        List<Tariff> tariffs = this.getPromoActions();
        if (tariffs != null && tariffs.size() > 0) {
            for (PromoTariff podftType : getPodftTypes()) {
                for (Tariff promoAction : tariffs) {
                    if (promoAction.isPromo(podftType)) {
                        return promoAction;
                    }
                }
            }
        }
        return null;
    }

    @Nullable
    public String getDescriptionUrl() {
        return descriptionUrl;
    }

    @NonNull
    public String getName() {
        return StringUtils.defaultIfNull(name, "");
    }

    public String getHeader() {
        return header == null ? "" : header;
    }

    @Nullable
    public List<IconInfoDto> getIconInfoList() {
        return iconInfoList;
    }

    public String getId() {
        return id;
    }

    @Nullable
    public Date getNextUpdateDate() {
        return nextUpdateDate;
    }

    public String getPaidText() {
        return paidText == null ? "" : paidText;
    }

    public PaymentsInfo getPaymentsInfo() {
        return paymentsInfo;
    }

    @Nullable
    public TariffVersion getPrice() {
        return price;
    }

    /**
     * Expands currency tags in the current price. When there is no price, or the formatted text is
     * empty, it returns the fixed free-of-charge label instead.
     */
    @NonNull
    public String getPriceText() {
        CurrencyFormatter formatter = new CurrencyFormatter();
        TariffVersion price = getPrice();
        String priceText = price == null ? "" : formatter.formatCurrencyTags(price.getCurrent());
        return priceText.isEmpty() ? "Бесплатно" : priceText;
    }

    /**
     * Returns the first promo action in list order that matches the given type, or null.
     */
    @Nullable
    public Tariff findPromoAction(@NonNull PromoTariff tariffType) {
        List<Tariff> promoActions = this.getPromoActions();
        if (promoActions != null && promoActions.size() > 0) {
            for (Tariff promoAction : promoActions) {
                if (promoAction.isPromo(tariffType)) {
                    return promoAction;
                }
            }
        }
        return null;
    }

    /**
     * Returns the field itself, so changes made by a caller show up in this tariff.
     */
    public List<Tariff> getPromoActions() {
        return promoActions;
    }

    public String getSubHeader() {
        return subHeader == null ? "" : subHeader;
    }

    /**
     * Unlike getSysName, returns the payload value unchanged, and it may be null.
     */
    public String getSysNameRaw() {
        return sysName;
    }

    public List<String> getTariffChangeDescription() {
        return tariffChangeDescription;
    }

    @NonNull
    public String getTariffChangeText() {
        // Same empty-list guard as getTariffInfoText, for the same joinLines limit.
        if (tariffChangeDescription.size() == 0) {
            return "";
        }

        return joinLines(tariffChangeDescription);
    }

    /**
     * Same bounds rule as getPriceItem, using the description index.
     */
    public String getDescriptionItem(@NonNull List<String> l) {
        CurrencyFormatter formatter = new CurrencyFormatter();
        if (l.size() > getDescriptionResId()) {
            return formatter.formatAsHtml(l.get(getDescriptionResId()));
        } else {
            return "";
        }
    }

    @NonNull
    private Integer getTitleResId() {
        return TariffVariant.Kind.Companion.getResId(TariffVariant.Kind.TITLE);
    }

    public TariffOptionDates getTariffDiscount() {
        return tariffDiscount;
    }

    /**
     * Lowercase system names used by the checks above; normalizeSysName maps incoming names onto
     * them.
     */
    public static class TariffConstants {
        public static final String UNLIMIT = "unlimit";
        public static final String OPTIMAL = "optimal";
        public static final String STARTING = "starting";
        public static final String EVOLUTION = "evolution";
        public static final String START = "start";
        public static final String RESERV = "reserv";
        public static final String NONAME = "noname";
        public static final String SELLER = "seller";
        public static final String SELLERTOP = "sellertop";
        public static final String SELLERPRO = "sellerpro";
        public static final String ANTICRISIS = "anticrisis";


        /**
         * Compares case-insensitively against ten of the constants and returns the matching
         * lowercase constant, so Optimal becomes optimal. Anticrisis and any unlisted name give an
         * empty string. The input must be non-null.
         */
        @NonNull
        public static String normalizeSysName(@NonNull String sysName) {
            String result;
            if (sysName.equalsIgnoreCase(UNLIMIT)) {
                result = UNLIMIT;
            } else if (sysName.equalsIgnoreCase(OPTIMAL)) {
                result = OPTIMAL;
            } else if (sysName.equalsIgnoreCase(STARTING)) {
                result = STARTING;
            } else if (sysName.equalsIgnoreCase(EVOLUTION)) {
                result = EVOLUTION;
            } else if (sysName.equalsIgnoreCase(START)) {
                result = START;
            } else if (sysName.equalsIgnoreCase(RESERV)) {
                result = RESERV;
            } else if (sysName.equalsIgnoreCase(NONAME)) {
                result = NONAME;
            } else if (sysName.equalsIgnoreCase(SELLER)) {
                result = SELLER;
            } else if (sysName.equalsIgnoreCase(SELLERTOP)) {
                result = SELLERTOP;
            } else if (sysName.equalsIgnoreCase(SELLERPRO)) {
                result = SELLERPRO;
            } else {
                result = "";
            }

            return result;
        }
    }
}
