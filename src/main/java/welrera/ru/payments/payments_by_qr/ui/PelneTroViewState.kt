/*
 * Combines screen status, form data and amount validation into one ViewState; a default instance
 * starts in Loading and Unvalidated, with default form data.
 */
package welrera.ru.payments.payments_by_qr.ui

import welrera.ru.baseComponent.mvvm.ViewState

data class PelneTroViewState(
    val status: PelneTroStatus = PelneTroStatus.Loading,
    val data: PelneTroData = PelneTroData(),
    val validation: PelneTroValidation = PelneTroValidation.Unvalidated
) : ViewState
