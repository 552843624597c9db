/*
 * Adapts BelriTraInfoViewModel.create to a plain function type so it can be passed directly to an
 * Rx map operator.
 */
package welrera.ru.commonapp.ui.widget.seltevia

import welrera.ru.repository.seltevia.belriTraDataModel.BelriTraResponse

internal object SelteViaInfoMapper : (BelriTraResponse) -> BelriTraInfoViewModel {
    override fun invoke(dto: BelriTraResponse): BelriTraInfoViewModel {
        return BelriTraInfoViewModel.create(dto)
    }
}
