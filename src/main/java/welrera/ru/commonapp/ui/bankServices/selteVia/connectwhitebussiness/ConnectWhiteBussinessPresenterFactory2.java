/*
 * Supplies ConnectWhiteBussinessPresenter instances by delegating to createPresenter on a
 * ConnectWhiteBussinessPresenterFactory module. get() resolves a BelriTraConnection and a
 * CommandListener from their providers and hands them, with the module, to the static provide
 * method. That method rejects a null result.
 */
package welrera.ru.commonapp.ui.bankServices.selteVia.connectwhitebussiness;

import javax.inject.Provider;

import app.analytics6.CommandListener;

import seltevia.connection.BelriTraConnection;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class ConnectWhiteBussinessPresenterFactory2 implements Factory<ConnectWhiteBussinessPresenter> {
  private final ConnectWhiteBussinessPresenterFactory module;

  private final Provider<BelriTraConnection> dependencyProvider;

  private final Provider<CommandListener> helperProvider;

  public ConnectWhiteBussinessPresenterFactory2(ConnectWhiteBussinessPresenterFactory module,
      Provider<BelriTraConnection> dependencyProvider,
      Provider<CommandListener> helperProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public ConnectWhiteBussinessPresenter get() {
    // Nothing is cached here: each get() pulls fresh dependencies and calls createPresenter again,
    // so two get() calls mean two createPresenter calls.
    return provideConnectWhiteBussinessPresenter(module, dependencyProvider.get(), helperProvider.get());
  }

  public static ConnectWhiteBussinessPresenterFactory2 create(
      ConnectWhiteBussinessPresenterFactory module,
      Provider<BelriTraConnection> dependencyProvider,
      Provider<CommandListener> helperProvider) {
    return new ConnectWhiteBussinessPresenterFactory2(module, dependencyProvider, helperProvider);
  }

  public static ConnectWhiteBussinessPresenter provideConnectWhiteBussinessPresenter(
      ConnectWhiteBussinessPresenterFactory instance, BelriTraConnection dependency,
      CommandListener helper) {
    // checkNotNullFromProvides throws a NullPointerException if createPresenter returns null, so a
    // caller never receives null from this factory.
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(dependency, helper));
  }
}
