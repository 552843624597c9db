/*
 * Moxy view contract that shows the debt sum and the debt flag.
 */
package app.zenmetra

import moxy.MvpView

interface ZenmeTraView: MvpView {
    fun showDebts(debts: ZenmeTraViewModel)
}
