/*
 * Dagger factory that builds an EmployeeRegistrationPresenter from a StaffRepository and an
 * AccountState. Each get call pulls both from their providers and constructs a new presenter, and
 * newInstance does the same from ready values.
 */
package welrera.ru.commonapp.ui.staff.presentation.presenter;

import app.di5.StaffRepository;

import javax.inject.Provider;

import welrera.ru.commonapp.logic.AccountState;

import dagger.internal.Factory;

public final class StaffInfoPresenterFactory implements Factory<EmployeeRegistrationPresenter> {
  /**
   * Supplies the StaffRepository, the first constructor argument.
   */
  private final Provider<StaffRepository> trackerProvider;
  /**
   * Supplies the AccountState passed second to the presenter constructor.
   */
  private final Provider<AccountState> settingsProvider;

  public StaffInfoPresenterFactory(Provider<StaffRepository> trackerProvider, Provider<AccountState> settingsProvider) {
    this.trackerProvider = trackerProvider;
    this.settingsProvider = settingsProvider;
  }

  public static StaffInfoPresenterFactory create(Provider<StaffRepository> trackerProvider, Provider<AccountState> settingsProvider) {
    return new StaffInfoPresenterFactory(trackerProvider, settingsProvider);
  }

  public static EmployeeRegistrationPresenter newInstance(StaffRepository staffRepository, AccountState accountState) {
    return new EmployeeRegistrationPresenter(staffRepository, accountState);
  }

  @Override
  public EmployeeRegistrationPresenter get() {
    return newInstance(trackerProvider.get(), settingsProvider.get());
  }
}
