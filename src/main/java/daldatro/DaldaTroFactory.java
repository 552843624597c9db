/*
 * Turns a WebSignService from its provider into a DaldaTro by way of the WebSignFactory module,
 * with a null check on the result.
 */
package daldatro;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.websign.WebSignService;
import app.fg.DaldaTro;
import app.fg.WebSignFactory;

/**
 * Produces a DaldaTro by handing a WebSignService to WebSignFactory.create. It holds no result.
 */
public final class DaldaTroFactory implements Factory<DaldaTro> {
  private final WebSignFactory module;

  private final Provider<WebSignService> provider;

  public DaldaTroFactory(WebSignFactory module, Provider<WebSignService> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static DaldaTroFactory create(WebSignFactory module,
      Provider<WebSignService> provider) {
    return new DaldaTroFactory(module, provider);
  }

  public static DaldaTro provideDaldaTro(WebSignFactory module, WebSignService service) {
    // checkNotNullFromProvides throws NullPointerException if create returns null, so get() never
    // returns null.
    return Preconditions.checkNotNullFromProvides(module.create(service));
  }

  @Override
  public DaldaTro get() {
    // The provider is read on every call. Whether the WebSignService is shared depends on the
    // provider passed to the constructor.
    return provideDaldaTro(module, provider.get());
  }
}
