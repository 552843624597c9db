package welrera.ru.commonapp.ui.tariffs.change_tariff;

import app.tariff2.ChangeTariffModel;

import dagger.MembersInjector;

/**
 * Writes repository directly; the presenter reads it in every request method.
 */
public final class CancelChangeTariffPresenterInjector implements MembersInjector<CancelChangeTariffPresenter> {
    public static void injectRepository(CancelChangeTariffPresenter cancelChangeTariffPresenter, ChangeTariffModel changeTariffModel) {
        cancelChangeTariffPresenter.repository = changeTariffModel;
    }
}
