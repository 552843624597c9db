/*
 * Holds the act's tax parameters and derives the tax amount from the products' total through
 * SubtractTaxCalculator. The params object is changed in place by every handler, and toBundle
 * serializes that same object. setParams must come first; before it every handler works on null
 * and falls back to 0.0 or "None".
 */
package welrera.ru.commonapp.ui.createAct.editNdsAct

import android.os.Bundle
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.customView.horizontalSelectorView.SelectableItem
import app.account.NdsSelectableItem
import app.payments.format.PaymentUtils
import ixdabex.SubtractTaxCalculator
import ixdabex.TaxCalculator
import java.math.BigDecimal

class EditNdsActPresenter : BaseMvpPresenter<EditNdsActView>() {

  private var params: EditNdsActResult? = null

  private val ndsCalculator: TaxCalculator = SubtractTaxCalculator()

  private fun calculateSumProducts(): Double {
    var sum = 0.0
    // Null params or an empty product list gives 0.0; products priced 100 and 50 give 150.0.
    params?.listProducts.orEmpty().forEach {
      sum += it.sum.toDouble()
    }
    return sum
  }

  private fun updateState() {
    // ndsType is non-null, so "None" applies only while params is null. The option whose
    // serverValue equals it is marked selected.
    val xxx = params?.ndsType ?: "None"
    val items = PaymentUtils.getDefaultNdsOptions()
    viewState.showNdsList(items.map {
      if (it.serverValue == xxx) it.copy(isSelected = true) else it
    })
    val sum = calculateSumProducts()
    val nds = calculateNds(sum, xxx)

    params?.sumAmountProductsWithoutCurrency = sum
    params?.sumNdsAmountProducts = nds

    viewState.setTotalAmount(params?.sumNdsAmountProducts ?: 0.0)
    // The amount field can be typed into only when the type is "None".
    viewState.setNdsEditable(params?.ndsType == "None")
  }

  private fun calculateNds(sumAmountProducts: Double, newNds: String): Double {
    val amount = BigDecimal.valueOf(sumAmountProducts)
    return ndsCalculator.subtractTax(amount, newNds).toDouble()
  }

  fun onNdsSelected(selectableItem: SelectableItem) {
    // Throws ClassCastException for any item that is not an NdsSelectableItem. Recalculating here
    // overwrites an amount typed earlier.
    val newNds = (selectableItem as NdsSelectableItem).serverValue
    val sum = calculateSumProducts()
    val nds = calculateNds(sum, newNds)
    params?.sumAmountProductsWithoutCurrency = sum
    params?.sumNdsAmountProducts = nds
    params?.ndsType = newNds

    viewState.setTotalAmount(params?.sumNdsAmountProducts ?: 0.0)
    viewState.setNdsEditable(params?.ndsType == "None")
  }

  fun setParams(params: EditNdsActResult) {
    this.params = params
    updateState()
  }

  fun onSumChanged(sum: Double) {
    val max = params?.sumAmountProductsWithoutCurrency ?: 0.0
    // Strictly greater: with a product total of 150, an entry of 150 passes and 150.01 flags the
    // error. The entry is stored either way.
    viewState.showExceedError(sum > max)
    params?.sumNdsAmountProducts = (sum)
  }

  fun toBundle(): Bundle {
    return Bundle().apply {
      putSerializable("EDIT_NDS_ACT_BUNDLE", params)
    }
  }
}
