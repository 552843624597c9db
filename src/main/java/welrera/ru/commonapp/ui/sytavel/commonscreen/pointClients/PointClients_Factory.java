/*
 * Serves Dagger requests for PointClientsViewModel. It reads an EvmeRenApi and then an
 * OperationSource from two providers and passes both to the view model constructor through
 * newInstance. Neither dependency is kept between calls, so any sharing of instances comes from
 * the providers handed to create() or the constructor.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.pointClients;

import javax.inject.Provider;
import app.api.EvmeRenApi;
import app.comet.OperationSource;
import dagger.internal.Factory;

/**
 * Builds PointClientsViewModel from a EvmeRenApi and an OperationSource, both looked up on
 * each get().
 */
public final class PointClients_Factory implements Factory<PointClientsViewModel> {
  @Override
  public PointClientsViewModel get() {
    return newInstance(provider.get(), pointsProvider.get());
  }

  private final Provider<EvmeRenApi> provider;

  private final Provider<OperationSource> pointsProvider;

  public PointClients_Factory(Provider<EvmeRenApi> provider,
      Provider<OperationSource> pointsProvider) {
    this.provider = provider;
    this.pointsProvider = pointsProvider;
  }

  public static PointClients_Factory create(Provider<EvmeRenApi> provider,
      Provider<OperationSource> pointsProvider) {
    return new PointClients_Factory(provider, pointsProvider);
  }

  public static PointClientsViewModel newInstance(EvmeRenApi api,
      OperationSource operationSource) {
    return new PointClientsViewModel(api, operationSource);
  }
}
