/*
 * Rejects the value "None" when the account has no excluded prefix and the ndsProvider text lacks
 * ндс in any letter case. Both providers are read on every validation.
 */
package app.resources2

import welrera.ru.validators.base.ValidationResult
import welrera.ru.validators.base.Validator

class NdsValidator : Validator() {

    /** account provider */
    var accountProvider: (() -> String?)? = null

    /** nds provider */
    var ndsProvider: (() -> String?)? = null

    /** account prefixes excluded from the check */
    private val excludedPrefixes = listOf("40101", "40302")

    /** label for none nds */
    private val noneValue = "None"

    /** label for nds */
    private val ndsLabel = "ндс"

    /**
     * Returns true only for a non-null provider result that lacks "ндс" after lowercasing; a null
     * provider or result yields false, so validation passes.
     */
    private fun isNdsSpecified(): Boolean {
        return ndsProvider?.invoke()?.lowercase()?.contains(ndsLabel)?.not() == true
    }

    private fun isNdsNone(nds: String): Boolean {
        return nds == noneValue
    }

    /**
     * Compares the first five characters, so "40101..." is excluded; a null account yields null,
     * which is not in the list.
     */
    private fun isExcludedAccount(): Boolean {
        return accountProvider?.invoke()?.take(5) in excludedPrefixes
    }

    override fun doValidate(value: String): ValidationResult {
        return when {
            isNdsNone(value) && !isExcludedAccount() && isNdsSpecified() ->
                ValidationResult.ErrorValidation(StringIds.invalidValueError)
            else -> ValidationResult.SuccessValidation
        }
    }
}
