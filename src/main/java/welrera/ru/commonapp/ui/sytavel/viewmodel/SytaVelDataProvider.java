/*
 * Dagger factory for EmployeesSettingsViewModel: each get() resolves an EvmeRenApi from its
 * provider and constructs a new view model with it, so nothing is cached here.
 */
package welrera.ru.commonapp.ui.sytavel.viewmodel;

import javax.inject.Provider;
import app.api.EvmeRenApi;
import dagger.internal.Factory;

public final class SytaVelDataProvider implements Factory<EmployeesSettingsViewModel> {
    private final Provider<EvmeRenApi> api;

    public SytaVelDataProvider(Provider<EvmeRenApi> api) {

        this.api = api;
    }

    public static SytaVelDataProvider create(Provider<EvmeRenApi> api) {
        return new SytaVelDataProvider(api);
    }

    /**
     * The static form builds the view model from an API that has already been resolved.
     */
    public static EmployeesSettingsViewModel provideData(EvmeRenApi api) {
        return new EmployeesSettingsViewModel(api);
    }

    @Override
    public EmployeesSettingsViewModel get() {
        return provideData(api.get());
    }
}
