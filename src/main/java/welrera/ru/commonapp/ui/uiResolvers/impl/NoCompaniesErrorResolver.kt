/*
 * For API errors of type UserHasNotCompanies, shows an alert dialog saying there is no access and,
 * once it is dismissed, navigates to the auth fragment. The context is read through a weak
 * reference at resolve time. The optional callback runs right after the dialog is requested.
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

class NoCompaniesErrorResolver(
    context: @JvmSuppressWildcards Context,
    private val callback: @JvmSuppressWildcards (() -> Unit)?,
    private val navigationManager: @JvmSuppressWildcards NavigationManager
) : ErrorResolver {


    /**
     * If the referenced context has been collected, resolve shows no dialog and no navigation
     * happens.
     */
    private val context: WeakReference<Context> = WeakReference(context)

    override fun resolve(e: Throwable) {
        val context = context.get()
        context?.let {
            // The positive button has no listener of its own, so pressing it only dismisses the
            // dialog. Dismissal by button, back or outside touch fires the dismiss listener, so
            // every way of closing leads to the auth screen.
            AlertDialog.Builder(context, ResIdsTextual.alertDialogTheme)
                .setMessage("Нет доступа в личный кабинет. Вы будете перенаправлены на экран с авторизацией. В случае возникновения вопросов, позвоните нам в службу поддержки по номеру: 8 (800) 000 0000.")
                .setPositiveButton("ОК", null)
                .setOnDismissListener { dialog -> onDismissNavigate(context, dialog) }
                .show()
        }
        // Runs right after show() returns, before the user dismisses the dialog, and also when no
        // context was available.
        callback?.invoke()
    }

    override fun canHandle(e: Throwable): Boolean {
        return e is ApiError && e.matchesExceptionType("UserHasNotCompanies")
    }

    /**
     * Builds the command from the same context the dialog was created with, targeting
     * ResourceIds.authFragment with the bundle from AuthBaseFragment.createBundle().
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
