package welrera.ru.commonapp.ui.sytavel.viewmodel;

import M2.a_2;
import app.api.EvmeRenApi;
import v2.d;

/**
 * Despite its name, this supplies EmployeeViewModel.
 */
public final class SytaVelStateProvider implements d<EmployeeViewModel> {
    private final a_2<EvmeRenApi> api;

    public SytaVelStateProvider(a_2<EvmeRenApi> api) {

        this.api = api;
    }

    public static SytaVelStateProvider create(a_2<EvmeRenApi> api) {
        return new SytaVelStateProvider(api);
    }

    public static EmployeeViewModel provideState(EvmeRenApi api) {
        return new EmployeeViewModel(api);
    }

    @Override
    public EmployeeViewModel get() {
        // Every get() builds a fresh EmployeeViewModel. Nothing is cached here.
        return provideState(api.get());
    }
}
