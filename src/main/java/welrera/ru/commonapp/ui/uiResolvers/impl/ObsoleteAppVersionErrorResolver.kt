/*
 * Claims only the ObsoleteAppVersionException thrown by ActualMobileBuildInterceptor, matched by
 * its class rather than by an exception-type string.
 */
package welrera.ru.commonapp.ui.uiResolvers.impl

import messaging.ErrorResolver
import ru.welrera.core.network.interceptors.ActualMobileBuildInterceptor

class ObsoleteAppVersionErrorResolver : ErrorResolver {

    override fun resolve(e: Throwable) {

    }

    override fun canHandle(e: Throwable): Boolean {
        return e is ActualMobileBuildInterceptor.ObsoleteAppVersionException
    }
}
