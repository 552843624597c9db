/*
 * Sets a Provider of RepeatActionPresenter on a GardeNixActionView through a static method;
 * injectMembers throws, so that method is the only working path.
 */
package app.gardenix;

import javax.inject.Provider;

import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.repeatAction.RepeatActionPresenter;
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.gardeNixAction.GardeNixActionView;

import dagger.MembersInjector;

public final class GardeNixActionInjector implements MembersInjector<GardeNixActionView> {
  
  public static void injectPresenter(GardeNixActionView instance,
      Provider<RepeatActionPresenter> presenter) {
    // Stores the provider itself, not a presenter instance; no presenter is created here.
    instance.presenterProvider = presenter;
  }
  
  @Override
  public void injectMembers(GardeNixActionView instance) {
    // Fields are injected through the static method.
    throw new IllegalStateException();
  }
}
