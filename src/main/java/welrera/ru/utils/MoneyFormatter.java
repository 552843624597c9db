/*
 * Formats Double amounts as Russian-locale text with digit grouping and two decimals, or no
 * decimals for whole amounts when asked, and appends a currency symbol chosen from a currency
 * code. Many overloads only pass defaults down to formatNumber and formatWithCurrencySymbol; the
 * Money variants take out the value and the currency code first. getCurrencySymbol looks first in
 * the static symbolOverrides map, which is set by setSymbolOverrides and shared by all callers,
 * and then falls back to resolveCurrencySymbol. replaceCurrencyPlaceholders separately swaps
 * bracketed codes in server text for the same symbols.
 */
package welrera.ru.utils;

import android.text.TextUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class MoneyFormatter {

    /**
     * A non-breaking space followed by U+20BD, the ruble sign, so the sign stays on the same line
     * as the amount.
     */
    public static final String RUBLE_SIGN = "\u00A0" + new String(Character.toChars(0x20BD));

    private final static List<String> ISO_CURRENCY_CODES = Arrays.asList(
            "AED", // Объединенные Арабские Эмираты
            "ALL", // Албания
            "AMD", // Армения
            "AUD", // Австралия
            "AZN", // Азербайджан
            "BAM", // Босния и Герцеговина
            "BGN", // Болгария
            "BHD", // Бахрейн
            "BYN", // Белоруссия
            "BYR", // Белоруссия
            "CAD", // Канада
            "CHF", // Швейцария
            "CZK", // Чехия
            "DKK", // Дания
            "DZD", // Алжир
            "GEL", // Грузия
            "GBP", // Великобритания
            "HRK", // Хорватия
            "HUF", // Венгрия
            "ILS", // Израиль
            "INR", // Индия
            "JPY", // Япония
            "KGS", // Кыргызстан
            "KWD", // Кувейт
            "KZT", // Казахстан
            "MAD", // Марокко
            "MXN", // Мексика
            "NOK", // Норвегия
            "NZD", // Новая Зеландия
            "PLN", // Польша
            "QAR", // Катар
            "RON", // Румыния
            "RSD", // Сербия
            "SAR", // Саудовская Аравия
            "SEK", // Швеция
            "TJS", // Таджикистан
            "THB", // Тайланд
            "TND", // Тунис
            "TRY", // Турция
            "ZAR", //ЮАР
            "UZS" // Узбекистан
    );

    /**
     * Static, and replaced as a whole by setSymbolOverrides; its entries take precedence over the
     * built-in symbols.
     */
    private static HashMap<String, String> symbolOverrides = new HashMap<>();


    public static String formatAmount(Double value) {
        // Always two decimals: 5.0 gives "5,00".
        return formatAmount(value, false);
    }

    public static String format(Double value) {
        return formatAmount(value);
    }

    public static String format(Double value, boolean hideWholeFraction) {
        return formatAmount(value, hideWholeFraction);
    }

    public static String format(Double value, String curr) {
        return formatAmountWithCurrency(value, curr);
    }

    public static String format(Double value, String curr, boolean hideWholeFraction) {
        return formatWithCurrencySymbol(value, curr, hideWholeFraction);
    }

    /**
     * Text for an amount field: no grouping spaces and a dot as the decimal separator.
     */
    public static String formatForEditText(Double value) {
        return formatPlainNumber(value);
    }

    public static String getIconCurrencyWithoutSpace(String curr) {
        return getTrimmedCurrencySymbol(curr);
    }

    public static String replaceServerCurrencyStringOnSymbol(String input) {
        return replaceCurrencyPlaceholders(input);
    }

    public static String formatAmountWithCurrency(Double value, String curr) {
        return formatWithCurrencySymbol(value, curr, false);
    }

    public static String formatWithLabel(Double value, String curr, String label) {
        // Defaults to hiding the fraction of whole amounts, unlike formatAmountWithCurrency, which
        // keeps two decimals.
        return formatWithLabel(value,curr,label,true);
    }

    public static String formatWithLabel(Double value, String curr, String label, boolean hideWholeFraction) {
        // An empty label gives no leading space; the label must be non-null.
        return label.isEmpty() ? formatWithCurrencySymbol(value, curr, hideWholeFraction) : label + " " + formatWithCurrencySymbol(value, curr, hideWholeFraction);
    }

    public static String formatWithCurrencySymbol(Double value, String curr, boolean hideWholeFraction) {
        // The dot-to-comma swap runs over the whole text, symbol included, so a dot in an override
        // symbol also becomes a comma.
        return (formatAmount(value, hideWholeFraction) + getCurrencySymbol(curr)).replace(".", ",");
    }

    public static String formatAmount(Double value, boolean hideWholeFraction) {
        return formatNumber(value, hideWholeFraction, true);
    }

    public static String formatNumber(Double value, boolean hideWholeFraction, boolean numericGrouping) {
        if (value == null) return "";

        // fractional is an exact value, so only truly whole amounts lose their decimals: with
        // hideWholeFraction, 5.0 gives "5" but 5.001 gives "5,00".
        double intPart = Math.floor(value);
        double fractional = value - intPart;

        DecimalFormat df = new DecimalFormat();
        Locale locale = new Locale("ru");
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(locale);
        df.setDecimalFormatSymbols(symbols);

        if (numericGrouping)
            df.setGroupingSize(3);

        if (fractional == 0 && hideWholeFraction) {
            df.setMaximumFractionDigits(0);
            df.setMinimumFractionDigits(0);
        } else {
            df.setMaximumFractionDigits(2);
            df.setMinimumFractionDigits(2);
        }

        // HALF_UP rounds a tie upward: 0.125 gives "0,13".
        df.setRoundingMode(RoundingMode.HALF_UP);

        return df.format(value);
    }

    public static String formatIfNumeric(String value) {
        // null and "" are returned unchanged.
        if (TextUtils.isEmpty(value))
            return value;

        try {
            double number = Double.parseDouble(value);
            // Double.parseDouble accepts only a dot as the separator, so "12,5" fails and is
            // returned as given, while "12.5" gives "12,50".
            return formatAmount(number, false);
        } catch (Exception ignore) {
        }
        return value;
    }

    public static String formatMoney(Money money) {
        // The value is converted to double and the currency's code is passed on, so the symbol is
        // chosen as in getCurrencySymbol.
        return formatAmountWithCurrency(money.getValue().doubleValue(), money.getCurrency().getCurrencyCode());
    }

    public static String formatMoneyWithLabel(Money money, String label) {
        // Goes through the three-argument formatWithLabel, so whole amounts lose their decimals.
        return formatWithLabel(money.getValue().doubleValue(), money.getCurrency().getCurrencyCode(), label);
    }

    public static String formatMoneyWithLabel(Money money, String label, boolean hideWholeFraction) {
        return formatWithLabel(money.getValue().doubleValue(), money.getCurrency().getCurrencyCode(), label, hideWholeFraction);
    }

    public static String formatMoneyWithCurrencySymbol(Money money, boolean hideWholeFraction) {
        return formatWithCurrencySymbol(money.getValue().doubleValue(),
                money.getCurrency().getCurrencyCode(),
                hideWholeFraction);
    }

    public static String formatPlainNumber(Double value) {
        // Whole values lose their fraction before whitespace is stripped and the comma becomes a
        // dot. Example: 12.5 gives "12,50" and then "12.50".
        return formatNumber(value, true, true)
                .replaceAll("\\s", "")
                .replace(",", ".");
    }

    public static String getCurrencySymbol(String curr) {
        if (curr == null) return "";

        if (!symbolOverrides.isEmpty() && symbolOverrides != null && symbolOverrides.containsKey(curr)) {
            // Override symbols get a plain space in front, not the non-breaking space that the
            // built-in symbols use.
            return String.format(" %s", symbolOverrides.get(curr));
        }

        return resolveCurrencySymbol(curr);
    }

    public static String getTrimmedCurrencySymbol(String curr) {
        // The leading non-breaking space becomes a plain one and is then trimmed, so "USD" gives
        // "$" and "RUR" gives "₽".
        return getCurrencySymbol(curr).replace('\u00A0', ' ').trim();
    }

    static String resolveCurrencySymbol(String curr) {
        if (curr == null) return "";
        // "%" is the only symbol without a leading space, so 15.0 with "%" gives "15,00%".
        switch (curr) {
            case "%":
                return "%";
            case "RUR":
                return RUBLE_SIGN;
            case "USD":
                return "\u00A0$";
            case "EUR":
                return "\u00A0€";
            case "CNY":
                return "\u00A0¥";
            case "KZT":
                return "\u00A0₸";
            case "AZN":
                return "\u00A0₼";
            case "AMD":
                return "\u00A0֏";
            case "BYN":
                return "\u00A0Br";
            case "GEL":
                return "\u00A0₾";
            case "KGS":
                return "\u00A0сом";
            case "TRY":
                return "\u00A0₺";
            case "UZS":
                return "\u00A0So'm";
            default:
                if (ISO_CURRENCY_CODES.contains(curr)) {
                    return "\u00A0".concat(curr);
                } else {
                    // Any unknown code, "RUB" included, gets the ruble sign.
                    return RUBLE_SIGN;
                }
        }
    }

    public static String replaceCurrencyPlaceholders(String input) {
        if (input == null) return "";
        // Only bracketed codes are replaced. "&nbsp;" is turned into a plain space after the
        // currency placeholders.
        String result = input
                .replace("[RUR]", RUBLE_SIGN)
                .replace("[USD]", "\u00A0$")
                .replace("[EUR]", "\u00A0€")
                .replace("[CNY]", "\u00A0¥")
                .replace("[KZT]", "\u00A0₸")
                .replace("[AZN]", "\u00A0₼")
                .replace("[AMD]", "\u00A0֏")
                .replace("[BYN]", "\u00A0Br")
                .replace("[GEL]", "\u00A0₾")
                .replace("[KGS]", "\u00A0сом")
                .replace("[TRY]", "\u00A0₺")
                .replace("[UZS]", "\u00A0So'm");

        //noinspection HardCodedStringLiteral
        return result.replace("&nbsp;", " ");
    }


    public static void setSymbolOverrides(HashMap<String, String> overridesMap) {
        // Keeps the caller's map itself rather than a copy, so later changes to that map show up
        // in getCurrencySymbol.
        symbolOverrides = overridesMap;
    }
}
