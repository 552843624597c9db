/*
 * Builds the presentation from a SytaVelProduct, converting code through PaymentType.fromCode and
 * status through ProductStatus.fromValue, which never returns null.
 */
package app.acquiring

import dto.SytaVelProduct
import welrera.ru.commonapp.ui.sytavel.secondstep.PaymentType

fun SytaVelProduct.toProductPresentation() =
    SytaVelProductPresentation(
        id,
        PaymentType.fromCode(code),
        commission,
        kind,
        ProductStatus.fromValue(status),
        statusReason,
        statusDescription,
        ready,
        attributes
    )
