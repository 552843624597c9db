/*
 * Produces a TOTP display stream that polls the clock every 100 ms and emits the current code with
 * the seconds left in its time step. The code is fetched again only when the TOTP counter changes
 * or nothing is cached yet. The cached counter and code are instance fields, so all subscriptions
 * to one TotpStream share them.
 */
package welrera.ru.two_factor_authentication.impl.data.interactor

import otp.totp.TotpCounter
import app.common.ScreenTitleProvider
import app.time.TimeConverter
import auth2.PinInfo
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class TotpStream(
    private val totpCounter: TotpCounter,
    private val otpSource: ScreenTitleProvider,
    private val timeUtil: TimeConverter,
) : OtpStream {

    /**
     * Long.MIN_VALUE is the starting sentinel, so the first tick with an ordinary counter counts
     * as a change.
     */
    private var lastUpdate = Long.MIN_VALUE
    private var lastOtp = ""

    override fun observeOtp(): Observable<PinInfo> {
        // The first tick fires at once, then one every 100 ms.
        return Observable.interval(0L, 100L, TimeUnit.MILLISECONDS)
            .map {
                val currentTime = timeUtil.currentTimeMillis()
                val counter = counterOf(currentTime)
                val needUpdate = lastUpdate != counter
                if (needUpdate) {
                    lastUpdate = counter
                }

                // An empty cached code is fetched again on every tick until a non-empty one
                // arrives.
                if (lastOtp.isEmpty() || needUpdate) {
                    lastOtp = otpSource.getTitle()
                }

                return@map PinInfo(
                    lastOtp,
                    timeLeftOf(currentTime),
                )
            }
    }

    private fun counterOf(time: Long): Long {
        return totpCounter.toCounter(timeUtil.toSeconds(time))
    }

    /**
     * Counts down to the start of the next counter. For example, if toTime(counter + 1) converts
     * to 60,000 ms and the time is 47,500 ms, then 12,500 ms goes to toSeconds.
     */
    private fun timeLeftOf(time: Long): Long {
        val counter = counterOf(time)
        val nextTotpTime = totpCounter.toTime(counter + 1L)
        val nextTotpTimeInMillis = timeUtil.toMillis(nextTotpTime)
        val timeToNextTotp = nextTotpTimeInMillis - time
        return timeUtil.toSeconds(timeToNextTotp)
    }
}
