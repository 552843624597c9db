/*
 * Builds SbpOtherBankPaymentPresenter objects. get() resolves a Me2MeApi and a BankIconMapper, and
 * newInstance passes them to the presenter constructor in that order. No instance is cached, so
 * each get() returns a new presenter.
 */
package welrera.ru.commonapp.ui.sbp.settings;

import app.syrifen.BankIconMapper;

import javax.inject.Provider;

import payment.model.Me2MeApi;

import dagger.internal.Factory;

public final class SbpOtherBankPaymentPresenterFactory implements Factory<SbpOtherBankPaymentPresenter> {
  private final Provider<Me2MeApi> dataSource;

  private final Provider<BankIconMapper> resourceProvider;

  public SbpOtherBankPaymentPresenterFactory(Provider<Me2MeApi> dataSource,
      Provider<BankIconMapper> resourceProvider) {
    this.dataSource = dataSource;
    this.resourceProvider = resourceProvider;
  }

  public static SbpOtherBankPaymentPresenterFactory create(Provider<Me2MeApi> dataSource,
      Provider<BankIconMapper> resourceProvider) {
    return new SbpOtherBankPaymentPresenterFactory(dataSource, resourceProvider);
  }

  public static SbpOtherBankPaymentPresenter newInstance(Me2MeApi dataSource,
      BankIconMapper resourceProvider) {
    return new SbpOtherBankPaymentPresenter(dataSource, resourceProvider);
  }

  /**
   * If either provider throws, construction stops before the presenter exists.
   */
  @Override
  public SbpOtherBankPaymentPresenter get() {
    return newInstance(dataSource.get(), resourceProvider.get());
  }
}
