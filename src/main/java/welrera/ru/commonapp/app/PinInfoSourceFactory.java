/*
 * Supplies a PinInfoSource by passing an OperationSource to AppModule.provideTwoFactorRepository.
 * get() resolves the OperationSource on each call, and the static providePinInfoSource performs
 * the module call and the null check.
 */
package welrera.ru.commonapp.app;

import app.comet.OperationSource;

import auth2.PinInfoSource;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PinInfoSourceFactory implements Factory<PinInfoSource> {
  private final AppModule component;

  private final Provider<OperationSource> operationSourceProvider;

  public PinInfoSourceFactory(AppModule component,
      Provider<OperationSource> operationSourceProvider) {

    this.component = component;
    this.operationSourceProvider = operationSourceProvider;
  }

  public static PinInfoSourceFactory create(AppModule component,
      Provider<OperationSource> operationSourceProvider) {
    return new PinInfoSourceFactory(component, operationSourceProvider);
  }

  /**
   * AuthTypeInfoSourceFactory takes the same OperationSource type. A null module result throws
   * NullPointerException rather than being injected.
   */
  public static PinInfoSource providePinInfoSource(AppModule instance,
      OperationSource operationSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideTwoFactorRepository(operationSource));
  }

  @Override
  public PinInfoSource get() {
    return providePinInfoSource(component, operationSourceProvider.get());
  }
}
