package welrera.ru.commonapp.ui.chat.tickets.view

import app.ticket.list.ListRow

import welrera.ru.baseComponent.mvvm.ViewState

sealed class TicketsViewState : ViewState {

    object Loading : TicketsViewState() //Экран загрузки

    object Empty : TicketsViewState() //Если нет заявок

    object Error : TicketsViewState() //Экран ошибки

    /**
     * Besides the rows, records whether they are a search result.
     */
    data class LoadingSuccess( //Успешно загрузили данные
        val tickets: List<ListRow>,
        val isSearchingResult: Boolean
    ) : TicketsViewState()

    object Initial : TicketsViewState()
}
