/*
 * Supplies EventsPresenter instances by delegating to createPresenter on a held
 * EventsPresenterFactory module. On each call, get() resolves the EventsModel, CommandListener,
 * ChatStateController and CardsRepository providers. It passes them, together with the module, to
 * provideEventsPresenter.
 */
package welrera.ru.commonapp.ui.redesignevents;

import app.analytics6.CommandListener;

import app.provider2.ChatStateController;

import bankaccounts.CardsRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class EventsPresenterFactory2 implements Factory<EventsPresenter> {
  /**
   * The module is held as an instance, not a provider, so every presenter is requested from this
   * same module object.
   */
  private final EventsPresenterFactory module;

  private final Provider<EventsModel> interactorProvider;

  private final Provider<CommandListener> routerProvider;

  private final Provider<ChatStateController> storageProvider;

  private final Provider<CardsRepository> schedulerProvider;

  public EventsPresenterFactory2(EventsPresenterFactory module,
      Provider<EventsModel> interactorProvider,
      Provider<CommandListener> routerProvider,
      Provider<ChatStateController> storageProvider,
      Provider<CardsRepository> schedulerProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
    this.storageProvider = storageProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static EventsPresenterFactory2 create(EventsPresenterFactory module,
      Provider<EventsModel> interactorProvider,
      Provider<CommandListener> routerProvider,
      Provider<ChatStateController> storageProvider,
      Provider<CardsRepository> schedulerProvider) {
    return new EventsPresenterFactory2(module, interactorProvider, routerProvider, storageProvider, schedulerProvider);
  }

  public static EventsPresenter provideEventsPresenter(EventsPresenterFactory module,
      EventsModel interactor, CommandListener router, ChatStateController storage,
      CardsRepository scheduler) {
    // checkNotNullFromProvides throws a NullPointerException if createPresenter returns null, so a
    // caller never receives a null presenter from here.
    return Preconditions.checkNotNullFromProvides(module.createPresenter(interactor, router, storage, scheduler));
  }

  @Override
  public EventsPresenter get() {
    // Every call asks the module again. Whether that yields a fresh presenter depends on
    // createPresenter.
    return provideEventsPresenter(module, interactorProvider.get(), routerProvider.get(), storageProvider.get(), schedulerProvider.get());
  }
}
