package app.syrifen;

import app.appinfo.AppInfoRepository;

import v2.d;

/**
 * Every get() resolves AppInfoRepository from the provider and builds a new BankIconMapper; no
 * instance is cached here.
 */
public final  class ServiceFactory implements d<BankIconMapper> {
  private final M2.a_2<AppInfoRepository> provider;

  public ServiceFactory(M2.a_2<AppInfoRepository> provider) {
    this.provider = provider;
  }

  @Override
  public BankIconMapper get() {
    return provideService(provider.get());
  }

  public static ServiceFactory create(M2.a_2<AppInfoRepository> appInfo) {
    return new ServiceFactory(appInfo);
  }

  /**
   * Static, so callers can build the mapper without a factory instance.
   */
  public static BankIconMapper provideService(AppInfoRepository appInfo) {
    return new BankIconMapper(appInfo);
  }
}
