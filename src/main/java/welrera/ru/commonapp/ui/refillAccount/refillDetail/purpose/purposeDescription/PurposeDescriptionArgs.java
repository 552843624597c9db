package welrera.ru.commonapp.ui.refillAccount.refillDetail.purpose.purposeDescription;

import android.os.Bundle;

/**
 * Argument and result keys of the purpose description screen. The screen gets the user's FIO and
 * whether the account's INN is the long (12 digit) one, and answers with the typed purpose, its
 * category and the FIO under the same keys.
 */
public final class PurposeDescriptionArgs {
    private static final String PURPOSE_TYPE_KEY = "purposeType";
    private static final String PURPOSE_DESCRIPTION_KEY = "purposeDescription";
    private static final String FIO_KEY = "fio";
    private static final String INN_LONG_KEY = "isInnLong";

    public String getPurposeTypeKey() {
        return PURPOSE_TYPE_KEY;
    }

    public String getPurposeDescriptionKey() {
        return PURPOSE_DESCRIPTION_KEY;
    }

    public String getFioKey() {
        return FIO_KEY;
    }

    public String getInnLongKey() {
        return INN_LONG_KEY;
    }

    public Bundle createArgs(String fio, boolean isInnLong) {
        Bundle bundle = new Bundle();
        bundle.putString(FIO_KEY, fio);
        bundle.putBoolean(INN_LONG_KEY, isInnLong);
        return bundle;
    }
}
