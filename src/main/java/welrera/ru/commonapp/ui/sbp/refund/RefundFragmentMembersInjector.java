package welrera.ru.commonapp.ui.sbp.refund;

import M2.a_2;
import di.NavigationManager;
import u2.b_2;

/**
 * Static injectors write the fragment's fields directly, so those fields must stay accessible from
 * this package.
 */
public final class RefundFragmentMembersInjector implements b_2<QRPayRefundFragment> {

  public static void injectDispatchingInjector(QRPayRefundFragment instance,
      NavigationManager dispatchingInjector) {
    instance.dispatchingInjector = dispatchingInjector;
  }

  public static void injectPresenterProvider(QRPayRefundFragment instance,
      a_2<QrPayRefundPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

}
