package welrera.ru.validators.base

abstract class Validator() {

    var onErrorResource: (Int) -> Unit = {};

    var onSuccess: (String) -> Unit = {};

    var onError: (String) -> Unit = {};

    /** Sets the callback fired with the value when validation succeeds ([onSuccess]). */
    fun onValid(callback: (String) -> Unit) { onSuccess = callback }

    /** Sets the callback fired with the error string resource when validation fails ([onErrorResource]). */
    fun onError(callback: (Int) -> Unit) { onErrorResource = callback }

    /** Sets the callback fired with the text on every input change (the [onError] property, which the input view calls). */
    fun onChanged(callback: (String) -> Unit) { onError = callback }

    protected abstract fun doValidate(value: String): ValidationResult;

    /**
     * Runs doValidate once and fires a callback matching the result before returning it.
     */
    fun validate(value: String): ValidationResult {
        val result = doValidate(value);

        // An ErrorValidation built with only errorString still passes 0 here.
        if (result is ValidationResult.ErrorValidation)
            onErrorResource.invoke(result.errorStringResource);
        else if (result is ValidationResult.SuccessValidation)
            onSuccess.invoke(value);

        return result;
    }
}
