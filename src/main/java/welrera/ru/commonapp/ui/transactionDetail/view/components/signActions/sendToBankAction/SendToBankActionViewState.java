/*
 * Moxy view state for a plain MvpView that declares no commands, so it queues nothing.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.sendToBankAction;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

public class SendToBankActionViewState extends MvpViewState<MvpView> implements MvpView {
}
