/*
 * Supplies a DeepLinkFilter for dependency injection by calling the module's
 * providePackageManagerHelper with no inputs. Both get() and the static provideGdService go
 * through the null check, which throws NullPointerException on a null result.
 */
package welrera.ru.commonapp.app;

import app.payments.deeplinks.DeepLinkFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GdServiceFactory implements Factory<DeepLinkFilter> {
  private final AppModule component;

  public GdServiceFactory(AppModule component) {
    this.component = component;
  }

  public static GdServiceFactory create(AppModule component) {
    return new GdServiceFactory(component);
  }

  public static DeepLinkFilter provideGdService(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePackageManagerHelper());
  }

  @Override
  public DeepLinkFilter get() {
    return provideGdService(component);
  }
}
