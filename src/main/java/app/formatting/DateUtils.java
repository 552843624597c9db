/*
 * Formats, parses and compares dates for display, mostly in the device's default time zone through
 * java.util.Calendar. The parsers read fixed character positions and return the epoch, new
 * Date(0), on short or non-numeric input, and formatDotDate treats that same epoch value as no
 * date. Russian month names come either from formatRu's Russian locale or from hand-written tables
 * chosen by grammatical case.
 */
package app.formatting;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.logging.AppLog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    /**
     * This single instance uses the default locale and time zone as they are when the class loads,
     * and every caller gets the same object.
     */
    public static final DateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    private static DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    private static DateFormat DOT_DATE_FORMAT = new SimpleDateFormat("dd.MM.yyyy");
    private static DateFormat DOT_DATE_TIME_FORMAT = new SimpleDateFormat("dd.MM.yyyy HH:mm");

    /**
     * Starts from epoch millisecond 0 in the default zone, so any field left unset keeps the
     * epoch's value and milliseconds stay 0. Year and day are applied only when positive, while
     * month is always set and is zero-based. For example, createDate(0, 2, 0, 8, 0, 0) keeps the
     * epoch's year and day and gives month index 2, March, at 08:00:00.
     */
    @NonNull
    public static Date createDate(int year, int month, int day, int hour, int minute, int second) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(0);
        if (year > 0) {
            cal.set(Calendar.YEAR, year);
        }
        cal.set(Calendar.MONTH, month);
        if (day > 0) {
            cal.set(Calendar.DAY_OF_MONTH, day);
        }
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        cal.set(Calendar.SECOND, second);
        return cal.getTime();
    }

    /**
     * A null date and a rejected pattern, which is logged, both give an empty string; the Russian
     * locale supplies Russian names for text patterns such as MMMM.
     */
    @NonNull
    public static String formatRu(Date date, @NonNull String pattern) {
        if (date != null) {
            try {
                return new SimpleDateFormat(pattern, new Locale("ru")).format(date);
            } catch (IllegalArgumentException e) {
                AppLog.warn("DateTimeHelper", "Invalid format pattern " + pattern);
            }
        }
        return "";
    }

    public static String format(Date date, @NonNull String pattern) {
        return formatRu(date, pattern);
    }

    // Formats with the given formatter as it is: the leading zero is kept.
    public static String format(Date date, DateFormat format) {
        return formatStripLeadingZero(date, format, false);
    }

    public static String formatDate(Date date, DateFormat format) {
        return format(date, format);
    }

    public static String format3(Date date, DateFormat format) {
        return format(date, format);
    }

    /**
     * A null date or the epoch value returned by the parsers on failure gives an empty string;
     * otherwise the leading zero is stripped, so day 5 of month 3 prints as "5.03." followed by
     * the year.
     */
    public static String formatDotDate(Date date) {
        if (date == null || date.equals(new Date(0))) return "";
        return formatStripLeadingZero(date, DOT_DATE_FORMAT);
    }

    public static String formatDotDateStripZero(Date date, Boolean stripZero) {
        if (date == null || date.equals(new Date(0))) return "";
        return formatStripLeadingZero(date, DOT_DATE_FORMAT, stripZero);
    }

    public static String formatStripLeadingZero(Date date, DateFormat format) {
        return formatStripLeadingZero(date, format, true);
    }

    /**
     * A null date yields a single space, not the empty string other methods return. Only the first
     * character is examined, so with a day-first pattern at most the day's zero is removed.
     */
    public static String formatStripLeadingZero(Date date, DateFormat format, Boolean stripLeadingZero) {
        if (date == null) {
            return " ";
        }
        String string = format.format(date);

        if (string.charAt(0) == '0' && stripLeadingZero) {
            string = string.substring(1);

        }
        return string;
    }

    /**
     * Today gives HH:mm, yesterday gives HH:mm after the literal prefix "Вчера, ", other days of
     * this year give day and full month name in the default locale, and anything else gives
     * dd.MM.yyyy. The checks run in that order, so today's date never shows its month name.
     */
    public static String formatRelative(Date date) {
        if (date == null) {
            return "";
        }

        Calendar dateCal = Calendar.getInstance();
        dateCal.setTime(date);
        String time = "";

        Calendar now = Calendar.getInstance();
        Calendar lastDay = Calendar.getInstance();
        // Subtracting a day through Calendar rolls over month and year boundaries, so the
        // yesterday case also works on the first day of a month.
        lastDay.add(Calendar.DAY_OF_MONTH, -1);

        if (isSameDay(dateCal, now)) {
            DateFormat formatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
            formatter.setTimeZone(TimeZone.getDefault());
            time = formatter.format(dateCal.getTime());
        } else if (isSameDay(dateCal, lastDay)) {
            DateFormat formatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
            formatter.setTimeZone(TimeZone.getDefault());
            time = "Вчера, " + formatter.format(dateCal.getTime());
        } else if (isSameYear(dateCal, now)) {
            DateFormat formatter = new SimpleDateFormat("dd MMMM", Locale.getDefault());
            formatter.setTimeZone(TimeZone.getDefault());
            time = formatter.format(dateCal.getTime());
        } else {
            DateFormat formatter = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
            time = formatter.format(dateCal.getTime());

        }
        return time;
    }

    /**
     * Mutates the passed calendar in place and returns that same object.
     */
    public static Calendar truncateCalendarToDay(Calendar cal) {
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }

    /**
     * Works on a fresh Calendar, so the caller's Date is left unchanged; the result is midnight in
     * the default time zone.
     */
    public static Date truncateDateToDay(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return truncateCalendarToDay(cal).getTime();
    }

    public enum GrammaticalCase {
        NOMINATIVE, GENITIVE, DATIVE, ACCUSATIVE, INSTRUMENTAL, PREPOSITIONAL
    }

    /**
     * Only PREPOSITIONAL and GENITIVE have tables; every other case returns an empty string.
     */
    public static String formatMonthInCase(Date date, GrammaticalCase gCase) {
        switch (gCase) {
            case PREPOSITIONAL:
                return getPrepositionalMonthName(date);
            case GENITIVE:
                return getGenitiveMonthName(date);
        }
        return "";
    }

    /**
     * The two-digit month comes from android.text.format.DateFormat in the default time zone; any
     * string other than 01 to 11 reaches the default branch and gives the December form.
     */
    private static String getGenitiveMonthName(Date date) {
        String dateStr = (String) android.text.format.DateFormat.format("MM", date);

        String month = "";
        switch (dateStr) {
            case "01":
                month = "января";
                break;
            case "02":
                month = "февраля";
                break;
            case "03":
                month = "марта";
                break;
            case "04":
                month = "апреля";
                break;
            case "05":
                month = "мая";
                break;
            case "06":
                month = "июня";
                break;
            case "07":
                month = "июля";
                break;
            case "08":
                month = "августа";
                break;
            case "09":
                month = "сентября";
                break;
            case "10":
                month = "октября";
                break;
            case "11":
                month = "ноября";
                break;
            default:
                month = "декабря";
                break;
        }
        return month;
    }

    /**
     * Same lookup as the genitive table, returning the prepositional form, with unmatched values
     * again mapping to December.
     */
    private static String getPrepositionalMonthName(Date date) {
        String dateStr = (String) android.text.format.DateFormat.format("MM", date);

        String month = "";
        switch (dateStr) {
            case "01":
                month = "январе";
                break;
            case "02":
                month = "феврале";
                break;
            case "03":
                month = "марте";
                break;
            case "04":
                month = "апреле";
                break;
            case "05":
                month = "мае";
                break;
            case "06":
                month = "июне";
                break;
            case "07":
                month = "июле";
                break;
            case "08":
                month = "августе";
                break;
            case "09":
                month = "сентябре";
                break;
            case "10":
                month = "октябре";
                break;
            case "11":
                month = "ноябре";
                break;
            default:
                month = "декабре";
                break;
        }
        return month;
    }

    /**
     * Uses the raw offset, so daylight saving time is ignored; integer division truncates, turning
     * 19800000 ms into 330 minutes.
     */
    public static int getOffsetMinutes(@NonNull TimeZone timeZone) {
        return timeZone.getRawOffset() / 1000 / 60;
    }

    /**
     * An offset of 330 gives hours 5 and minutes 30, printed as "GMT +5:30". For -210 the hours
     * truncate to -3 and carry the minus sign, while Math.abs makes the minutes 30, giving "GMT
     * -3:30". Minutes appear only when non-zero and are not padded.
     */
    public static String formatTimeZone(@NonNull TimeZone timeZone) {
        int offsetMinutes = getOffsetMinutes(timeZone);
        if (offsetMinutes == 0) {
            return "GMT";
        }
        int hours = offsetMinutes/60;
        int minutes = Math.abs(offsetMinutes % 60);
        return "GMT " + (offsetMinutes > 0 ? "+" : "") + hours + (minutes != 0 ? ":" + minutes : "");
    }

    public static String getTimeZonePresentation(@NonNull TimeZone timeZone) {
        return formatTimeZone(timeZone);
    }

    public static boolean isSameYearAsNow(Calendar cal) {
        return isSameYear(cal, Calendar.getInstance());
    }

    /**
     * True only when date is the first of its month and the separate month calendar sits on the
     * last day of its own month.
     */
    public static boolean isFirstDayOfMonth(Calendar date, Calendar month) {
        return date.get(Calendar.DAY_OF_MONTH) == 1 && isLastDayOfMonth(month);
    }

    /**
     * getActualMaximum gives the real length of that calendar's month, so a leap-year February
     * ends on 29.
     */
    private static boolean isLastDayOfMonth(Calendar month) {
        return month.get(Calendar.DAY_OF_MONTH) ==
                month.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Year plus day-of-year identifies one day; each field is read in that calendar's own time
     * zone.
     */
    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isSameDayDate(Date date1, Date date2) {
        return isSameDay(toCalendar(date1), toCalendar(date2));
    }

    public static boolean isSameMonth(Calendar cal1, Calendar cal2) {
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);
    }

    public static boolean isSameMonthDate(Date date1, Date date2) {
        return isSameMonth(toCalendar(date1), toCalendar(date2));
    }

    public static boolean isSameYear(Calendar cal1, Calendar cal2) {
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
    }

    public static boolean isSameYearDate(Date date1, Date date2) {
        return isSameYear(toCalendar(date1), toCalendar(date2));
    }

    // Parses "yyyy-MM-ddTHH:mm:ss"; a trailing "Z" shifts the result by the default raw offset.
    @NonNull
    public static Date parseDateTime(@Nullable String str) {
        // Needs at least the 19 characters of the date-time part, and null or shorter input
        // returns the epoch. The separator characters at indexes 4, 7, 10, 13 and 16 are never
        // checked.
        if (str == null || str.length() < 19) {
            return new Date(0);
        }
        String year = str.substring(0, 4);
        String month = str.substring(5, 7);
        String day = str.substring(8, 10);
        String hour = str.substring(11, 13);
        String minute = str.substring(14, 16);
        String second = str.substring(17, 19);
        // Calendar.getInstance starts at the current time, so every field down to milliseconds is
        // overwritten below; a non-numeric field makes parseInt throw, which is logged and turned
        // into the epoch.
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.set(Calendar.YEAR, Integer.parseInt(year));
            // Calendar months are zero-based, so "03" becomes index 2.
            calendar.set(Calendar.MONTH, Integer.parseInt(month) - 1);
            calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day));
            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour));
            calendar.set(Calendar.MINUTE, Integer.parseInt(minute));
            calendar.set(Calendar.SECOND, Integer.parseInt(second));
            calendar.set(Calendar.MILLISECOND, 0);
        } catch (NumberFormatException e) {
            AppLog.warnThrowableMessage("HelpUtils", e, "Cannot parse datetime " + str);
            return new Date(0);
        }
        // The fields were read as local time, and for input ending in Z the raw offset is then
        // added: with a +3 h offset, T10:00:00Z yields the instant shown as 13:00 local.
        if (str.substring(str.length() - 1).equals("Z")) {
            return new Date(calendar.getTimeInMillis() + TimeZone.getDefault().getRawOffset());
        } else {
            return new Date(calendar.getTimeInMillis());
        }
    }

    // Parses the "yyyy-MM-dd" part alone, at midnight.
    @NonNull
    public static Date parseDateWithoutTime(@Nullable String str) {
        return parseDate(str);
    }

    @NonNull
    public static Date parseDate(@Nullable String str) {
        // Reads only the first 10 characters, so a full date-time string is accepted and its time
        // part ignored; the result is local midnight, and null, short or non-numeric input returns
        // the epoch.
        if (str == null || str.length() < 10) {
            return new Date(0);
        }
        String year = str.substring(0, 4);
        String month = str.substring(5, 7);
        String day = str.substring(8, 10);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.set(Calendar.YEAR, Integer.parseInt(year));
            calendar.set(Calendar.MONTH, Integer.parseInt(month) - 1);
            calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day));
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
        } catch (NumberFormatException e) {
            AppLog.warnThrowableMessage("HelpUtils", e, "Cannot parse date " + str);
            return new Date(0);
        }
        return new Date(calendar.getTimeInMillis());
    }

    public static Calendar toCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

}
