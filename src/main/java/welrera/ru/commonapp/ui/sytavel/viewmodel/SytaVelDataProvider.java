package welrera.ru.commonapp.ui.sytavel.viewmodel;

import M2.a_2;
import app.api.EvmeRenApi;
import v2.d;

/**
 * Supplies EmployeesSettingsViewModel, not a data object.
 */
public final class SytaVelDataProvider implements d<EmployeesSettingsViewModel> {
    private final a_2<EvmeRenApi> api;

    public SytaVelDataProvider(a_2<EvmeRenApi> api) {

        this.api = api;
    }

    public static SytaVelDataProvider create(a_2<EvmeRenApi> api) {
        return new SytaVelDataProvider(api);
    }

    public static EmployeesSettingsViewModel provideData(EvmeRenApi api) {
        return new EmployeesSettingsViewModel(api);
    }

    @Override
    public EmployeesSettingsViewModel get() {
        // Builds a new view model on each get() call, reading the api holder each time.
        return provideData(api.get());
    }
}
