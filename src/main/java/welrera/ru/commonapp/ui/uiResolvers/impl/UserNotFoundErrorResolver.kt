/*
 * For API errors of type "User not found", shows a dialog asking the user to sign in again and,
 * when it is dismissed, navigates the given fragment to the auth graph. The context is read
 * through a weak reference at resolve time. The optional callback runs right after the dialog is
 * requested.
 */
package welrera.ru.commonapp.ui.uiResolvers.impl

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.resources.ResIdsPair
import app.resources.ResIdsTextual
import messaging.ErrorResolver
import navigation.NavigationManager
import ru.welrera.core.network.error.ApiError
import java.lang.ref.WeakReference

class UserNotFoundErrorResolver(
    private val fragment: @JvmSuppressWildcards Fragment,
    private val context: @JvmSuppressWildcards Context,
    private val callback: @JvmSuppressWildcards (() -> Unit)?,
    private val navigationManager: @JvmSuppressWildcards NavigationManager
) : ErrorResolver {

    private val contextRef: WeakReference<Context> = WeakReference(context)

    override fun resolve(e: Throwable) {
        val context = contextRef.get()
        context?.let {
            // Any way of closing the dialog, including the OK button with no listener of its own,
            // fires the dismiss listener and so the navigation.
            AlertDialog.Builder(context, ResIdsTextual.alertDialogTheme)
                .setMessage("В целях безопасности вам необходимо осуществить повторный вход в приложение")
                .setPositiveButton("ОК", null)
                .setOnDismissListener { dialog -> onDismissNavigate(dialog) }
                .show()
        }
        // Invoked immediately after show() returns, not after dismissal, and even when no context
        // was available.
        callback?.invoke()
    }

    override fun canHandle(e: Throwable): Boolean {
        return e is ApiError && e.matchesExceptionType("User not found")
    }

    /**
     * Navigation goes through the fragment passed to the constructor and targets
     * ResIdsPair.authGraph, not a single auth fragment.
     */
    private fun onDismissNavigate(dialog: DialogInterface) {
        navigationManager.navigateTo(fragment, ResIdsPair.authGraph)
    }
}
