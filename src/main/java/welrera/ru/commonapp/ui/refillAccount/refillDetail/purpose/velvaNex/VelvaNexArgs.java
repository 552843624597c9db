package welrera.ru.commonapp.ui.refillAccount.refillDetail.purpose.velvaNex;

import android.os.Bundle;

import java.util.ArrayList;

import payment.refill.RefillPaymentPurposePreset;

/**
 * Argument keys of the purpose preset screen. Either the user's FIO and whether the account's INN
 * is the long (12 digit) one are given, and the screen offers the built-in presets, or a list of
 * presets that came from the server is given and offered as is.
 */
public final class VelvaNexArgs {
    private static final String FIO_KEY = "fio";
    private static final String INN_LONG_KEY = "isInnLong";
    private static final String EXTERNAL_KEY = "isExternalPresets";
    private static final String PRESETS_KEY = "presets";

    public String getFioKey() {
        return FIO_KEY;
    }

    public String getInnLongKey() {
        return INN_LONG_KEY;
    }

    public String getExternalKey() {
        return EXTERNAL_KEY;
    }

    public String getPresetsKey() {
        return PRESETS_KEY;
    }

    public Bundle createArgs(String fio, boolean isInnLong) {
        Bundle bundle = new Bundle();
        bundle.putString(FIO_KEY, fio);
        bundle.putBoolean(INN_LONG_KEY, isInnLong);
        return bundle;
    }

    public Bundle createPresetsArgs(boolean isExternalPresets, ArrayList<RefillPaymentPurposePreset> presets) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTERNAL_KEY, isExternalPresets);
        bundle.putSerializable(PRESETS_KEY, presets);
        return bundle;
    }
}
