/*
 * Dagger members injector that fills a SignActionView's navigationManager and presenterProvider
 * fields from the two providers it holds. injectMembers resolves the navigation manager at once
 * but hands over the presenter provider itself, so the view decides when, and how often, a
 * presenter is obtained. The static inject methods can also be called on their own to set a single
 * field.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.signAction;

import navigation.NavigationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SignActionViewBinder implements MembersInjector<SignActionView> {
    private final Provider<NavigationManager> navigationManagerProvider;

    private final Provider<SignActionPresenter> providerProvider;

    public SignActionViewBinder(Provider<NavigationManager> navigationManagerProvider, Provider<SignActionPresenter> providerProvider) {
        this.navigationManagerProvider = navigationManagerProvider;
        this.providerProvider = providerProvider;
    }

    public static MembersInjector<SignActionView> create(Provider<NavigationManager> navigationManagerProvider, Provider<SignActionPresenter> providerProvider) {
        return new SignActionViewBinder(navigationManagerProvider, providerProvider);
    }

    @Override
    public void injectMembers(SignActionView instance) {
        injectLogger(instance, navigationManagerProvider.get());
        injectPresenter(instance, providerProvider);
    }

    /**
     * Writes the view's navigationManager field directly, so that field must be reachable from
     * this package.
     */
    public static void injectLogger(SignActionView view, NavigationManager navigationManager) {
        view.navigationManager = navigationManager;
    }

    public static void injectPresenter(SignActionView view, Provider<SignActionPresenter> provider) {
        view.presenterProvider = provider;
    }
}
