/*
 * Supplies a Context from AppModule.provideAppContext, with the null check in the static
 * provideContext.
 */
package welrera.ru.commonapp.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final AppModule component;

  public ContextFactory(AppModule component) {

    this.component = component;
  }

  public static ContextFactory create(AppModule component) {
    return new ContextFactory(component);
  }

  /**
   * GalvenorFactory and VoiceChatFactory each take a Provider of Context.
   */
  public static Context provideContext(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppContext());
  }

  @Override
  public Context get() {
    return provideContext(component);
  }
}
