package welrera.ru.commonapp.ui.wizard.employee;

import M2.a_2;

import u2.b_2;

public final class EmployeeView_MembersInjector implements b_2<EmployeeView> {
  public static void injectPresenterProvider(EmployeeView instance,
      a_2<EmployeePresenter> presenterProvider) {
    // This is a direct field write, so presenterProvider must stay visible within this package.
    instance.presenterProvider = presenterProvider;
  }
}
