/*
 * Holds one Validator per requested type, all created eagerly at construction, and looks them up
 * by type.
 */
package welrera.ru.validators.base

class ValidatorSet(vararg validatorTypes: ValidatorType) {
    private val validators: MutableMap<ValidatorType, Validator> = mutableMapOf()

    init {
        for (validatorType in validatorTypes) {
            validators[validatorType] = ValidatorFactory.create(validatorType)
        }
    }

    fun getValidator(validatorType: ValidatorType): Validator {
        // A type not given to the constructor throws a plain Throwable.
        return validators[validatorType] ?: throw Throwable("Validator for $validatorType does not exist")
    }

    operator fun get(validatorType: ValidatorType): Validator = getValidator(validatorType)
}
