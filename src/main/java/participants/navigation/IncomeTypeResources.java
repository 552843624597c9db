package participants.navigation;

/**
 * Resource ids by name (string ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class IncomeTypeResources {
    public static int categoryTitle = welrera.ru.commonapp.R.string.categoryTitle;
    public static int incomeType1 = welrera.ru.commonapp.R.string.incomeType1;
    public static int incomeType2 = welrera.ru.commonapp.R.string.incomeType2;
    public static int incomeType3 = welrera.ru.commonapp.R.string.incomeType3;
    public static int incomeType4 = welrera.ru.commonapp.R.string.incomeType4;
    public static int incomeType5 = welrera.ru.commonapp.R.string.incomeType5;
    public static int participants_me2me_title = welrera.ru.commonapp.R.string.participants_me2me_title;
}
