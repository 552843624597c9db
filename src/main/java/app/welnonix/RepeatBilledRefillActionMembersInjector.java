/*
 * Dagger members injector that assigns a RepeatActionPresenter provider to the presenterProvider
 * field of a RepeatBilledRefillActionView.
 */
package app.welnonix;

import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.repeatAction.RepeatActionPresenter;
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.repeatBilledRefillAction.RepeatBilledRefillActionView;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class RepeatBilledRefillActionMembersInjector implements MembersInjector<RepeatBilledRefillActionView> {
    private final Provider<RepeatActionPresenter> presenterProviderProvider;

    public RepeatBilledRefillActionMembersInjector(Provider<RepeatActionPresenter> presenterProviderProvider) {
        this.presenterProviderProvider = presenterProviderProvider;
    }

    public static MembersInjector<RepeatBilledRefillActionView> create(Provider<RepeatActionPresenter> presenterProviderProvider) {
        return new RepeatBilledRefillActionMembersInjector(presenterProviderProvider);
    }

    @Override
    public void injectMembers(RepeatBilledRefillActionView instance) {
        injectRepeatPresenter(instance, presenterProviderProvider);
    }

   /**
    * The view receives the Provider, not a presenter, so no presenter is built during injection;
    * every view injected by one injector shares the same Provider object.
    */
   public static void injectRepeatPresenter(RepeatBilledRefillActionView view, Provider<RepeatActionPresenter> presenterProvider) {
      view.presenterProvider = presenterProvider;
   }
}
