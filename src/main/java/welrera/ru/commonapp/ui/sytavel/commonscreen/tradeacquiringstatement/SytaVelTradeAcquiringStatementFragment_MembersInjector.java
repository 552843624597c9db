package welrera.ru.commonapp.ui.sytavel.commonscreen.tradeacquiringstatement;

import paymentsapi.SmsSignDialogController;
import dagger.MembersInjector;

public final class SytaVelTradeAcquiringStatementFragment_MembersInjector
       implements MembersInjector<SytaVelTradeAcquiringStatementFragment> {
  /**
   * Despite its name, this stores the SmsSignDialogController in signViewProvider.
   */
  public static void injectRouter(
      SytaVelTradeAcquiringStatementFragment instance,
      SmsSignDialogController signViewProvider) {
    instance.signViewProvider = signViewProvider;
  }

  /**
   * Hands the fragment the factory, so it can build the view model with its own
   * TradeAcquiringStatementParams.
   */
  public static void injectStatementFactory(
      SytaVelTradeAcquiringStatementFragment instance,
      SytaVelTradeAcquiringStatementViewModel.ViewModelAssistedFactory viewModelAssistedFactory) {
    instance.viewModelAssistedFactory = viewModelAssistedFactory;
  }
}
