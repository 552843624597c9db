package app.di.sign;

import welrera.ru.repository.tordanor.ITordaNorApi;

import app.network.RetrofitServiceFactory;
import v2.d;
import v2.h_2;

/**
 * get() resolves RetrofitServiceFactory on each call and delegates building to the
 * TordaNorApiProvider held here.
 */
public final  class TordaNorApiFactory implements d<ITordaNorApi> {
  private final TordaNorApiProvider factory;

  private final M2.a_2<RetrofitServiceFactory> retrofit;

  public TordaNorApiFactory(TordaNorApiProvider factory,
      M2.a_2<RetrofitServiceFactory> retrofit) {
    this.factory = factory;
    this.retrofit = retrofit;
  }

  @Override
  public ITordaNorApi get() {
    return provideTordaNorApi(factory, retrofit.get());
  }

  public static TordaNorApiFactory create(TordaNorApiProvider factory,
      M2.a_2<RetrofitServiceFactory> retrofit) {
    return new TordaNorApiFactory(factory, retrofit);
  }

  /**
   * Static, so callers with a provider instance can build the API without a factory. The result is
   * passed through h_2.e.
   */
  public static ITordaNorApi provideTordaNorApi(TordaNorApiProvider instance,
      RetrofitServiceFactory retrofit) {
    return h_2.e(instance.createTordaNorApi(retrofit));
  }
}
