/*
 * Injects the ConnectCreditLineFragment's view model factory. injectMembers resolves the Provider
 * once with get and stores the resulting ViewModelFactory, whose create takes the boolean and the
 * string that a ConnectCreditLineViewModel is built from.
 */
package welrera.ru.commonapp.ui.creditline.fragments.connectCreditLineFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ConnectCreditLineFragmentInjector implements MembersInjector<ConnectCreditLineFragment> {
    private final Provider<ConnectCreditLineViewModel.ViewModelFactory> viewModelAssistedFactoryProvider;

    public ConnectCreditLineFragmentInjector(Provider<ConnectCreditLineViewModel.ViewModelFactory> viewModelAssistedFactoryProvider) {
        this.viewModelAssistedFactoryProvider = viewModelAssistedFactoryProvider;
    }

    public static MembersInjector<ConnectCreditLineFragment> create(Provider<ConnectCreditLineViewModel.ViewModelFactory> viewModelAssistedFactoryProvider) {
        return new ConnectCreditLineFragmentInjector(viewModelAssistedFactoryProvider);
    }

    @Override
    public void injectMembers(ConnectCreditLineFragment instance) {
        injectViewModelAssistedFactory(instance, viewModelAssistedFactoryProvider.get());
    }

  /**
   * Unlike the other fragment injectors here, this stores the object itself rather than a Provider
   * handle; the fragment field must be visible from this package.
   */
  public static void injectViewModelAssistedFactory(ConnectCreditLineFragment fragment, ConnectCreditLineViewModel.ViewModelFactory viewModelAssistedFactory) {
    fragment.viewModelAssistedFactory = viewModelAssistedFactory;
  }
}
