/*
 * Adds tariff-option texts for connected options to OptionItem, and passes the parent an empty
 * ask-question action. Both overrides use the same test: status is Connected and countConnected is
 * above zero.
 */
package welrera.ru.commonapp.ui.tariffs.options.adapter

import android.content.Context
import androidx.navigation.NavController
import navigation.NavigationManager
import app.enums.AccountStatus
import app.option.model.Option
import welrera.ru.utils.CurrencyFormatter
import app.resources.ResIdsRange
import app.resources.ResourceIds2

class TariffOptionItem constructor(
    option: Option,
    context: Context,
    onConnectClickListener: () -> Unit,
    onDisconnectClickListener: () -> Unit,
    backendTextFormatter: CurrencyFormatter,
    navController: NavController?,
    navigationManager: NavigationManager,
) : OptionItem(
    option,
    context,
    onConnectClickListener,
    onDisconnectClickListener,
    backendTextFormatter,
    { },
    navController,
    navigationManager
) {

    // For example, Connected with countConnected 3 gives the fixed resource string. Connected with
    // 0, or any other status, falls back to the parent text.
    override fun resolveDefaultText(): CharSequence {
        return if (option.status == AccountStatus.Connected && option.countConnected > 0) {
            resources.getString(ResourceIds2.Dj)
        } else {
            super.resolveDefaultText()
        }
    }

    // The count is both the plural selector and the format argument. For example, 2 picks the
    // quantity-2 form and inserts 2. Options that fail the test get an empty string.
    override fun emptyText(): CharSequence {
        return if (option.status == AccountStatus.Connected && option.countConnected > 0) {
            resources.getQuantityString(
                ResIdsRange.d,
                option.countConnected,
                option.countConnected
            )
        } else {
            ""
        }
    }
}
