package welrera.ru.commonapp.ui.redesignrequisites.bankaccounthost;

import navigation.NavigationManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BankAccountHostFragment_MembersInjector
    implements MembersInjector<BankAccountHostFragment> {
  public static void injectErrorHandler(BankAccountHostFragment instance,
                                        NavigationManager errorHandler) {
    // Stores the given NavigationManager in navigationManager. A null argument is stored as-is.
    instance.navigationManager = errorHandler;
  }

  public static void injectPresenterProvider(BankAccountHostFragment instance,
      Provider<BankAccountActivityPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
