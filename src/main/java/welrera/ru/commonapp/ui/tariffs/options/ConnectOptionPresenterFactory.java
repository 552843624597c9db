package welrera.ru.commonapp.ui.tariffs.options;

import M2.a_2;

import app.analytics6.CommandListener;

import android.content.res.Resources;

import app.options.flow.OptionsFlowFactory;

import v2.d;
import v2.h_2;

/**
 * optionsFactory is a plain field shared across calls. The other three dependencies are fetched
 * anew on each get().
 */
public final class ConnectOptionPresenterFactory implements d<ConnectOptionPresenter> {
  private final OptionsFactory optionsFactory;

  private final a_2<OptionsFlowFactory> optionsFlowFactoryProvider;

  private final a_2<Resources> resourcesProvider;

  private final a_2<CommandListener> commandListenerProvider;

  public ConnectOptionPresenterFactory(
      OptionsFactory optionsFactory,
      a_2<OptionsFlowFactory> optionsFlowFactoryProvider,
      a_2<Resources> resourcesProvider,
      a_2<CommandListener> commandListenerProvider) {
    this.optionsFactory = optionsFactory;
    this.optionsFlowFactoryProvider = optionsFlowFactoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.commandListenerProvider = commandListenerProvider;
  }

  @Override
  public ConnectOptionPresenter get() {
    return newInstance(
        optionsFactory,
        optionsFlowFactoryProvider.get(),
        resourcesProvider.get(),
        commandListenerProvider.get());
  }

  /**
   * create only stores what it is given. Nothing is fetched until get().
   */
  public static ConnectOptionPresenterFactory create(
      OptionsFactory optionsFactory,
      a_2<OptionsFlowFactory> optionsFlowFactoryProvider,
      a_2<Resources> resourcesProvider,
      a_2<CommandListener> commandListenerProvider) {
    return new ConnectOptionPresenterFactory(
        optionsFactory, optionsFlowFactoryProvider, resourcesProvider, commandListenerProvider);
  }

  /**
   * The presenter comes from optionsFactory.createConnectPresenter. Its result is passed through
   * h_2.e before being returned.
   */
  public static ConnectOptionPresenter newInstance(
      OptionsFactory optionsFactory,
      OptionsFlowFactory optionsFlowFactory,
      Resources resources,
      CommandListener commandListener) {
    return h_2.e(
        optionsFactory.createConnectPresenter(
            optionsFlowFactory, resources, commandListener));
  }
}
