/*
 * Claims every throwable that ApiError.isNetworkError classifies as a network error. The decision
 * depends only on that check, not on the throwable's message or exception type.
 */
package welrera.ru.commonapp.ui.uiResolvers.impl

import android.content.Context
import app.appinfo.App
import messaging.ErrorResolver
import ru.welrera.core.network.error.ApiError
import java.lang.ref.WeakReference

class OfflineErrorResolver(context: @JvmSuppressWildcards Context,  private val app: @JvmSuppressWildcards App) : ErrorResolver {

    private val context: WeakReference<Context> = WeakReference(context)

    override fun resolve(e: Throwable) {

    }

    override fun canHandle(e: Throwable): Boolean {
        return ApiError.isNetworkError(e)
    }
}
