/*
 * Normalises phone input to a +7 layout: on each edit the watcher rewrites the whole text with
 * formatPhoneSpaced, then notifies an optional callback. Both static formatters share one cleaning
 * step: keep digits and '+', drop every '+' along with a 7 right after it, and prefix "+7". They
 * differ only in the separators they insert.
 */
package welrera.ru.commonapp.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import welrera.ru.commonapp.ui.ActionCallback;

public class PhoneTextWatcher implements TextWatcher {

    private ActionCallback listener;

    public PhoneTextWatcher(EditText editText) {
        this(editText, null);
    }

    public PhoneTextWatcher(EditText editText, ActionCallback listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

    /**
     * Drops the first two characters and all spaces, e.g. "+7 916 123 4567" gives "9161234567";
     * fewer than three characters give "".
     */
    public static String stripPhonePrefix(String phoneNumber) {
        if (phoneNumber.length() < 3) {
            return "";
        } else {
            return phoneNumber.substring(2).replace(" ", "");
        }
    }

    public static String formatPhoneSpaced(String phone) {
        StringBuilder res = new StringBuilder();
        for (int i = 0; i < phone.length(); i++) {
            if (Character.isDigit(phone.charAt(i)) || phone.charAt(i) == '+') {
                res.append(phone.charAt(i));
            }
        }
        int i = 0;
        // Deleting at i shifts the next character into position i, so continue re-checks the same
        // index instead of advancing.
        while (i < res.length()) {
            if (res.charAt(i) == '+') {
                res.delete(i, i + 1);
                if (i < res.length() && res.charAt(i) == '7') {
                    res.delete(i, i + 1);
                }
                continue;
            }
            i++;
        }
        // Example: "+7 916 123 4567" cleans to "9161234567", then becomes "+79161234567"; spaces
        // at 2, 6 and 10 give "+7 916 123 4567" again.
        res.insert(0, "+7");
        if (res.length() > 2) {
            res.insert(2, " ");
        }
        if (res.length() > 6) {
            res.insert(6, " ");
        }
        if (res.length() > 10) {
            res.insert(10, " ");
        }
        return res.toString();
    }

    /**
     * With "+79161234567" the inserts at 2, 3, 7, 8, 12 and 15 build "+7 (916) 123-45-67". Each
     * position counts separators already added, and shorter input stops at the first check it
     * fails.
     */
    public static String formatPhoneMasked(String phone) {
        StringBuilder res = new StringBuilder();
        for (int i = 0; i < phone.length(); i++) {
            if (Character.isDigit(phone.charAt(i)) || phone.charAt(i) == '+') {
                res.append(phone.charAt(i));
            }
        }
        int i = 0;
        while (i < res.length()) {
            if (res.charAt(i) == '+') {
                res.delete(i, i + 1);
                if (i < res.length() && res.charAt(i) == '7') {
                    res.delete(i, i + 1);
                }
                continue;
            }
            i++;
        }
        res.insert(0, "+7");
        if (res.length() > 2) {
            res.insert(2, " ");
        }
        if (res.length() > 3) {
            res.insert(3, "(");
        }
        if (res.length() > 7) {
            res.insert(7, ")");
        }
        if (res.length() > 8) {
            res.insert(8, " ");
        }
        if (res.length() > 12) {
            res.insert(12, "-");
        }
        if (res.length() > 15) {
            res.insert(15, "-");
        }
        return res.toString();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 0) {
            return;
        }
        String phone = s.toString();
        String phoneFormatted = formatPhoneSpaced(phone);
        // Replacing the Editable calls afterTextChanged again. That second pass formats already
        // formatted text to the same string, so this check ends the recursion.
        if (!s.toString().equals(phoneFormatted)) {
            s.replace(0, s.length(), phoneFormatted);
        }
        if (listener != null) {
            listener.onAction();
        }
    }
}
