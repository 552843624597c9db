package widget.newcurrency

import moxy.MvpView
import moxy.viewstate.MvpViewState

/**
 * The new currency account widget's view has no commands, so there is nothing to replay.
 */
class NewCurrencyAccountViewState : MvpViewState<MvpView>(), MvpView
