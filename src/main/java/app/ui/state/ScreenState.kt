package app.ui.state

import welrera.ru.baseComponent.mvvm.ViewEvent

/**
 * Общий класс текущего состояния, при котором отображается экран.
 */
sealed class ScreenState : ViewEvent {
    /** Экран отображается без состояния. */
    object Idle : ScreenState()
}
