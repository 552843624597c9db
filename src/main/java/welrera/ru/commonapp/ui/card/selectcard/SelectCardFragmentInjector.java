/*
 * Dagger members injector for SelectCardFragment. injectMembers first resolves a NavigationManager
 * and assigns it. It then stores the SelectCardPresenter provider unresolved in presenterProvider,
 * which leaves presenter creation to the fragment.
 */
package welrera.ru.commonapp.ui.card.selectcard;

import navigation.NavigationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SelectCardFragmentInjector implements MembersInjector<SelectCardFragment> {
    private final Provider<NavigationManager> dependencyProvider;

    /**
     * Holds a single Provider, which is handed over as is rather than resolved.
     */
    private final Provider<SelectCardPresenter> injectPresenterProviderProvider;

    public SelectCardFragmentInjector(Provider<NavigationManager> dependencyProvider, Provider<SelectCardPresenter> injectPresenterProviderProvider) {
        this.dependencyProvider = dependencyProvider;
        this.injectPresenterProviderProvider = injectPresenterProviderProvider;
    }

    public static MembersInjector<SelectCardFragment> create(Provider<NavigationManager> dependencyProvider, Provider<SelectCardPresenter> injectPresenterProviderProvider) {
        return new SelectCardFragmentInjector(dependencyProvider, injectPresenterProviderProvider);
    }

    @Override
    public void injectMembers(SelectCardFragment instance) {
        // Resolved before the presenter provider is stored; if this get() throws,
        // presenterProvider stays unset.
        injectDependency(instance, dependencyProvider.get());
        injectPresenterProvider(instance, injectPresenterProviderProvider);
    }


  public static void injectDependency(final SelectCardFragment instance,
      final NavigationManager dependency) {
    instance.navigationManager = dependency;
  }

  /**
   * Each later get() on the stored provider is what yields a SelectCardPresenter.
   */
  public static void injectPresenterProvider(final SelectCardFragment instance,
      final Provider<SelectCardPresenter> dependency) {
    instance.presenterProvider = dependency;
  }
}
