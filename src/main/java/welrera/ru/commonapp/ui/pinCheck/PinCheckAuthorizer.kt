/*
 * Logs a user in without a typed PIN: a fresh random key is signed with the stored secret key and
 * sent with the stored phone number and the advertising id. The returned token and user id are
 * then saved before the process manager authorises the session. login runs generateRandomKey,
 * requestAuthorisation and storeAccountAndAuthorise in that order, and switches to the main thread
 * before the saved state is written. Before each request, a held token triggers a fire-and-forget
 * killToken call, so tokenProvider must be assigned before login.
 */
package welrera.ru.commonapp.ui.pinCheck

import android.annotation.SuppressLint
import io.reactivex.Completable
import io.reactivex.Observable
import java.math.BigInteger
import java.security.SecureRandom
import logging.warnThrowable
import welrera.ru.commonapp.app.ProcessManager.ProcessManagerFacade
import welrera.ru.commonapp.app.ProcessManager.galvenor.GalvenorManager
import welrera.ru.commonapp.app.UserSettings
import welrera.ru.commonapp.core.TextHolder
import welrera.ru.commonapp.dataModel.EarlyAuth
import welrera.ru.commonapp.dataModel.SessionInfo
import welrera.ru.commonapp.dataModel.TokenRequestDto
import welrera.ru.commonapp.utils.AdvertisingIdProvider
import welrera.ru.commonapp.utils.PinHelper
import welrera.ru.repository.account.AccountInfo
import welrera.ru.utils.StringUtils
import app.network2.ApiRepository
import io.reactivex.android.schedulers.AndroidSchedulers

class PinCheckAuthorizer(
    private val baseData: UserSettings,
    private val service: ApiRepository,
    private val mProcessManager: ProcessManagerFacade,
    private val advertisingIdClientHelper: AdvertisingIdProvider,
    private val mPinHelper: PinHelper,
    private val galveNorWrapper: GalvenorManager,
) {

    /**
     * Must be set before login, because requestAuthorisation reads it through
     * observeServiceErrors; reading it while unset throws UninitializedPropertyAccessException.
     */
    lateinit var tokenProvider: TextHolder

    /** Random key of 130 bits, written in base 32. */
    private fun generateRandomKey(): String {
        val random = SecureRandom()
        // BigInteger(130, random) is uniform over 0 to 2^130 - 1, and each base-32 digit holds 5
        // bits, so the text is at most 26 characters and shorter when the high bits are zero.
        return BigInteger(130, random).toString(32)
    }

    @SuppressLint("CheckResult")
    private fun observeServiceErrors() {
        // killToken is sent only when a token is held; its result is ignored, errors are only
        // logged, and the sign-in chain does not wait for it.
        if (tokenProvider.hasText()) {
            service
                .killToken()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { },
                    { throwable ->
                        warnThrowable(
                            throwable = throwable
                        )
                    }
                )
        }
    }

    private fun requestAuthorisation(randomKey: String, hash: String, phoneNumber: String): Observable<SessionInfo> {
        observeServiceErrors()
        // The advertising id is fetched first and becomes the gaid of the token request, so
        // nothing is sent until it arrives.
        return advertisingIdClientHelper.getAdvertisingId().toObservable().flatMap { advertisingId ->
            service.sendPinAndHash(
                TokenRequestDto(
                    key = randomKey,
                    hash = hash,
                    cellPhone = phoneNumber,
                    gaid = advertisingId
                )
            )
        }
    }

    private fun storeAccountAndAuthorise(tokenAndUserIdModel: welrera.ru.commonapp.dataModel.SessionInfo):
        Observable<AccountInfo> {
        val aboutUser = baseData.aboutUser
        aboutUser.token = tokenAndUserIdModel.token
        aboutUser.userId = tokenAndUserIdModel.userId
        // Assigning the object back passes the new token and user id through the aboutUser setter
        // of UserSettings.
        baseData.aboutUser = aboutUser
        galveNorWrapper.setEmail(tokenAndUserIdModel.email)
        return mProcessManager.authorise(tokenAndUserIdModel)
    }

    /** logon */
    @Throws(Exception::class)
    fun login(): Observable<AccountInfo> {
        val randStr = generateRandomKey()
        val hash: String? = mPinHelper.signTokenRequest(baseData.secretKey, randStr)
        val phoneNumber = baseData.phoneNumber
        // This !! and the one on hash throw NullPointerException when no phone number or no
        // signature is available, before any request is made.
        galveNorWrapper.setPhoneNumber(phoneNumber!!)
        return requestAuthorisation(
            randomKey = randStr,
            hash = hash!!,
            phoneNumber = phoneNumber
        )
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                storeAccountAndAuthorise(it)
            }
    }

    fun shouldSkipPin(): Boolean = false

    fun getUnblockedAccount(): Observable<AccountInfo> =
        mProcessManager.getAuthorisedAccounts()

    fun startEarlySync(): Completable {
        val userId = (if (StringUtils.isEmpty(baseData.aboutUser.userId)) "" else baseData.aboutUser.userId)!!
        val phone = (if (StringUtils.isEmpty(baseData.phoneNumber)) "" else baseData.phoneNumber)!!
        return service.startEarlySync(EarlyAuth(userId, phone))
    }

}
