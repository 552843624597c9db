/*
 * Constructs SbpSettingsDefaultBankPresenter instances from a Me2MeApi and an OperationSource.
 * get() resolves both providers on every call and newInstance forwards them to the constructor.
 * Each call yields a separate presenter, while the two dependencies are shared only as far as
 * their own bindings return the same objects.
 */
package welrera.ru.commonapp.ui.sbp.settings;

import app.comet.OperationSource;

import javax.inject.Provider;

import payment.model.Me2MeApi;

import dagger.internal.Factory;

public final class SbpSettingsDefaultBankPresenterFactory implements Factory<SbpSettingsDefaultBankPresenter> {
  private final Provider<Me2MeApi> dataSource;

  private final Provider<OperationSource> paymentStore;

  public SbpSettingsDefaultBankPresenterFactory(Provider<Me2MeApi> dataSource,
      Provider<OperationSource> paymentStore) {
    this.dataSource = dataSource;
    this.paymentStore = paymentStore;
  }

  public static SbpSettingsDefaultBankPresenterFactory create(Provider<Me2MeApi> dataSource,
      Provider<OperationSource> paymentStore) {
    return new SbpSettingsDefaultBankPresenterFactory(dataSource, paymentStore);
  }

  public static SbpSettingsDefaultBankPresenter newInstance(Me2MeApi dataSource,
      OperationSource paymentStore) {
    return new SbpSettingsDefaultBankPresenter(dataSource, paymentStore);
  }

  /**
   * The Me2MeApi is resolved before the OperationSource, matching the constructor's argument
   * order.
   */
  @Override
  public SbpSettingsDefaultBankPresenter get() {
    return newInstance(dataSource.get(), paymentStore.get());
  }
}
