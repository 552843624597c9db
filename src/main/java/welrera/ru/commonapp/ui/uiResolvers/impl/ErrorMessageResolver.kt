/*
 * Acts as a catch-all resolver. canHandle accepts every throwable, and resolve shows a snackbar
 * with the ApiError's user-friendly message, or a fixed generic text for any other throwable type.
 */
package welrera.ru.commonapp.ui.uiResolvers.impl

import android.view.View
import messaging.ErrorResolver
import welrera.ru.commonapp.ui.SnackbarHelper
import ru.welrera.core.network.error.ApiError

open class ErrorMessageResolver( private val rootView: @JvmSuppressWildcards View) : ErrorResolver {

    override fun resolve(e: Throwable) {
        val message: String
        if (e is ApiError) {
            message = e.userFriendlyMessage
        } else {
            message = "Что-то пошло не так, попробуйте повторить позже"
        }
        SnackbarHelper.showWithBackground(rootView, message)
    }

    override fun canHandle(e: Throwable): Boolean {
        // Returning true for every input makes this a fallback; because the class is open, a
        // subclass may override this to narrow it.
        return true
    }
}
