package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.starAction;

import u2.b_2;

/**
 * Only the presenter provider is injected, by direct field assignment.
 */
public final class StarActionViewInjector implements b_2<StarActionView>{

  public static void injectPresenter(StarActionView target, M2.a_2<StarActionPresenter> presenterProvider){
    target.presenterProvider = presenterProvider;
  }

}
