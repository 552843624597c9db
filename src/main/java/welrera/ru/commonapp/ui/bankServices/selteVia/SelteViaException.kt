/*
 * Throwable with a message; showError in SelteViaFragment toasts it, then navigates back.
 */
package welrera.ru.commonapp.ui.bankServices.selteVia

class SelteViaException(message: String) : Throwable(message)
