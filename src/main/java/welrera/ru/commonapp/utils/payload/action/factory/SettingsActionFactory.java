/*
 * A Dagger factory that builds an AnalyticsActionFactory from a single CommandListener. get
 * resolves the provider on each call and constructs a new instance through newInstance.
 */
package welrera.ru.commonapp.utils.payload.action.factory;

import javax.inject.Provider;
import app.analytics6.CommandListener;
import dagger.internal.Factory;

public final class SettingsActionFactory implements Factory<AnalyticsActionFactory> {
  private final Provider<CommandListener> commandListenerProvider;

  public SettingsActionFactory(Provider<CommandListener> commandListenerProvider) {
    this.commandListenerProvider = commandListenerProvider;
  }

  public static SettingsActionFactory create(
      Provider<CommandListener> commandListenerProvider) {
    return new SettingsActionFactory(commandListenerProvider);
  }

  /**
   * Direct construction without a provider. Each call returns a distinct AnalyticsActionFactory.
   */
  public static AnalyticsActionFactory newInstance(CommandListener commandListener) {
    return new AnalyticsActionFactory(commandListener);
  }

  @Override
  public AnalyticsActionFactory get() {
    // The provider is read again on every call.
    return newInstance(commandListenerProvider.get());
  }
}
