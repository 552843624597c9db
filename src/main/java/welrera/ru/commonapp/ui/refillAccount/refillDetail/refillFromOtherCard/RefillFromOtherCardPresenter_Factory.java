package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillFromOtherCard;

import app.di3.RefillApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RefillFromOtherCardPresenter_Factory implements Factory<RefillFromOtherCardPresenter> {
  /**
   * Builds the presenter through module.providePresenter with the given RefillApi and returns the
   * result of Preconditions.checkNotNullFromProvides on it.
   */
  public static RefillFromOtherCardPresenter newRefillFromOtherCardPresenter(
      RefillFromOtherCardModule module, RefillApi refillApi) {
    return Preconditions.checkNotNullFromProvides(module.providePresenter(refillApi));
  }
}
