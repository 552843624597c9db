package welrera.ru.commonapp.ui.redesignrequisites.bankaccounthost;

import di.NavigationManager;

import M2.Provider;

import u2.MembersInjector;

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
