/*
 * Option row for marketplace options that differs from OptionItem only in its connected text.
 */
package welrera.ru.commonapp.ui.tariffs.options.adapter

import android.content.Context
import androidx.navigation.NavController
import app.enums.AccountStatus
import app.option.model.Option
import welrera.ru.utils.CurrencyFormatter
import navigation.NavigationManager
import res.R

class MarketplaceOptionItem(
  option: Option,
  context: Context,
  onConnectClickListener: () -> Unit,
  onDisconnectClickListener: () -> Unit,
  onAskQuestionClickListener: () -> Unit,
  backendTextFormatter: CurrencyFormatter,
  navController: NavController?,
  navigationManager: NavigationManager
) : OptionItem(
  option,
  context,
  onConnectClickListener,
  onDisconnectClickListener,
  backendTextFormatter,
  onAskQuestionClickListener,
  navController,
  navigationManager
) {

  /**
   * Keeps the base text only when the status is Connected and a disconnect button is shown;
   * otherwise the commission-only string is used. It runs during OptionItem initialization, which
   * works because resources is declared before connectedText there.
   */
  override fun resolveConnectedText(): CharSequence {
    return if (option.status == AccountStatus.Connected && option.showDisconnectButton) {
      super.resolveConnectedText()
    } else {
      resources.getString(R.string.connected_just_commission)
    }
  }
}
