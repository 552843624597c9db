/*
 * An enum with three values, UNRECOVERABLE_ERROR, INVALIDATED and VALID, declared in that order.
 */
package welrera.ru.commonapp.utils.biometric

enum class BiometricStatus {
    UNRECOVERABLE_ERROR, INVALIDATED, VALID
}
