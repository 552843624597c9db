/*
 * A Dagger factory that builds a SyvinorService by passing an API taken from its provider to the
 * module's createSyvinorApi, and rejects a null result.
 */
package contragentservice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fendavio.SyvinorModule;
import fendavio.SyvinorService;
import javax.inject.Provider;
import syvinor.SyvinorApi;

/**
 * Supplies the syvinor service from the module over the API its provider gives, asked on every
 * get().
 */
public final class SyvinorServiceFactory implements Factory<SyvinorService> {
  private final SyvinorModule module;

  private final Provider<SyvinorApi> syvinorApiProvider;

  public SyvinorServiceFactory(SyvinorModule module, Provider<SyvinorApi> syvinorApiProvider) {
    this.module = module;
    this.syvinorApiProvider = syvinorApiProvider;
  }

  @Override
  public SyvinorService get() {
    // The provider is asked again on each get and nothing is cached, so each call goes back to the
    // module.
    return createSyvinorApi(module, syvinorApiProvider.get());
  }

  public static SyvinorServiceFactory create(SyvinorModule module, Provider<SyvinorApi> syvinorApiProvider) {
    return new SyvinorServiceFactory(module, syvinorApiProvider);
  }

  /**
   * Throws NullPointerException if the module's method returns null.
   */
  public static SyvinorService createSyvinorApi(SyvinorModule instance, SyvinorApi syvinorRepository) {
    return Preconditions.checkNotNullFromProvides(instance.createSyvinorApi(syvinorRepository));
  }
}
