/*
 * Supplies an UpdateInProgressPresenter by asking UpdateInProgressModule to build one. get
 * delegates to the static providePresenter, so each call returns whatever the module produces at
 * that moment, with no caching in this factory.
 */
package app.ui.inject;

import welrera.ru.commonapp.ui.updateNotify.UpdateInProgressPresenter;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class UpdateInProgressPresenterFactory implements Factory<UpdateInProgressPresenter> {
  private final UpdateInProgressModule module;

  public UpdateInProgressPresenterFactory(UpdateInProgressModule module) {
    this.module = module;
  }

  @Override
  public UpdateInProgressPresenter get() {
    return providePresenter(module);
  }

  /**
   * Only wraps the module; no presenter is built until get is called.
   */
  public static UpdateInProgressPresenterFactory create(UpdateInProgressModule module) {
    return new UpdateInProgressPresenterFactory(module);
  }

  /**
   * The module builds the presenter, and the result passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static UpdateInProgressPresenter providePresenter(UpdateInProgressModule module) {
    return Preconditions.checkNotNullFromProvides(module.providePresenter());
  }
}
