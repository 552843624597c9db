package welrera.ru.commonapp.utils.payload.action.factory;

import M2.a_2;
import app.analytics6.CommandListener;
import v2.d;

/**
 * Its only dependency is the command listener. Each get() builds a new AnalyticsActionFactory.
 */
public final class SettingsActionFactory implements d<AnalyticsActionFactory> {
  private final a_2<CommandListener> commandListenerProvider;

  public SettingsActionFactory(a_2<CommandListener> commandListenerProvider) {
    this.commandListenerProvider = commandListenerProvider;
  }

  public static SettingsActionFactory create(
      a_2<CommandListener> commandListenerProvider) {
    return new SettingsActionFactory(commandListenerProvider);
  }

  public static AnalyticsActionFactory newInstance(CommandListener commandListener) {
    return new AnalyticsActionFactory(commandListener);
  }

  @Override
  public AnalyticsActionFactory get() {
    // The provider is read on every call, not once at construction.
    return newInstance(commandListenerProvider.get());
  }
}
