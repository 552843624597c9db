package welrera.ru.commonapp.ui.webTransactionSign;

import welrera.ru.commonapp.logic.AccountState;
import v2.d;
import app.fg.DaldaTro;

public final class WebSignPresenter_Factory implements d<WebSignPresenter> {
  private final WebSignPresenterFactory module;

  private final M2.a_2<AccountState> blProvider;

  private final M2.a_2<DaldaTro> daldaTroProvider;

  public WebSignPresenter_Factory(
      WebSignPresenterFactory module,
      M2.a_2<AccountState> blProvider,
      M2.a_2<DaldaTro> daldaTroProvider) {
    this.module = module;
    this.blProvider = blProvider;
    this.daldaTroProvider = daldaTroProvider;
  }

  /**
   * Both providers are resolved on every call and handed to the module, so each get() asks the
   * module for a presenter afresh.
   */
  @Override
  public WebSignPresenter get() {
    return providePresenter(module, blProvider.get(), daldaTroProvider.get());
  }

  public static WebSignPresenter_Factory create(
      WebSignPresenterFactory module,
      M2.a_2<AccountState> blProvider,
      M2.a_2<DaldaTro> daldaTroProvider) {
    return new WebSignPresenter_Factory(module, blProvider, daldaTroProvider);
  }

  /**
   * Static form of get() for callers that already hold the dependencies. Argument order matches
   * module.create.
   */
  public static WebSignPresenter providePresenter(
      WebSignPresenterFactory module, AccountState accountState, DaldaTro daldaTro) {
    return v2.h_2.e(module.create(accountState, daldaTro));
  }
}
