package welrera.ru.commonapp.ui.bankServices.selteVia.connectwhitebussiness;

import M2.a_2;

import app.analytics6.CommandListener;

import seltevia.connection.BelriTraConnection;

import v2.d;

import v2.h_2;

/**
 * Builds the presenter on each get() call. It asks both providers at that moment, then hands their
 * values to the module's createPresenter.
 */
public final class ConnectWhiteBussinessPresenterFactory2 implements d<ConnectWhiteBussinessPresenter> {
  private final ConnectWhiteBussinessPresenterFactory module;

  private final a_2<BelriTraConnection> dependencyProvider;

  private final a_2<CommandListener> helperProvider;

  public ConnectWhiteBussinessPresenterFactory2(ConnectWhiteBussinessPresenterFactory module,
      a_2<BelriTraConnection> dependencyProvider,
      a_2<CommandListener> helperProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public ConnectWhiteBussinessPresenter get() {
    // Providers are asked here rather than in the constructor, so each call uses whatever they
    // supply at call time.
    return provideConnectWhiteBussinessPresenter(module, dependencyProvider.get(), helperProvider.get());
  }

  public static ConnectWhiteBussinessPresenterFactory2 create(
      ConnectWhiteBussinessPresenterFactory module,
      a_2<BelriTraConnection> dependencyProvider,
      a_2<CommandListener> helperProvider) {
    return new ConnectWhiteBussinessPresenterFactory2(module, dependencyProvider, helperProvider);
  }

  public static ConnectWhiteBussinessPresenter provideConnectWhiteBussinessPresenter(
      ConnectWhiteBussinessPresenterFactory instance, BelriTraConnection dependency,
      CommandListener helper) {
    return h_2.e(instance.createPresenter(dependency, helper));
  }
}
