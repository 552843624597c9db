/*
 * Parses typed numbers leniently: whitespace is removed and a comma becomes a dot before parsing.
 * Empty input gives 0, and so does a parse failure, which is logged as a warning first.
 */
package welrera.ru.utils;

import app.logging.AppLog;

public class NumberUtils {
    public static double parseDouble(String amount) {
        if (!StringUtils.isEmpty(amount)) {
            // Example: "1 234,5" becomes "1234.5" and parses to 1234.5.
            amount = amount.replaceAll("\\s*", "")
                    .replace(",", ".");
            try {
                return Double.parseDouble(amount);
            } catch (Exception error) {
                AppLog.warnThrowable("NumberUtils.parseDouble", error);
            }
        }
        return 0;
    }
    public static Integer parseInt(String amount) {
        if (!StringUtils.isEmpty(amount)) {
            // The comma swap applies here too, so "1,5" becomes "1.5", fails Integer.parseInt and
            // gives 0.
            amount = amount.replaceAll("\\s*", "")
                    .replace(",", ".");
            try {
                return Integer.parseInt(amount);
            } catch (Exception error) {
                AppLog.warnThrowable("NumberUtils.parseInt", error);
            }
        }
        return 0;
    }
}
