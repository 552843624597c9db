package app.banks

import bank.Obbeno
import io.reactivex.Observable

/**
 * Read side of a ObbenoManager, obtained through its getState().
 */
interface ObbenoState {

    fun observeState(): Observable<Obbeno>
}
