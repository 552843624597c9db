/*
 * Builds EventsModel instances for Dagger from four providers. get() resolves the ApiRepository,
 * EventsService, EventMessageFormatter and AccountState providers. It passes them, in that order,
 * to the EventsModel constructor through the static provideEventsInteractor.
 */
package welrera.ru.commonapp.ui.redesignevents;

import app.network2.ApiRepository;

import events2.EventsService;

import javax.inject.Provider;

import welrera.ru.commonapp.logic.AccountState;

import welrera.ru.commonapp.utils.EventMessageFormatter;

import dagger.internal.Factory;

public final class EventsInteractorFactory implements Factory<EventsModel> {
  private final Provider<ApiRepository> rpcProvider;

  private final Provider<EventsService> cacheProvider;

  private final Provider<EventMessageFormatter> utilsProvider;

  private final Provider<AccountState> businessProvider;

  public EventsInteractorFactory(Provider<ApiRepository> rpcProvider,
      Provider<EventsService> cacheProvider,
      Provider<EventMessageFormatter> utilsProvider,
      Provider<AccountState> businessProvider) {
    this.rpcProvider = rpcProvider;
    this.cacheProvider = cacheProvider;
    this.utilsProvider = utilsProvider;
    this.businessProvider = businessProvider;
  }

  public static EventsInteractorFactory create(Provider<ApiRepository> rpcProvider,
      Provider<EventsService> cacheProvider,
      Provider<EventMessageFormatter> utilsProvider,
      Provider<AccountState> businessProvider) {
    return new EventsInteractorFactory(rpcProvider, cacheProvider, utilsProvider, businessProvider);
  }

  /**
   * This is static so callers already holding the four values can construct an EventsModel without
   * providers. It performs no null checks of its own.
   */
  public static EventsModel provideEventsInteractor(ApiRepository rpc, EventsService cache,
      EventMessageFormatter utils, AccountState business) {
    return new EventsModel(rpc, cache, utils, business);
  }

  @Override
  public EventsModel get() {
    // Constructs a new EventsModel on every call and resolves all four providers each time.
    return provideEventsInteractor(rpcProvider.get(), cacheProvider.get(), utilsProvider.get(), businessProvider.get());
  }
}
