package welrera.ru.commonapp.ui.sbp.settings;

import app.syrifen.BankIconMapper;

import M2.a_2;

import payment.model.Me2MeApi;

import v2.d;

/**
 * Creates a fresh SbpOtherBankPaymentPresenter per get(). The two sources are read only then,
 * never in the constructor.
 */
public final class SbpOtherBankPaymentPresenterFactory implements d<SbpOtherBankPaymentPresenter> {
  private final a_2<Me2MeApi> dataSource;

  private final a_2<BankIconMapper> resourceProvider;

  public SbpOtherBankPaymentPresenterFactory(a_2<Me2MeApi> dataSource,
      a_2<BankIconMapper> resourceProvider) {
    this.dataSource = dataSource;
    this.resourceProvider = resourceProvider;
  }

  public static SbpOtherBankPaymentPresenterFactory create(a_2<Me2MeApi> dataSource,
      a_2<BankIconMapper> resourceProvider) {
    return new SbpOtherBankPaymentPresenterFactory(dataSource, resourceProvider);
  }

  /**
   * Lets a caller build the presenter directly when both dependencies are already at hand.
   */
  public static SbpOtherBankPaymentPresenter newInstance(Me2MeApi dataSource,
      BankIconMapper resourceProvider) {
    return new SbpOtherBankPaymentPresenter(dataSource, resourceProvider);
  }

  @Override
  public SbpOtherBankPaymentPresenter get() {
    return newInstance(dataSource.get(), resourceProvider.get());
  }
}
