package ru.welrera.core.network.interceptors

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Compares the build number the backend reports as the oldest one it still serves with
 * [currentActualMobileBuild]. When this app is older, [oldVersionListener] is told and the call
 * fails with [ObsoleteAppVersionException].
 */
class ActualMobileBuildInterceptor(
    private val currentActualMobileBuild: Int,
    private val oldVersionListener: OldVersionListener
) : Interceptor {

    fun interface OldVersionListener {
        fun onOldVersion()
    }

    open class ObsoleteAppVersionException(
        val actualMobileBuild: Int,
        val currentMobileBuild: Int
    ) : IOException("App build $currentMobileBuild is older than the actual build $actualMobileBuild")

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val actualMobileBuild = response.header(ACTUAL_MOBILE_BUILD_HEADER)?.trim()?.toIntOrNull()
        if (actualMobileBuild != null && actualMobileBuild > currentActualMobileBuild) {
            response.close()
            oldVersionListener.onOldVersion()
            throw ObsoleteAppVersionException(actualMobileBuild, currentActualMobileBuild)
        }
        return response
    }

    private companion object {
        const val ACTUAL_MOBILE_BUILD_HEADER = "ActualMobileBuild"
    }
}
