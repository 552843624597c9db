/*
 * Builds the options screen's collaborators from one actions listener and activity context: the
 * row item factory, the list presenter and the connect presenter. Each call returns a new instance
 * and nothing is cached, so callers own the lifetime of what they get.
 */
package welrera.ru.commonapp.ui.tariffs.options

import app.analytics6.CommandListener
import android.content.Context
import android.content.res.Resources
import app.options.flow.OptionsFlowFactory
import app.options.flow.OptionsRepository
import welrera.ru.commonapp.ui.tariffs.options.adapter.OptionItemFactory
import welrera.ru.utils.CurrencyFormatter
import navigation.NavigationManager

class OptionsFactory(
  private val onOptionActionsListener: OptionItemFactory.OptionActionsListener,
  private val activityContext: Context
) {

  fun createItemFactory(
    backendTextFormatter: CurrencyFormatter,
    navigationManager: NavigationManager
  ): OptionItemFactory {
    return OptionItemFactory(
      activityContext,
      onOptionActionsListener,
      backendTextFormatter,
      navigationManager
    )
  }

  fun createOptionsPresenter(
    optionsListInteractor: OptionsRepository
  ): OptionsViewPresenter {
    return OptionsViewPresenter(optionsListInteractor)
  }

  fun createConnectPresenter(
    optionsInteractor: OptionsFlowFactory,
    resources: Resources,
    analyticsTracker: CommandListener
  ): ConnectOptionPresenter {
    // The last argument is a fixed string rather than a parameter, so every connect presenter made
    // here gets the same value.
    return ConnectOptionPresenter(
      resources,
      optionsInteractor,
      analyticsTracker,
      "Options Layer"
    )
  }
}
