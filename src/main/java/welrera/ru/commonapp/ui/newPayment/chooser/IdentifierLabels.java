/*
 * Maps an identifier key to the Russian label shown for it.
 */
package welrera.ru.commonapp.ui.newPayment.chooser;

public class IdentifierLabels {
    public static String getLabel(String key) {
        // Switching on a null key throws NullPointerException; any other key not listed falls
        // through to the document identifier label.
        switch (key) {
            case "singlePersonalAccount":
                return "Единый лицевой счёт (ЕЛС)";
            case "serviceId":
                return "Идентификатор услуги (ЖКУ)";
            default:
                return "Идентификатор документа";
        }
    }
}
