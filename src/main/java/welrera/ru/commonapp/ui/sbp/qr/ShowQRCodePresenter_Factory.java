package welrera.ru.commonapp.ui.sbp.qr;

import javax.inject.Provider;

import app.api.TapToGoApi;

import app.api.EvmeRenApi;

import dagger.internal.Factory;

/**
 * Builds ShowQRCodePresenter objects from a TapToGoApi and an EvmeRenApi. get() resolves both
 * Providers on each call and passes them to newInstance, which calls the constructor. Construction
 * and create only store the Providers.
 */
public final class ShowQRCodePresenter_Factory implements Factory<ShowQRCodePresenter> {
  private final Provider<TapToGoApi> modelProvider;

  private final Provider<EvmeRenApi> helperProvider;

  public ShowQRCodePresenter_Factory(Provider<TapToGoApi> modelProvider,
      Provider<EvmeRenApi> helperProvider) {
    this.modelProvider = modelProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public ShowQRCodePresenter get() {
    // The TapToGoApi goes first, matching the constructor's parameter order (model, then helper).
    return newInstance(modelProvider.get(), helperProvider.get());
  }

  public static ShowQRCodePresenter_Factory create(Provider<TapToGoApi> modelProvider,
      Provider<EvmeRenApi> helperProvider) {
    return new ShowQRCodePresenter_Factory(modelProvider, helperProvider);
  }

  public static ShowQRCodePresenter newInstance(TapToGoApi model, EvmeRenApi helper) {
    return new ShowQRCodePresenter(model, helper);
  }
}
