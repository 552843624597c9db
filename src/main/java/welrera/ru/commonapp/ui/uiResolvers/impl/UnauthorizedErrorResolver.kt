/*
 * Claims errors whose HTTP status is 401, read either from a Retrofit HttpException or from an
 * ApiError's status code.
 */
package welrera.ru.commonapp.ui.uiResolvers.impl

import android.content.Context
import app.appinfo.App
import welrera.ru.commonapp.app.ProcessManager.ProcessManagerFacade
import messaging.ErrorResolver
import retrofit2.HttpException
import ru.welrera.core.network.error.ApiError
import java.lang.ref.WeakReference

class UnauthorizedErrorResolver(context: @JvmSuppressWildcards Context,  private val processManager: @JvmSuppressWildcards ProcessManagerFacade,  private val app: @JvmSuppressWildcards App) : ErrorResolver {

    private val context: WeakReference<Context> = WeakReference(context)

    override fun resolve(e: Throwable) {

    }

    override fun canHandle(e: Throwable): Boolean {

        // A null status, which any other throwable type gives, yields false. For example, an
        // HttpException with code 403 gives 403 and also false.
        return statusCode(e)?.let { 401 == it } ?: false
    }

    private fun statusCode(throwable: Throwable): Int? {
        // Branches are tested in order, and a throwable that is neither type has no status.
        return when (throwable) {
            is HttpException -> {
                (throwable as HttpException).code()
            }
            is ApiError -> {
                (throwable as ApiError).statusCode
            }
            else -> null
        }
    }
}
