package welrera.ru.commonapp.ui.creditline.fragments.connectCreditLineFragment;

import dagger.MembersInjector;

public final class ConnectCreditLineFragmentInjector implements MembersInjector<ConnectCreditLineFragment> {
  /**
   * Stores the factory itself, not a ready view model, so the fragment builds its view model
   * through it.
   */
  public static void injectViewModelAssistedFactory(ConnectCreditLineFragment fragment, ConnectCreditLineViewModel.ViewModelFactory viewModelAssistedFactory) {
    fragment.viewModelAssistedFactory = viewModelAssistedFactory;
  }
}
