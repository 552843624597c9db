/*
 * Payment method rows are either a data-free placeholder or one wrapped product.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen

import dto.SytaVelProduct

sealed interface PaymentMethodItem {

    object PaymentMethodListPlaceholder : PaymentMethodItem

    data class PaymentMethodListItem(val product: SytaVelProduct) : PaymentMethodItem
}
