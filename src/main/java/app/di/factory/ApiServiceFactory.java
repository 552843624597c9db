/*
 * Dagger factory that obtains a PermissionsSource from the PermissionsModule instance it holds and
 * rejects a null result through checkNotNullFromProvides.
 */
package app.di.factory;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceFactory implements Factory<PermissionsSource> {
  private final PermissionsModule module;

  private final Provider<PermissionsSet> provider;

  public ApiServiceFactory(PermissionsModule module, Provider<PermissionsSet> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ApiServiceFactory create(PermissionsModule module, Provider<PermissionsSet> provider) {
    return new ApiServiceFactory(module, provider);
  }

  public static PermissionsSource provide(PermissionsModule instance, Provider<PermissionsSet> provider) {
    // The Provider itself is passed, not provider.get(), so providePermissionsSource decides
    // whether and when a PermissionsSet is obtained.
    return Preconditions.checkNotNullFromProvides(instance.providePermissionsSource(provider));
  }

  @Override
  public PermissionsSource get() {
    return provide(module, provider);
  }
}
