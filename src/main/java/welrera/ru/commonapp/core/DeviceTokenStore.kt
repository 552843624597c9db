/*
 * Holds the current cloud messaging token in a BehaviorSubject, seeded once at construction from
 * the supplied Single and later updated through updateToken. Empty results from the Single are
 * dropped, and tokenStream gives each subscriber the latest token followed by later changes.
 */
package welrera.ru.commonapp.core

import android.annotation.SuppressLint
import app.logging.AppLog
import io.reactivex.Single
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import logging.debugFormat
import logging.errorThrowable
import welrera.ru.utils.applySingleSchedulers

/**
 * The object to store and observe cloud messaging tokens.
 */
class DeviceTokenStore(private val deviceToken: Single<String>) {

    /**
     * Replays the latest token to each new subscriber, and holds no value until the first
     * non-empty token arrives.
     */
    private val tokenSubject = BehaviorSubject.create<String>()

    init {
        subscribeToken(deviceToken)
    }

    @SuppressLint("CheckResult")
    private fun subscribeToken(token: Single<String>) {
        deviceToken.applySingleSchedulers()
                .filter { it.isNotEmpty() }
                .subscribe(
                    { tokenSubject.onNext(it) },
                    { errorThrowable(it) }
                )
        AppLog.debugFormat("Cloud Messaging Token", "setToken: $token")
    }

    fun updateToken(s: String?) {
        // Null is ignored, and a token equal to tokenSubject.value is not emitted again.
        if (s != null && tokenSubject.value != s) {
            tokenSubject.onNext(s)
        }
    }

    fun tokenStream(): Observable<String> = tokenSubject

}
