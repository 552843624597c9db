/*
 * Signs and sends the authorization request built from stored settings, then turns the session it
 * returns into an account. A fresh random key string is signed with the stored secret key by the
 * pin helper. The string, its signature, the phone number and the advertising id are sent
 * together. The returned session is written back into settings before the process manager
 * authorises it. The other methods are thin wrappers for clearing or saving the PIN and starting
 * the early sync.
 */
package welrera.ru.commonapp.ui.authorization.fragments.pinCalculation.model

import io.reactivex.Completable
import io.reactivex.Single
import java.math.BigInteger
import java.security.SecureRandom
import welrera.ru.commonapp.app.ProcessManager.ProcessManagerFacade
import welrera.ru.commonapp.app.ProcessManager.galvenor.GalvenorManager
import welrera.ru.commonapp.app.UserSettings
import welrera.ru.commonapp.dataModel.AuthResult
import welrera.ru.commonapp.dataModel.EarlyAuth
import welrera.ru.commonapp.dataModel.SessionInfo
import welrera.ru.commonapp.dataModel.TokenRequestDto
import welrera.ru.commonapp.utils.AdvertisingIdProvider
import welrera.ru.commonapp.utils.PinHelper
import welrera.ru.repository.account.AccountInfo
import welrera.ru.utils.StringUtils
import app.network2.ApiRepository
import io.reactivex.android.schedulers.AndroidSchedulers

class PinCalculationModel(
    private val baseData: UserSettings,
    private val service: ApiRepository,
    private val mPinHelper: PinHelper,
    private val mProcessManager: ProcessManagerFacade,
    private val advertisingIdClientHelper: AdvertisingIdProvider,
    private val galveNorWrapper: GalvenorManager
) {
    fun clearPinState() {
        mPinHelper.clearPin()
    }

    fun startEarlySync(): Completable =
        service.startEarlySync(EarlyAuth("", if (StringUtils.isEmpty(baseData.getPhoneNumber())) "" else baseData.getPhoneNumber()!!))

    fun savePin(pin: String) {
        mPinHelper.savePin(pin)
    }

    fun fetchAccount(): Single<AccountInfo> {
        // Only the first value emitted by authorise is used; if that stream completes without a
        // value, the Single fails.
        return createAuthFlow()
            .flatMap { model: SessionInfo -> mProcessManager.authorise(model).firstOrError() }
    }

    private fun createAuthFlow(): Single<SessionInfo> {
        // createAuthFlow runs as soon as fetchAccount is called, so the key, signature and phone
        // checks happen then, not on subscription.
        val randStr: String = generateRandomKey()

        val hash = mPinHelper.signTokenRequest(baseData.getSecretKey(), randStr)

        val phone = baseData.getPhoneNumber()

        // Throws before any request is made if no phone number is stored.
        galveNorWrapper.setPhoneNumber(phone!!)

        return advertisingIdClientHelper.getAdvertisingId()
            .toObservable()
            .flatMap { advertisingId: String ->
                service.sendPinAndHash(
                    TokenRequestDto(randStr, hash, phone, advertisingId)
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { saveAccountData(it) }
            }
            .firstOrError()
    }

    private fun generateRandomKey(): String {
        val random = SecureRandom()
        // 130 random bits in base 32 give at most 26 characters (130 / 5); leading zeros are
        // dropped, so it can be shorter.
        return BigInteger(130, random).toString(32)
    }

    private fun saveAccountData(model: SessionInfo): SessionInfo {
        galveNorWrapper.setEmail(model.getEmail())
        baseData.setUserId(model.getUserId())
        // A stored AuthResult is kept and only its token is replaced; a new one is created only
        // when none is stored.
        val aboutUser = baseData.getAboutUser() ?: AuthResult()
        aboutUser.setToken(model.getToken())
        baseData.setAboutUser(aboutUser)
        return model
    }
}
