package app.di.presenter;

import android.content.res.Resources;

import app.analytics6.CommandListener;
import app.options.flow.OptionsFlowFactory;

import inject.PresenterProvider;

import welrera.ru.commonapp.ui.tariffs.options.ConnectOptionPresenter;

import v2.ProviderFactory;
import v2.Checks;

/**
 * Builds a ConnectOptionPresenter through StaffModule. Each get() reads all three providers again,
 * so every presenter is built from their values at that moment.
 */
public final class ConnectOptionPresenterFactory implements ProviderFactory<ConnectOptionPresenter> {
  private final StaffModule module;

  private final PresenterProvider<OptionsFlowFactory> optionsFlowFactoryProvider;

  private final PresenterProvider<Resources> resourcesProvider;

  private final PresenterProvider<CommandListener> commandListenerProvider;

  public ConnectOptionPresenterFactory(StaffModule module,
      PresenterProvider<OptionsFlowFactory> optionsFlowFactoryProvider,
      PresenterProvider<Resources> resourcesProvider,
      PresenterProvider<CommandListener> commandListenerProvider) {
    this.module = module;
    this.optionsFlowFactoryProvider = optionsFlowFactoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.commandListenerProvider = commandListenerProvider;
  }

  public static ConnectOptionPresenterFactory create(StaffModule module,
      PresenterProvider<OptionsFlowFactory> optionsFlowFactoryProvider,
      PresenterProvider<Resources> resourcesProvider,
      PresenterProvider<CommandListener> commandListenerProvider) {
    return new ConnectOptionPresenterFactory(module, optionsFlowFactoryProvider, resourcesProvider, commandListenerProvider);
  }

  /**
   * The static form takes plain values so callers can build without providers. The module's result
   * goes through Checks.requireNotNull before it is returned.
   */
  public static ConnectOptionPresenter provideConnectOptionPresenter(StaffModule instance,
      OptionsFlowFactory optionsFlowFactory, Resources resources,
      CommandListener commandListener) {
    return Checks.requireNotNull(instance.createConnectOptionPresenter(optionsFlowFactory, resources, commandListener));
  }

  @Override
  public ConnectOptionPresenter get() {
    // Arguments are passed in createConnectOptionPresenter's order: flow factory, resources,
    // command listener.
    return provideConnectOptionPresenter(module, optionsFlowFactoryProvider.get(), resourcesProvider.get(), commandListenerProvider.get());
  }
}
