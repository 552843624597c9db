package app.di.sign;

import welrera.ru.repository.tordanor.ITordaNorApi;

import app.network.RetrofitServiceFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * get() resolves RetrofitServiceFactory on each call and delegates building to the
 * TordaNorApiProvider held here.
 */
public final  class TordaNorApiFactory implements Factory<ITordaNorApi> {
  private final TordaNorApiProvider factory;

  private final Provider<RetrofitServiceFactory> retrofit;

  public TordaNorApiFactory(TordaNorApiProvider factory,
      Provider<RetrofitServiceFactory> retrofit) {
    this.factory = factory;
    this.retrofit = retrofit;
  }

  @Override
  public ITordaNorApi get() {
    return provideTordaNorApi(factory, retrofit.get());
  }

  public static TordaNorApiFactory create(TordaNorApiProvider factory,
      Provider<RetrofitServiceFactory> retrofit) {
    return new TordaNorApiFactory(factory, retrofit);
  }

  /**
   * Static, so callers with a provider instance can build the API without a factory. The result is
   * passed through Preconditions.checkNotNullFromProvides.
   */
  public static ITordaNorApi provideTordaNorApi(TordaNorApiProvider instance,
      RetrofitServiceFactory retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.createTordaNorApi(retrofit));
  }
}
