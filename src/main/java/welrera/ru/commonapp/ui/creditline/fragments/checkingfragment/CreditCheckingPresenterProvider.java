package welrera.ru.commonapp.ui.creditline.fragments.checkingfragment;

import creditline.CreditLineApi;

import M2.a_2;

import v2.d;

/**
 * Builds a CreditCheckingPresenter through the PresenterFactory held in module.
 */
public final class CreditCheckingPresenterProvider implements d<CreditCheckingPresenter> {
  private final PresenterFactory module;
  
  private final a_2<CreditLineApi> clientProvider;
  
  public CreditCheckingPresenterProvider(PresenterFactory module, a_2<CreditLineApi> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }
  
  public static CreditCheckingPresenterProvider create(PresenterFactory module, a_2<CreditLineApi> clientProvider) {
    return new CreditCheckingPresenterProvider(module, clientProvider);
  }
  
  public static CreditCheckingPresenter provideCreditCheckingPresenter(PresenterFactory module, CreditLineApi client) {
    // The result of module.create is passed through v2.h_2.e before being returned.
    return v2.h_2.e(module.create(client));
  }
  
  @Override
  public CreditCheckingPresenter get() {
    return provideCreditCheckingPresenter(this.module, this.clientProvider.get());
  }
}
