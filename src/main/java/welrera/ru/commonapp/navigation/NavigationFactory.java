/*
 * Supplies AppNavigationDestinations objects for Dagger. Both get and createNavigation build a new
 * instance on each call. getInstance returns one shared factory, which the holder class creates
 * the first time it is used.
 */
package welrera.ru.commonapp.navigation;

import dagger.internal.Factory;

public final class NavigationFactory implements Factory<AppNavigationDestinations> {
  public static NavigationFactory getInstance() {
    return FactoryHolder.getInstance();
  }

  public static AppNavigationDestinations createNavigation() {
    return new AppNavigationDestinations();
  }

  @Override
  public AppNavigationDestinations get() {
    return createNavigation();
  }

  private static final class FactoryHolder {
    private static final NavigationFactory instance = new NavigationFactory();

    static NavigationFactory getInstance() {
      return instance;
    }
  }
}
