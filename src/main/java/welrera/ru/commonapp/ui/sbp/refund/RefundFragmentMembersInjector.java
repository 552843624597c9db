package welrera.ru.commonapp.ui.sbp.refund;

import javax.inject.Provider;
import navigation.NavigationManager;
import dagger.MembersInjector;

/**
 * Static injectors write the fragment's fields directly, so those fields must stay accessible from
 * this package.
 */
public final class RefundFragmentMembersInjector implements MembersInjector<QRPayRefundFragment> {

  public static void injectDispatchingInjector(QRPayRefundFragment instance,
      NavigationManager dispatchingInjector) {
    instance.dispatchingInjector = dispatchingInjector;
  }

  public static void injectPresenterProvider(QRPayRefundFragment instance,
      Provider<QrPayRefundPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

}
