/*
 * Shows a bottom sheet in which the user types an SMS confirmation code, on the sheet's digit
 * labels, into a row of five or six fields. Factory methods put the phone number, request id,
 * full-screen flag and code length into the arguments. onCreate reads them and sets the static
 * SignerFields.fieldCount before onCreateView inflates the layout. Creating the view starts the
 * presenter's countdown; when time runs out or a resend is offered, the timer section is swapped
 * for retry controls. Entered codes, retries and cancels go to the CodeInputListener, and the
 * submitted flag decides whether dismissal counts as a cancel.
 */
package welrera.ru.commonapp.ui.signerFragment;

import app.resources.ResourceIds2;

import app.ui.sheet.BottomSheetMvpFragment;

import app.attachments.PickerCallback;

import app.timer.view.CodeInputListener;

import app.timer.view.TimerView;

import app.ui.binding.SignerFormBinding;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import welrera.ru.commonapp.ui.smsFragment.SmsPresenter;
import welrera.ru.commonapp.utils.PhoneTextWatcher;
import welrera.ru.commonapp.utils.ViewHeightAnimator;

import moxy.presenter.InjectPresenter;

public class SignerBottomSheetFragment extends BottomSheetMvpFragment implements TimerView, PickerCallback, View.OnClickListener {
    /**
     * Keys for saved instance state, kept apart from the argument keys below.
     */
    private static final String FULLSCREEN_KEY = "FULLSCREEN_KEY";
    private static final String REQUEST_KEY = "REQUEST_KEY";
    private static final String PHONE_NUMBER = "phoneNumber";
    private static final String ARG_REQUEST_ID = "RequestId";
    private static final String ARG_FULL_SCREEN = "fullScreen";
    private static final String ARG_LENGTH="ARG_LENGTH";
    private String phoneNumber;
    private String requestId;
    private Boolean fullScreen = false;
    private SignerFormBinding binding;
    private CodeInputListener listener;
    @InjectPresenter
    SmsPresenter presenter;
    /**
     * Tracks whether sixthSection is open; digit labels only add digits while this is true.
     */
    private boolean expanded = false;
    /**
     * Set by setCode; when true a completed input waits for the primary button instead of being
     * sent at once.
     */
    private boolean confirmVisible = false;
    /**
     * Set once a code reaches the listener; afterwards dismissal no longer reports a cancel and
     * onDestroyView reports a timeout.
     */
    private boolean submitted = false;

    private View.OnClickListener toggleClickListener = this::onToggleClick;

    /**
     * With no listener nothing is sent and submitted stays false.
     */
    private void submitCode(String code) {
        if (listener != null) {
            submitted = true;
            listener.onDataSubmitted(code, phoneNumber);
        }
    }

