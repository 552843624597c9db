/*
 * Creates SytaVelViewModel for the dependency graph from an EvmeRenApi and an OperationSource. It
 * does this either through get with the stored providers or directly through the static
 * provideViewModel.
 */
package app.sytavel.injection;

import app.api.EvmeRenApi;

import app.comet.OperationSource;

import javax.inject.Provider;

import welrera.ru.commonapp.ui.sytavel.viewmodel.SytaVelViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SytaVelViewModelFactory implements Factory<SytaVelViewModel> {
  
  private final Provider<EvmeRenApi> sourceProvider;
  
  private final Provider<OperationSource> dependencyProvider;
  
  public SytaVelViewModelFactory(Provider<EvmeRenApi> sourcepointApi,
      Provider<OperationSource> d) {
    this.sourceProvider = sourcepointApi;
    this.dependencyProvider = d;
  }
  
  public static SytaVelViewModelFactory create(Provider<EvmeRenApi> sourcepointApi,
      Provider<OperationSource> d) {
    return new SytaVelViewModelFactory(sourcepointApi, d);
  }
  
  public static SytaVelViewModel provideViewModel(EvmeRenApi pointApi, OperationSource source) {
    // Delegates to SytaVelViewModelProvider.Factory.createViewModel and throws if that returns
    // null.
    return Preconditions.checkNotNullFromProvides(SytaVelViewModelProvider.Factory.createViewModel(pointApi, source));
  }
  
  @Override
  public SytaVelViewModel get() {
    // Reads both providers and calls provideViewModel again on every call; the factory keeps no
    // instance.
    return provideViewModel(sourceProvider.get(), dependencyProvider.get());
  }
}
