package app.jalsalia;

import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.jalsaLiaAction.JalsaLiaActionPresenter;
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.jalsaLiaAction.JalsaLiaActionView;

/**
 * The view field must stay public, because it is written from another package.
 */
public final class JalsaLiaActionInjector implements u2.b_2<JalsaLiaActionView> {
    /**
     * Stores the provider as given, so each presenter is obtained later through it.
     */
    public static void injectPresenterProvider(JalsaLiaActionView view,
            M2.a_2<JalsaLiaActionPresenter> presenterProvider) {
        view.presenterProvider = presenterProvider;
    }
}
