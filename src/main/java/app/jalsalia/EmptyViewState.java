/*
 * Moxy view state for MvpView that is itself an MvpView, adding nothing.
 */
package app.jalsalia;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

public class EmptyViewState extends MvpViewState<MvpView> implements MvpView {
}
