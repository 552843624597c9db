package app.auth.presenters;

import auth.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import welrera.ru.commonapp.app.UserSettings;
import welrera.ru.commonapp.ui.authorization.presentation.presenter.AuthEnterCodePresenter;

public final class AuthEnterCodePresenterFactory implements Factory<AuthEnterCodePresenter> {

    /**
     * Static only: there is no instance or get(), so callers supply every dependency.
     */
    public static AuthEnterCodePresenter create(AuthPresenterModule module, AuthService authService, UserSettings userSettings) {
        return Preconditions.checkNotNullFromProvides(module.provideEnterCodePresenter(authService, userSettings));
    }
}
