/*
 * Predicate that ignores its container argument and passes only while the captured amount exceeds
 * zero.
 */
package welrera.ru.commonapp.ui.transfer.transferFragment

import app.commission2.RequestIdContainer

internal class PositiveAmountFilter(private val amount: Double) : (RequestIdContainer) -> Boolean {

    override fun invoke(container: RequestIdContainer): Boolean {
        return amount > 0.0
    }
}
