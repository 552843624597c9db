package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.repeatAction;

import di.NavigationManager;

import u2.b_2;

/**
 * Fields are set directly with no null checks, so the target fields must stay visible to this
 * package.
 */
public final class RepeatActionViewInjector implements b_2<RepeatActionView>{

  public static void injectPresenter(RepeatActionView target, M2.a_2<RepeatActionPresenter> presenterProvider){
    target.presenterProvider = presenterProvider;
  }

  public static void injectDependency(RepeatActionView target, NavigationManager navigationManager){
    target.navigationManager = navigationManager;
  }

}
