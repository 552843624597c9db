/*
 * Declares a final, empty class with no members in the views package.
 */
package welrera.ru.payments.common_payments.views;

public final class ViewsMarker {
}
