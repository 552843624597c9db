package app.banks

import bank.Obbeno
import io.reactivex.Observable as r_2

/**
 * Read side of a ObbenoManager, obtained through its getState().
 */
interface ObbenoState {

    fun observeState(): r_2<Obbeno>
}
