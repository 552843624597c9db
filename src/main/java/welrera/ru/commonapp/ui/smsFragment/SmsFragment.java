/*
 * Shows the SMS code entry screen for one phone number: a code field fed by an on-screen keypad, a
 * resend countdown, and footer rows that change with the screen state. onCreateView reads the
 * arguments set by newInstance, wires every listener and calls showForm to start the presenter's
 * timer. The presenter drives the view through the TimerView methods, updating the countdown label
 * and switching to the time-is-up layout. User actions go, with the stored phone number, to the
 * CodeInputListener given through setRouter. The panelExpanded flag tracks whether the keypad row
 * is shown and gates both keypad input and the slide animations.
 */
package welrera.ru.commonapp.ui.smsFragment;

import app.attachments.PickerCallback;

import app.timer.view.CodeInputListener;
import app.timer.view.TimerView;

import app.ui.binding.SmsConfirmationBinding;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import welrera.ru.baseComponent.BaseFragment;
import welrera.ru.commonapp.utils.PhoneTextWatcher;

import moxy.presenter.InjectPresenter;

public class SmsFragment extends BaseFragment implements TimerView, PickerCallback, View.OnClickListener {
    @InjectPresenter
    public SmsPresenter presenter;

    private String phoneNumber;
    private SmsConfirmationBinding binding;
    private CodeInputListener router;
    /**
     * True while the keypad row sits at its laid-out position; hidePanel and showPanel set it when
     * the animation starts, not when it ends.
     */
    private boolean panelExpanded = true;
    /**
     * Visibility for firstButton, kept so showForm can restore it; it stays 0, which is
     * View.VISIBLE, when no arguments were given.
     */
    private int changeButtonVisibility;
    private View.OnClickListener toggleClickListener = this::onTogglePanelClick;

    /**
     * Slides the keypad row down by its own height. For example, with top 400 and height 200 the
     * animation moves Y from 400 to 600.
     */
    private void hidePanel() {
        AnimatorSet set = new AnimatorSet();

        set.playTogether(
                ObjectAnimator.ofFloat(binding.fourthRow, View.Y, binding.fourthRow.getTop(), binding.fourthRow.getTop() + binding.fourthRow.getHeight()));
        panelExpanded = false;
        set.start();
    }

    private void showPanel() {
        AnimatorSet set = new AnimatorSet();

        set.playTogether(
                ObjectAnimator.ofFloat(binding.fourthRow, View.Y, binding.fourthRow.getTop() + binding.fourthRow.getHeight(), binding.fourthRow.getTop()));
        panelExpanded = true;
        set.start();
    }

