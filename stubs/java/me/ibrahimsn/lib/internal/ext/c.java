// Stand-in for the string helpers of PhoneNumberKit (github ibrahimsn98), which no registry here
// serves; the app names them me.ibrahimsn.lib.internal.ext.c. Only the members this app calls.
package me.ibrahimsn.lib.internal.ext;

public final class c {
    private c() {
    }

    /** Whether the number already starts with '+'. */
    public static boolean b(String number) {
        return number != null && number.startsWith("+");
    }

    /** The number with a leading '+'. */
    public static String a(String number) {
        return "+" + (number == null ? "" : number);
    }
}
