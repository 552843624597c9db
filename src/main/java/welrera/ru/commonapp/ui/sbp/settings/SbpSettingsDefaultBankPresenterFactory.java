package welrera.ru.commonapp.ui.sbp.settings;

import app.comet.OperationSource;

import M2.a_2;

import payment.model.Me2MeApi;

import v2.d;

/**
 * Returns a new SbpSettingsDefaultBankPresenter per get(). Both sources are asked for their values
 * only at that moment, so building this factory does no work beyond storing them.
 */
public final class SbpSettingsDefaultBankPresenterFactory implements d<SbpSettingsDefaultBankPresenter> {
  private final a_2<Me2MeApi> dataSource;

  private final a_2<OperationSource> paymentStore;

  public SbpSettingsDefaultBankPresenterFactory(a_2<Me2MeApi> dataSource,
      a_2<OperationSource> paymentStore) {
    this.dataSource = dataSource;
    this.paymentStore = paymentStore;
  }

  public static SbpSettingsDefaultBankPresenterFactory create(a_2<Me2MeApi> dataSource,
      a_2<OperationSource> paymentStore) {
    return new SbpSettingsDefaultBankPresenterFactory(dataSource, paymentStore);
  }

  public static SbpSettingsDefaultBankPresenter newInstance(Me2MeApi dataSource,
      OperationSource paymentStore) {
    return new SbpSettingsDefaultBankPresenter(dataSource, paymentStore);
  }

  @Override
  public SbpSettingsDefaultBankPresenter get() {
    return newInstance(dataSource.get(), paymentStore.get());
  }
}
