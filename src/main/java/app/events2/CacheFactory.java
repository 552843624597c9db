/*
 * Dagger factory that asks its EventsRepositoryFactory module to create an EventsRepository from a
 * RetrofitServiceFactory, which it takes from the provider on each get() call.
 */
package app.events2;

import app.network.RetrofitServiceFactory;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheFactory implements Factory<EventsRepository> {
  private final EventsRepositoryFactory module;

  private final Provider<RetrofitServiceFactory> cacheProvider;

  public CacheFactory(EventsRepositoryFactory module, Provider<RetrofitServiceFactory> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  public static CacheFactory create(EventsRepositoryFactory module, Provider<RetrofitServiceFactory> cacheProvider) {
    return new CacheFactory(module, cacheProvider);
  }

  public static EventsRepository provide(EventsRepositoryFactory instance, RetrofitServiceFactory cache) {
    // A null from createEventsRepository fails at once with NullPointerException from
    // checkNotNullFromProvides, so callers of provide never receive a null repository.
    return Preconditions.checkNotNullFromProvides(instance.createEventsRepository(cache));
  }

  @Override
  public EventsRepository get() {
    return provide(module, cacheProvider.get());
  }
}
