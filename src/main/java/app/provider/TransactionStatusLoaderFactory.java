package app.provider;

import inject.PresenterProvider;

import app.network2.ApiRepository;

import injection.Factory;

/**
 * Each get() calls api.get() again and returns a new TransactionStatusLoader.
 */
public final class TransactionStatusLoaderFactory implements Factory<TransactionStatusLoader> {
  private final PresenterProvider<ApiRepository> api;

  public TransactionStatusLoaderFactory(PresenterProvider<ApiRepository> api) {
    this.api = api;
  }

  public static TransactionStatusLoaderFactory create(PresenterProvider<ApiRepository> api) {
    return new TransactionStatusLoaderFactory(api);
  }

  public static TransactionStatusLoader newInstance(ApiRepository api) {
    return new TransactionStatusLoader(api);
  }

  @Override
  public TransactionStatusLoader get() {
    return newInstance(api.get());
  }
}
