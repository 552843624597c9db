/*
 * Gives a ClarifyActionView its presenter provider during injection. injectMembers forwards the
 * stored Provider to the static injectPresenter, which assigns it unresolved to the view's
 * presenterProvider field. No presenter is created until the view asks the provider for one.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.clarifyAction;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ClarifyActionMembersInjector implements MembersInjector<ClarifyActionView> {
    /**
     * Supplied once through create or the constructor, then handed unchanged to every view
     * injected.
     */
    private final Provider<ClarifyActionPresenter> presenterProviderProvider;

    public ClarifyActionMembersInjector(Provider<ClarifyActionPresenter> presenterProviderProvider) {
        this.presenterProviderProvider = presenterProviderProvider;
    }

    public static MembersInjector<ClarifyActionView> create(Provider<ClarifyActionPresenter> presenterProviderProvider) {
        return new ClarifyActionMembersInjector(presenterProviderProvider);
    }

    @Override
    public void injectMembers(ClarifyActionView instance) {
        injectPresenter(instance, presenterProviderProvider);
    }

  public static void injectPresenter(ClarifyActionView instance,
      Provider<ClarifyActionPresenter> presenterProvider) {
    // Assigns the Provider object itself. Calling get is left to the view.
    instance.presenterProvider = presenterProvider;
  }
}
