/*
 * Copies a ProductItem field by field, converting its code through PaymentType.fromCode.
 */
package app.acquiring

import dto.ProductItem
import welrera.ru.commonapp.ui.sytavel.secondstep.PaymentType

fun ProductItem.toProductItemPresentation() =
    SytaVelProductItemPresentation(
        label,
        PaymentType.fromCode(code),
        enableUrl,
        disableUrl
    )
