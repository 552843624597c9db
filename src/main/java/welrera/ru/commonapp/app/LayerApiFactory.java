/*
 * Creates a LayerAdditionalInformationApi from a RetrofitServiceFactory via
 * AppModule.provideLayerAdditionalInformationApi. This is the middle step of a chain:
 * RetrofitServiceFactory feeds this factory, and LayerInfoFactory takes the resulting API to build
 * an AdditionalInfoService.
 */
package welrera.ru.commonapp.app;

import app.network.RetrofitServiceFactory;

import javax.inject.Provider;

import welrera.ru.repository.layerAdditionalInfo.LayerAdditionalInformationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LayerApiFactory implements Factory<LayerAdditionalInformationApi> {
  private final AppModule component;

  /**
   * Resolved on every get() call rather than at construction.
   */
  private final Provider<RetrofitServiceFactory> serviceFactoryProvider;

  public LayerApiFactory(AppModule component,
      Provider<RetrofitServiceFactory> serviceFactoryProvider) {

    this.component = component;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  public static LayerApiFactory create(AppModule component,
      Provider<RetrofitServiceFactory> serviceFactoryProvider) {
    return new LayerApiFactory(component, serviceFactoryProvider);
  }

  /**
   * The module turns the service factory into the API object; this method adds only the null
   * check, throwing NullPointerException on null.
   */
  public static LayerAdditionalInformationApi provideLayerApi(AppModule instance,
      RetrofitServiceFactory serviceFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideLayerAdditionalInformationApi(serviceFactory));
  }

  @Override
  public LayerAdditionalInformationApi get() {
    // Each call asks for a new RetrofitServiceFactory and calls the module again; no API instance
    // is kept here.
    return provideLayerApi(component, serviceFactoryProvider.get());
  }
}
