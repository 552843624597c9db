/*
 * Sorts network failures from Rx API calls into VPN, no-connectivity or unknown errors by querying
 * ConnectivityManager, and reports each one through a callback the caller supplies. handle filters
 * the requests and errors and lets only one report through per episode. For that report it
 * classifies the network state in a coroutine, notifies the user and starts a watch loop. Each
 * pass of the loop waits five seconds: if another network error arrived in that time the loop
 * restarts, otherwise it checks whether connectivity has returned. Recovery after a VPN or
 * no-internet error sends one more message and resets everything; otherwise a forty-second
 * cooldown clears the state.
 */
package ru.welrera.core.network.interceptors

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_ETHERNET
import android.net.NetworkCapabilities.TRANSPORT_VPN
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.Request
import resources.NetworkStrings
import ru.welrera.core.network.error.ApiError
import ru.welrera.core.network.ErrorHandlingCallAdapterFactory.RxErrorHandler

/**
 * Обработчик сетевых ошибок, определяющий, работает ли интернет через VPN,
 * есть ли подключение (мобильная сеть, WiFi или Ethernet) и подтверждён ли доступ в интернет.
 *
 * @param networkIsNotAvailableInterceptorCallback Функция обработки сетевых ошибок, принимающая на вход:
 * * throwable - ошибка запроса,
 * * isPriority - флаг приоритета сообщения,
 * * message - сообщение об ошибке,
 * * effectMessage - сообщение с оценкой последствий отсутствия доступа к сети.
 * Если возвращает false, сообщение показывается повторно при следующем запуске наблюдения за ошибками.
 * @param sslExceptionInterceptorCallback Вызывается при ошибке SSL.
 * */
