/*
 * Dagger factory for ConnectOptionPresenter. The OptionsFactory instance is held directly, while
 * the flow factory, resources and command listener come from providers resolved on each get. get
 * then delegates to newInstance, so every call invokes createConnectPresenter again.
 */
package welrera.ru.commonapp.ui.tariffs.options;

import javax.inject.Provider;

import app.analytics6.CommandListener;

import android.content.res.Resources;

import app.options.flow.OptionsFlowFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConnectOptionPresenterFactory implements Factory<ConnectOptionPresenter> {
  /**
   * Held as the object itself rather than a Provider, so the same OptionsFactory serves every get.
   */
  private final OptionsFactory optionsFactory;

  private final Provider<OptionsFlowFactory> optionsFlowFactoryProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<CommandListener> commandListenerProvider;

  public ConnectOptionPresenterFactory(
      OptionsFactory optionsFactory,
      Provider<OptionsFlowFactory> optionsFlowFactoryProvider,
      Provider<Resources> resourcesProvider,
      Provider<CommandListener> commandListenerProvider) {
    this.optionsFactory = optionsFactory;
    this.optionsFlowFactoryProvider = optionsFlowFactoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.commandListenerProvider = commandListenerProvider;
  }

  @Override
  public ConnectOptionPresenter get() {
    // The three providers are asked in argument order before createConnectPresenter runs.
    return newInstance(
        optionsFactory,
        optionsFlowFactoryProvider.get(),
        resourcesProvider.get(),
        commandListenerProvider.get());
  }

  public static ConnectOptionPresenterFactory create(
      OptionsFactory optionsFactory,
      Provider<OptionsFlowFactory> optionsFlowFactoryProvider,
      Provider<Resources> resourcesProvider,
      Provider<CommandListener> commandListenerProvider) {
    return new ConnectOptionPresenterFactory(
        optionsFactory, optionsFlowFactoryProvider, resourcesProvider, commandListenerProvider);
  }

  /**
   * The presenter comes from optionsFactory.createConnectPresenter. Its result is passed through
   * Preconditions.checkNotNullFromProvides before being returned.
   */
  public static ConnectOptionPresenter newInstance(
      OptionsFactory optionsFactory,
      OptionsFlowFactory optionsFlowFactory,
      Resources resources,
      CommandListener commandListener) {
    // checkNotNullFromProvides throws a NullPointerException when createConnectPresenter returns
    // null, so get never returns null.
    return Preconditions.checkNotNullFromProvides(
        optionsFactory.createConnectPresenter(
            optionsFlowFactory, resources, commandListener));
  }
}
