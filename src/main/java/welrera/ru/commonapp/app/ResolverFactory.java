package welrera.ru.commonapp.app;

import inject.PresenterProvider;

import paymentsapi.SbpPaymentGateway;

import android.content.ContentResolver;

import v2.Factory;
import v2.Preconditions;

/**
 * Supplies SbpPaymentGateway, not a ContentResolver. The ContentResolver is only the input to
 * AppModule.provideContentStore.
 */
public final class ResolverFactory implements Factory<SbpPaymentGateway> {
  private final AppModule component;

  private final PresenterProvider<ContentResolver> resolverProvider;

  public ResolverFactory(AppModule component,
      PresenterProvider<ContentResolver> resolverProvider) {

    this.component = component;
    this.resolverProvider = resolverProvider;
  }

  public static ResolverFactory create(AppModule component,
      PresenterProvider<ContentResolver> resolverProvider) {
    return new ResolverFactory(component, resolverProvider);
  }

  /**
   * The resolverProvider parameter is a resolved ContentResolver, not a provider.
   */
  public static SbpPaymentGateway provideResolver(AppModule instance,
      ContentResolver resolverProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideContentStore(resolverProvider));
  }

  @Override
  public SbpPaymentGateway get() {
    return provideResolver(component, resolverProvider.get());
  }
}
