package app.di.component;

import app.network.RetrofitServiceFactory;

import v2.Factory;
import v2.Preconditions;

public final class ObjectFactory implements Factory<MoneyBoxDataSource> {
  
  /**
   * ComponentImpl calls this static entry point directly, because the instance get() below always
   * throws.
   */
  public static MoneyBoxDataSource provide(MoneyBoxFeatureProvider instance,
      RetrofitServiceFactory createApiClient) {
    return Preconditions.e(instance.provideDataSource(createApiClient));
  }
  
  @Override
  public MoneyBoxDataSource get() {
    // The component calls the static provide method directly.
    throw new IllegalStateException();
  }
}
