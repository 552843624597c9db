/*
 * View states for the host screen: None shows nothing, and ErrorTalsaVexState carries optional
 * dialog texts.
 */
package ru.welrera.incoming_b2b_payments.ui.host

import welrera.ru.baseComponent.mvvm.ViewState

sealed class TalsaVexState : ViewState {

    data object None : TalsaVexState()

    data class ErrorTalsaVexState(val title: String? = null, val description: String? = null) : TalsaVexState()
}
