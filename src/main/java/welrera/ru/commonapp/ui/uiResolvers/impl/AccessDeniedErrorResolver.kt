/*
 * Shows a snackbar on the given root view for API errors of the AccessDenied type. canHandle
 * selects those errors, and resolve then picks one of two fixed texts based on the exception
 * message.
 */
package welrera.ru.commonapp.ui.uiResolvers.impl

import android.view.View
import messaging.ErrorResolver
import welrera.ru.commonapp.ui.SnackbarHelper
import ru.welrera.core.network.error.ApiError

class AccessDeniedErrorResolver(private val rootView: @JvmSuppressWildcards View) : ErrorResolver {

    private val serviceErrorText = "Ошибка сервиса. Получите код повторно"

    private val accessDeniedText = "Подписание доступно только лицам с правом подписи"

    override fun resolve(e: Throwable) {
        val errorMessage = e.message
        // Only the exact message "AccessDeniedByRole" gets the role text; any other message,
        // including null, falls back to the service-error text.
        val message = if (errorMessage == "AccessDeniedByRole") accessDeniedText else serviceErrorText

        SnackbarHelper.showWithBackground(rootView, message)
    }

    override fun canHandle(e: Throwable): Boolean {
        return e is ApiError && e.matchesExceptionType("AccessDenied")
    }
}
