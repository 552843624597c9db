package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.starAction;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Only the presenter provider is injected, by direct field assignment.
 */
public final class StarActionViewInjector implements MembersInjector<StarActionView>{

  public static void injectPresenter(StarActionView target, Provider<StarActionPresenter> presenterProvider){
    target.presenterProvider = presenterProvider;
  }

}
