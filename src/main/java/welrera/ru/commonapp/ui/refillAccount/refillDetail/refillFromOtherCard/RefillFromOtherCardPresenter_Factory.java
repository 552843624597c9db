package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillFromOtherCard;

import app.di3.RefillApi;
import v2.d;
import v2.h_2;

public final class RefillFromOtherCardPresenter_Factory implements d<RefillFromOtherCardPresenter> {
  /**
   * Builds the presenter through module.providePresenter with the given RefillApi and returns the
   * result of h_2.e on it.
   */
  public static RefillFromOtherCardPresenter newRefillFromOtherCardPresenter(
      RefillFromOtherCardModule module, RefillApi refillApi) {
    return h_2.e(module.providePresenter(refillApi));
  }
}
