package welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.signAction;

import navigation.NavigationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injection helper for SignActionView. It has two independent setters, and each one writes a
 * single field on the view.
 */
public final class SignActionViewBinder implements MembersInjector<SignActionView> {
    /**
     * Despite the method name, this stores the NavigationManager into the navigationManager field.
     */
    public static void injectLogger(SignActionView view, NavigationManager navigationManager) {
        view.navigationManager = navigationManager;
    }

    /**
     * Overwrites any provider already on the view. presenterProvider stays unset until this runs.
     */
    public static void injectPresenter(SignActionView view, Provider<SignActionPresenter> provider) {
        view.presenterProvider = provider;
    }
}