internal class NetworkIsNotAvailableRxOnErrorHandler(
    private val context: Context,
    private val networkIsNotAvailableInterceptorCallback: (
        Throwable,
        isPriority: Boolean,
        message: String,
        effectMessage: String
    ) -> Boolean,
    private val sslExceptionInterceptorCallback: () -> Unit
) : RxErrorHandler {

    /**
     * Set once per episode inside the synchronized block in handle, so later errors skip
     * classification until resetErrorState clears it.
     */
    private var errorReported = false
    private var errorJob: Job? = null
    private var cooldownJob: Job? = null
    private val connectivityManager = context.getSystemService(ConnectivityManager::class.java)!!
    private var currentError = NetworkErrorType.NO_ERROR
    /**
     * handle sets this on every network error, and each watch window clears it at its start, so
     * its value after the delay tells whether a new error came in; it is also the isPriority
     * argument in showErrorMessage.
     */
    private var networkErrorSeen = AtomicBoolean(false)
    /**
     * Holds the last callback result; it starts as true, so nothing is shown again before the
     * first notification.
     */
    private var notAvailableHandled = true
    private val supervisorJob = SupervisorJob()
    /**
     * The SupervisorJob keeps one failing child coroutine from cancelling the scope.
     */
    private val scope = CoroutineScope(supervisorJob + Dispatchers.Default)
    /**
     * These paths are matched as substrings of the full request URL.
     */
    private val ignoredUrls = listOf(
        "/api/mbexchange/rates",
        "/api/comet",
        "/api/badge",
        "/api/devices/android/tagrecieved",
        "/api/auth/beforesignin"
    )

    /**
     * Cancelling the previous window first keeps only one watch job pending. A message the
     * callback answered false for is shown again here, with whatever value networkErrorSeen has at
     * this moment.
     */
    private fun startObservingErrors(error: Throwable) {
        errorJob?.cancel()
        if (!notAvailableHandled) {
            showErrorMessage(error)
        }
        errorJob = scope.launch {
            networkErrorSeen.set(false)
            delay(ERROR_OBSERVING_DELAY_MS)
            // handle sets the flag while the delay runs, so true means errors are still arriving
            // and the window restarts instead of checking for recovery.
            if (networkErrorSeen.get()) {
                restartObservingErrors(error)
            } else {
                manageNoErrorsCase(error)
            }
        }
    }

    private fun startObservingErrorsCooldown() {
        // An active cooldown is left running, so repeated calls do not postpone the reset.
        if (cooldownJob?.isActive == true) return
        cooldownJob = scope.launch {
            delay(COOLDOWN_DELAY_MS)
            resetErrorState()
        }
    }

    private fun resetErrorState() {
        errorJob?.cancel()
        currentError = NetworkErrorType.NO_ERROR
        errorReported = false
    }

    private fun notifyUser(
        error: Throwable,
        isPriority: Boolean,
        message: String,
        effectMessage: String
    ) {
        // The flag passed on is the inverse of isPriority. When isPriority is true the callback
        // gets the specific message and effect; otherwise it gets the default error string and an
        // empty effect.
        notAvailableHandled = networkIsNotAvailableInterceptorCallback(
            error,
            !isPriority,
            if (isPriority) message else context.getString(NetworkStrings.defaultErrorMessage),
            if (isPriority) effectMessage else ""
        )
    }

    /**
     * Only Wi-Fi, cellular and Ethernet count, and null capabilities, such as when there is no
     * active network, give false.
     */
    private suspend fun hasActiveTransport() = retryNetworkCheck {
        val capabilities = connectivityManager
            .getNetworkCapabilities(connectivityManager.activeNetwork)
        capabilities != null && (capabilities.hasTransport(TRANSPORT_WIFI) ||
                capabilities.hasTransport(TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(TRANSPORT_ETHERNET))
    }

    private suspend fun hasValidatedCapability() = retryNetworkCheck {
        val capabilities = connectivityManager
            .getNetworkCapabilities(connectivityManager.activeNetwork)
        capabilities != null && capabilities.hasCapability(NET_CAPABILITY_VALIDATED)
    }

    /**
     * UNKNOWN_ERROR and NO_ERROR give false, so recovery from them is never announced and only the
     * cooldown ends the episode.
     */
    private fun hasNetworkError() =
        currentError == NetworkErrorType.INTERNET_NOT_REACHABLE ||
                currentError == NetworkErrorType.VPN_CONNECTION_ERROR

    private suspend fun hasInternetCapability() = retryNetworkCheck {
        val capabilities = connectivityManager
            .getNetworkCapabilities(connectivityManager.activeNetwork)
        capabilities != null && capabilities.hasCapability(NET_CAPABILITY_INTERNET)
    }

    private suspend fun hasVpnTransport() = retryNetworkCheck {
        val capabilities = connectivityManager
            .getNetworkCapabilities(connectivityManager.activeNetwork)
        capabilities != null && capabilities.hasTransport(TRANSPORT_VPN)
    }

    private suspend fun manageNoErrorsCase(error: Throwable) {
        val (hasInternet, isValidated) = scope.async {
            listOf(
                async { hasInternetCapability() },
                async { hasValidatedCapability() }
            ).awaitAll()
        }.await()
        // Recovery is reported only when the network is validated again after a VPN or unreachable
        // error; networkErrorSeen is false here, so the default message goes out.
        if (
            hasInternet &&
            isValidated &&
            hasNetworkError()
        ) {
            cooldownJob?.cancel()
            showErrorMessage(error)
            resetErrorState()
        } else {
            // With no recovery yet, watching goes on, and the cooldown ends the episode after
            // forty seconds.
            startObservingErrors(error)
            startObservingErrorsCooldown()
        }
    }

    private fun restartObservingErrors(error: Throwable) {
        cooldownJob?.cancel()
        startObservingErrors(error)
    }

    /**
     * Every attempt runs and only the last result is returned. With the defaults, three checks
     * with a 400 ms pause after each of the first two take about 800 ms, and a true on attempt one
     * is overwritten by a false on attempt three.
     */
    private suspend fun retryNetworkCheck(
        repeatTimes: Int = 3,
        delayMs: Long = 400,
        checkFunction: () -> Boolean
    ): Boolean {
        var statusChecked = false
        repeat(repeatTimes) { attemptNumber ->
            statusChecked = checkFunction()
            if (attemptNumber < repeatTimes - 1) {
                delay(delayMs)
            }
        }
        return statusChecked
    }

    /**
     * An explicit errorType wins over currentError, and NO_ERROR shows nothing.
     */
    private fun showErrorMessage(error: Throwable, errorType: NetworkErrorType? = null) =
        when (errorType ?: currentError) {
            NetworkErrorType.UNKNOWN_ERROR -> notifyUser(
                error,
                networkErrorSeen.get(),
                context.getString(NetworkStrings.unknownErrorMessage),
                context.getString(NetworkStrings.unknownErrorEffect)
            )
            NetworkErrorType.VPN_CONNECTION_ERROR -> notifyUser(
                error,
                networkErrorSeen.get(),
                context.getString(NetworkStrings.vpnErrorMessage),
                context.getString(NetworkStrings.vpnErrorEffect)
            )
            NetworkErrorType.INTERNET_NOT_REACHABLE -> notifyUser(
                error,
                networkErrorSeen.get(),
                context.getString(NetworkStrings.noInternetMessage),
                context.getString(NetworkStrings.noInternetEffect)
            )
            else -> Unit
        }

    private suspend fun setCurrentNetworkState(error: Throwable) {
        try {
            // The four checks run in parallel, and the destructuring follows the order of the
            // list.
            val (hasVpnTransport, hasActiveTransport, hasInternetCapability, hasValidatedCapability) =
                scope.async {
                    listOf(
                        async { hasVpnTransport() },
                        async { hasActiveTransport() },
                        async { hasInternetCapability() },
                        async { hasValidatedCapability() }
                    ).awaitAll()
                }.await()
            // VPN is tested first, so Wi-Fi behind a VPN counts as a VPN error. A cellular link
            // without validated internet falls to the last branch as unreachable, while a
            // validated link means the request failed for some other reason.
            val networkError = if (hasVpnTransport) {
                NetworkErrorType.VPN_CONNECTION_ERROR
            } else if (!hasActiveTransport) {
                NetworkErrorType.INTERNET_NOT_REACHABLE
            } else if (hasInternetCapability && hasValidatedCapability) {
                NetworkErrorType.UNKNOWN_ERROR
            } else {
                NetworkErrorType.INTERNET_NOT_REACHABLE
            }
            currentError = networkError
            showErrorMessage(error, networkError)
        } catch (e: Exception) {
            // A failure while querying the network is reported as an unknown error, with the
            // caught exception in place of the request error.
            currentError = NetworkErrorType.UNKNOWN_ERROR
            showErrorMessage(e, currentError)
        }
    }

    override fun handle(error: Throwable, request: Request) {
        if (ignoredUrls.any {
                request.url.toString().contains(it)
            }
        ) {
            return
        }
        if (!ApiError.isNetworkError(error)) {
            return
        }
        // The flag is set before the SSL check, so certificate errors also extend a running watch
        // window.
        networkErrorSeen.set(true)
        if (ApiError.isCertPathError(error)) {
            sslExceptionInterceptorCallback()
            return
        }
        // Only the first caller of an episode passes; the others return here, and their error has
        // already been counted through networkErrorSeen.
        synchronized(this) {
            if (errorReported) return
            errorReported = true
        }
        // Classification and the first message finish before the watch loop begins.
        scope.launch {
            setCurrentNetworkState(error)
            startObservingErrors(error)
        }
    }

    companion object {
        /**
         * One watch window lasts this long; COOLDOWN_DELAY_MS is how long an episode without
         * recovery lasts before it is reset.
         */
        private const val ERROR_OBSERVING_DELAY_MS = 5000L
        private const val COOLDOWN_DELAY_MS = 40000L
    }
}
