package app.di.locationpoints

import welrera.ru.commonapp.ui.locationPoints.presentation.presenter.ReplenishmentListPresenter
import welrera.ru.commonapp.ui.locationPoints.presentation.presenter.ReplenishmentMapPresenter

/**
 * Gives access to the list and map presenters for replenishment points.
 */
interface ReplenishmentPresenters {

    /**
     * Получить презентер списка пунктов пополнения
     */
    val listPresenter: ReplenishmentListPresenter

    /**
     * Получить презентер карты для пунктов пополнения
     */
    val mapPresenter: ReplenishmentMapPresenter
}
