/*
 * Produces a FraudTracker for Dagger. Each get() resolves an Application from its provider and
 * passes it to AppModule.provideSessionStorage through the static provideApplicationService, which
 * rejects a null result.
 */
package welrera.ru.commonapp.app;

import antifraud.FraudTracker;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationServiceFactory implements Factory<FraudTracker> {
  private final AppModule component;

  /**
   * The constructor only stores this provider; the Application is resolved inside get(), once per
   * call.
   */
  private final Provider<Application> applicationProvider;

  public ApplicationServiceFactory(AppModule component,
      Provider<Application> applicationProvider) {

    this.component = component;
    this.applicationProvider = applicationProvider;
  }

  public static ApplicationServiceFactory create(AppModule component,
      Provider<Application> applicationProvider) {
    return new ApplicationServiceFactory(component, applicationProvider);
  }

  /**
   * The module method's return value is passed on unchanged once it is known to be non-null; this
   * class caches nothing, so repeated get() calls reach the module again.
   */
  public static FraudTracker provideApplicationService(AppModule instance,
      Application applicationProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionStorage(applicationProvider));
  }

  @Override
  public FraudTracker get() {
    return provideApplicationService(component, applicationProvider.get());
  }
}
