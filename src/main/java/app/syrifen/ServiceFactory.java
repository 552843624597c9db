/*
 * Supplies BankIconMapper to dependency injection: get() resolves the AppInfoRepository provider
 * and passes it to provideService.
 */
package app.syrifen;

import app.appinfo.AppInfoRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final  class ServiceFactory implements Factory<BankIconMapper> {
  private final Provider<AppInfoRepository> provider;

  public ServiceFactory(Provider<AppInfoRepository> provider) {
    this.provider = provider;
  }

  @Override
  public BankIconMapper get() {
    return provideService(provider.get());
  }

  public static ServiceFactory create(Provider<AppInfoRepository> appInfo) {
    return new ServiceFactory(appInfo);
  }

  public static BankIconMapper provideService(AppInfoRepository appInfo) {
    // Builds a new mapper on every call without caching or a null check, so each get() returns a
    // separate object.
    return new BankIconMapper(appInfo);
  }
}
