package app.jalsalia;

import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.jalsaLiaAction.JalsaLiaActionPresenter;
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.jalsaLiaAction.JalsaLiaActionView;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * The view field must stay public, because it is written from another package.
 */
public final class JalsaLiaActionInjector implements MembersInjector<JalsaLiaActionView> {
    /**
     * Stores the provider as given, so each presenter is obtained later through it.
     */
    public static void injectPresenterProvider(JalsaLiaActionView view,
            Provider<JalsaLiaActionPresenter> presenterProvider) {
        view.presenterProvider = presenterProvider;
    }
}
