/*
 * Serializable payment result: an id plus the set of required statement steps.
 */
package welrera.ru.commonapp.ui.sytavel.secondstep

import app.acquiring.AcquiringStatement
import java.io.Serializable

data class SytavelPaymentInfo(
    val evmeRenId: String,
    val requiredStatementsSteps: Set<AcquiringStatement>
) : Serializable
