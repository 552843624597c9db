package viewstates;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

/**
 * View state of SimChangedWarningPresenter. The SIM-change warning declares no view methods of
 * its own, so it queues and replays no commands.
 */
public class SimChangedWarningViewState extends MvpViewState<MvpView> implements MvpView {
}
