/*
 * A numeric keypad fragment that types into a PIN view and passes what that view reports to its
 * parent fragment. Digit buttons append the first character of their label, and delete removes the
 * last character. An optional extra button forwards its clicks to a listener set from outside. The
 * fragment registers itself as the PIN view's callback, and the confirm and cancel events disable
 * or re-enable the delete button.
 */
package welrera.ru.commonapp.customView.pinFragment;

import resources.Drawables;

import app.attachments.PickerCallback;

import app.secure.input.CharArrayReceiver;

import databinding.PinFragmentBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class PinFragment extends Fragment implements PickerCallback, View.OnClickListener {
    /**
     * Delete-button icons for the disabled and enabled states, switched together with its
     * clickability.
     */
    private static final int enabledIconRes = Drawables.pinDelete;
    private static final int disabledIconRes = Drawables.pinDeleteDisabled;

    private PinFragmentBinding binding;
    private View.OnClickListener clickListener = null;

    /**
     * The parent fragment must implement CharArrayReceiver, or this cast throws ClassCastException
     * when input arrives.
     */
    private CharArrayReceiver getCallback() {
        return (CharArrayReceiver) getParentFragment();
    }

    private void setupListeners() {
        binding.digitButton0.setOnClickListener(this);
        binding.digitButton1.setOnClickListener(this);
        binding.digitButton2.setOnClickListener(this);
        binding.digitButton3.setOnClickListener(this);
        binding.digitButton4.setOnClickListener(this);
        binding.digitButton5.setOnClickListener(this);
        binding.digitButton6.setOnClickListener(this);
        binding.digitButton7.setOnClickListener(this);
        binding.digitButton8.setOnClickListener(this);
        binding.digitButton9.setOnClickListener(this);

        // dispatchClick reads the listener at click time, so setClickListener can be called before
        // or after the view exists.
        binding.extraButton.setOnClickListener(this::dispatchClick);
        binding.deleteButton.setOnClickListener(this::onDeleteClick);
    }

    private void dispatchClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    private void onDeleteClick(View clickedView) {
        binding.pinView.deleteLast();
    }


    @Override
    public void onCancelClicked() {
        binding.deleteButton.setImageResource(enabledIconRes);
        binding.deleteButton.setClickable(true);
    }

    @Override
    public void onInputChanged(char[] result) {
        getCallback().onCharsReceived(result);
        // The screens reach only their own PIN views, so the keypad empties its row itself once the PIN is handed over.
        binding.pinView.clear();
    }

    @Override
    public void onConfirmClicked() {
        binding.deleteButton.setImageResource(disabledIconRes);
        binding.deleteButton.setClickable(false);
    }

    public void setClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    /**
     * Needs a live binding, so call it only between onCreateView and onDestroyView.
     */
    public void setExtraButtonVisible(boolean visible) {
        if (visible) {
            binding.extraButton.setVisibility(View.VISIBLE);
        } else {
            binding.extraButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View clickedView) {
        // Each digit button must be a TextView with a non-empty label, because charAt(0) throws on
        // an empty one.
        char c = ((TextView) clickedView).getText().charAt(0);
        binding.pinView.appendChar(c);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PinFragmentBinding.inflate(inflater);
        binding.pinView.setCallback(PinFragment.this);
        setupListeners();
        // The delete button starts disabled and unclickable until a cancel event re-enables it.
        onConfirmClicked();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before the binding is dropped stops the PIN view from calling back into a
        // fragment without a view.
        binding.pinView.setCallback(null);
        binding = null;
    }
}
