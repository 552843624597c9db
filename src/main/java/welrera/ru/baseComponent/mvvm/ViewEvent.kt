package welrera.ru.baseComponent.mvvm

/**
 * Интерфейс события, которое ViewModel отправляет во View
 */
interface ViewEvent
