/*
 * Builds an AuthTypeInfoSource by handing an OperationSource to AppModule.provideTwoFactorService.
 * get() pulls the OperationSource from its provider on every call, then the static
 * provideAuthTypeInfoSource makes the module call and the null check.
 */
package welrera.ru.commonapp.app;

import app.comet.OperationSource;

import auth2.AuthTypeInfoSource;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthTypeInfoSourceFactory implements Factory<AuthTypeInfoSource> {
  private final AppModule component;

  private final Provider<OperationSource> operationSourceProvider;

  public AuthTypeInfoSourceFactory(AppModule component,
      Provider<OperationSource> operationSourceProvider) {

    this.component = component;
    this.operationSourceProvider = operationSourceProvider;
  }

  public static AuthTypeInfoSourceFactory create(AppModule component,
      Provider<OperationSource> operationSourceProvider) {
    return new AuthTypeInfoSourceFactory(component, operationSourceProvider);
  }

  /**
   * Throws NullPointerException if the module returns null, so a missing value fails at injection
   * rather than at first use.
   */
  public static AuthTypeInfoSource provideAuthTypeInfoSource(AppModule instance,
      OperationSource operationSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideTwoFactorService(operationSource));
  }

  @Override
  public AuthTypeInfoSource get() {
    // PinInfoSourceFactory also takes an OperationSource provider; whether both receive the same
    // instance depends on how that binding is scoped.
    return provideAuthTypeInfoSource(component, operationSourceProvider.get());
  }
}
