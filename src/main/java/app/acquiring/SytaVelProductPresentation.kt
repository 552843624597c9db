/*
 * Holds one product as the state classes read it: status picks their flags, and attributes fill
 * contact and point fields.
 */
package app.acquiring

import dto.SytaVelAttributes
import welrera.ru.commonapp.ui.sytavel.secondstep.PaymentType

data class SytaVelProductPresentation(
    val id: String?,
    val code: PaymentType?,
    val commission: Double?,
    val kind: String?,
    val status: ProductStatus?,
    val statusReason: String?,
    val statusDescription: String?,
    val ready: Boolean?,
    val attributes: SytaVelAttributes?
)
