/*
 * Builds a SettingsState for dependency injection from an AccountState and a TextHolder, passing
 * both to the module's provideTokenInteractor. get() reads the AccountState provider before the
 * TextHolder provider. The static provideSession lets callers supply both values directly, without
 * a factory instance. A null result from the module throws NullPointerException.
 */
package welrera.ru.commonapp.app;

import app.event.SettingsState;

import javax.inject.Provider;

import welrera.ru.commonapp.logic.AccountState;
import welrera.ru.commonapp.core.TextHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionFactory implements Factory<SettingsState> {
  private final AppModule component;

  private final Provider<AccountState> businessLogicProvider;

  private final Provider<TextHolder> coreProvider;

  public SessionFactory(AppModule component, Provider<AccountState> businessLogicProvider,
      Provider<TextHolder> coreProvider) {
    this.component = component;
    this.businessLogicProvider = businessLogicProvider;
    this.coreProvider = coreProvider;
  }

  public static SessionFactory create(AppModule component,
      Provider<AccountState> businessLogicProvider,
      Provider<TextHolder> coreProvider) {
    return new SessionFactory(component, businessLogicProvider, coreProvider);
  }

  public static SettingsState provideSession(AppModule instance, AccountState businessLogic,
      TextHolder core) {
    return Preconditions.checkNotNullFromProvides(instance.provideTokenInteractor(businessLogic, core));
  }

  /**
   * No result is cached, and each call goes through the module again.
   */
  @Override
  public SettingsState get() {
    return provideSession(component, businessLogicProvider.get(), coreProvider.get());
  }
}
