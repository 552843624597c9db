/*
 * Supplies a BadgeRepository by taking a RetrofitServiceFactory from the stored provider and
 * handing it to the module's createBadgeRepository. The static provideService does the same for a
 * caller that already holds the factory. Both paths throw a NullPointerException if the module
 * returns null.
 */
package app.di.network;

import app.network.RetrofitServiceFactory;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceFactory implements Factory<BadgeRepository> {
  private final BadgeRepositoryFactory module;

  private final Provider<RetrofitServiceFactory> provider;

  public ServiceFactory(BadgeRepositoryFactory module,
                        Provider<RetrofitServiceFactory> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ServiceFactory create(BadgeRepositoryFactory module,
                                      Provider<RetrofitServiceFactory> provider) {
    return new ServiceFactory(module, provider);
  }

  public static BadgeRepository provideService(
      BadgeRepositoryFactory module, RetrofitServiceFactory factory) {
    return Preconditions.checkNotNullFromProvides(module.createBadgeRepository(factory));
  }

  @Override
  public BadgeRepository get() {
    // Nothing is cached here, so every call asks the provider again and calls the module again.
    return provideService(module, provider.get());
  }

}
