/*
 * Gives CancelChangeTariffPresenter its ChangeTariffModel from a Dagger provider. injectMembers
 * reads the provider once per call and passes the value to the static setter. The presenter's
 * constructor triggers this injection before any of its calls use the repository.
 */
package welrera.ru.commonapp.ui.tariffs.change_tariff;

import app.tariff2.ChangeTariffModel;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CancelChangeTariffPresenterInjector implements MembersInjector<CancelChangeTariffPresenter> {
    private final Provider<ChangeTariffModel> changeTariffModelProvider;

    public CancelChangeTariffPresenterInjector(Provider<ChangeTariffModel> changeTariffModelProvider) {
        this.changeTariffModelProvider = changeTariffModelProvider;
    }

    public static MembersInjector<CancelChangeTariffPresenter> create(Provider<ChangeTariffModel> changeTariffModelProvider) {
        return new CancelChangeTariffPresenterInjector(changeTariffModelProvider);
    }

    @Override
    public void injectMembers(CancelChangeTariffPresenter instance) {
        injectRepository(instance, changeTariffModelProvider.get());
    }

    public static void injectRepository(CancelChangeTariffPresenter cancelChangeTariffPresenter, ChangeTariffModel changeTariffModel) {
        // Fills the package-visible repository field that every presenter call reads.
        cancelChangeTariffPresenter.repository = changeTariffModel;
    }
}
