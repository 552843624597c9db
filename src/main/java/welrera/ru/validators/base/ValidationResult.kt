/*
 * Validation outcome: a singleton success, or an error holding an optional string resource id and
 * text.
 */
package welrera.ru.validators.base

import androidx.annotation.StringRes

sealed class ValidationResult {

    data object SuccessValidation : ValidationResult();


    data class ErrorValidation(@StringRes val errorStringResource: Int = 0, val errorString: String? = null) : ValidationResult();
}