    /**
     * Both values travel in the argument bundle, so they survive fragment re-creation;
     * onCreateView reads them back under the same keys.
     */
    public static SmsFragment newInstance(String phoneNumber, boolean showChange) {
        SmsFragment fragment = new SmsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("phone_number", phoneNumber);
        bundle.putBoolean("phone_change", showChange);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only collapses the keypad; unlike togglePanel, it leaves a hidden keypad hidden.
     */
    private void onTogglePanelClick(View view) {
        if (panelExpanded) {
            hidePanel();
        }
    }

    private void onPanelClick(View v) {
        togglePanel();
    }

    private void onResetClick(View v) {
        resetInput();
    }

    private void onCallClick(View v) {
        onCallRequested();
    }

    private void onEditClick(View view) {
        onEditRequested();
    }

    private void onSendClick(View v) {
        onSendRequested();
    }

    @Override
    public void onInputChanged(char[] value) {
        // Joins the entered characters into one string and hands it, with the phone number, to the
        // router, which must be set through setRouter before any input arrives.
        StringBuilder builder = new StringBuilder(value.length);
        for (char c : value) builder.append(c);
        router.onDataSubmitted(builder.toString(), phoneNumber);
    }

    @Override
    public void onConfirmClicked() {

    }

    @Override
    public void onCancelClicked() {

    }

    public void stopSpinner() {
        binding.smsAndPinFields.stopSpinner();
    }

    @Override
    public void setCode(String code) {
    }

    @Override
    public void updateTimerLabel(String text) {
        binding.subtitleText.setText(text);
    }

    public void hideLoader() {
        binding.smsAndPinFields.requestCancel();
    }

    public void onCallRequested() {
        router.onPhoneEntered(phoneNumber);
    }

    public void togglePanel() {
        if (!panelExpanded) showPanel();
        else {
            hidePanel();
        }
    }

    public void resetInput() {
        binding.smsAndPinFields.reset();
    }

    // Keypad buttons add their first character to the code field while the keypad is shown
    @Override
    public void onClick(View view) {
        // Any view registered here must be a TextView with at least one character, since the cast
        // and charAt(0) run unguarded.
        if (panelExpanded)
            binding.smsAndPinFields.addDigit(((TextView) view).getText().charAt(0));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SmsConfirmationBinding.inflate(inflater, container, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            phoneNumber = bundle.getString("phone_number");
            binding.headerText.setText(PhoneTextWatcher.formatPhoneMasked(bundle.getString("phone_number")));
            // A missing phone_change flag counts as true, so the change button shows unless the
            // caller passed false.
            changeButtonVisibility = bundle.getBoolean("phone_change", true) ? View.VISIBLE : View.GONE;
            binding.firstButton.setVisibility(changeButtonVisibility);
        }
        // The second row only ever hides the keypad, while a click on the code field toggles it
        // both ways.
        binding.secondRow.setOnClickListener(toggleClickListener);
        binding.smsAndPinFields.setListener(this);
        binding.hintText.setOnClickListener(this);
        binding.errorText.setOnClickListener(this);
        binding.timerText.setOnClickListener(this);
        binding.detailText.setOnClickListener(this);
        binding.caption.setOnClickListener(this);
        binding.footnote.setOnClickListener(this);
        binding.amountText.setOnClickListener(this);
        binding.balanceText.setOnClickListener(this);
        binding.dateText.setOnClickListener(this);
        binding.statusText.setOnClickListener(this);
        binding.smsAndPinFields.setOnClickListener(this::onPanelClick);
        binding.firstRow.setOnClickListener(this::onResetClick);
        binding.firstButton.setOnClickListener(this::onCallClick);
        binding.thirdButton.setOnClickListener(this::onEditClick);
        binding.secondButton.setOnClickListener(this::onSendClick);
        // Runs after the listeners are set and needs the injected presenter to exist already,
        // since it starts the timer.
        showForm();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches this fragment from the code field and drops the binding so the destroyed view
        // hierarchy is not kept; binding stays null until the next onCreateView.
        binding.smsAndPinFields.setListener(null);
        binding = null;
    }

    /**
     * Like showTimeIsUpControls but shows footer row one instead of three. Both hide the code
     * field, clear the countdown, collapse the keypad and stop the timer.
     */
    public void showEmptyState() {
        binding.smsAndPinFields.setVisibility(View.INVISIBLE);
        binding.footerRowTwo.setVisibility(View.GONE);
        binding.footerRowThree.setVisibility(View.GONE);
        binding.footerRowOne.setVisibility(View.VISIBLE);
        updateTimerLabel("");
        if (panelExpanded) {
            hidePanel();
        }
        stopTimer();
    }

    /**
     * Restores the entry layout and restarts the countdown; startTimer does nothing while a timer
     * already runs, so repeated calls do not stack timers.
     */
    public void showForm() {
        binding.smsAndPinFields.setVisibility(View.VISIBLE);
        binding.footerRowTwo.setVisibility(View.VISIBLE);
        binding.footerRowThree.setVisibility(View.GONE);
        binding.footerRowOne.setVisibility(View.GONE);
        binding.firstButton.setVisibility(changeButtonVisibility);
        if (!panelExpanded) showPanel();
        presenter.startTimer();
    }

    @Override
    public void showTimeIsUpControls() {
        binding.smsAndPinFields.setVisibility(View.INVISIBLE);
        binding.footerRowTwo.setVisibility(View.GONE);
        binding.footerRowThree.setVisibility(View.VISIBLE);
        binding.footerRowOne.setVisibility(View.GONE);
        updateTimerLabel("");
        if (panelExpanded) {
            hidePanel();
        }
        stopTimer();
    }

    public void showLoader() {
        binding.smsAndPinFields.playClearAnimation();
    }

    public void onSendRequested() {
        router.onCodeEntered(phoneNumber);
    }

    public void onEditRequested() {
        router.onCodeError(phoneNumber);
    }

    public void setRouter(CodeInputListener router) {
        this.router = router;
    }

    public void stopTimer() {
        presenter.stopTimer();
    }
}
