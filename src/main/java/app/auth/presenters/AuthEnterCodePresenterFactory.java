/*
 * Supplies AuthEnterCodePresenter to Dagger: get() pulls an AuthService and UserSettings from
 * their providers and hands both to AuthPresenterModule.provideEnterCodePresenter.
 */
package app.auth.presenters;

import auth.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import welrera.ru.commonapp.app.UserSettings;
import welrera.ru.commonapp.ui.authorization.presentation.presenter.AuthEnterCodePresenter;

public final class AuthEnterCodePresenterFactory implements Factory<AuthEnterCodePresenter> {

    private final AuthPresenterModule module;
    private final Provider<AuthService> authServiceProvider;
    private final Provider<UserSettings> userSettingsProvider;

    public AuthEnterCodePresenterFactory(AuthPresenterModule module, Provider<AuthService> authServiceProvider, Provider<UserSettings> userSettingsProvider) {
        this.module = module;
        this.authServiceProvider = authServiceProvider;
        this.userSettingsProvider = userSettingsProvider;
    }

    /**
     * This create overload takes providers and returns the factory; the one below takes resolved
     * values and returns a presenter, so Java picks between them by argument types.
     */
    public static AuthEnterCodePresenterFactory create(AuthPresenterModule module, Provider<AuthService> authServiceProvider, Provider<UserSettings> userSettingsProvider) {
        return new AuthEnterCodePresenterFactory(module, authServiceProvider, userSettingsProvider);
    }

    public static AuthEnterCodePresenter create(AuthPresenterModule module, AuthService authService, UserSettings userSettings) {
        // A null presenter from the module fails here with NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideEnterCodePresenter(authService, userSettings));
    }

    @Override
    public AuthEnterCodePresenter get() {
        // Nothing is cached: each call reads both providers afresh and asks the module for a new
        // result.
        return create(module, authServiceProvider.get(), userSettingsProvider.get());
    }
}
