package welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.signAction;

import di.NavigationManager;

/**
 * Injection helper for SignActionView. It has two independent setters, and each one writes a
 * single field on the view.
 */
public final class SignActionViewBinder implements u2.b_2<SignActionView> {
    /**
     * Despite the method name, this stores the NavigationManager into the navigationManager field.
     */
    public static void injectLogger(SignActionView view, NavigationManager navigationManager) {
        view.navigationManager = navigationManager;
    }

    /**
     * Overwrites any provider already on the view. presenterProvider stays unset until this runs.
     */
    public static void injectPresenter(SignActionView view, M2.a_2<SignActionPresenter> provider) {
        view.presenterProvider = provider;
    }
}
