package app.valrolia;

import bankaccounts.BankAccountsApi;

import android.content.Context;

import app.analytics6.CommandListener;
import app.providers.FeatureToggleRepository;
import welrera.ru.commonapp.app.UserSettings;
import welrera.ru.commonapp.logic.AccountState;
import welrera.ru.commonapp.core.UserIdentityTracker;
import welrera.ru.commonapp.ui.authorization.baseActivity.presenter.AccountTokenProvider;
import welrera.ru.commonapp.ui.authorization.fragments.pinCalculation.model.PinCalculationModel;
import welrera.ru.commonapp.ui.authorization.fragments.pinCalculation.presenter.PinCalculatePresenter;
import welrera.ru.commonapp.utils.PinHelper;
import welrera.ru.commonapp.utils.biometric.BiometricSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PinCalculatePresenterFactory2 implements Factory<PinCalculatePresenter> {

    /**
     * The eleven dependencies go to factory.providePresenter unchanged and in the same order. A
     * change to that method's parameter list must be matched here. The presenter passes through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static PinCalculatePresenter createPresenter(PinCalculatePresenterFactory factory, PinCalculationModel model, PinHelper pinHelper, BiometricSettings biometricSettings, Context context, CommandListener commandListener, FeatureToggleRepository toggleRepository,
                                                        UserSettings userSettings, UserIdentityTracker identityTracker, BankAccountsApi accountsApi, AccountState accountState,
                                                        AccountTokenProvider tokenProvider) {
        return Preconditions.checkNotNullFromProvides(factory.providePresenter(model, pinHelper, biometricSettings, context, commandListener, toggleRepository, userSettings, identityTracker, accountsApi, accountState, tokenProvider));
    }
}
