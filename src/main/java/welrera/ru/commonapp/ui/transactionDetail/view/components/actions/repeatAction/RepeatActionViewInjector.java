package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.repeatAction;

import navigation.NavigationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fields are set directly with no null checks, so the target fields must stay visible to this
 * package.
 */
public final class RepeatActionViewInjector implements MembersInjector<RepeatActionView>{

  public static void injectPresenter(RepeatActionView target, Provider<RepeatActionPresenter> presenterProvider){
    target.presenterProvider = presenterProvider;
  }

  public static void injectDependency(RepeatActionView target, NavigationManager navigationManager){
    target.navigationManager = navigationManager;
  }

}
