package app.auth.presenters;

import app.analytics6.CommandListener;

import auth.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import welrera.ru.commonapp.ui.authorization.presentation.presenter.AuthSetPasswordPresenter;
import welrera.ru.commonapp.ui.main.dialogs.StartupDialogLauncher;

public final class AuthSetPasswordPresenterFactory implements Factory<AuthSetPasswordPresenter> {

    /**
     * The analytics tracker goes first, ahead of the auth service and dialog launcher, in the
     * module's order.
     */
    public static AuthSetPasswordPresenter create(AuthPresenterModule module, CommandListener analyticsTracker, AuthService authService, StartupDialogLauncher startupDialogLauncher) {
        return Preconditions.checkNotNullFromProvides(module.provideSetPasswordPresenter(analyticsTracker, authService, startupDialogLauncher));
    }
}
