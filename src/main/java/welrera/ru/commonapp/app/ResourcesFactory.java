/*
 * Supplies Android Resources for dependency injection by calling the module's provideResources on
 * each get() call. A null result throws NullPointerException through Dagger's null check instead
 * of reaching the caller.
 */
package welrera.ru.commonapp.app;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResourcesFactory implements Factory<Resources> {
  private final AppModule component;

  public ResourcesFactory(AppModule component) {
    this.component = component;
  }

  public static ResourcesFactory create(AppModule component) {
    return new ResourcesFactory(component);
  }

  public static Resources provideResources(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideResources());
  }

  @Override
  public Resources get() {
    return provideResources(component);
  }
}
