/*
 * Dagger members injector that gives a JalsaLiaActionView the Provider of its presenter rather
 * than a presenter instance; create builds the injector, and injectMembers delegates to the static
 * setter.
 */
package app.jalsalia;

import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.jalsaLiaAction.JalsaLiaActionPresenter;
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.jalsaLiaAction.JalsaLiaActionView;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class JalsaLiaActionInjector implements MembersInjector<JalsaLiaActionView> {
    private final Provider<JalsaLiaActionPresenter> presenterProviderProvider;

    public JalsaLiaActionInjector(Provider<JalsaLiaActionPresenter> presenterProviderProvider) {
        this.presenterProviderProvider = presenterProviderProvider;
    }

    public static MembersInjector<JalsaLiaActionView> create(Provider<JalsaLiaActionPresenter> presenterProviderProvider) {
        return new JalsaLiaActionInjector(presenterProviderProvider);
    }

    @Override
    public void injectMembers(JalsaLiaActionView instance) {
        injectPresenterProvider(instance, presenterProviderProvider);
    }

    /**
     * Stores the Provider itself, so the view decides when to call get on it; the field must be
     * public because this class sits in another package.
     */
    public static void injectPresenterProvider(JalsaLiaActionView view,
            Provider<JalsaLiaActionPresenter> presenterProvider) {
        view.presenterProvider = presenterProvider;
    }
}
