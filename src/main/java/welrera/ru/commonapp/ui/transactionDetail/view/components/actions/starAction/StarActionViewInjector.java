/*
 * Gives a StarActionView its only injected field, a Provider of StarActionPresenter, passed on
 * without calling get(), so this injector never builds a presenter itself. create differs from the
 * constructor only in returning the MembersInjector interface type.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.starAction;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StarActionViewInjector implements MembersInjector<StarActionView>{
    private final Provider<StarActionPresenter> presenterProviderProvider;

    public StarActionViewInjector(Provider<StarActionPresenter> presenterProviderProvider) {
        this.presenterProviderProvider = presenterProviderProvider;
    }

    public static MembersInjector<StarActionView> create(Provider<StarActionPresenter> presenterProviderProvider) {
        return new StarActionViewInjector(presenterProviderProvider);
    }

    @Override
    public void injectMembers(StarActionView instance) {
        injectPresenter(instance, presenterProviderProvider);
    }


  public static void injectPresenter(StarActionView target, Provider<StarActionPresenter> presenterProvider){
    target.presenterProvider = presenterProvider;
  }

}
