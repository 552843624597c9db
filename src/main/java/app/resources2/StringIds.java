/*
 * Holds int resource ids as public static fields for code to read by name. The res_ fields carry
 * literal values, each equal to the hex digits in its own name, while the named fields copy their
 * ids from welrera.ru.commonapp.R.string when StringIds is initialized. None of the fields is
 * final, so any code can reassign one and later readers see the new id; for the same reason they
 * are not constant expressions and cannot be used as case labels in a switch.
 */
package app.resources2;

public final class StringIds {
    /**
     * Literal values, not reads from R, so they keep these numbers even if the generated resource
     * table is renumbered; for example res_7f1303e5 holds 0x7f1303e5.
     */
    public static int res_7f1303e5 = 0x7f1303e5;
    public static int res_7f1303e6 = 0x7f1303e6;
    public static int res_7f1303e7 = 0x7f1303e7;
    public static int res_7f1303ec = 0x7f1303ec;
    public static int res_7f1303ed = 0x7f1303ed;
    public static int res_7f1303ee = 0x7f1303ee;
    public static int res_7f1303ef = 0x7f1303ef;
    public static int res_7f1303f0 = 0x7f1303f0;
    public static int res_7f1303f1 = 0x7f1303f1;
    public static int res_7f1303f3 = 0x7f1303f3;
    public static int res_7f1303f4 = 0x7f1303f4;
    public static int res_7f1303f5 = 0x7f1303f5;
    public static int res_7f1303f6 = 0x7f1303f6;
    public static int res_7f1303f7 = 0x7f1303f7;
    public static int res_7f1303f9 = 0x7f1303f9;
    public static int res_7f1303fa = 0x7f1303fa;
    public static int res_7f1303fb = 0x7f1303fb;
    public static int res_7f1303fc = 0x7f1303fc;
    public static int res_7f1303fd = 0x7f1303fd;
    public static int res_7f1303fe = 0x7f1303fe;
    public static int res_7f130400 = 0x7f130400;
    public static int res_7f130403 = 0x7f130403;
    public static int res_7f130404 = 0x7f130404;
    public static int res_7f130406 = 0x7f130406;
    public static int res_7f130407 = 0x7f130407;
    public static int res_7f130408 = 0x7f130408;
    public static int res_7f130409 = 0x7f130409;
    public static int res_7f13040a = 0x7f13040a;
    public static int res_7f13040c = 0x7f13040c;
    public static int res_7f13040e = 0x7f13040e;
    public static int res_7f13040f = 0x7f13040f;
    public static int res_7f130410 = 0x7f130410;
    public static int res_7f130411 = 0x7f130411;
    public static int res_7f130415 = 0x7f130415;
    public static int res_7f130418 = 0x7f130418;
    public static int res_7f130419 = 0x7f130419;
    public static int res_7f13041a = 0x7f13041a;
    public static int res_7f13041b = 0x7f13041b;
    public static int res_7f13041c = 0x7f13041c;
    public static int res_7f13041d = 0x7f13041d;
    public static int res_7f13041e = 0x7f13041e;
    public static int res_7f13041f = 0x7f13041f;
    public static int res_7f130420 = 0x7f130420;
    public static int res_7f130421 = 0x7f130421;
    public static int res_7f130422 = 0x7f130422;
    public static int res_7f130423 = 0x7f130423;
    /**
     * Values in this group rise in ascending order, and all fit a positive Java int because the
     * top byte is below 0x80; for example 0x7f130400 is 2131952640.
     */
    public static int res_7f1304ce = 0x7f1304ce;

