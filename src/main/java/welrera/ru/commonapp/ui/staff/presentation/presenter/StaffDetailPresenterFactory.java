package welrera.ru.commonapp.ui.staff.presentation.presenter;

import app.options.flow.OptionsFlowFactory;
import app.di5.StaffRepository;
import app.staff3.Staff;

import inject.PresenterProvider;

import v2.d;

/**
 * Builds a StaffDetailPresenter from three providers, resolving each of them again on every get.
 */
public final class StaffDetailPresenterFactory implements d<StaffDetailPresenter> {
  private final PresenterProvider<OptionsFlowFactory> repositoryProvider;
  private final PresenterProvider<StaffRepository> trackerProvider;
  private final PresenterProvider<Staff> resourceProvider;

  /**
   * Field names do not match the types they hold. The order OptionsFlowFactory, StaffRepository,
   * Staff must match newInstance.
   */
  public StaffDetailPresenterFactory(PresenterProvider<OptionsFlowFactory> repositoryProvider, PresenterProvider<StaffRepository> trackerProvider, PresenterProvider<Staff> resourceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.trackerProvider = trackerProvider;
    this.resourceProvider = resourceProvider;
  }

  public static StaffDetailPresenterFactory create(PresenterProvider<OptionsFlowFactory> repositoryProvider, PresenterProvider<StaffRepository> trackerProvider, PresenterProvider<Staff> resourceProvider) {
    return new StaffDetailPresenterFactory(repositoryProvider, trackerProvider, resourceProvider);
  }

  public static StaffDetailPresenter newInstance(OptionsFlowFactory staffCompanyRepository, StaffRepository staffRepository, Staff staff) {
    return new StaffDetailPresenter(staffCompanyRepository, staffRepository, staff);
  }

  @Override
  public StaffDetailPresenter get() {
    // Each provider is asked once per call, so any sharing of instances depends on the providers
    // themselves.
    return newInstance(repositoryProvider.get(), trackerProvider.get(), resourceProvider.get());
  }
}
