/*
 * Supplies the FavouriteBankStorage returned by
 * FavouriteBankStorageModule.createFavouriteBankStorage. The module is called on each get(), and a
 * null result throws NullPointerException. QuavaRiaComponentFactory wraps this factory in
 * DoubleCheck, so there it runs once per component.
 */
package app.quavaria;

import sbp.favourite.FavouriteBankStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SbpPresenterFactory implements Factory<FavouriteBankStorage> {
  private final FavouriteBankStorageModule presenterModule;

  public SbpPresenterFactory(FavouriteBankStorageModule presenterModule) {
    this.presenterModule = presenterModule;
  }

  public static SbpPresenterFactory create(FavouriteBankStorageModule presenterModule) {
    return new SbpPresenterFactory(presenterModule);
  }

  public static FavouriteBankStorage providePresenter(FavouriteBankStorageModule presenterModule) {
    return Preconditions.checkNotNullFromProvides(presenterModule.createFavouriteBankStorage());
  }

  @Override
  public FavouriteBankStorage get() {
    return providePresenter(presenterModule);
  }
}
