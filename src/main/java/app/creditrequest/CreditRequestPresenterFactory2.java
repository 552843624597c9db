/*
 * Supplies a CreditRequestPresenter built by CreditRequestPresenterFactory.createPresenter from
 * five inputs. get() reads each provider once and passes the values, with the stored module, to
 * the static provideCreditRequestPresenter. That method fails with NullPointerException if the
 * module returns null. Nothing is cached here, so each get() asks the module again.
 */
package app.creditrequest;

import android.content.res.Resources;
import app.network2.ConfigServices;
import creditline.CreditLineApi;
import javax.inject.Provider;
import welrera.ru.commonapp.logic.AccountState;
import welrera.ru.commonapp.ui.creditline.fragments.requestfragment.CreditRequestPresenter;
import app.analytics6.CommandListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreditRequestPresenterFactory2 implements Factory<CreditRequestPresenter> {
  /**
   * The module whose createPresenter does the construction; one instance is shared by every get()
   * call.
   */
  private final CreditRequestPresenterFactory module;

  private final Provider<CreditLineApi> statusProvider;

  private final Provider<ConfigServices> settingsProvider;

  private final Provider<AccountState> appProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<CommandListener> routerProvider;

  public CreditRequestPresenterFactory2(CreditRequestPresenterFactory module,
      Provider<CreditLineApi> statusProvider,
      Provider<ConfigServices> settingsProvider,
      Provider<AccountState> appProvider,
      Provider<Resources> resourcesProvider,
      Provider<CommandListener> routerProvider) {
    this.module = module;
    this.statusProvider = statusProvider;
    this.settingsProvider = settingsProvider;
    this.appProvider = appProvider;
    this.resourcesProvider = resourcesProvider;
    this.routerProvider = routerProvider;
  }

  public static CreditRequestPresenterFactory2 create(CreditRequestPresenterFactory module,
      Provider<CreditLineApi> statusProvider,
      Provider<ConfigServices> settingsProvider,
      Provider<AccountState> appProvider,
      Provider<Resources> resourcesProvider,
      Provider<CommandListener> routerProvider) {
    return new CreditRequestPresenterFactory2(module, statusProvider, settingsProvider, appProvider, resourcesProvider, routerProvider);
  }

  /**
   * Static form, so a caller that already holds all five values can build the presenter without
   * providers.
   */
  public static CreditRequestPresenter provideCreditRequestPresenter(
      CreditRequestPresenterFactory module, CreditLineApi creditLineApi,
      ConfigServices configService, AccountState accountState, Resources resources,
      CommandListener commandListener) {
    return Preconditions.checkNotNullFromProvides(module.createPresenter(creditLineApi, configService, accountState, resources, commandListener));
  }

  @Override
  public CreditRequestPresenter get() {
    // Provider order follows createPresenter's parameters: statusProvider gives the CreditLineApi,
    // settingsProvider the ConfigServices, appProvider the AccountState, resourcesProvider the
    // Resources and routerProvider the CommandListener.
    return provideCreditRequestPresenter(module, statusProvider.get(), settingsProvider.get(), appProvider.get(), resourcesProvider.get(), routerProvider.get());
  }
}
