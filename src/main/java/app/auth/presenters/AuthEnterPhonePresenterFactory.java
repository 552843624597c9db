package app.auth.presenters;

import app.appinfo.AppInfoRepository;

import auth.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import welrera.ru.commonapp.app.UserSettings;
import welrera.ru.commonapp.ui.authorization.presentation.presenter.AuthEnterPhonePresenter;

public final class AuthEnterPhonePresenterFactory implements Factory<AuthEnterPhonePresenter> {

    /**
     * Argument order matters: service, app info repository, then user settings, matching the
     * module method.
     */
    public static AuthEnterPhonePresenter create(AuthPresenterModule module, AuthService authService, AppInfoRepository appInfoProvider, UserSettings userSettings) {
        return Preconditions.checkNotNullFromProvides(module.provideEnterPhonePresenter(authService, appInfoProvider, userSettings));
    }
}
