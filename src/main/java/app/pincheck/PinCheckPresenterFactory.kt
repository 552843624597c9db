/*
 * Builds a PinCheckPresenter from dependencies supplied by the caller and keeps no state of its
 * own, so each call returns a new presenter. Every parameter is forwarded unchanged. The one value
 * the caller does not supply is the two-factor secret holder, which is taken from TwoFactorModule
 * during the call.
 */
package app.pincheck

import android.content.Context
import app.analytics6.CommandListener
import app.providers.FeatureToggleRepository
import app.twofactor.di.TwoFactorModule
import bankaccounts.BankAccountsApi
import com.google.firebase.analytics.FirebaseAnalytics
import welrera.ru.commonapp.app.ProcessManager.PinExpiredManager
import welrera.ru.commonapp.app.ProcessManager.ProcessManagerFacade
import welrera.ru.commonapp.app.UserSettings
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.core.UserIdentityTracker
import welrera.ru.commonapp.service.push.FcmTokenManager
import welrera.ru.commonapp.ui.authorization.baseActivity.presenter.AccountTokenProvider
import welrera.ru.commonapp.ui.pinCheck.PinCheckAuthorizer
import welrera.ru.commonapp.ui.pinCheck.PinCheckPresenter
import welrera.ru.commonapp.utils.PinHelper
import welrera.ru.commonapp.utils.biometric.BiometricSettings

class PinCheckPresenterFactory {
    /**
     * Arguments go to the constructor by position. The secret holder is the seventh, placed
     * between context and pushSession, so parameters added or reordered on either side must keep
     * this order aligned.
     */
    fun create(
        model: PinCheckAuthorizer,
        pinHelper: PinHelper,
        processManager: ProcessManagerFacade,
        biometricPrefs: BiometricSettings,
        firebaseAnalytics: FirebaseAnalytics,
        context: Context,
        pushSession: FcmTokenManager,
        analyticsTracker: CommandListener,
        pinExpiredManager: PinExpiredManager,
        garsaToService: FeatureToggleRepository,
        baseData: UserSettings,
        currentCompanyIdProvider: UserIdentityTracker,
        bankAccountService: BankAccountsApi,
        accountContext: AccountState,
        authBaseModel: AccountTokenProvider
    ) =
        PinCheckPresenter(
            model,
            pinHelper,
            processManager,
            biometricPrefs,
            firebaseAnalytics,
            context,
            TwoFactorModule.getSecretHolder(),
            pushSession,
            analyticsTracker,
            pinExpiredManager,
            garsaToService,
            baseData,
            currentCompanyIdProvider,
            bankAccountService,
            accountContext,
            authBaseModel
        )
}
