/*
 * Wraps the blocking Google Play services advertising-ID lookup in an RxJava Single.
 * getAdvertisingId builds the Single, fetchAdvertisingId runs the lookup on whichever thread
 * subscribes and emits the ID or an error, and logAdvertisingIdError turns every error into a
 * logged warning and an empty string, so subscribers always see success.
 */
package welrera.ru.commonapp.utils

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.reactivex.Single
import io.reactivex.SingleEmitter
import logging.warnThrowableMessage

class AdvertisingIdProvider constructor(private val appContext: Context) {

    fun getAdvertisingId(): Single<String> {
        return Single.create<String> {
            fetchAdvertisingId(it)
        }.onErrorReturn { logAdvertisingIdError(it) }
    }

    private fun fetchAdvertisingId(emitter: SingleEmitter<String>) {
        try {
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(appContext)
            when {
                // A missing ID and limited ad tracking are both raised as errors, so both reach
                // onErrorReturn and come out as an empty string.
                adInfo.id == null -> emitter.onError(
                    NullPointerException("AdvertisingIdClient.Info is null")
                )
                adInfo.isLimitAdTrackingEnabled -> emitter.onError(
                    Throwable("GAID limited for usage")
                )
                else -> adInfo.id?.let { emitter.onSuccess(it) }
            }
        } catch (t: Throwable) {
            // Skipping onError after disposal keeps RxJava from passing an undeliverable error to
            // its global error handler.
            if (!emitter.isDisposed) emitter.onError(t)
        }
    }

    private fun logAdvertisingIdError(throwable: Throwable): String {
        warnThrowableMessage(throwable, "Fail when get AdvertisingIdClient.Info")
        return ""
    }
}
