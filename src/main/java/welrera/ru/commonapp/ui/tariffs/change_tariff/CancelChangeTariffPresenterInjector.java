package welrera.ru.commonapp.ui.tariffs.change_tariff;

import app.tariff2.ChangeTariffModel;

import u2.b_2;

/**
 * Writes repository directly; the presenter reads it in every request method.
 */
public final class CancelChangeTariffPresenterInjector implements b_2<CancelChangeTariffPresenter> {
    public static void injectRepository(CancelChangeTariffPresenter cancelChangeTariffPresenter, ChangeTariffModel changeTariffModel) {
        cancelChangeTariffPresenter.repository = changeTariffModel;
    }
}
