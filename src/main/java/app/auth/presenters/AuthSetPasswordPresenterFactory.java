/*
 * Supplies AuthSetPasswordPresenter to Dagger. get() draws a CommandListener, an AuthService and a
 * StartupDialogLauncher from their providers and passes them, in that order, to
 * AuthPresenterModule.provideSetPasswordPresenter. Unlike the other auth presenter factories it
 * needs no UserSettings.
 */
package app.auth.presenters;

import app.analytics6.CommandListener;

import auth.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import welrera.ru.commonapp.ui.authorization.presentation.presenter.AuthSetPasswordPresenter;
import welrera.ru.commonapp.ui.main.dialogs.StartupDialogLauncher;

public final class AuthSetPasswordPresenterFactory implements Factory<AuthSetPasswordPresenter> {

    private final AuthPresenterModule module;
    /**
     * Provider of the CommandListener passed to the module as analyticsTracker, first among the
     * three arguments.
     */
    private final Provider<CommandListener> analyticsTrackerProvider;
    private final Provider<AuthService> authServiceProvider;
    private final Provider<StartupDialogLauncher> startupDialogLauncherProvider;

    public AuthSetPasswordPresenterFactory(AuthPresenterModule module, Provider<CommandListener> analyticsTrackerProvider, Provider<AuthService> authServiceProvider, Provider<StartupDialogLauncher> startupDialogLauncherProvider) {
        this.module = module;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.authServiceProvider = authServiceProvider;
        this.startupDialogLauncherProvider = startupDialogLauncherProvider;
    }

    /**
     * Returns a factory wrapping the providers; the overload below takes resolved values and
     * returns a presenter instead.
     */
    public static AuthSetPasswordPresenterFactory create(AuthPresenterModule module, Provider<CommandListener> analyticsTrackerProvider, Provider<AuthService> authServiceProvider, Provider<StartupDialogLauncher> startupDialogLauncherProvider) {
        return new AuthSetPasswordPresenterFactory(module, analyticsTrackerProvider, authServiceProvider, startupDialogLauncherProvider);
    }

    public static AuthSetPasswordPresenter create(AuthPresenterModule module, CommandListener analyticsTracker, AuthService authService, StartupDialogLauncher startupDialogLauncher) {
        // Null from the module method is rejected with NullPointerException, so callers never
        // receive a null presenter.
        return Preconditions.checkNotNullFromProvides(module.provideSetPasswordPresenter(analyticsTracker, authService, startupDialogLauncher));
    }

    @Override
    public AuthSetPasswordPresenter get() {
        // Each get() reads all three providers and calls the module again; nothing is kept between
        // calls.
        return create(module, analyticsTrackerProvider.get(), authServiceProvider.get(), startupDialogLauncherProvider.get());
    }
}
