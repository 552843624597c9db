/*
 * Statement generation state: in progress, succeeded with the HTML, or failed with a message.
 */
package statement.state

import welrera.ru.baseComponent.mvvm.ViewState

sealed class StatementState : ViewState {
    object Generating : StatementState()

    data class Succeeded(val html: String) : StatementState() {
        /**
         * The log string includes the full HTML body.
         */
        override fun toString(): String = "StatementGeneratingSucceed(html=$html)"
    }

    data class Failed(val message: String) : StatementState() {
        override fun toString(): String = "StatementLoadingFailed(message=$message)"
    }
}
