/*
 * Base for one pager page built around a tariff. Its name is the tariff id, which the adapter uses
 * to find a page, and subclasses build and attach the page view.
 */
package app.tariffs.pager;

import android.view.ViewGroup;

import welrera.ru.commonapp.dataModel.tariffs.Tariff2;

public abstract class TariffPageItem {
    protected Tariff2 tariff;

    public TariffPageItem(Tariff2 tariff) {
        this.tariff = tariff;
    }

    public String getName() {
        return tariff.getId();
    }

    public abstract ViewGroup createView(ViewGroup container);
}
