/*
 * Dagger factory for CreditCheckingPresenter. Each get pulls a CreditLineApi from clientProvider
 * and passes it to PresenterFactory.create, throwing NullPointerException if create returns null.
 * Nothing is cached, so every get calls module.create again.
 */
package welrera.ru.commonapp.ui.creditline.fragments.checkingfragment;

import creditline.CreditLineApi;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreditCheckingPresenterProvider implements Factory<CreditCheckingPresenter> {
  private final PresenterFactory module;
  
  private final Provider<CreditLineApi> clientProvider;
  
  public CreditCheckingPresenterProvider(PresenterFactory module, Provider<CreditLineApi> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }
  
  public static CreditCheckingPresenterProvider create(PresenterFactory module, Provider<CreditLineApi> clientProvider) {
    return new CreditCheckingPresenterProvider(module, clientProvider);
  }
  
  /**
   * Static, so it can be used without an instance when given a module and an already resolved
   * client.
   */
  public static CreditCheckingPresenter provideCreditCheckingPresenter(PresenterFactory module, CreditLineApi client) {
    // The result of module.create is passed through Preconditions.checkNotNullFromProvides before being returned.
    return Preconditions.checkNotNullFromProvides(module.create(client));
  }
  
  @Override
  public CreditCheckingPresenter get() {
    return provideCreditCheckingPresenter(this.module, this.clientProvider.get());
  }
}
