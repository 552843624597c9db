/*
 * Hands Dagger the IntentHelper returned by provideIntentStarter on each get(). The module call
 * and null check sit in the static provideIntentHelper, which needs only the module instance.
 */
package welrera.ru.commonapp.app;

import app.dispatch.IntentHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies IntentHelper from AppModule.provideIntentStarter. GalvenorDataFactory takes an
 * IntentHelper through its own provider.
 */
public final class IntentHelperFactory implements Factory<IntentHelper> {
  private final AppModule component;

  public IntentHelperFactory(AppModule component) {

    this.component = component;
  }

  public static IntentHelperFactory create(AppModule component) {
    return new IntentHelperFactory(component);
  }

  /**
   * Throws NullPointerException if the module returns null, so GalvenorDataFactory never receives
   * a null IntentHelper from this path.
   */
  public static IntentHelper provideIntentHelper(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIntentStarter());
  }

  @Override
  public IntentHelper get() {
    return provideIntentHelper(component);
  }
}
