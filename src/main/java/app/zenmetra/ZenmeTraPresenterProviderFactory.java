/*
 * Dagger factory that yields a ZenmeTraPresenter by delegating to the supplied
 * ZenmeTraPresenterFactory.
 */
package app.zenmetra;

import welrera.ru.commonapp.ui.widget.zenmetra.ZenmeTraPresenter;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Provider for ZenmeTraPresenter built from the given factory.
 */
public final class ZenmeTraPresenterProviderFactory implements Factory<ZenmeTraPresenter> {

  /**
   * Held for the factory's lifetime and consulted on every get call.
   */
  private final ZenmeTraPresenterFactory component;

  public ZenmeTraPresenterProviderFactory(ZenmeTraPresenterFactory component) {
    this.component = component;
  }

  public static ZenmeTraPresenterProviderFactory create(ZenmeTraPresenterFactory component) {
    return new ZenmeTraPresenterProviderFactory(component);
  }

  public static ZenmeTraPresenter provideZenmeTraPresenter(ZenmeTraPresenterFactory component) {
    // Throws NullPointerException if createPresenter returns null; get calls this each time, and
    // nothing here caches the result.
    return Preconditions.checkNotNullFromProvides(component.createPresenter());
  }

  @Override
  public ZenmeTraPresenter get() {
    return provideZenmeTraPresenter(component);
  }
}
