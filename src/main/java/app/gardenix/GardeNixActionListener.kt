/*
 * Single callback that hands a GardeNixActionView to its implementer.
 */
package app.gardenix

import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.gardeNixAction.GardeNixActionView

interface GardeNixActionListener {

    fun onGardeNixAction(view: GardeNixActionView)

}
