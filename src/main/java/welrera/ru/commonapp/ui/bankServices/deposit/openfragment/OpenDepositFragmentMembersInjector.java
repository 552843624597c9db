/*
 * Fills the navigationManager field of an OpenDepositFragment with a NavigationManager taken from
 * a provider. create wraps the provider in a new injector. Each injectMembers call fetches one
 * instance through get and passes it to the static injectNavigator, which can also be called on
 * its own when a NavigationManager is already at hand.
 */
package welrera.ru.commonapp.ui.bankServices.deposit.openfragment;

import navigation.NavigationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class OpenDepositFragmentMembersInjector implements MembersInjector<OpenDepositFragment> {
    private final Provider<NavigationManager> navigatorProvider;

    public OpenDepositFragmentMembersInjector(Provider<NavigationManager> navigatorProvider) {
        this.navigatorProvider = navigatorProvider;
    }

    public static MembersInjector<OpenDepositFragment> create(Provider<NavigationManager> navigatorProvider) {
        return new OpenDepositFragmentMembersInjector(navigatorProvider);
    }

    @Override
    public void injectMembers(OpenDepositFragment instance) {
        injectNavigator(instance, navigatorProvider.get());
    }

  /**
   * Assigns the field directly, so navigationManager must not be private.
   */
  public static void injectNavigator(OpenDepositFragment instance, NavigationManager navigator) {
    instance.navigationManager = navigator;
  }
}
