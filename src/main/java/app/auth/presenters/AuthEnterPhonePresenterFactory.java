/*
 * Creates AuthEnterPhonePresenter for Dagger from three dependencies: an AuthService, an
 * AppInfoRepository and UserSettings. get() resolves each from its provider and passes them, in
 * that order, to AuthPresenterModule.provideEnterPhonePresenter; the factory keeps no result, so
 * each call yields whatever the module returns at that moment.
 */
package app.auth.presenters;

import app.appinfo.AppInfoRepository;

import auth.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import welrera.ru.commonapp.app.UserSettings;
import welrera.ru.commonapp.ui.authorization.presentation.presenter.AuthEnterPhonePresenter;

public final class AuthEnterPhonePresenterFactory implements Factory<AuthEnterPhonePresenter> {

    private final AuthPresenterModule module;
    private final Provider<AuthService> authServiceProvider;
    /**
     * Provider of the AppInfoRepository, handed to the module as its second argument.
     */
    private final Provider<AppInfoRepository> appInfoProviderProvider;
    private final Provider<UserSettings> userSettingsProvider;

    public AuthEnterPhonePresenterFactory(AuthPresenterModule module, Provider<AuthService> authServiceProvider, Provider<AppInfoRepository> appInfoProviderProvider, Provider<UserSettings> userSettingsProvider) {
        this.module = module;
        this.authServiceProvider = authServiceProvider;
        this.appInfoProviderProvider = appInfoProviderProvider;
        this.userSettingsProvider = userSettingsProvider;
    }

    public static AuthEnterPhonePresenterFactory create(AuthPresenterModule module, Provider<AuthService> authServiceProvider, Provider<AppInfoRepository> appInfoProviderProvider, Provider<UserSettings> userSettingsProvider) {
        return new AuthEnterPhonePresenterFactory(module, authServiceProvider, appInfoProviderProvider, userSettingsProvider);
    }

    /**
     * Overload for callers with resolved values; a null presenter from the module raises
     * NullPointerException rather than being returned.
     */
    public static AuthEnterPhonePresenter create(AuthPresenterModule module, AuthService authService, AppInfoRepository appInfoProvider, UserSettings userSettings) {
        return Preconditions.checkNotNullFromProvides(module.provideEnterPhonePresenter(authService, appInfoProvider, userSettings));
    }

    @Override
    public AuthEnterPhonePresenter get() {
        // Java evaluates the provider calls left to right, matching the module method's parameter
        // order.
        return create(module, authServiceProvider.get(), appInfoProviderProvider.get(), userSettingsProvider.get());
    }
}
