/*
 * For API errors of type WrongHash, shows a dialog asking the user to sign in again. Once it is
 * dismissed, it navigates to the auth fragment with arguments from
 * AuthBaseFragment.createBundle(). The context is read through a weak reference at resolve time,
 * and the optional callback runs straight after the dialog is requested.
 */
package welrera.ru.commonapp.ui.uiResolvers.impl

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.resources.ResIdsTextual
import app.resources.ResourceIds
import messaging.ErrorResolver
import welrera.ru.commonapp.ui.authorization.baseActivity.AuthBaseFragment
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import ru.welrera.core.network.error.ApiError
import java.lang.ref.WeakReference

class WrongHashErrorResolver(
    private val context: @JvmSuppressWildcards Context,
    private val callback: @JvmSuppressWildcards (() -> Unit)?,
    private val navigationManager: @JvmSuppressWildcards NavigationManager
) : ErrorResolver {

    private val contextRef: WeakReference<Context> = WeakReference(context)

    override fun resolve(e: Throwable) {
        val context = contextRef.get()
        context?.let {
            // The positive button only dismisses the dialog, and dismissal by any means fires the
            // listener, so every way of closing leads to navigation.
            AlertDialog.Builder(context, ResIdsTextual.alertDialogTheme)
                .setMessage("В целях безопасности вам необходимо осуществить повторный вход в приложение")
                .setPositiveButton("ОК", null)
                .setOnDismissListener { dialog -> onDismissNavigate(context, dialog) }
                .show()
        }
        // Runs right after show() returns, before the user dismisses the dialog, and also when the
        // context was already collected.
        callback?.invoke()
    }

    override fun canHandle(e: Throwable): Boolean {
        return e is ApiError && e.matchesExceptionType("WrongHash")
    }

    /**
     * Uses the context captured by the dismiss listener, so it is the same context the dialog was
     * built with.
     */
    private fun onDismissNavigate(context: Context, dialog: DialogInterface) {
        navigationManager.navigate(
            NavigationCommand(
                NavigationHelper.from(context),
                destinationId = ResourceIds.authFragment,
                args = AuthBaseFragment.createBundle()
            )
        )
    }
}
