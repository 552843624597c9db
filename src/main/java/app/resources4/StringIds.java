/*
 * Holds string resource ids as public static int fields, in two blocks of fixed numeric literals
 * and one block of named fields copied from the generated R string entries when the class is
 * initialized. Callers read the fields at the point of use. None is final, so an assignment
 * anywhere in the program changes the value that every later reader sees.
 */
package app.resources4;

/**
 * Has only the implicit constructor and static members, so the fields are reached through the
 * class name.
 */
public final class StringIds {
    /**
     * Literal ids, ascending by value within this block; they are not taken from R, so they keep
     * these values whatever R holds.
     */
    public static int string_7f1305a4=2131953060;
    public static int string_7f13060a=2131953162;
    public static int string_7f130759=2131953497;
    public static int string_7f130782=2131953538;
    public static int string_7f130783=2131953539;
    public static int string_7f130785=2131953541;
    public static int string_7f130790=2131953552;
    public static int string_7f130797=2131953559;
    public static int string_7f13079d=2131953565;
    public static int string_7f13079e=2131953566;
    public static int string_7f1307a5=2131953573;
    public static int string_7f1307a7=2131953575;
    public static int string_7f1307b2=2131953586;
    public static int string_7f1307ce=2131953614;
    public static int string_7f1307cf=2131953615;
    public static int string_7f1307d0=2131953616;
    public static int string_7f1307dc=2131953628;
    public static int string_7f1307de=2131953630;
    public static int string_7f1307df=2131953631;
    public static int string_7f1307e0=2131953632;
    public static int string_7f1307e7=2131953639;
    public static int string_7f1307e8=2131953640;
    public static int string_7f1307ed=2131953645;
    public static int string_7f130815=2131953685;
    public static int string_7f130816=2131953686;
    public static int string_7f13081d=2131953693;

    /**
     * A second literal block, also ascending; its range overlaps the first block's, so the two do
     * not form one sorted list.
     */
    public static int string_7f13008e=2131951758;
    public static int string_7f1300cb=2131951819;
    public static int string_7f1300cc=2131951820;
    public static int string_7f1300d0=2131951824;
    public static int string_7f1300d3=2131951827;
    public static int string_7f1300d6=2131951830;
    public static int string_7f1300d7=2131951831;
    public static int string_7f1300d8=2131951832;
    public static int string_7f1300d9=2131951833;
    public static int string_7f1300da=2131951834;
    public static int string_7f1300db=2131951835;
    public static int string_7f1300dc=2131951836;
    public static int string_7f1300dd=2131951837;
    public static int string_7f1300e1=2131951841;
    public static int string_7f1300e3=2131951843;
    public static int string_7f1300e4=2131951844;
    public static int string_7f1300e5=2131951845;
    public static int string_7f130128=2131951912;
    public static int string_7f130129=2131951913;
    public static int string_7f13012a=2131951914;
    public static int string_7f13012b=2131951915;
    public static int string_7f13016d=2131951981;
    public static int string_7f130276=2131952246;
    public static int string_7f1302ab=2131952299;
    public static int string_7f1302ad=2131952301;
    public static int string_7f1303f4=2131952628;
    public static int string_7f13090d=2131953933;
    public static int string_7f130910=2131953936;
    public static int string_7f130913=2131953939;
    public static int string_7f130953=2131954003;
    public static int string_7f130954=2131954004;
    public static int string_7f130955=2131954005;
    public static int string_7f130956=2131954006;
    public static int string_7f130bf3=2131954675;

    // Named ids the code reads; each points at the generated R entry of the same kind and name.
    public static int cameraPermissionTitle = welrera.ru.commonapp.R.string.cameraPermissionTitle;
    /**
     * Each named field is an int copy made once, in declaration order, while StringIds is
     * initialized. Reassigning one does not change R, and a later change to R would not reach the
     * copy. The names are kept in alphabetical order, so a new one can be placed by name.
     */
    public static int cancel = welrera.ru.commonapp.R.string.cancel;
    public static int defaultButtonText = welrera.ru.commonapp.R.string.defaultButtonText;
    public static int defaultErrorDescription = welrera.ru.commonapp.R.string.defaultErrorDescription;
    public static int defaultErrorTitle = welrera.ru.commonapp.R.string.defaultErrorTitle;
    public static int openSettings = welrera.ru.commonapp.R.string.openSettings;
    public static int permissionSettingsText = welrera.ru.commonapp.R.string.permissionSettingsText;
    public static int storagePermissionTitle = welrera.ru.commonapp.R.string.storagePermissionTitle;
    public static int successButtonText = welrera.ru.commonapp.R.string.successButtonText;
}
