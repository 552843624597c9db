/*
 * Supplies Dagger with the Application object that AppModule.getApplication returns, routing every
 * get() through the static provideApplication.
 */
package welrera.ru.commonapp.app;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory<Application> {
  private final AppModule component;

  public ApplicationFactory(AppModule component) {

    this.component = component;
  }

  public static ApplicationFactory create(AppModule component) {
    return new ApplicationFactory(component);
  }

  /**
   * A null from the module raises NullPointerException here instead of reaching the injected
   * class.
   */
  public static Application provideApplication(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getApplication());
  }

  @Override
  public Application get() {
    return provideApplication(component);
  }
}