    // Named ids the code reads; each points at the generated R entry of the same kind and name.
    public static int accountAllZerosError = welrera.ru.commonapp.R.string.accountAllZerosError;
    /**
     * Each value is copied once, when the class initializes; being an int copy, it does not follow
     * any later change to the R.string field it came from.
     */
    public static int accountDigitsError = welrera.ru.commonapp.R.string.accountDigitsError;
    public static int accountFormatError = welrera.ru.commonapp.R.string.accountFormatError;
    public static int accountLengthError = welrera.ru.commonapp.R.string.accountLengthError;
    public static int amountLimitExceededError = welrera.ru.commonapp.R.string.amountLimitExceededError;
    public static int amountRangeError = welrera.ru.commonapp.R.string.amountRangeError;
    public static int bicAccountMismatchError = welrera.ru.commonapp.R.string.bicAccountMismatchError;
    public static int budgetAccountError = welrera.ru.commonapp.R.string.budgetAccountError;
    public static int eightDigitLengthError = welrera.ru.commonapp.R.string.eightDigitLengthError;
    public static int emptyAccountError = welrera.ru.commonapp.R.string.emptyAccountError;
    public static int emptyAmountError = welrera.ru.commonapp.R.string.emptyAmountError;
    public static int emptyBicError = welrera.ru.commonapp.R.string.emptyBicError;
    public static int emptyInnError = welrera.ru.commonapp.R.string.emptyInnError;
    public static int emptyKppError = welrera.ru.commonapp.R.string.emptyKppError;
    public static int emptyTextError = welrera.ru.commonapp.R.string.emptyTextError;
    public static int emptyUinError = welrera.ru.commonapp.R.string.emptyUinError;
    public static int emptyUipError = welrera.ru.commonapp.R.string.emptyUipError;
    public static int emptyValueError = welrera.ru.commonapp.R.string.emptyValueError;
    public static int innAllZerosError = welrera.ru.commonapp.R.string.innAllZerosError;
    public static int innCheckDigitError = welrera.ru.commonapp.R.string.innCheckDigitError;
    public static int innDigitsError = welrera.ru.commonapp.R.string.innDigitsError;
    public static int innLengthError = welrera.ru.commonapp.R.string.innLengthError;
    public static int innZeroPrefixError = welrera.ru.commonapp.R.string.innZeroPrefixError;
    public static int invalidEmailError = welrera.ru.commonapp.R.string.invalidEmailError;
    public static int invalidTaxBicError = welrera.ru.commonapp.R.string.invalidTaxBicError;
    public static int invalidTextError = welrera.ru.commonapp.R.string.invalidTextError;
    public static int invalidValueError = welrera.ru.commonapp.R.string.invalidValueError;
    public static int kppDigitsError = welrera.ru.commonapp.R.string.kppDigitsError;
    public static int kppLengthError = welrera.ru.commonapp.R.string.kppLengthError;
    public static int kppZeroPrefixError = welrera.ru.commonapp.R.string.kppZeroPrefixError;
    public static int nonRubleAccountError = welrera.ru.commonapp.R.string.nonRubleAccountError;
    public static int ogrn13CheckDigitError = welrera.ru.commonapp.R.string.ogrn13CheckDigitError;
    public static int ogrn15CheckDigitError = welrera.ru.commonapp.R.string.ogrn15CheckDigitError;
    public static int ogrnLengthError = welrera.ru.commonapp.R.string.ogrnLengthError;
    public static int oktmoAllZerosError = welrera.ru.commonapp.R.string.oktmoAllZerosError;
    public static int oktmoLengthError = welrera.ru.commonapp.R.string.oktmoLengthError;
    public static int personalAccountError = welrera.ru.commonapp.R.string.personalAccountError;
    public static int requiredValueError = welrera.ru.commonapp.R.string.requiredValueError;
    public static int restrictedAccountError = welrera.ru.commonapp.R.string.restrictedAccountError;
    public static int uinAllZerosError = welrera.ru.commonapp.R.string.uinAllZerosError;
    public static int uinCheckDigitError = welrera.ru.commonapp.R.string.uinCheckDigitError;
    public static int uinInvalidCharsError = welrera.ru.commonapp.R.string.uinInvalidCharsError;
    public static int uinLengthError = welrera.ru.commonapp.R.string.uinLengthError;
    public static int uinRequiredDigitsZerosError = welrera.ru.commonapp.R.string.uinRequiredDigitsZerosError;
    public static int uipAllZerosError = welrera.ru.commonapp.R.string.uipAllZerosError;
    public static int uipInvalidCharsError = welrera.ru.commonapp.R.string.uipInvalidCharsError;
    public static int uipRequiredDigitsZerosError = welrera.ru.commonapp.R.string.uipRequiredDigitsZerosError;
}
