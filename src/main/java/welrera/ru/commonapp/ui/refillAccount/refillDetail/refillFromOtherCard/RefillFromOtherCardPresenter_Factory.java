/*
 * Produces RefillFromOtherCardPresenter instances for the dependency graph. Each get() pulls a
 * RefillApi from its provider and passes it, with the stored module, to the static
 * newRefillFromOtherCardPresenter. Whether each call yields a new presenter is up to
 * module.providePresenter.
 */
package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillFromOtherCard;

import javax.inject.Provider;
import app.di3.RefillApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RefillFromOtherCardPresenter_Factory implements Factory<RefillFromOtherCardPresenter> {
  /**
   * The module is kept as given and reused for every get(). Only the RefillApi is fetched anew
   * each time.
   */
  private final RefillFromOtherCardModule module;
  private final Provider<RefillApi> refillApiProvider;

  public RefillFromOtherCardPresenter_Factory(RefillFromOtherCardModule module, Provider<RefillApi> refillApiProvider) {
    this.module = module;
    this.refillApiProvider = refillApiProvider;
  }

  @Override
  public RefillFromOtherCardPresenter get() {
    return newRefillFromOtherCardPresenter(module, refillApiProvider.get());
  }

  /**
   * Builds the presenter through module.providePresenter with the given RefillApi and returns the
   * result of Preconditions.checkNotNullFromProvides on it.
   */
  public static RefillFromOtherCardPresenter newRefillFromOtherCardPresenter(
      RefillFromOtherCardModule module, RefillApi refillApi) {
    return Preconditions.checkNotNullFromProvides(module.providePresenter(refillApi));
  }
}
