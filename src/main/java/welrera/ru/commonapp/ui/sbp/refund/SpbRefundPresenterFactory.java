/*
 * Dagger factory for QrPayRefundInteractor: get() resolves the RetrofitServiceFactory provider and
 * hands it to QrPayRefundModule.createInteractor through the static provideSpbRefund, so the
 * interactor is built from the network service factory.
 */
package welrera.ru.commonapp.ui.sbp.refund;

import javax.inject.Provider;
import app.network.RetrofitServiceFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import welrera.ru.bl.spbrefund.QrPayRefundInteractor;

public final class SpbRefundPresenterFactory implements Factory<QrPayRefundInteractor> {
  private final QrPayRefundModule module;

  private final Provider<RetrofitServiceFactory> apiProvider;

  public SpbRefundPresenterFactory(QrPayRefundModule module,
                                   Provider<RetrofitServiceFactory> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public QrPayRefundInteractor get() {
    // Resolved on every call; this factory keeps no instance between calls.
    return provideSpbRefund(module, apiProvider.get());
  }

  public static SpbRefundPresenterFactory create(QrPayRefundModule module,
                                                 Provider<RetrofitServiceFactory> apiProvider) {
    return new SpbRefundPresenterFactory(module, apiProvider);
  }

  /**
   * Static, so the module can be called without a factory instance; a null from createInteractor
   * surfaces as a NullPointerException rather than as a null binding.
   */
  public static QrPayRefundInteractor provideSpbRefund(QrPayRefundModule instance,
                                                       RetrofitServiceFactory apiProvider) {
    // The result of createInteractor is passed through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.createInteractor(apiProvider));
  }
}