    private void setConfirmVisible(boolean confirmVisible) {
        // Returns early on no change; turning it on does not show the button, which onInputChanged
        // reveals once input arrives.
        if (confirmVisible == this.confirmVisible) return;

        this.confirmVisible = confirmVisible;
        if (!confirmVisible) {
            binding.primaryButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Notified at the end of both the expand and the collapse animation.
     */
    private AnimationEndListener animationEndListener;

    private void collapse() {
        ViewHeightAnimator.INSTANCE.collapse(binding.sixthSection, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (animationEndListener != null) animationEndListener.onAnimationFinished();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The flag flips as soon as the animation starts, not when it ends, so a toggle during the
        // animation already sees the new state.
        expanded = false;
    }

    private void expand() {
        ViewHeightAnimator.INSTANCE.expand(binding.sixthSection, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (animationEndListener != null) animationEndListener.onAnimationFinished();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        expanded = true;
    }

    /**
     * Stores no length, so getInt returns 0 and onCreate falls back to five fields.
     */
    public static SignerBottomSheetFragment newInstance(String phoneNumber, String requestId) {
        return newInstanceFullScreen(phoneNumber, requestId, false);
    }

    public static SignerBottomSheetFragment newInstanceFullScreen(String phoneNumber, String requestId, boolean fullScreen) {
        SignerBottomSheetFragment fragment = new SignerBottomSheetFragment();
        Bundle args = new Bundle();
        args.putString(PHONE_NUMBER, phoneNumber);
        args.putString(ARG_REQUEST_ID, requestId);
        args.putBoolean(ARG_FULL_SCREEN, fullScreen);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * onCreate copies length into SignerFields.fieldCount; the six-field layout is inflated only
     * when it equals 6.
     */
    public static SignerBottomSheetFragment newInstanceWithLength(String phoneNumber, String requestId, boolean fullScreen,int length) {
        SignerBottomSheetFragment fragment = new SignerBottomSheetFragment();
        Bundle args = new Bundle();
        args.putString(PHONE_NUMBER, phoneNumber);
        args.putString(ARG_REQUEST_ID, requestId);
        args.putBoolean(ARG_FULL_SCREEN, fullScreen);
        args.putInt(ARG_LENGTH,length);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * For a six-digit code it hides the phone label and timer label and shows the icon with the
     * six-digit hint.
     */
    private void setupSixDigitLayout(){
        if(getArguments().getInt(ARG_LENGTH)==6){
        binding.labelTwo.setVisibility(View.GONE);
        binding.iconView.setVisibility(View.VISIBLE);
        binding.statusText.setText(getString(ResourceIds2.sms_code_six_digits_hint));
        binding.labelOne.setVisibility(View.GONE);
    }}
    private void onToggleClick(View ignored) {
        collapse();
    }

    private void onKeySubmitClick(String code, View ignored) {
        submitCode(code);
    }

    /**
     * Reports a cancel only if no code was submitted before the sheet closed.
     */
    private void onDialogDismiss(DialogInterface dialog) {
        if (!submitted) {
            listener.onCanceled();
        }
    }

    private void onExpandClick(View ignored) {
        toggleExpanded();
    }

    private void onCollapseClick(View ignored) {
        hideConfirmation();
    }

    private void onSendClick(View ignored) {
        listener.onCodeEntered(phoneNumber);
    }

    private void onRetryClick(View ignored) {
        listener.onCodeError(phoneNumber);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state then overrides fullScreen and requestId, so a value from setRequestId
        // survives recreation; a missing request key becomes an empty string.
        phoneNumber = getArguments().getString(PHONE_NUMBER);
        requestId = getArguments().getString(ARG_REQUEST_ID);
        fullScreen = getArguments().getBoolean(ARG_FULL_SCREEN);
        if (savedInstanceState != null) {
            fullScreen = savedInstanceState.getBoolean(FULLSCREEN_KEY, false);
            requestId = savedInstanceState.getString(REQUEST_KEY, "");
        }
        // fieldCount is static and shared, and SignerFields reads it while inflating, so it must
        // be set here before onCreateView. Example: newInstance leaves the length at 0, giving 5;
        // newInstanceWithLength with 6 gives 6.
        if(getArguments().getInt(ARG_LENGTH)==0) {
            SignerFields.fieldCount = 5;
        }else{
            SignerFields.fieldCount=getArguments().getInt(ARG_LENGTH);
        }
        // The presenter receives requestId through setPhoneNumber.
        presenter.setPhoneNumber(requestId);
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The sheet opens fully expanded.
        Dialog dialog = createSheetDialog(savedInstanceState, BottomSheetBehavior.STATE_EXPANDED);
        dialog.setOnDismissListener(this::onDialogDismiss);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        binding = SignerFormBinding.inflate(inflater, parent, false);

        binding.labelOne.setText(PhoneTextWatcher.formatPhoneSpaced(phoneNumber));
        binding.secondSection.setOnClickListener(toggleClickListener);
        binding.signerFields.setListener(this);

        // The ten digit labels share onClick, which appends the first character of the tapped
        // label's text.
        binding.labelThree.setOnClickListener(this);
        binding.labelFour.setOnClickListener(this);
        binding.labelFive.setOnClickListener(this);
        binding.labelSix.setOnClickListener(this);
        binding.labelSeven.setOnClickListener(this);
        binding.labelEight.setOnClickListener(this);
        binding.labelNine.setOnClickListener(this);
        binding.labelTen.setOnClickListener(this);
        binding.labelEleven.setOnClickListener(this);
        binding.labelTwelve.setOnClickListener(this);

        binding.signerFields.setOnClickListener(this::onExpandClick);
        binding.firstSection.setOnClickListener(this::onCollapseClick);

        // Starts the countdown; it runs before setupSixDigitLayout, so the later hiding of
        // labelTwo wins.
        resetState();
        // Full screen pins lastSection to the bottom of its parent and lets the scroll view fill
        // the full height.
        if (fullScreen) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.lastSection.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            binding.innerScrollView.setFillViewport(true);
            binding.innerScrollView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.dividerView.setVisibility(View.GONE);
        }
        // The digit section opens on every view creation, leaving expanded true.
        expand();
        setupSixDigitLayout();
        return binding.getRoot();
    }

    @Override
    public void onCancelClicked() {
    }

    @Override
    public void onConfirmClicked() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Only a submitted code leads to onTimeout; the unsubmitted case is reported through
        // onDialogDismiss instead.
        if (submitted) {
            listener.onTimeout();
        }

        // Detaches the fields' callback before dropping the binding, so the fields no longer call
        // back into this fragment.
        binding.signerFields.setListener(null);
        binding = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(FULLSCREEN_KEY, fullScreen);
        outState.putString(REQUEST_KEY, requestId);
    }

    /**
     * Countdown state: timer section and label shown, retry section hidden, secondary button
     * inactive, and the presenter timer started.
     */
    public void resetState() {
        binding.fourthSection.setVisibility(View.VISIBLE);
        binding.fifthSection.setVisibility(View.GONE);
        binding.thirdSection.setVisibility(View.VISIBLE);
        binding.labelTwo.setVisibility(View.VISIBLE);
        binding.secondaryButton.setOnClickListener(null);
        presenter.startTimer();
    }

    /**
     * Only stops the presenter's timer.
     */
    public void requestCode() {
        presenter.stopTimer();
    }

    @Override
    public void showTimeIsUpControls() {
        binding.fourthSection.setVisibility(View.VISIBLE);
        binding.fifthSection.setVisibility(View.VISIBLE);
        binding.thirdSection.setVisibility(View.INVISIBLE);
        binding.labelTwo.setVisibility(View.GONE);
        updateTimerLabel("");
        binding.titleText.setText(ResourceIds2.time_is_up_title);
        binding.secondaryButton.setOnClickListener(this::onRetryClick);
        if (expanded) collapse();
        requestCode();
    }

    public void showResendState() {
        // Skipped when the fragment is not attached, since the binding may not exist.
        if (!isAdded()) return;
        binding.fifthSection.setVisibility(View.VISIBLE);
        binding.fourthSection.setVisibility(View.VISIBLE);
        binding.thirdSection.setVisibility(View.INVISIBLE);
        binding.labelTwo.setVisibility(View.GONE);
        updateTimerLabel("");
        binding.titleText.setText(ResourceIds2.resend_code_title);
        // Unlike the time-up state, the secondary button here asks the listener to send a new
        // code.
        binding.secondaryButton.setOnClickListener(this::onSendClick);
        if (expanded) collapse();
        requestCode();
    }

    @Override
    public void onInputChanged(char[] chars) {
        // Joins the field characters into one string, for example {'1','2','3','4','5'} into
        // "12345".
        StringBuilder builder = new StringBuilder(chars.length);
        for (char c : chars) {
            builder.append(c);
        }
        String code = builder.toString();
        if (confirmVisible) {
            binding.primaryButton.setVisibility(View.VISIBLE);
            // The lambda captures this code; the next input change replaces the listener with one
            // for the newer code.
            binding.primaryButton.setOnClickListener(v -> onKeySubmitClick(code, v));
        } else {
            submitCode(code);
        }
    }

    @Override
    public void updateTimerLabel(String text) {
        binding.labelTwo.setText(text);
    }

    @Override
    public void setCode(String code) {
        // Confirmation mode is turned on first, so that if refilling the fields reports input the
        // code waits for the primary button instead of being submitted.
        setConfirmVisible(true);
        binding.signerFields.reset();
        for (char c : code.toCharArray()) {
            binding.signerFields.addDigit(c);
        }
    }

    public void hideLoader() {
        // Binding is null after onDestroyView, so calls made after the view is gone do nothing.
        if (binding != null) binding.signerFields.requestCancel();
    }

    public void clearCode() {
        // Shakes the fields only while the fragment is attached.
        if (isAdded()) binding.signerFields.shake();
    }

    void toggleExpanded() {
        if (!expanded) {
            expand();
        } else {
            collapse();
        }
    }

    void hideConfirmation() {
        // Leaves confirmation mode, hiding the primary button, and removes the last digit so the
        // code is no longer complete.
        setConfirmVisible(false);
        binding.signerFields.deleteLast();
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public CodeInputListener getListener() { return listener; }

    public void setListener(CodeInputListener listener) {
        this.listener = listener;
    }

    public void setAnimationEndListener(AnimationEndListener listener) {
        this.animationEndListener = listener;
    }

    public void showLoader() {
        // Same null guard as hideLoader, for calls that arrive after the view is destroyed.
        if (binding != null) binding.signerFields.playClearAnimation();
    }

    @Override
    public void onClick(View view) {
        // Taps are ignored while the digit section is collapsed.
        if (expanded) {
            TextView label = (TextView) view;
            binding.signerFields.addDigit(label.getText().charAt(0));
        }
    }

    /**
     * Lets the host react once an expand or collapse animation ends.
     */
    public interface AnimationEndListener {
        void onAnimationFinished();
    }
}
