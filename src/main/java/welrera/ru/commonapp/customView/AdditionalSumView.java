/*
 * Shows an amount input with a limit label, a caption and a progress bar that tracks how much of
 * the limit the entered amount fills. The constructor picks one of two bound layouts and maps both
 * onto the same fields, so every other method works the same for either layout. setLimit sets the
 * bar's maximum, setCurrentValue moves it, and a tap anywhere on the view asks for the keyboard on
 * the amount field.
 */
package welrera.ru.commonapp.customView;

import binding.MoneyFormBinding;
import binding.MoneyInputBinding;
import app.logging.AppLog;
import app.resources.ColorRes2;
import app.resources.StyleableAttrs;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import welrera.ru.utils.KeyboardExtensionsKt;
import welrera.ru.utils.MoneyFormatter;
import welrera.ru.utils.StringUtils;

import text.mask.BaseTextWatcher;

public class AdditionalSumView extends LinearLayout {

    private TextView limitText;

    TextView captionText;
    MoneyEditText amountEdit;
    ProgressBar progressBar;

    public AdditionalSumView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        String type = "";

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.sumViewStyleable, 0, 0);
            type = a.getString(StyleableAttrs.sumViewType);
            a.recycle();
        }

        // A missing attribute set, a missing attribute or an empty value all fall back to the
        // "own" layout; any other non-empty value selects the form layout.
        type = StringUtils.isEmpty(type) ? "own" : type;

        LayoutInflater layoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if ("own".equals(type)) {
            MoneyInputBinding binding = MoneyInputBinding.inflate(layoutInflater, this, true);

            amountEdit = binding.amountInput;
            limitText = binding.titleText;
            captionText = binding.subtitleText;
            progressBar = binding.progressBar;
        } else {
            MoneyFormBinding binding = MoneyFormBinding.inflate(layoutInflater, this, true);

            amountEdit = binding.amountInput;
            limitText = binding.primaryText;
            captionText = binding.secondaryText;
            progressBar = binding.progressBar;
        }

        setOnClickListener(this::onContainerClick);
    }

    private void onContainerClick(View view) {
        KeyboardExtensionsKt.showKeyboard(amountEdit, InputMethodManager.SHOW_IMPLICIT);
    }

    private void restoreSelection(int selection) {
        if (amountEdit.hasFocus()) {

            amountEdit.setSelection(selection);
        }
    }

    public void setAmountFocusListener(View.OnFocusChangeListener listener) {
        amountEdit.addFocusListener(listener);
    }

    public void addAmountWatcher(BaseTextWatcher watcher) {
        amountEdit.addWatcher(watcher);
    }

    public String getValue() {
        return amountEdit.getDisplayText();
    }

    public void setCaptionHighlighted(boolean isHighlighted){
        int captionColorRes = isHighlighted ? ColorRes2.captionHighlighted : ColorRes2.captionDefault;
        int captionColor = getResources().getColor(captionColorRes);
        captionText.setTextColor(captionColor);
    }

    public void setCurrentValue(String amount) {
        // The cursor is read before the text changes and is then clamped to the new length. For
        // example, a cursor at 5 in "12000" becomes 3 after setting "120". The selection is moved
        // only while the field has focus.
        int start = amountEdit.getSelectionStart();

        amountEdit.setTextSilently(amount);

        CharSequence sequence = amountEdit.getText();
        if (sequence != null) {
            if (start <= sequence.length()) {
                restoreSelection(start);
            } else {
                restoreSelection(sequence.length());
            }
        }

        try {
            // The bar takes only the whole-number part, so "1500.75" gives 1500. Text that does
            // not parse, such as "1 500", is logged and leaves the progress where it was.
            int val = (int) Double.parseDouble(amount);
            progressBar.setProgress(val);
        } catch (NumberFormatException ex) {
            AppLog.warn("AdditionalSumView", "setCurrentValue. parseDouble failed for " + amount);
        }
    }

    public void setLimit(Double amount, String currency, String caption) {
        String priceStr = "из " + MoneyFormatter.formatWithCurrencySymbol(
                amount,
                currency,
                true);
        limitText.setText(priceStr);
        captionText.setText(caption);
        // The maximum is truncated the same way as the progress, so a limit of 2500.9 gives 2500.
        // Progress then stays at 0 until the next setCurrentValue.
        progressBar.setMax(amount.intValue());
        progressBar.setProgress(0);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the amount field is switched. The container's own enabled state is not changed, so
        // its click listener still runs.
        amountEdit.setEnabled(enabled);
    }
}
