package welrera.ru.commonapp.app;

import app.comet.OperationSource;

import auth2.PinInfoSource;

import inject.PresenterProvider;

import v2.Factory;
import v2.Preconditions;

/**
 * Supplies PinInfoSource via AppModule.provideTwoFactorRepository, using the same OperationSource
 * type that AuthTypeInfoSourceFactory passes to provideTwoFactorService.
 */
public final class PinInfoSourceFactory implements Factory<PinInfoSource> {
  private final AppModule component;

  private final PresenterProvider<OperationSource> operationSourceProvider;

  public PinInfoSourceFactory(AppModule component,
      PresenterProvider<OperationSource> operationSourceProvider) {

    this.component = component;
    this.operationSourceProvider = operationSourceProvider;
  }

  public static PinInfoSourceFactory create(AppModule component,
      PresenterProvider<OperationSource> operationSourceProvider) {
    return new PinInfoSourceFactory(component, operationSourceProvider);
  }

  public static PinInfoSource providePinInfoSource(AppModule instance,
      OperationSource operationSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideTwoFactorRepository(operationSource));
  }

  @Override
  public PinInfoSource get() {
    // OperationSource is resolved per call, so constructing this factory never triggers its
    // dependency.
    return providePinInfoSource(component, operationSourceProvider.get());
  }
}
