/*
 * Supplies SytaVelViewModel instances to Dagger through the Factory interface. Each get() calls
 * newInstance with fresh values from the session and kassa providers, so this class caches neither
 * a view model nor a dependency. create() and the constructor both just wrap the two providers,
 * and newInstance builds a view model from values already in hand.
 */
package welrera.ru.commonapp.ui.sytavel;

import javax.inject.Provider;
import app.analytics6.CommandListener;
import welrera.ru.commonapp.logic.AccountState;
import dagger.internal.Factory;

/**
 * Creates SytaVelViewModel from an AccountState and a CommandListener, fetched from their
 * providers on each get().
 */
public final class SytaVelViewModel_Factory implements Factory<SytaVelViewModel> {
  @Override
  public SytaVelViewModel get() {
    return newInstance(sessionProvider.get(), kassaProvider.get());
  }

  private final Provider<AccountState> sessionProvider;

  private final Provider<CommandListener> kassaProvider;

  public SytaVelViewModel_Factory(
      Provider<AccountState> sessionProvider,
      Provider<CommandListener> kassaProvider) {
    this.sessionProvider = sessionProvider;
    this.kassaProvider = kassaProvider;
  }

  public static SytaVelViewModel_Factory create(
      Provider<AccountState> sessionProvider,
      Provider<CommandListener> kassaProvider) {
    return new SytaVelViewModel_Factory(sessionProvider, kassaProvider);
  }

  public static SytaVelViewModel newInstance(AccountState session, CommandListener kassa) {
    return new SytaVelViewModel(session, kassa);
  }
}
