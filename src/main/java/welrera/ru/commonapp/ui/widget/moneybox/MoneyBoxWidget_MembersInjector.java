package welrera.ru.commonapp.ui.widget.moneybox;

import M2.a_2;

import u2.b_2;

public final class MoneyBoxWidget_MembersInjector implements b_2<MoneyBoxWidget> {
  public static void injectPresenterProvider(MoneyBoxWidget instance,
      a_2<MoneyBoxWidgetPresenter> presenterProvider) {
    // This is a direct field write, so presenterProvider must stay visible within this package.
    instance.presenterProvider = presenterProvider;
  }
}
