/*
 * Fills the two injectable fields of a RepeatActionView. The constructor, or create, captures two
 * Providers. injectMembers then passes the presenter Provider through unchanged and resolves the
 * NavigationManager once with get(). Each static inject method assigns one field, so the fields
 * can be set singly without building an injector.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.repeatAction;

import navigation.NavigationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RepeatActionViewInjector implements MembersInjector<RepeatActionView>{
    /**
     * This stays a Provider and is handed over as-is, so the view, not this injector, decides when
     * a RepeatActionPresenter is obtained.
     */
    private final Provider<RepeatActionPresenter> presenterProviderProvider;

    private final Provider<NavigationManager> navigationManagerProvider;

    public RepeatActionViewInjector(Provider<RepeatActionPresenter> presenterProviderProvider, Provider<NavigationManager> navigationManagerProvider) {
        this.presenterProviderProvider = presenterProviderProvider;
        this.navigationManagerProvider = navigationManagerProvider;
    }

    public static MembersInjector<RepeatActionView> create(Provider<RepeatActionPresenter> presenterProviderProvider, Provider<NavigationManager> navigationManagerProvider) {
        return new RepeatActionViewInjector(presenterProviderProvider, navigationManagerProvider);
    }

    @Override
    public void injectMembers(RepeatActionView instance) {
        injectPresenter(instance, presenterProviderProvider);
        injectDependency(instance, navigationManagerProvider.get());
    }


  public static void injectPresenter(RepeatActionView target, Provider<RepeatActionPresenter> presenterProvider){
    target.presenterProvider = presenterProvider;
  }

  public static void injectDependency(RepeatActionView target, NavigationManager navigationManager){
    target.navigationManager = navigationManager;
  }

}
