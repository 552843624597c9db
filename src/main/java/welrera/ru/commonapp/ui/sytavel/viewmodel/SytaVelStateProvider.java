/*
 * Dagger factory for EmployeeViewModel with the same shape as SytaVelDataProvider: each get()
 * resolves EvmeRenApi and builds a fresh EmployeeViewModel around it.
 */
package welrera.ru.commonapp.ui.sytavel.viewmodel;

import javax.inject.Provider;
import app.api.EvmeRenApi;
import dagger.internal.Factory;

public final class SytaVelStateProvider implements Factory<EmployeeViewModel> {
    private final Provider<EvmeRenApi> api;

    public SytaVelStateProvider(Provider<EvmeRenApi> api) {

        this.api = api;
    }

    public static SytaVelStateProvider create(Provider<EvmeRenApi> api) {
        return new SytaVelStateProvider(api);
    }

    public static EmployeeViewModel provideState(EvmeRenApi api) {
        return new EmployeeViewModel(api);
    }

    @Override
    public EmployeeViewModel get() {
        // Keeps no instance between calls, so each get() returns a new view model.
        return provideState(api.get());
    }
}
