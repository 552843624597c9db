/*
 * Turns options into list rows, choosing the row class by the option's product type and wiring
 * each row's callbacks to one shared actions listener. Each lambda captures its own option, so a
 * click reports the option of the row that was clicked.
 */
package welrera.ru.commonapp.ui.tariffs.options.adapter

import android.content.Context
import androidx.navigation.NavController
import app.enums.ProductType
import app.option.model.Option
import welrera.ru.utils.CurrencyFormatter
import navigation.NavigationManager

class OptionItemFactory(
  private val context: Context,
  private val onOptionActionsListener: OptionActionsListener,
  private val backendTextFormatter: CurrencyFormatter,
  private val navigationManager: NavigationManager
) {

  /**
   * Receives row actions together with their option; the factory wraps these into per-row
   * no-argument lambdas.
   */
  interface OptionActionsListener {

    fun onConnectClick(option: Option)

    fun onDisconnectClick(option: Option)

    fun onAskQuestionClick(option: Option)
  }

  fun createItem(option: Option, navController: NavController?): OptionItem {
    val onConnectClickListener = { onOptionActionsListener.onConnectClick(option) }
    val onDisconnectClickListener = { onOptionActionsListener.onDisconnectClick(option) }
    val onAskQuestionClickListener = { onOptionActionsListener.onAskQuestionClick(option) }
    // SmsToEmployee gets TariffOptionItem, which is not given the ask-question lambda; Marketplace
    // gets MarketplaceOptionItem; any other type falls back to plain OptionItem.
    return when (option.tariffOption) {
      ProductType.SmsToEmployee -> TariffOptionItem(
        option,
        context,
        onConnectClickListener,
        onDisconnectClickListener,
        backendTextFormatter,
        navController,
        navigationManager
      )
      ProductType.Marketplace -> MarketplaceOptionItem(
        option,
        context,
        onConnectClickListener,
        onDisconnectClickListener,
        onAskQuestionClickListener,
        backendTextFormatter,
        navController,
        navigationManager
      )
      else -> OptionItem(
        option,
        context,
        onConnectClickListener,
        onDisconnectClickListener,
        backendTextFormatter,
        onAskQuestionClickListener,
        navController,
        navigationManager
      )
    }
  }
}
