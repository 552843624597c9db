/*
 * Holds one product item's label, payment type, and enable and disable URLs.
 */
package app.acquiring

import welrera.ru.commonapp.ui.sytavel.secondstep.PaymentType

data class SytaVelProductItemPresentation(
    val label: String,
    val code: PaymentType,
    val enableUrl: String,
    val disableUrl: String
)
