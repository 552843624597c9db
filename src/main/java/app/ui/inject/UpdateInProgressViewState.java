/*
 * View state for MvpView that adds no commands of its own to record or replay.
 */
package app.ui.inject;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

public class UpdateInProgressViewState extends MvpViewState<MvpView> implements MvpView {
}
