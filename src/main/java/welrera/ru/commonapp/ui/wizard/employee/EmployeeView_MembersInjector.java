package welrera.ru.commonapp.ui.wizard.employee;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class EmployeeView_MembersInjector implements MembersInjector<EmployeeView> {
  public static void injectPresenterProvider(EmployeeView instance,
      Provider<EmployeePresenter> presenterProvider) {
    // This is a direct field write, so presenterProvider must stay visible within this package.
    instance.presenterProvider = presenterProvider;
  }
}
