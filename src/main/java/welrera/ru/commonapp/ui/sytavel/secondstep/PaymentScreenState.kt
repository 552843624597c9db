/*
 * Sealed set of view states for the payment screen: idle, validation errors, an initial-loading
 * flag, the four payment methods' states delivered together, and a loading flag for enabling or
 * disabling a method. Because the class is sealed, a when over it can be exhaustive.
 * EnableOrDisablePaymentMethodLoading is internal, so it can only be created inside this module.
 */
package welrera.ru.commonapp.ui.sytavel.secondstep

import app.acquiring.AcquiringState
import app.acquiring.BankAccountState
import app.acquiring.ContactsState
import app.acquiring.EvmeRenState
import welrera.ru.baseComponent.mvvm.ViewState
import renrelix.SytaVelOnlinePaymentValidation
import renrelix.SytaVelModulKassaQrPaymentValidation

sealed class PaymentScreenState : ViewState {

    object Idle : PaymentScreenState()

    data class ValidationError(
        val onlinePaymentValidationError: SytaVelOnlinePaymentValidation,
        val modulKassaQrValidationError: SytaVelModulKassaQrPaymentValidation?
    ) : PaymentScreenState()

    data class InitialLoading(val loading: Boolean) : PaymentScreenState()

    data class PaymentMethodsState(
        val cardPaymentMethod: BankAccountState,
        val qrCodePaymentMethod: AcquiringState,
        val onlinePaymentMethod: ContactsState,
        val modulKassaQrPaymentMethod: EvmeRenState
    ) : PaymentScreenState()

    internal data class EnableOrDisablePaymentMethodLoading(val loading: Boolean) :
        PaymentScreenState()
}
