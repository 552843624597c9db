/*
 * Dagger factory that builds a PushProvisioningRepository from a WalletPayRepository supplied by
 * the injected provider.
 */
package app.error;

import javax.inject.Provider;
import wallet.WalletPayRepository;
import dagger.internal.Factory;

public final class ApiErrorFactory implements Factory<PushProvisioningRepository> {

  private final Provider<WalletPayRepository> provider;

  public ApiErrorFactory(Provider<WalletPayRepository> provider) {
    this.provider = provider;
  }

  @Override
  public PushProvisioningRepository get() {
    // The provider is resolved on every call and a new repository is returned each time, because
    // this factory keeps no instance.
    return createError(provider.get());
  }

  public static ApiErrorFactory create(Provider<WalletPayRepository> provider) {
    return new ApiErrorFactory(provider);
  }

  public static PushProvisioningRepository createError(WalletPayRepository instance) {
    return new PushProvisioningRepository(instance);
  }
}
