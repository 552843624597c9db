/*
 * Shows a fixed no-signer snackbar for a missing signer or a role-based access denial reported by
 * the API.
 */
package messaging

import android.view.View
import app.resources.ResourceIds2
import welrera.ru.bl.exceptions.NoSignerException
import welrera.ru.commonapp.ui.SnackbarHelper
import ru.welrera.core.network.error.ApiError

class SignerErrorResolver(
    private val rootView: View
) : ErrorResolver {

    /**
     * Read once at construction; resolve shows this text whatever the error.
     */
    private var message: String = rootView.context.resources.getString(ResourceIds2.noSignerMessage)

    override fun canHandle(throwable: Throwable): Boolean {
        return throwable is NoSignerException || isAccessDenied(
            throwable
        )
    }

    override fun resolve(throwable: Throwable) {
        SnackbarHelper.showWithBackground(rootView, message)
    }

    private fun isAccessDenied(throwable: Throwable): Boolean {
        val apiError = ApiError.create(throwable)
        // Both the type and the exact message must match; other access-denied messages are left to
        // other resolvers.
        return apiError.matchesExceptionType("AccessDenied") && apiError.message == "AccessDeniedByRole"
    }
}
