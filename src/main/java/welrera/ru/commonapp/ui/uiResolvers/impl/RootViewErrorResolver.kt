/*
 * Shows a snackbar with the account-blocked string resource on the root view whenever
 * AccountBlockedInterceptor.isAccountBlocked recognises the throwable. The text is loaded from
 * resources, so it follows the device's resource configuration.
 */
package welrera.ru.commonapp.ui.uiResolvers.impl

import android.view.View
import app.appinfo.App
import resources.ResIdsInt
import messaging.ErrorResolver
import welrera.ru.commonapp.app.ProcessManager.ProcessManagerFacade
import welrera.ru.commonapp.ui.SnackbarHelper
import ru.welrera.core.network.interceptors.AccountBlockedInterceptor

public class RootViewErrorResolver(private val rootView: @JvmSuppressWildcards View, private val processManager: @JvmSuppressWildcards ProcessManagerFacade, private val app: @JvmSuppressWildcards App) : ErrorResolver {
    override fun resolve(e: Throwable) {
        val message = rootView.resources.getString(ResIdsInt.accountBlocked);
        SnackbarHelper.showWithBackground(rootView, message);
    }

    override fun canHandle(e: Throwable): Boolean {
        return AccountBlockedInterceptor.isAccountBlocked(e);
    }
}
