/*
 * Static checks on bank account numbers given as strings. Most of them test fixed prefixes, some
 * also test the character at index 13, and hasValidCheckDigit computes a weighted checksum over
 * the account digits joined with a BIK. isValidAccount combines isCorporateAccount and
 * hasKnownPrefix, and isCorporateAccount in turn uses isSpecialAccount.
 */
package welrera.ru.utils;

import java.util.Arrays;
import java.util.List;

public class BankAccountValidator2 {

    /**
     * Prefixes of three or five characters; hasKnownPrefix accepts a number that starts with any
     * of them.
     */
    private static List<String> knownPrefixes = Arrays.asList(
            "401",
            "402",
            "403",
            "404",
            "03100",
            "03212",
            "03222",
            "03232",
            "03242",
            "03252",
            "03262",
            "03272",
            "03214",
            "03224",
            "03234",
            "03254",
            "03211",
            "03221",
            "03231",
            "03251",
            "03271",
            "03215",
            "03225",
            "03235",
            "03241",
            "03261"
    );

    public static boolean isValidAccount(String accNo) {
        return accNo != null
                && !accNo.isEmpty()
                && (isCorporateAccount(accNo) || hasKnownPrefix(accNo));
    }

    public static boolean hasKnownPrefix(String accNo){
        boolean hasPrefix = false;

        if(accNo != null && !accNo.isEmpty()){
            for (String prefix : knownPrefixes) {
                // The loop does not stop at a match; OR-ing every result gives true if any prefix
                // matches. Example: "40101..." matches "401".
                hasPrefix = hasPrefix | accNo.startsWith(prefix);
            }
        }

        return hasPrefix;
    }

    public static boolean isSpecialAccount(String accNo){
        boolean special = false;
        if(accNo!=null && !accNo.isEmpty()){
            // startsWith(s, 13) tests the text at index 13 and returns false for strings of 13
            // characters or fewer, so short numbers are never special.
            special = (accNo.startsWith("40501") && accNo.startsWith("2", 13))
                    || (accNo.startsWith("40601") && (accNo.startsWith("1", 13) || accNo.startsWith("3", 13)))
                    ||  (accNo.startsWith("40701") && accNo.startsWith("3", 13))
                    ||  (accNo.startsWith("40503") && accNo.startsWith("4", 13))
                    || (accNo.startsWith("40603") && accNo.startsWith("4", 13));
        }
        return special;
    }

    public static boolean isBudgetAccount(String accNo){
        // There is no null guard here, so accNo must be non-null.
        return accNo.startsWith("40101");
    }

    public static boolean isTreasuryAccount(String accNo){
        List<String> treasuryPrefixes = Arrays.asList(
                "30222",
                "30232",
                "30233",
                "30301",
                "30302"
        );

        for (String prefix : treasuryPrefixes) {
            if(accNo != null && accNo.startsWith(prefix)){
                return true;
            }
        }

        return false;
    }

    public static boolean isPersonalAccount(String accNo){
        // A null number or one with no matching prefix gives false.
        List<String> legalPrefixes = Arrays.asList(
                "40817","40820","47422","47416","423","426"
        );

        for (String prefix : legalPrefixes) {
            if(accNo != null && accNo.startsWith(prefix)){
                return true;
            }
        }

        return false;
    }

    public static boolean isCorporateAccount(String accNo){
        // For a number starting with "40302", substring(13, 14) needs at least 14 characters, or
        // it throws.
        return accNo!= null && !accNo.isEmpty() && ((accNo.startsWith("40302") && accNo.substring(13, 14).equals("2")) || isSpecialAccount(accNo));

    }

    public static boolean hasValidCheckDigit(String accNo, String bik) {
        // The weights 7, 1, 3 repeat over 23 positions, so the combined string may hold at most 23
        // digits.
        int[] batchcoeffs = {7, 1, 3, 7, 1, 3, 7, 1, 3, 7, 1, 3, 7, 1, 3, 7, 1, 3, 7, 1, 3, 7, 1};
        String T;
        // The first branch applies only when everything from index 6 on is exactly "000" to "003";
        // T then becomes "0" plus the two characters at indexes 4 and 5.
        if (accNo.substring(6).equals("000") || accNo.substring(6).equals("001") || accNo.substring(6).equals("002") || accNo.substring(6).equals("003")){
            T = "0" + accNo.substring(4,6);
        } else {
            T=accNo.substring(6);
        }

        T=T.concat(bik);
        int sum = 0;

        // weighted sum of digits, each product taken modulo 10
        for (int i = 0; i < T.length(); i++) {
            // Every character must be a digit, or parseInt throws. Example: T "13" gives 1·7 + 3·1
            // = 10, so the check passes.
            sum = sum + (Integer.parseInt("" + T.charAt(i)) * batchcoeffs[i]) % 10;
        }

        return sum % 10 == 0;
    }

}
