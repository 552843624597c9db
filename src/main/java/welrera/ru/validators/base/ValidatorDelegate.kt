/*
 * Property delegate that builds a ValidatorSet for its types on first read and reuses it after.
 */
package welrera.ru.validators.base

import kotlin.reflect.KProperty

class ValidatorDelegate(vararg validatorTypes: ValidatorType) {
    private val validator by lazy {
        ValidatorSet(*validatorTypes)
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): ValidatorSet {
        return validator;
    }
}
