/*
 * Dagger factory that builds a new PinExpiredManager on each get from a Context, a PinHelper and
 * the AccountState provider itself.
 */
package welrera.ru.commonapp.app.ProcessManager;

import javax.inject.Provider;

import android.content.Context;

import welrera.ru.commonapp.logic.AccountState;
import welrera.ru.commonapp.utils.PinHelper;

import dagger.internal.Factory;

public final class PinExpiredManagerFactory implements Factory<PinExpiredManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AccountState> accountProvider;

  private final Provider<PinHelper> utilsProvider;

  public PinExpiredManagerFactory(Provider<Context> contextProvider,
      Provider<AccountState> accountProvider,
      Provider<PinHelper> utilsProvider) {
    this.contextProvider = contextProvider;
    this.accountProvider = accountProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public PinExpiredManager get() {
    // Context and PinHelper are resolved on every get, while the AccountState Provider is passed
    // unresolved, leaving PinExpiredManager to resolve it.
    return newInstance(contextProvider.get(), accountProvider, utilsProvider.get());
  }

  public static PinExpiredManagerFactory create(Provider<Context> contextProvider,
      Provider<AccountState> accountProvider,
      Provider<PinHelper> utilsProvider) {
    return new PinExpiredManagerFactory(contextProvider, accountProvider, utilsProvider);
  }

  public static PinExpiredManager newInstance(Context context,
      Provider<AccountState> accountProvider, PinHelper utils) {
    return new PinExpiredManager(context, accountProvider, utils);
  }
}
