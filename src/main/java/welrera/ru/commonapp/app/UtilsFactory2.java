/*
 * Supplies a MainActivityTracker for dependency injection by calling the module's provideAppUtils
 * on each get() call, with no other inputs. A null result throws NullPointerException from
 * Dagger's null check.
 */
package welrera.ru.commonapp.app;

import welrera.ru.commonapp.utils.MainActivityTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsFactory2 implements Factory<MainActivityTracker> {
  private final AppModule component;

  public UtilsFactory2(AppModule component) {
    this.component = component;
  }

  public static UtilsFactory2 create(AppModule component) {
    return new UtilsFactory2(component);
  }

  public static MainActivityTracker provideUtils(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppUtils());
  }

  @Override
  public MainActivityTracker get() {
    return provideUtils(component);
  }
}
