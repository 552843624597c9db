/*
 * A source of OTP values, each with its remaining lifetime.
 */
package welrera.ru.two_factor_authentication.impl.data.interactor

import auth2.PinInfo
import io.reactivex.Observable

interface OtpStream {

    fun observeOtp(): Observable<PinInfo>

}
