/*
 * Empty Moxy view state for MvpView, with all behavior inherited from MvpViewState.
 */
package mvp;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

public class BaseViewState extends MvpViewState<MvpView> implements MvpView {
}
