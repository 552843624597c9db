/*
 * Carries one optional text value as a Serializable data class.
 */
package welrera.ru.commonapp.ui.sytavel.firststep

import java.io.Serializable

data class SytaVelEnterTextParams(
    val text: String? = null
) : Serializable
