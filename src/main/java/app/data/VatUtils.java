/*
 * Maps VAT type code strings to Russian display labels and to numeric rates. Both methods switch
 * on the same codes, and unknown codes fall back to the "specify manually" label or a zero rate.
 */
package app.data;

public class VatUtils {

    public static String getVatLabel(String vatType) {
        // A string switch throws NullPointerException on null, so null is mapped here to the same
        // label as an unknown code.
        if (vatType == null)
            return "Указать вручную";
        switch (vatType) {
            case "WithoutNds":
                return "Без НДС";
            case "Nds0InAmount":
                return "0% включен в сумму";
            case "Nds5InAmount":
                return "5% включен в сумму";
            case "Nds7InAmount":
                return "7% включен в сумму";
            case "Nds10InAmount":
                return "10% включен в сумму";
            case "Nds18InAmount":
                return "18% включен в сумму";
            case "Nds20InAmount":
                return "20% включен в сумму";
            default:
                return "Указать вручную";
        }
    }

    public static Double getVatRate(String vatType) {
        // vatType must not be null, since this switch has no guard. WithoutNds, Nds0InAmount and
        // unknown codes all reach default and give 0.0.
        switch (vatType) {
            case "Nds5InAmount":
                return 0.05;
            case "Nds7InAmount":
                return 0.07;
            case "Nds10InAmount":
                return 0.10;
            case "Nds18InAmount":
                return 0.18;
            case "Nds20InAmount":
                return 0.20;
            default:
                return 0d;
        }
    }
}
