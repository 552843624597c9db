/*
 * Sealed set of screen states in which each case overrides toString with its own fixed label.
 */
package ru.welrera.incoming_b2b_payments.ui.invoice

sealed class InvoiceB2bState {
    data object NoneState : InvoiceB2bState() {
        override fun toString(): String = "None"
    }

    data object LoadingState : InvoiceB2bState() {
        override fun toString(): String {
            return "LoadingInvoiceB2bState"
        }
    }

    /**
     * toString embeds fio, so logging this state writes that value out.
     */
    data class LoadedState(
        val fio: String,
    ) : InvoiceB2bState() {
        override fun toString(): String {
            return "LoadedInvoiceB2bState(fio=$fio)"
        }
    }

    /**
     * message defaults to null, so an error state can carry no text, and toString then prints
     * message=null.
     */
    data class ErrorState(
        val message: String? = null
    ) : InvoiceB2bState() {
        override fun toString(): String {
            return "ErrorInvoiceB2bState(message=$message)"
        }
    }

    data object RegisterQrCodeState : InvoiceB2bState() {
        override fun toString(): String = "RegisterQrCodeState"
    }
}
