package app.pincheck;

import bankaccounts.BankAccountsApi;

import android.content.Context;

import app.analytics6.CommandListener;
import app.providers.FeatureToggleRepository;

import com.google.firebase.analytics.FirebaseAnalytics;

import welrera.ru.commonapp.app.ProcessManager.PinExpiredManager;
import welrera.ru.commonapp.app.ProcessManager.ProcessManagerFacade;
import welrera.ru.commonapp.app.UserSettings;
import welrera.ru.commonapp.logic.AccountState;
import welrera.ru.commonapp.core.UserIdentityTracker;
import welrera.ru.commonapp.service.push.FcmTokenManager;
import welrera.ru.commonapp.ui.authorization.baseActivity.presenter.AccountTokenProvider;
import welrera.ru.commonapp.ui.pinCheck.PinCheckAuthorizer;
import welrera.ru.commonapp.ui.pinCheck.PinCheckPresenter;
import welrera.ru.commonapp.utils.PinHelper;
import welrera.ru.commonapp.utils.biometric.BiometricSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless helper: the presenter is built by the PinCheckPresenterFactory argument, not by this
 * class.
 */
public final class PinCheckPresenterFactory2 implements Factory<PinCheckPresenter> {
    /**
     * The fifteen dependencies are forwarded in the order createPinCheckPresenter declares them.
     * Keep this order if that parameter list changes, since the call passes them by position.
     */
    public static PinCheckPresenter proxyCreatePinCheckPresenter(PinCheckPresenterFactory factory, PinCheckAuthorizer authorizer, PinHelper pinHelper, ProcessManagerFacade processManager, BiometricSettings biometricSettings, FirebaseAnalytics analytics, Context context, FcmTokenManager fcmTokenManager, CommandListener commandListener, PinExpiredManager pinExpiredManager, FeatureToggleRepository featureToggles, UserSettings userSettings, UserIdentityTracker userIdentityTracker, BankAccountsApi bankAccountsApi, AccountState accountState, AccountTokenProvider accountTokenProvider) {
        return Preconditions.checkNotNullFromProvides(factory.createPinCheckPresenter(authorizer, pinHelper, processManager, biometricSettings, analytics, context, fcmTokenManager, commandListener, pinExpiredManager, featureToggles, userSettings, userIdentityTracker, bankAccountsApi, accountState, accountTokenProvider));
    }
}
