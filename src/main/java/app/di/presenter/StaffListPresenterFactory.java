package app.di.presenter;

import app.di5.StaffRepository;
import app.options.flow.OptionsFlowFactory;

import welrera.ru.commonapp.ui.staff.presentation.presenter.StaffListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a StaffListPresenter by delegating to the StaffModule instance passed in, together with
 * the repository and flow factory.
 */
public final class StaffListPresenterFactory implements Factory<StaffListPresenter> {
  public static StaffListPresenter provideStaffListPresenter(StaffModule instance,
      StaffRepository staffRepository, OptionsFlowFactory optionsFlowFactory) {
    return Preconditions.checkNotNullFromProvides(instance.createStaffListPresenter(staffRepository, optionsFlowFactory));
  }
}
