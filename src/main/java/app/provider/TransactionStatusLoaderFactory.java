/*
 * Dagger factory for TransactionStatusLoader. get() resolves ApiRepository from its provider on
 * each call and builds a new loader through newInstance; create only wraps a provider in a
 * factory.
 */
package app.provider;

import javax.inject.Provider;

import app.network2.ApiRepository;

import dagger.internal.Factory;

public final class TransactionStatusLoaderFactory implements Factory<TransactionStatusLoader> {
  private final Provider<ApiRepository> api;

  public TransactionStatusLoaderFactory(Provider<ApiRepository> api) {
    this.api = api;
  }

  public static TransactionStatusLoaderFactory create(Provider<ApiRepository> api) {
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
