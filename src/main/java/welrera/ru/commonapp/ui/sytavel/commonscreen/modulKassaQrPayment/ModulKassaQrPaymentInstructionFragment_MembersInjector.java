/*
 * Injects a ViewModelProvider.Factory and a NavigationManager into a
 * ModulKassaQrPaymentInstructionFragment's fields. injectMembers fetches one value from each
 * provider at call time and writes them through the static inject methods. Those methods are
 * public, so each field can also be set on its own. The values are resolved when injectMembers
 * runs, so later changes in what the providers return do not reach an already injected fragment.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.modulKassaQrPayment;

import androidx.lifecycle.ViewModelProvider;
import navigation.NavigationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ModulKassaQrPaymentInstructionFragment_MembersInjector
       implements MembersInjector<ModulKassaQrPaymentInstructionFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<NavigationManager> navigationManagerProvider;

    public ModulKassaQrPaymentInstructionFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<NavigationManager> navigationManagerProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.navigationManagerProvider = navigationManagerProvider;
    }

    public static MembersInjector<ModulKassaQrPaymentInstructionFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<NavigationManager> navigationManagerProvider) {
        return new ModulKassaQrPaymentInstructionFragment_MembersInjector(viewModelFactoryProvider, navigationManagerProvider);
    }

    @Override
    public void injectMembers(ModulKassaQrPaymentInstructionFragment instance) {
        // This stores the androidx factory itself; any view model is created from it outside this
        // class.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectDependencies(instance, navigationManagerProvider.get());
    }

  public static void injectViewModelFactory(
      ModulKassaQrPaymentInstructionFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDependencies(
      ModulKassaQrPaymentInstructionFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
