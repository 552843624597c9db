/*
 * Dagger members injector that fills the presenter provider field of a ConfirmClarifyActionView
 * after the view has been built; create wraps a provider into an injector, and injectMembers
 * delegates to the static injectPresenter.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.confirmClarifyAction;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ConfirmClarifyActionMembersInjector implements MembersInjector<ConfirmClarifyActionView> {
    private final Provider<ConfirmClarifyActionPresenter> presenterProviderProvider;

    public ConfirmClarifyActionMembersInjector(Provider<ConfirmClarifyActionPresenter> presenterProviderProvider) {
        this.presenterProviderProvider = presenterProviderProvider;
    }

    public static MembersInjector<ConfirmClarifyActionView> create(Provider<ConfirmClarifyActionPresenter> presenterProviderProvider) {
        return new ConfirmClarifyActionMembersInjector(presenterProviderProvider);
    }

    @Override
    public void injectMembers(ConfirmClarifyActionView instance) {
        injectPresenter(instance, presenterProviderProvider);
    }

  public static void injectPresenter(ConfirmClarifyActionView instance,
      Provider<ConfirmClarifyActionPresenter> presenterProvider) {
    // The Provider itself is stored, not a presenter, so the view decides when to call get() and
    // thus when a presenter is obtained.
    instance.presenterProvider = presenterProvider;
  }
}
