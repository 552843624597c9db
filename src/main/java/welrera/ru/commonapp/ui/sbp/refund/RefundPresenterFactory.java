package welrera.ru.commonapp.ui.sbp.refund;

import M2.a_2;
import welrera.ru.bl.spbrefund.QrPayRefundInteractor;
import welrera.ru.commonapp.logic.AccountState;
import v2.d;
import v2.h_2;

/**
 * Provides the refund presenter. routerProvider supplies the RefundStringProvider, and
 * commonServiceProvider supplies the AccountState.
 */
public final class RefundPresenterFactory implements d<QrPayRefundPresenter> {
  private final QrPayRefundModule module;

  private final a_2<QrPayRefundInteractor> spbRefundProvider;

  private final a_2<RefundStringProvider> routerProvider;

  private final a_2<AccountState> commonServiceProvider;

  public RefundPresenterFactory(QrPayRefundModule module,
      a_2<QrPayRefundInteractor> spbRefundProvider,
      a_2<RefundStringProvider> routerProvider,
      a_2<AccountState> commonServiceProvider) {
    this.module = module;
    this.spbRefundProvider = spbRefundProvider;
    this.routerProvider = routerProvider;
    this.commonServiceProvider = commonServiceProvider;
  }

  @Override
  public QrPayRefundPresenter get() {
    // Each get() resolves all three providers, in argument order, and builds a presenter through
    // createPresenter. Nothing is cached here.
    return providePresenter(module, spbRefundProvider.get(), routerProvider.get(), commonServiceProvider.get());
  }

  public static RefundPresenterFactory create(
      QrPayRefundModule module,
      a_2<QrPayRefundInteractor> spbRefundProvider,
      a_2<RefundStringProvider> routerProvider,
      a_2<AccountState> commonServiceProvider) {
    return new RefundPresenterFactory(module, spbRefundProvider, routerProvider, commonServiceProvider);
  }

  public static QrPayRefundPresenter providePresenter(QrPayRefundModule instance,
                                                      QrPayRefundInteractor spbRefund,
                                                      RefundStringProvider router,
                                                      AccountState commonService) {
    // The argument order must match createPresenter: interactor, string provider, then account
    // state.
    return h_2.e(instance.createPresenter(spbRefund, router, commonService));
  }
}
