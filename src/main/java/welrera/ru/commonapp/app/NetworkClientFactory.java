/*
 * Supplies a PaymentReasonCatalog for dependency injection by calling the module's
 * provideCacheHelper, which takes no arguments. get() forwards to the static provideNetworkClient,
 * and a null return from the module throws NullPointerException instead of being injected.
 */
package welrera.ru.commonapp.app;

import payment.reason.PaymentReasonCatalog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkClientFactory implements Factory<PaymentReasonCatalog> {
  private final AppModule component;

  public NetworkClientFactory(AppModule component) {
    this.component = component;
  }

  public static NetworkClientFactory create(AppModule component) {
    return new NetworkClientFactory(component);
  }

  public static PaymentReasonCatalog provideNetworkClient(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCacheHelper());
  }

  @Override
  public PaymentReasonCatalog get() {
    return provideNetworkClient(component);
  }
}
