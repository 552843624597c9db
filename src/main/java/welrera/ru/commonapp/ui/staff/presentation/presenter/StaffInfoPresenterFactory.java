package welrera.ru.commonapp.ui.staff.presentation.presenter;

import app.di5.StaffRepository;

import inject.PresenterProvider;

import welrera.ru.commonapp.logic.AccountState;

import v2.d;

/**
 * Produces EmployeeRegistrationPresenter from a staff repository and the account state.
 */
public final class StaffInfoPresenterFactory implements d<EmployeeRegistrationPresenter> {
  private final PresenterProvider<StaffRepository> trackerProvider;
  private final PresenterProvider<AccountState> settingsProvider;

  public StaffInfoPresenterFactory(PresenterProvider<StaffRepository> trackerProvider, PresenterProvider<AccountState> settingsProvider) {
    this.trackerProvider = trackerProvider;
    this.settingsProvider = settingsProvider;
  }

  public static StaffInfoPresenterFactory create(PresenterProvider<StaffRepository> trackerProvider, PresenterProvider<AccountState> settingsProvider) {
    return new StaffInfoPresenterFactory(trackerProvider, settingsProvider);
  }

  /**
   * Argument order must match the EmployeeRegistrationPresenter constructor: repository first,
   * then account state.
   */
  public static EmployeeRegistrationPresenter newInstance(StaffRepository staffRepository, AccountState accountState) {
    return new EmployeeRegistrationPresenter(staffRepository, accountState);
  }

  @Override
  public EmployeeRegistrationPresenter get() {
    // A new presenter comes back on every call.
    return newInstance(trackerProvider.get(), settingsProvider.get());
  }
}
