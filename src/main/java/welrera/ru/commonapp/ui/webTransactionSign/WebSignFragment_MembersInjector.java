/*
 * Fills a sign fragment's navigation manager and presenter provider fields after it is built,
 * following Dagger's MembersInjector contract. The navigation manager is resolved once per
 * injectMembers call, while the presenter provider is stored unresolved so the fragment can create
 * presenters later.
 */
package welrera.ru.commonapp.ui.webTransactionSign;

import navigation.NavigationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class WebSignFragment_MembersInjector implements MembersInjector<WebSignFragment> {
    private final Provider<NavigationManager> dependencyProvider;

    private final Provider<WebSignPresenter> presenterProviderProvider;

    public WebSignFragment_MembersInjector(Provider<NavigationManager> dependencyProvider, Provider<WebSignPresenter> presenterProviderProvider) {
        this.dependencyProvider = dependencyProvider;
        this.presenterProviderProvider = presenterProviderProvider;
    }

    public static MembersInjector<WebSignFragment> create(Provider<NavigationManager> dependencyProvider, Provider<WebSignPresenter> presenterProviderProvider) {
        return new WebSignFragment_MembersInjector(dependencyProvider, presenterProviderProvider);
    }

    @Override
    public void injectMembers(WebSignFragment instance) {
        // get() runs on every injection, so each injected fragment receives whatever instance the
        // provider yields at that moment.
        injectDependency(instance, dependencyProvider.get());
        // The provider itself is passed, not its get() result, so no presenter is built here; the
        // fragment decides when to call get().
        injectPresenterProvider(instance, presenterProviderProvider);
    }

  public static void injectDependency(WebSignFragment instance, NavigationManager dependency) {
    instance.navigationManager = dependency;
  }

  public static void injectPresenterProvider(WebSignFragment instance,
      Provider<WebSignPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
