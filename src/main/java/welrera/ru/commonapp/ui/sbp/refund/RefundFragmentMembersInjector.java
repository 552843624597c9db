/*
 * Dagger members injector for QRPayRefundFragment: injectMembers writes the fragment's
 * navigationManager field from one provider and its presenterProvider field from another, through
 * two public static helpers that can also be called on their own. The navigation manager is
 * resolved once per injection, while the presenter stays behind a provider.
 */
package welrera.ru.commonapp.ui.sbp.refund;

import javax.inject.Provider;
import navigation.NavigationManager;
import dagger.MembersInjector;

public final class RefundFragmentMembersInjector implements MembersInjector<QRPayRefundFragment> {
    private final Provider<NavigationManager> dispatchingInjectorProvider;

    private final Provider<QrPayRefundPresenter> presenterProviderProvider;

    public RefundFragmentMembersInjector(Provider<NavigationManager> dispatchingInjectorProvider, Provider<QrPayRefundPresenter> presenterProviderProvider) {
        this.dispatchingInjectorProvider = dispatchingInjectorProvider;
        this.presenterProviderProvider = presenterProviderProvider;
    }

    public static MembersInjector<QRPayRefundFragment> create(Provider<NavigationManager> dispatchingInjectorProvider, Provider<QrPayRefundPresenter> presenterProviderProvider) {
        return new RefundFragmentMembersInjector(dispatchingInjectorProvider, presenterProviderProvider);
    }

    @Override
    public void injectMembers(QRPayRefundFragment instance) {
        // Calls get() now, so the fragment receives a concrete NavigationManager at injection
        // time.
        injectDispatchingInjector(instance, dispatchingInjectorProvider.get());
        // Passes the Provider itself, not a presenter, so no QrPayRefundPresenter is built until
        // the fragment calls get() on it.
        injectPresenterProvider(instance, presenterProviderProvider);
    }


  public static void injectDispatchingInjector(QRPayRefundFragment instance,
      NavigationManager dispatchingInjector) {
    instance.navigationManager = dispatchingInjector;
  }

  public static void injectPresenterProvider(QRPayRefundFragment instance,
      Provider<QrPayRefundPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

}
