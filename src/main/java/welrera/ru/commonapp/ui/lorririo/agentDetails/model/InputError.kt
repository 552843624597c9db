/*
 * Sealed set of input validation errors; only TooShort carries data, the minimum length required.
 */
package welrera.ru.commonapp.ui.lorririo.agentDetails.model

sealed class InputError {

    object Blank : InputError()
    object Missing : InputError()
    object Unknown : InputError()
    data class TooShort(val requiredLength: Int) : InputError()
}
