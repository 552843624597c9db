/*
 * Dagger injector that gives EmployeeView its EmployeePresenter Provider by assigning the
 * presenterProvider field directly.
 */
package welrera.ru.commonapp.ui.wizard.employee;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class EmployeeView_MembersInjector implements MembersInjector<EmployeeView> {
    private final Provider<EmployeePresenter> presenterProviderProvider;

    public EmployeeView_MembersInjector(Provider<EmployeePresenter> presenterProviderProvider) {
        this.presenterProviderProvider = presenterProviderProvider;
    }

    public static MembersInjector<EmployeeView> create(Provider<EmployeePresenter> presenterProviderProvider) {
        return new EmployeeView_MembersInjector(presenterProviderProvider);
    }

    @Override
    public void injectMembers(EmployeeView instance) {
        // The Provider is stored rather than resolved, so injection creates no EmployeePresenter;
        // one is built through the bound Provider only when get() is called.
        injectPresenterProvider(instance, presenterProviderProvider);
    }

  public static void injectPresenterProvider(EmployeeView instance,
      Provider<EmployeePresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
