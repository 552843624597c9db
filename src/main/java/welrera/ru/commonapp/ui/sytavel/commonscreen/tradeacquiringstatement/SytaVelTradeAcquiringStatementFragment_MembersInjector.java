/*
 * Injects an SmsSignDialogController and a ViewModelAssistedFactory for the trade acquiring
 * statement into a SytaVelTradeAcquiringStatementFragment. injectMembers reads each provider once,
 * first the controller and then the factory, and stores the values through the static inject
 * methods. The fragment holds a factory whose createViewModel needs a
 * TradeAcquiringStatementParams, so the fragment supplies the statement parameters when it creates
 * the view model.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.tradeacquiringstatement;

import paymentsapi.SmsSignDialogController;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SytaVelTradeAcquiringStatementFragment_MembersInjector
       implements MembersInjector<SytaVelTradeAcquiringStatementFragment> {
    private final Provider<SmsSignDialogController> signViewProviderProvider;

    private final Provider<SytaVelTradeAcquiringStatementViewModel.ViewModelAssistedFactory> viewModelAssistedFactoryProvider;

    public SytaVelTradeAcquiringStatementFragment_MembersInjector(Provider<SmsSignDialogController> signViewProviderProvider, Provider<SytaVelTradeAcquiringStatementViewModel.ViewModelAssistedFactory> viewModelAssistedFactoryProvider) {
        this.signViewProviderProvider = signViewProviderProvider;
        this.viewModelAssistedFactoryProvider = viewModelAssistedFactoryProvider;
    }

    public static MembersInjector<SytaVelTradeAcquiringStatementFragment> create(Provider<SmsSignDialogController> signViewProviderProvider, Provider<SytaVelTradeAcquiringStatementViewModel.ViewModelAssistedFactory> viewModelAssistedFactoryProvider) {
        return new SytaVelTradeAcquiringStatementFragment_MembersInjector(signViewProviderProvider, viewModelAssistedFactoryProvider);
    }

    @Override
    public void injectMembers(SytaVelTradeAcquiringStatementFragment instance) {
        // injectRouter fills the signViewProvider field with the SmsSignDialogController.
        injectRouter(instance, signViewProviderProvider.get());
        // The assisted factory, not a view model, is stored, so each createViewModel call on it
        // can use different params.
        injectStatementFactory(instance, viewModelAssistedFactoryProvider.get());
    }

  public static void injectRouter(
      SytaVelTradeAcquiringStatementFragment instance,
      SmsSignDialogController signViewProvider) {
    instance.signViewProvider = signViewProvider;
  }

  public static void injectStatementFactory(
      SytaVelTradeAcquiringStatementFragment instance,
      SytaVelTradeAcquiringStatementViewModel.ViewModelAssistedFactory viewModelAssistedFactory) {
    instance.viewModelAssistedFactory = viewModelAssistedFactory;
  }
}
