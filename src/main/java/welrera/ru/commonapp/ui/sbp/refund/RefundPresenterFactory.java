/*
 * Dagger factory that builds QrPayRefundPresenter through QrPayRefundModule.createPresenter, fed
 * by an interactor, a RefundStringProvider and an AccountState. get() resolves all three providers
 * and delegates to the static providePresenter, which wraps the module call in a null check.
 * create and the constructor only store their inputs.
 */
package welrera.ru.commonapp.ui.sbp.refund;

import javax.inject.Provider;
import welrera.ru.bl.spbrefund.QrPayRefundInteractor;
import welrera.ru.commonapp.logic.AccountState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RefundPresenterFactory implements Factory<QrPayRefundPresenter> {
  private final QrPayRefundModule module;

  private final Provider<QrPayRefundInteractor> spbRefundProvider;

  private final Provider<RefundStringProvider> routerProvider;

  private final Provider<AccountState> commonServiceProvider;

  public RefundPresenterFactory(QrPayRefundModule module,
      Provider<QrPayRefundInteractor> spbRefundProvider,
      Provider<RefundStringProvider> routerProvider,
      Provider<AccountState> commonServiceProvider) {
    this.module = module;
    this.spbRefundProvider = spbRefundProvider;
    this.routerProvider = routerProvider;
    this.commonServiceProvider = commonServiceProvider;
  }

  @Override
  public QrPayRefundPresenter get() {
    // Each call resolves every provider again and asks the module for a presenter, so nothing is
    // cached at this level.
    return providePresenter(module, spbRefundProvider.get(), routerProvider.get(), commonServiceProvider.get());
  }

  public static RefundPresenterFactory create(
      QrPayRefundModule module,
      Provider<QrPayRefundInteractor> spbRefundProvider,
      Provider<RefundStringProvider> routerProvider,
      Provider<AccountState> commonServiceProvider) {
    return new RefundPresenterFactory(module, spbRefundProvider, routerProvider, commonServiceProvider);
  }

  public static QrPayRefundPresenter providePresenter(QrPayRefundModule instance,
                                                      QrPayRefundInteractor spbRefund,
                                                      RefundStringProvider router,
                                                      AccountState commonService) {
    // checkNotNullFromProvides throws a NullPointerException if createPresenter returns null, and
    // otherwise returns the value unchanged.
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(spbRefund, router, commonService));
  }
}
