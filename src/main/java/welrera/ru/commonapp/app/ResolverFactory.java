/*
 * Produces an SbpPaymentGateway by passing a ContentResolver to AppModule.provideContentStore.
 * get() resolves the ContentResolver on each call (ContentResolverFactory supplies that type),
 * then the static provideResolver runs the module and the null check.
 */
package welrera.ru.commonapp.app;

import javax.inject.Provider;

import paymentsapi.SbpPaymentGateway;

import android.content.ContentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResolverFactory implements Factory<SbpPaymentGateway> {
  private final AppModule component;

  private final Provider<ContentResolver> resolverProvider;

  public ResolverFactory(AppModule component,
      Provider<ContentResolver> resolverProvider) {

    this.component = component;
    this.resolverProvider = resolverProvider;
  }

  public static ResolverFactory create(AppModule component,
      Provider<ContentResolver> resolverProvider) {
    return new ResolverFactory(component, resolverProvider);
  }

  /**
   * The module's return value passes through unchanged; only null is rejected, with
   * NullPointerException.
   */
  public static SbpPaymentGateway provideResolver(AppModule instance,
      ContentResolver resolverProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideContentStore(resolverProvider));
  }

  @Override
  public SbpPaymentGateway get() {
    // Nothing is cached, so each injection reaches both the ContentResolver provider and the
    // module again.
    return provideResolver(component, resolverProvider.get());
  }
}
