package app.di.factory;

import M2.a_2;

import v2.d;
import v2.h_2;

/**
 * Unlike the other factories, this one hands the PermissionsSet provider itself to the module, so
 * the module decides when to resolve it.
 */
public final class ApiServiceFactory implements d<PermissionsSource> {
  private final PermissionsModule module;

  private final a_2<PermissionsSet> provider;

  public ApiServiceFactory(PermissionsModule module, a_2<PermissionsSet> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ApiServiceFactory create(PermissionsModule module, a_2<PermissionsSet> provider) {
    return new ApiServiceFactory(module, provider);
  }

  public static PermissionsSource provide(PermissionsModule instance, a_2<PermissionsSet> provider) {
    return h_2.e(instance.providePermissionsSource(provider));
  }

  @Override
  public PermissionsSource get() {
    return provide(module, provider);
  }
}
