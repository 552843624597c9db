/*
 * States the agreement screen renders: loading, success, or a failed confirmation that carries an
 * optional user-facing message.
 */
package welrera.ru.commonapp.ui.imsideferredagreement

import welrera.ru.baseComponent.mvvm.ViewState

sealed class IMSIDeferredAgreementState : ViewState {
    object Loading : IMSIDeferredAgreementState()
    object Success : IMSIDeferredAgreementState()
    data class ConfirmIMSIFailed(val message: String? = null) : IMSIDeferredAgreementState()
}
