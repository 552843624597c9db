package L5;

/**
 * Resource ids by name (view and destination ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class ResourceIds {
    public static int productContainer = welrera.ru.commonapp.R.id.productContainer;
    public static int productDetails = welrera.ru.commonapp.R.id.productDetails;
    public static int productName = welrera.ru.commonapp.R.id.productName;
    public static int productSum = welrera.ru.commonapp.R.id.productSum;
}
