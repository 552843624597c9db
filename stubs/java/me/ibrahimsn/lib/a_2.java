// Stand-in for the main class of PhoneNumberKit (github ibrahimsn98), which no registry here
// serves; the app names it me.ibrahimsn.lib.a_2 and its builder a_2.b_2. Parsing and formatting
// are handed on to libphonenumber-android. Only the members this app calls.
package me.ibrahimsn.lib;

import android.content.Context;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;

import java.util.Locale;

public class a_2 {
    private final PhoneNumberUtil util;

    private a_2(Context context) {
        this.util = PhoneNumberUtil.createInstance(context);
    }

    /** Builder: new b_2(context).a() gives the kit. */
    public static class b_2 {
        private final Context context;

        public b_2(Context context) {
            this.context = context;
        }

        public a_2 a() {
            return new a_2(context);
        }
    }

    /** A parsed number: a() is its country code, b() the number in national format. */
    public static final class Formatted {
        private final int countryCode;
        private final String national;

        Formatted(int countryCode, String national) {
            this.countryCode = countryCode;
            this.national = national;
        }

        public int a() {
            return countryCode;
        }

        public String b() {
            return national;
        }
    }

    /** Parses the number with the given default region; null when it is not a phone number. */
    public Formatted g(String number, String defaultRegion) {
        Phonenumber.PhoneNumber parsed = parse(number, defaultRegion);
        if (parsed == null) {
            return null;
        }
        return new Formatted(parsed.getCountryCode(),
                util.format(parsed, PhoneNumberUtil.PhoneNumberFormat.NATIONAL));
    }

    /** Name of the country the number belongs to, in the default locale; null if unknown. */
    public String d(String number, String defaultRegion) {
        Phonenumber.PhoneNumber parsed = parse(number, defaultRegion);
        if (parsed == null) {
            return null;
        }
        String region = util.getRegionCodeForNumber(parsed);
        if (region == null || PhoneNumberUtil.REGION_CODE_FOR_NON_GEO_ENTITY.equals(region)) {
            return null;
        }
        return new Locale("", region).getDisplayCountry();
    }

    private Phonenumber.PhoneNumber parse(String number, String defaultRegion) {
        try {
            return util.parse(number, defaultRegion == null ? null : defaultRegion.toUpperCase(Locale.ROOT));
        } catch (NumberParseException e) {
            return null;
        }
    }
}
