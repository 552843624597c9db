/*
 * Produces a DeepLinkHandler by passing an IntentHelper and a CommandListener to
 * AppModule.provideIntentNavigator. get() resolves both providers on every call and hands them to
 * the static provideGalvenorData, which adds the null check. IntentHelperFactory produces the
 * IntentHelper type consumed here.
 */
package welrera.ru.commonapp.app;

import app.analytics6.CommandListener;

import app.dispatch.IntentHelper;

import javax.inject.Provider;

import belritra.DeepLinkHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GalvenorDataFactory implements Factory<DeepLinkHandler> {
  private final AppModule component;

  /**
   * Resolved first on each get() call, because Java evaluates arguments left to right.
   */
  private final Provider<IntentHelper> intentHelperProvider;

  /**
   * Resolved second, after the IntentHelper.
   */
  private final Provider<CommandListener> commandListenerProvider;

  public GalvenorDataFactory(AppModule component, Provider<IntentHelper> intentHelperProvider,
      Provider<CommandListener> commandListenerProvider) {

    this.component = component;
    this.intentHelperProvider = intentHelperProvider;
    this.commandListenerProvider = commandListenerProvider;
  }

  public static GalvenorDataFactory create(AppModule component,
      Provider<IntentHelper> intentHelperProvider,
      Provider<CommandListener> commandListenerProvider) {
    return new GalvenorDataFactory(component, intentHelperProvider, commandListenerProvider);
  }

  /**
   * Parameter order follows provideIntentNavigator(IntentHelper, CommandListener); the module's
   * result is returned unchanged unless it is null, which throws NullPointerException.
   */
  public static DeepLinkHandler provideGalvenorData(AppModule instance, IntentHelper intentHelper,
      CommandListener commandListener) {
    return Preconditions.checkNotNullFromProvides(instance.provideIntentNavigator(intentHelper, commandListener));
  }

  @Override
  public DeepLinkHandler get() {
    // The factory keeps no result, so each injection calls both providers and the module again.
    return provideGalvenorData(component, intentHelperProvider.get(), commandListenerProvider.get());
  }
}
