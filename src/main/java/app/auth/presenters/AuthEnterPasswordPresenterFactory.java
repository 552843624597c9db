package app.auth.presenters;

import auth.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import welrera.ru.commonapp.app.UserSettings;
import welrera.ru.commonapp.ui.authorization.presentation.presenter.AuthEnterPasswordPresenter;

public final class AuthEnterPasswordPresenterFactory implements Factory<AuthEnterPasswordPresenter> {

    /**
     * Forwards to the module and throws if the module returns a null presenter.
     */
    public static AuthEnterPasswordPresenter create(AuthPresenterModule module, AuthService authService, UserSettings userSettings) {
        return Preconditions.checkNotNullFromProvides(module.provideEnterPasswordPresenter(authService, userSettings));
    }
}
