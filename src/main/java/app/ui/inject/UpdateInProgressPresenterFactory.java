package app.ui.inject;

import welrera.ru.commonapp.ui.updateNotify.UpdateInProgressPresenter;

import v2.h_2;

public final class UpdateInProgressPresenterFactory implements v2.d<UpdateInProgressPresenter> {
  /**
   * The module builds the presenter, and the result passes through h_2.e before it is returned.
   */
  public static UpdateInProgressPresenter providePresenter(UpdateInProgressModule module) {
    return h_2.e(module.providePresenter());
  }
}
