/*
 * Dagger factory that builds a StaffListPresenter from a StaffRepository and an OptionsFlowFactory
 * through StaffModule.createStaffListPresenter. get resolves both providers on every call and
 * delegates to the static provide method, which rejects a null result. Nothing is cached here.
 */
package app.di.presenter;

import app.di5.StaffRepository;
import app.options.flow.OptionsFlowFactory;

import welrera.ru.commonapp.ui.staff.presentation.presenter.StaffListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StaffListPresenterFactory implements Factory<StaffListPresenter> {
  private final StaffModule module;

  private final Provider<StaffRepository> staffRepositoryProvider;

  private final Provider<OptionsFlowFactory> optionsFlowFactoryProvider;

  public StaffListPresenterFactory(StaffModule module, Provider<StaffRepository> staffRepositoryProvider, Provider<OptionsFlowFactory> optionsFlowFactoryProvider) {
    this.module = module;
    this.staffRepositoryProvider = staffRepositoryProvider;
    this.optionsFlowFactoryProvider = optionsFlowFactoryProvider;
  }

  @Override
  public StaffListPresenter get() {
    return provideStaffListPresenter(module, staffRepositoryProvider.get(), optionsFlowFactoryProvider.get());
  }

  public static StaffListPresenterFactory create(StaffModule module, Provider<StaffRepository> staffRepositoryProvider, Provider<OptionsFlowFactory> optionsFlowFactoryProvider) {
    return new StaffListPresenterFactory(module, staffRepositoryProvider, optionsFlowFactoryProvider);
  }

  public static StaffListPresenter provideStaffListPresenter(StaffModule instance,
      StaffRepository staffRepository, OptionsFlowFactory optionsFlowFactory) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null,
    // which stops injection at this point instead of at first use.
    return Preconditions.checkNotNullFromProvides(instance.createStaffListPresenter(staffRepository, optionsFlowFactory));
  }
}
