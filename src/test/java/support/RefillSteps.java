package support;

import welrera.ru.commonapp.app.CommonApplication;
import welrera.ru.commonapp.ui.locationPoints.presentation.presenter.ReplenishmentListPresenter;
import welrera.ru.commonapp.ui.locationPoints.presentation.presenter.ReplenishmentMapPresenter;

/**
 * Presenters of the transfer and top-up screens, taken from the app's DI component the way each fragment's
 * @ProvidePresenter takes them. Written in Java: AppComponent is internal to the app's Kotlin module.
 */
public final class RefillSteps {

    private RefillSteps() {
    }

    /** ReplenishmentYandexMapFragment.providePresenter. */
    public static ReplenishmentMapPresenter replenishmentMapPresenter() {
        return CommonApplication.getComponent().replenishmentMapComponent().replenishmentMapPresenter();
    }

    /** ReplenishmentListFragment.providePresenter. */
    public static ReplenishmentListPresenter replenishmentListPresenter() {
        return CommonApplication.getComponent().locationPointsComponent().replenishmentListPresenter();
    }
}
