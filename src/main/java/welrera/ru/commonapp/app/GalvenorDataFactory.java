package welrera.ru.commonapp.app;

import app.analytics6.CommandListener;

import app.dispatch.IntentHelper;

import inject.PresenterProvider;

import belritra.DeepLinkHandler;

import v2.Factory;
import v2.Preconditions;

/**
 * Supplies DeepLinkHandler from AppModule.provideIntentNavigator, fed with an IntentHelper and a
 * CommandListener.
 */
public final class GalvenorDataFactory implements Factory<DeepLinkHandler> {
  private final AppModule component;

  private final PresenterProvider<IntentHelper> intentHelperProvider;

  private final PresenterProvider<CommandListener> commandListenerProvider;

  public GalvenorDataFactory(AppModule component, PresenterProvider<IntentHelper> intentHelperProvider,
      PresenterProvider<CommandListener> commandListenerProvider) {

    this.component = component;
    this.intentHelperProvider = intentHelperProvider;
    this.commandListenerProvider = commandListenerProvider;
  }

  public static GalvenorDataFactory create(AppModule component,
      PresenterProvider<IntentHelper> intentHelperProvider,
      PresenterProvider<CommandListener> commandListenerProvider) {
    return new GalvenorDataFactory(component, intentHelperProvider, commandListenerProvider);
  }

  /**
   * Argument order mirrors provideIntentNavigator: IntentHelper first, then CommandListener.
   */
  public static DeepLinkHandler provideGalvenorData(AppModule instance, IntentHelper intentHelper,
      CommandListener commandListener) {
    return Preconditions.checkNotNullFromProvides(instance.provideIntentNavigator(intentHelper, commandListener));
  }

  @Override
  public DeepLinkHandler get() {
    // Both providers are queried on each call, IntentHelper before CommandListener, because Java
    // evaluates arguments left to right.
    return provideGalvenorData(component, intentHelperProvider.get(), commandListenerProvider.get());
  }
}
