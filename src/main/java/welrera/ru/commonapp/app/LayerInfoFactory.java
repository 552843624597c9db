/*
 * Produces an AdditionalInfoService by passing a LayerAdditionalInformationApi to
 * AppModule.provideAdditionalInformationRepository. The API comes through a provider, which
 * LayerApiFactory can supply. get() resolves it on every call before the static provideLayerInfo
 * performs the null check.
 */
package welrera.ru.commonapp.app;

import app.transfer.AdditionalInfoService;

import javax.inject.Provider;

import welrera.ru.repository.layerAdditionalInfo.LayerAdditionalInformationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LayerInfoFactory implements Factory<AdditionalInfoService> {
  private final AppModule component;

  private final Provider<LayerAdditionalInformationApi> layerApiProvider;

  public LayerInfoFactory(AppModule component,
      Provider<LayerAdditionalInformationApi> layerApiProvider) {

    this.component = component;
    this.layerApiProvider = layerApiProvider;
  }

  public static LayerInfoFactory create(AppModule component,
      Provider<LayerAdditionalInformationApi> layerApiProvider) {
    return new LayerInfoFactory(component, layerApiProvider);
  }

  /**
   * Returns the module's result unchanged unless it is null, in which case Dagger's precondition
   * throws NullPointerException.
   */
  public static AdditionalInfoService provideLayerInfo(AppModule instance,
      LayerAdditionalInformationApi layerApiProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdditionalInformationRepository(layerApiProvider));
  }

  @Override
  public AdditionalInfoService get() {
    // Resolving the API provider here may in turn build a RetrofitServiceFactory and a new API
    // object, depending on how those bindings are scoped.
    return provideLayerInfo(component, layerApiProvider.get());
  }
}
