/*
 * Supplies AuthEnterPasswordPresenter to Dagger by feeding an AuthService and UserSettings, drawn
 * from providers, into AuthPresenterModule.provideEnterPasswordPresenter, the same module type the
 * enter-code and enter-phone factories use.
 */
package app.auth.presenters;

import auth.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import welrera.ru.commonapp.app.UserSettings;
import welrera.ru.commonapp.ui.authorization.presentation.presenter.AuthEnterPasswordPresenter;

public final class AuthEnterPasswordPresenterFactory implements Factory<AuthEnterPasswordPresenter> {

    private final AuthPresenterModule module;
    private final Provider<AuthService> authServiceProvider;
    private final Provider<UserSettings> userSettingsProvider;

    public AuthEnterPasswordPresenterFactory(AuthPresenterModule module, Provider<AuthService> authServiceProvider, Provider<UserSettings> userSettingsProvider) {
        this.module = module;
        this.authServiceProvider = authServiceProvider;
        this.userSettingsProvider = userSettingsProvider;
    }

    /**
     * Returns the factory; the same-named overload below builds the presenter itself, and the
     * compiler tells them apart by Provider versus plain arguments.
     */
    public static AuthEnterPasswordPresenterFactory create(AuthPresenterModule module, Provider<AuthService> authServiceProvider, Provider<UserSettings> userSettingsProvider) {
        return new AuthEnterPasswordPresenterFactory(module, authServiceProvider, userSettingsProvider);
    }

    /**
     * Argument order must match provideEnterPasswordPresenter(authService, userSettings); a null
     * result throws NullPointerException.
     */
    public static AuthEnterPasswordPresenter create(AuthPresenterModule module, AuthService authService, UserSettings userSettings) {
        return Preconditions.checkNotNullFromProvides(module.provideEnterPasswordPresenter(authService, userSettings));
    }

    @Override
    public AuthEnterPasswordPresenter get() {
        // Each get() resolves both providers again, so the factory holds no presenter between
        // calls.
        return create(module, authServiceProvider.get(), userSettingsProvider.get());
    }
}
