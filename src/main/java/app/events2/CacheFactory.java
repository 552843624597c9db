package app.events2;

import app.network.RetrofitServiceFactory;

import M2.a_2;

import v2.d;
import v2.h_2;

/**
 * No caching here. Each get() resolves RetrofitServiceFactory and calls createEventsRepository
 * again with it.
 */
public final class CacheFactory implements d<EventsRepository> {
  private final EventsRepositoryFactory module;

  private final a_2<RetrofitServiceFactory> cacheProvider;

  public CacheFactory(EventsRepositoryFactory module, a_2<RetrofitServiceFactory> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  public static CacheFactory create(EventsRepositoryFactory module, a_2<RetrofitServiceFactory> cacheProvider) {
    return new CacheFactory(module, cacheProvider);
  }

  /**
   * Takes an already-resolved RetrofitServiceFactory, unlike the constructor, which holds a
   * provider.
   */
  public static EventsRepository provide(EventsRepositoryFactory instance, RetrofitServiceFactory cache) {
    return h_2.e(instance.createEventsRepository(cache));
  }

  @Override
  public EventsRepository get() {
    return provide(module, cacheProvider.get());
  }
}
