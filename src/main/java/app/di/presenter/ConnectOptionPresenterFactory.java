/*
 * Dagger factory that builds a ConnectOptionPresenter through
 * StaffModule.createConnectOptionPresenter from an OptionsFlowFactory, Resources and a
 * CommandListener. create and the constructor only store the module and the providers. Nothing is
 * resolved until get, which reads each provider once per call and passes the values to the static
 * provide method. No instance is cached, so each get asks the module again.
 */
package app.di.presenter;

import android.content.res.Resources;

import app.analytics6.CommandListener;
import app.options.flow.OptionsFlowFactory;

import javax.inject.Provider;

import welrera.ru.commonapp.ui.tariffs.options.ConnectOptionPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConnectOptionPresenterFactory implements Factory<ConnectOptionPresenter> {
  private final StaffModule module;

  private final Provider<OptionsFlowFactory> optionsFlowFactoryProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<CommandListener> commandListenerProvider;

  public ConnectOptionPresenterFactory(StaffModule module,
      Provider<OptionsFlowFactory> optionsFlowFactoryProvider,
      Provider<Resources> resourcesProvider,
      Provider<CommandListener> commandListenerProvider) {
    this.module = module;
    this.optionsFlowFactoryProvider = optionsFlowFactoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.commandListenerProvider = commandListenerProvider;
  }

  /**
   * Same as the constructor. The providers are stored here, not called, so they can still be
   * unresolved at this point.
   */
  public static ConnectOptionPresenterFactory create(StaffModule module,
      Provider<OptionsFlowFactory> optionsFlowFactoryProvider,
      Provider<Resources> resourcesProvider,
      Provider<CommandListener> commandListenerProvider) {
    return new ConnectOptionPresenterFactory(module, optionsFlowFactoryProvider, resourcesProvider, commandListenerProvider);
  }

  /**
   * The static form takes plain values so callers can build without providers. The module's result
   * goes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static ConnectOptionPresenter provideConnectOptionPresenter(StaffModule instance,
      OptionsFlowFactory optionsFlowFactory, Resources resources,
      CommandListener commandListener) {
    return Preconditions.checkNotNullFromProvides(instance.createConnectOptionPresenter(optionsFlowFactory, resources, commandListener));
  }

  @Override
  public ConnectOptionPresenter get() {
    // Providers are read in parameter order: options flow factory, resources, then command
    // listener.
    return provideConnectOptionPresenter(module, optionsFlowFactoryProvider.get(), resourcesProvider.get(), commandListenerProvider.get());
  }
}
