/*
 * Screen state whose defaults are a loaded status and a null list.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen

import welrera.ru.baseComponent.mvvm.ViewState

data class SytaVelRetailPointsViewState(
    val status: SytaVelRetailPointsStatus = SytaVelRetailPointsStatus.SytaVelPointsLoaded,
    val data: List<EvmeRenItem>? = null,
    var scrollToPointByMerchantId: Boolean = true,
) : ViewState
