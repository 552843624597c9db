/*
 * Builds SytaVelTradeAcquiringStatementViewModel instances for TradeAcquiringStatementCreator.
 * createStatement fetches an EvmeRenApi and a PayViewModel from their providers on each call and
 * passes them, with the caller's params, to newInstance.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.tradeacquiringstatement;

import javax.inject.Provider;
import app.api.EvmeRenApi;
import welrera.ru.commonapp.ui.sytavel.viewmodel.PayViewModel;

/**
 * Pairs a provider-supplied EvmeRenApi and PayViewModel with per-call
 * TradeAcquiringStatementParams. With no fixed params value, it offers no plain get().
 */
public final class TradeAcquiringStatement_Factory {
  private final Provider<EvmeRenApi> provider;

  private final Provider<PayViewModel> viewModelProvider;

  public TradeAcquiringStatement_Factory(Provider<EvmeRenApi> provider,
      Provider<PayViewModel> viewModelProvider) {
    this.provider = provider;
    this.viewModelProvider = viewModelProvider;
  }

  public static TradeAcquiringStatement_Factory create(Provider<EvmeRenApi> provider,
      Provider<PayViewModel> viewModelProvider) {
    return new TradeAcquiringStatement_Factory(provider, viewModelProvider);
  }

  public static SytaVelTradeAcquiringStatementViewModel newInstance(EvmeRenApi api,
      PayViewModel payViewModel, TradeAcquiringStatementParams params) {
    return new SytaVelTradeAcquiringStatementViewModel(api, payViewModel, params);
  }

  public SytaVelTradeAcquiringStatementViewModel createStatement(
      TradeAcquiringStatementParams params) {
    // This class keeps no reference to the PayViewModel, so whether two statements share one
    // depends on the provider's scoping.
    return newInstance(provider.get(), viewModelProvider.get(), params);
  }
}
