package welrera.ru.commonapp.ui.createAct.editNdsAct

import java.io.Serializable
import welrera.ru.commonapp.dataModel.ProductItem

/**
 * Serializable so it can travel in fragment arguments and the result Bundle. The presenter
 * overwrites the mutable fields.
 */
data class EditNdsActResult(
  /**
   * тип ндс для построения графического списка, см [NdsSelectableItem]
   */
  var ndsType: String = "WithoutNds",
  /**
   * список товаров для расчета суммы
   */
  val listProducts: List<ProductItem> = emptyList(),
  /**
   * сумма по товарам
   */
  var sumAmountProductsWithoutCurrency: Double = 0.0,
  /**
   * сумма ндс
   */
  var sumNdsAmountProducts: Double = 0.0
) : Serializable
