/*
 * Builds a web-sign presenter on demand by resolving an account state and a DaldaTro from their
 * providers and passing both to the module's create method. Both providers are resolved on each
 * get() call, and no presenter is cached here.
 */
package welrera.ru.commonapp.ui.webTransactionSign;

import welrera.ru.commonapp.logic.AccountState;
import dagger.internal.Factory;
import app.fg.DaldaTro;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WebSignPresenter_Factory implements Factory<WebSignPresenter> {
  private final WebSignPresenterFactory module;

  private final Provider<AccountState> blProvider;

  private final Provider<DaldaTro> daldaTroProvider;

  public WebSignPresenter_Factory(
      WebSignPresenterFactory module,
      Provider<AccountState> blProvider,
      Provider<DaldaTro> daldaTroProvider) {
    this.module = module;
    this.blProvider = blProvider;
    this.daldaTroProvider = daldaTroProvider;
  }

  @Override
  public WebSignPresenter get() {
    return providePresenter(module, blProvider.get(), daldaTroProvider.get());
  }

  public static WebSignPresenter_Factory create(
      WebSignPresenterFactory module,
      Provider<AccountState> blProvider,
      Provider<DaldaTro> daldaTroProvider) {
    return new WebSignPresenter_Factory(module, blProvider, daldaTroProvider);
  }

  public static WebSignPresenter providePresenter(
      WebSignPresenterFactory module, AccountState accountState, DaldaTro daldaTro) {
    // checkNotNullFromProvides throws NullPointerException if module.create returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(module.create(accountState, daldaTro));
  }
}
