/*
 * Sets the navigationManager field of a SelectModulKassaEvmeRenFragment, the one member this
 * injector handles. injectMembers resolves the provider on each call, so each injected fragment
 * holds whatever NavigationManager the provider returned at that moment. injectDependencies does
 * the same write for callers that already hold a NavigationManager.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.modulKassaQrPayment;

import navigation.NavigationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SelectModulKassaEvmeRenFragment_MembersInjector
       implements MembersInjector<SelectModulKassaEvmeRenFragment> {
    private final Provider<NavigationManager> navigationManagerProvider;

    public SelectModulKassaEvmeRenFragment_MembersInjector(Provider<NavigationManager> navigationManagerProvider) {
        this.navigationManagerProvider = navigationManagerProvider;
    }

    public static MembersInjector<SelectModulKassaEvmeRenFragment> create(Provider<NavigationManager> navigationManagerProvider) {
        return new SelectModulKassaEvmeRenFragment_MembersInjector(navigationManagerProvider);
    }

    @Override
    public void injectMembers(SelectModulKassaEvmeRenFragment instance) {
        injectDependencies(instance, navigationManagerProvider.get());
    }

  public static void injectDependencies(
      SelectModulKassaEvmeRenFragment instance, NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
