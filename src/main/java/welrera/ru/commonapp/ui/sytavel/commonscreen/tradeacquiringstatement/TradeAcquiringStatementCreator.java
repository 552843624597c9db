/*
 * Implements the view model's ViewModelAssistedFactory by forwarding each createViewModel call,
 * with its TradeAcquiringStatementParams, to TradeAcquiringStatement_Factory.createStatement. The
 * static create() wraps a single creator in InstanceFactory, so every get() on the returned
 * provider yields that same creator object.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.tradeacquiringstatement;

import javax.inject.Provider;
import dagger.internal.InstanceFactory;

public final class TradeAcquiringStatementCreator implements SytaVelTradeAcquiringStatementViewModel.ViewModelAssistedFactory {
  private final TradeAcquiringStatement_Factory factory;

  TradeAcquiringStatementCreator(TradeAcquiringStatement_Factory factory) {
    this.factory = factory;
  }

  @Override
  public SytaVelTradeAcquiringStatementViewModel createViewModel(
      final TradeAcquiringStatementParams params) {
    return factory.createStatement(params);
  }

  public static Provider<SytaVelTradeAcquiringStatementViewModel.ViewModelAssistedFactory> create(
      TradeAcquiringStatement_Factory factory) {
    return InstanceFactory.create(new TradeAcquiringStatementCreator(factory));
  }
}
