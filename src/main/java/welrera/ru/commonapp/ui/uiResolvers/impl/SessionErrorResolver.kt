/*
 * Claims throwables that ApiError.isCertPathError recognises as certificate path errors. The
 * context is kept only through a weak reference.
 */
package welrera.ru.commonapp.ui.uiResolvers.impl

import android.content.Context
import messaging.ErrorResolver
import ru.welrera.core.network.error.ApiError
import java.lang.ref.WeakReference

class SessionErrorResolver(context: @JvmSuppressWildcards Context) : ErrorResolver {

    private val context: WeakReference<Context> = WeakReference(context)

    override fun resolve(e: Throwable) {

    }

    override fun canHandle(e: Throwable): Boolean {
        return ApiError.isCertPathError(e)
    }
}
