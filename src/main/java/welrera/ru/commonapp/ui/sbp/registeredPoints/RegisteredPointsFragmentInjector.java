/*
 * Sets three fields of a RegisteredPointsFragment from Dagger providers. Each injectMembers call
 * asks every provider for one value and hands it to a static setter, in the fixed order router,
 * navigator, view-model factory. The setters are public and static, so the same fields can be
 * filled without an injector instance.
 */
package welrera.ru.commonapp.ui.sbp.registeredPoints;

import androidx.lifecycle.ViewModelProvider;

import app.providers.FeatureToggleRepository;

import navigation.NavigationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RegisteredPointsFragmentInjector implements MembersInjector<RegisteredPointsFragment> {
    /**
     * Its FeatureToggleRepository ends up in the fragment's garsaToService field through
     * injectRouter.
     */
    private final Provider<FeatureToggleRepository> routerProvider;

    private final Provider<NavigationManager> navigatorProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public RegisteredPointsFragmentInjector(Provider<FeatureToggleRepository> routerProvider, Provider<NavigationManager> navigatorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.routerProvider = routerProvider;
        this.navigatorProvider = navigatorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<RegisteredPointsFragment> create(Provider<FeatureToggleRepository> routerProvider, Provider<NavigationManager> navigatorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new RegisteredPointsFragmentInjector(routerProvider, navigatorProvider, viewModelFactoryProvider);
    }

    /**
     * Each get() runs at injection time, so whether the fragment receives a shared or a fresh
     * object depends on how that binding is scoped.
     */
    @Override
    public void injectMembers(RegisteredPointsFragment instance) {
        injectRouter(instance, routerProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

  /**
   * These are plain field writes with no null check, and they need the fragment's fields to be
   * visible from this package, so those fields cannot be private.
   */
  public static void injectRouter(RegisteredPointsFragment instance, FeatureToggleRepository router) {
    instance.garsaToService = router;
  }

  public static void injectNavigator(RegisteredPointsFragment instance, NavigationManager navigator) {
    instance.navigationManager = navigator;
  }

  public static void injectViewModelFactory(RegisteredPointsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
