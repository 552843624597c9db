package app.error;

import M2.a_2;
import wallet.WalletPayRepository;
import v2.d;

public final class ApiErrorFactory implements d<PushProvisioningRepository> {

  private final a_2<WalletPayRepository> provider;

  public ApiErrorFactory(a_2<WalletPayRepository> provider) {
    this.provider = provider;
  }

  @Override
  public PushProvisioningRepository get() {
    // Wraps whatever the provider returns on this call in a new PushProvisioningRepository.
    return createError(provider.get());
  }

  public static ApiErrorFactory create(a_2<WalletPayRepository> provider) {
    return new ApiErrorFactory(provider);
  }

  /**
   * Static, so the repository can be built without a factory instance.
   */
  public static PushProvisioningRepository createError(WalletPayRepository instance) {
    return new PushProvisioningRepository(instance);
  }
}
