/*
 * String helpers that accept null, plus Russian-locale decimal formatting, HTML-to-Spanned
 * conversion and a digit check.
 */
package welrera.ru.utils;

import android.text.Spanned;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class StringUtils {
    public static boolean isEmpty(@Nullable CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    public static boolean isNotEmpty(@Nullable String obj) {
        return !isEmpty(obj);
    }

    @NonNull
    public static String defaultIfEmpty(@Nullable String value, @NonNull String defaultValue) {
        if (isEmpty(value)) return defaultValue;
        else return value;
    }

    @NonNull
    public static String defaultIfNull(@Nullable String value, @NonNull String defaultValue) {
        // Unlike defaultIfEmpty, an empty string passes through; only null is replaced.
        if (value == null) return defaultValue;
        else return value;
    }

    /**
     * Zero to two decimals, rounded half up: 2.0 gives "2", 2.5 gives "2,5" and 0.125 gives
     * "0,13".
     */
    public static String formatDecimal(double value) {
        DecimalFormat decimalFormat = new DecimalFormat();
        Locale russianLocale = new Locale("ru");
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(russianLocale);
        decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
        decimalFormat.setMaximumFractionDigits(2);
        decimalFormat.setMinimumFractionDigits(0);
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        return decimalFormat.format(value);
    }

    public static Spanned htmlToSpanned(String text) {
        return HtmlCompat.fromHtml(text,
                HtmlCompat.FROM_HTML_MODE_COMPACT);
    }

    public static boolean isDigitsOnly(String s) {
        // An empty string gives true, and s must be non-null. Character.isDigit also accepts
        // digits outside ASCII.
        for (char c : s.toCharArray()) {
            if (!Character.isDigit(c)) return false;
        }
        return true;
    }
}
