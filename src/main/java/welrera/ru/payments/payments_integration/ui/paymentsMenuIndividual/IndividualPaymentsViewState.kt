package welrera.ru.payments.payments_integration.ui.paymentsMenuIndividual

import welrera.ru.baseComponent.mvvm.ViewState

/**
 * Класс для инкапсультяции состояния экрана "для физиков" секции "Переводы и платежи"
 */
data class IndividualPaymentsViewState(
    val menuState: IndividualPaymentsMenuState = IndividualPaymentsMenuState.Empty
) : ViewState {

    /**
     * Установить [menuState] на текущий экран и вернуть новое состояние [IndividualPaymentsViewState]
     */
    fun withMenuState(menuState: IndividualPaymentsMenuState) = copy(menuState = menuState)
}
