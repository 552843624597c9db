/*
 * Collects the views of the money_form layout: a LinearLayout root with an amount input, two text
 * views and a progress bar. inflate inflates the layout and hands the root to bind. bind finds the
 * four children in order and throws a NullPointerException naming the first missing id; otherwise
 * it casts the root and stores everything in final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.R;

import welrera.ru.commonapp.customView.MoneyEditText;

public final class MoneyFormBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * The view under R.id.amount_input must be a MoneyEditText, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final MoneyEditText amountInput;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final ProgressBar progressBar;

    private MoneyFormBinding2(@NonNull LinearLayout root,
            @NonNull MoneyEditText amountInput, @NonNull TextView primaryText,
            @NonNull TextView secondaryText, @NonNull ProgressBar progressBar) {
        this.root = root;
        this.amountInput = amountInput;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static MoneyFormBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the layout params from parent on the root. Attaching
        // happens on the next line, and a true flag with a null parent throws there.
        View root = inflater.inflate(R.layout.money_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoneyFormBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.amount_input;
            MoneyEditText amountInput = ViewBindings.findChildViewById(rootView, id);
            if (amountInput == null) {
                break missingId;
            }

            id = R.id.primary_text;
            TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = R.id.secondary_text;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Reached only when all four lookups found a view.
            return new MoneyFormBinding2((LinearLayout) rootView, amountInput, primaryText,
                    secondaryText, progressBar);
        }
        // For example, if amount_input and primary_text exist but secondary_text does not, id
        // holds R.id.secondary_text here and the exception names it; progress_bar is never looked
        // up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
