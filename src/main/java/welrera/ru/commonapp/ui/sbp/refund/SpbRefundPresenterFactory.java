package welrera.ru.commonapp.ui.sbp.refund;

import M2.a_2;
import app.network.RetrofitServiceFactory;
import v2.d;
import v2.h_2;
import welrera.ru.bl.spbrefund.QrPayRefundInteractor;

/**
 * Provides the refund interactor from the module and the Retrofit service factory.
 */
public final class SpbRefundPresenterFactory implements d<QrPayRefundInteractor> {
  private final QrPayRefundModule module;

  private final a_2<RetrofitServiceFactory> apiProvider;

  public SpbRefundPresenterFactory(QrPayRefundModule module,
                                   a_2<RetrofitServiceFactory> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public QrPayRefundInteractor get() {
    // The interactor is not cached here. Each get() resolves apiProvider again and calls
    // createInteractor again.
    return provideSpbRefund(module, apiProvider.get());
  }

  public static SpbRefundPresenterFactory create(QrPayRefundModule module,
                                                 a_2<RetrofitServiceFactory> apiProvider) {
    return new SpbRefundPresenterFactory(module, apiProvider);
  }

  public static QrPayRefundInteractor provideSpbRefund(QrPayRefundModule instance,
                                                       RetrofitServiceFactory apiProvider) {
    // The result of createInteractor is passed through h_2.e before it is returned.
    return h_2.e(instance.createInteractor(apiProvider));
  }
}
