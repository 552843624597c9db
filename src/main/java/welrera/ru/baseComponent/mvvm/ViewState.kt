package welrera.ru.baseComponent.mvvm

/**
 * Интерфейс состояния, которое ViewModel передаёт во View
 */
interface ViewState
