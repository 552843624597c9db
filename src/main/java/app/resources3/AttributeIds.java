/*
 * Holds integer id arrays and index constants. Every field is public static and not final, so any
 * code can reassign a field or overwrite an element at run time.
 */
package app.resources3;

public final class AttributeIds {
    /**
     * The arrays are shared by all users of the class, so writing into an element changes it for
     * every reader.
     */
    public static int[] attrsPrimary = {16843173, 16843551, 16844359, 2130968640, 2130969272};
    public static int[] attrsSecondary = {2130969271, 2130969744};
    public static int[] attrsSpacing = {16842931, 2130969284, 2130969285, 2130969286, 2130969335, 2130969348, 2130969349};
    public static int[] attrsPadding = {2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150};
    public static int[] attrsBorder = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969142, 2130969151, 2130969152, 2130969153, 2130969957};
    public static int[] attrsText = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static int[] attrsIcon = {16843173, 16844052};
    public static int[] attrsColor = {2130968802, 2130969208, 2130969209};
    public static int[] attrsSize = {2130969506, 2130969519, 2130969617, 2130969978};
    public static int[] attrsLayout = {2130968728, 2130968888, 2130969645};
    /**
     * The index constants are plain ints that this code ties to no particular array. Using one on
     * a shorter array throws ArrayIndexOutOfBoundsException.
     */
    public static int indexDefault = 0;
    public static int indexOne = 1;
    public static int indexTwo = 2;
    public static int indexThree = 3;
}
