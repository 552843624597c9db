/*
 * Dagger factory for StaffDetailPresenter. create wraps three providers, and each get call takes
 * one value from each and builds a new presenter through newInstance, which also serves callers
 * that already hold the values. The argument order is OptionsFlowFactory, StaffRepository, Staff,
 * matching the presenter constructor.
 */
package welrera.ru.commonapp.ui.staff.presentation.presenter;

import app.options.flow.OptionsFlowFactory;
import app.di5.StaffRepository;
import app.staff3.Staff;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class StaffDetailPresenterFactory implements Factory<StaffDetailPresenter> {
  /**
   * Supplies the OptionsFlowFactory passed first to the presenter.
   */
  private final Provider<OptionsFlowFactory> repositoryProvider;
  private final Provider<StaffRepository> trackerProvider;
  /**
   * Supplies the Staff passed last; it is read on every get, so the provider's scoping decides
   * whether presenters share one Staff.
   */
  private final Provider<Staff> resourceProvider;

  public StaffDetailPresenterFactory(Provider<OptionsFlowFactory> repositoryProvider, Provider<StaffRepository> trackerProvider, Provider<Staff> resourceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.trackerProvider = trackerProvider;
    this.resourceProvider = resourceProvider;
  }

  public static StaffDetailPresenterFactory create(Provider<OptionsFlowFactory> repositoryProvider, Provider<StaffRepository> trackerProvider, Provider<Staff> resourceProvider) {
    return new StaffDetailPresenterFactory(repositoryProvider, trackerProvider, resourceProvider);
  }

  public static StaffDetailPresenter newInstance(OptionsFlowFactory staffCompanyRepository, StaffRepository staffRepository, Staff staff) {
    return new StaffDetailPresenter(staffCompanyRepository, staffRepository, staff);
  }

  @Override
  public StaffDetailPresenter get() {
    return newInstance(repositoryProvider.get(), trackerProvider.get(), resourceProvider.get());
  }
}
