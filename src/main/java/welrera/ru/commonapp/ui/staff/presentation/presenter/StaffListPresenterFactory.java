/*
 * Dagger factory whose create method wraps the providers for the object graph, while newInstance
 * builds the result directly from values already in hand. Both keep the constructor order
 * UploadStateProvider, StaffRepository, Staff, CompanyManager.
 */
package welrera.ru.commonapp.ui.staff.presentation.presenter;

import app.company.CompanyManager;
import app.di5.StaffRepository;
import app.files.UploadStateProvider;
import app.staff3.Staff;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * This factory produces ObdatorData, built from four providers, even though its name says list
 * presenter.
 */
public final class StaffListPresenterFactory implements Factory<ObdatorData> {
  /**
   * Supplies the UploadStateProvider passed first to ObdatorData.
   */
  private final Provider<UploadStateProvider> apiProvider;
  /**
   * Supplies the StaffRepository, the second argument.
   */
  private final Provider<StaffRepository> trackerProvider;
  /**
   * Supplies the Staff, the third argument.
   */
  private final Provider<Staff> resourceProvider;
  /**
   * Supplies the CompanyManager, the last argument.
   */
  private final Provider<CompanyManager> settingsProvider;

  /**
   * The providers are only stored here; none is queried until get runs, so a failing provider
   * surfaces on get rather than here.
   */
  public StaffListPresenterFactory(Provider<UploadStateProvider> apiProvider, Provider<StaffRepository> trackerProvider, Provider<Staff> resourceProvider, Provider<CompanyManager> settingsProvider) {
    this.apiProvider = apiProvider;
    this.trackerProvider = trackerProvider;
    this.resourceProvider = resourceProvider;
    this.settingsProvider = settingsProvider;
  }

  public static StaffListPresenterFactory create(Provider<UploadStateProvider> apiProvider, Provider<StaffRepository> trackerProvider, Provider<Staff> resourceProvider, Provider<CompanyManager> settingsProvider) {
    return new StaffListPresenterFactory(apiProvider, trackerProvider, resourceProvider, settingsProvider);
  }

  public static ObdatorData newInstance(UploadStateProvider apiService, StaffRepository staffRepository, Staff staff, CompanyManager companyManager) {
    return new ObdatorData(apiService, staffRepository, staff, companyManager);
  }

  @Override
  public ObdatorData get() {
    // Every call yields a new ObdatorData, and each provider is queried again.
    return newInstance(apiProvider.get(), trackerProvider.get(), resourceProvider.get(), settingsProvider.get());
  }
}
