package welrera.ru.commonapp.app.ProcessManager;

import M2.a_2;

import android.content.Context;

import welrera.ru.commonapp.logic.AccountState;
import welrera.ru.commonapp.utils.PinHelper;

import v2.d;

/**
 * Builds a new PinExpiredManager on every get().
 */
public final class PinExpiredManagerFactory implements d<PinExpiredManager> {
  private final a_2<Context> contextProvider;

  private final a_2<AccountState> accountProvider;

  private final a_2<PinHelper> utilsProvider;

  public PinExpiredManagerFactory(a_2<Context> contextProvider,
      a_2<AccountState> accountProvider,
      a_2<PinHelper> utilsProvider) {
    this.contextProvider = contextProvider;
    this.accountProvider = accountProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public PinExpiredManager get() {
    // Context and PinHelper are resolved on each get(). The AccountState provider is passed
    // unresolved, so PinExpiredManager resolves it itself.
    return newInstance(contextProvider.get(), accountProvider, utilsProvider.get());
  }

  public static PinExpiredManagerFactory create(a_2<Context> contextProvider,
      a_2<AccountState> accountProvider,
      a_2<PinHelper> utilsProvider) {
    return new PinExpiredManagerFactory(contextProvider, accountProvider, utilsProvider);
  }

  public static PinExpiredManager newInstance(Context context,
      a_2<AccountState> accountProvider, PinHelper utils) {
    return new PinExpiredManager(context, accountProvider, utils);
  }
}
