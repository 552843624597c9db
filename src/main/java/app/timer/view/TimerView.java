/*
 * Moxy view contract with three commands: set the timer label text, set the code, show the time-up
 * controls.
 */
package app.timer.view;

import moxy.MvpView;

public interface TimerView extends MvpView {
 

	void updateTimerLabel(String text);

 

	void setCode(String code);

 

	void showTimeIsUpControls();

}
