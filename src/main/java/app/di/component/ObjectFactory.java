/*
 * Creates MoneyBoxDataSource by handing the API client factory to
 * MoneyBoxFeatureProvider.createFeature; only the static provide method works, because get throws.
 */
package app.di.component;

import app.network.RetrofitServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ObjectFactory implements Factory<MoneyBoxDataSource> {
  
  public static MoneyBoxDataSource provide(MoneyBoxFeatureProvider instance,
      RetrofitServiceFactory createApiClient) {
    // A null result from createFeature throws here.
    return Preconditions.checkNotNullFromProvides(instance.createFeature(createApiClient));
  }
  
  @Override
  public MoneyBoxDataSource get() {
    // The component calls the static provide method directly.
    throw new IllegalStateException();
  }
}
