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

import app.resources.LayoutIds;
import app.resources.ViewIds;
import welrera.ru.commonapp.customView.MoneyEditText;

/**
 * Binding for a LinearLayout holding a title, a MoneyEditText amount field, a subtitle and a
 * progress bar.
 */
public final class MoneyInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final MoneyEditText amountInput;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ProgressBar progressBar;

    private MoneyInputBinding(final LinearLayout root, final TextView titleText, final MoneyEditText amountInput, final TextView subtitleText, final ProgressBar progressBar) {
        this.root = root;
        this.titleText = titleText;
        this.amountInput = amountInput;
        this.subtitleText = subtitleText;
        this.progressBar = progressBar;
    }

    @NonNull
    public static MoneyInputBinding bind(@NonNull final View rootView) {
        // id follows each lookup, so the message names the first missing view in the order title,
        // amount, subtitle, progress.
        int id = ViewIds.moneyInputTitle;
        final TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = ViewIds.moneyInputAmount;
            final MoneyEditText amountInput = ViewBindings.findChildViewById(rootView, id);
            if (amountInput != null) {
                id = ViewIds.moneyInputSubtitle;
                final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    id = ViewIds.moneyInputProgress;
                    final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                    if (progressBar != null) {
                        // rootView must be a LinearLayout. The cast runs only after all four
                        // children are found.
                        return new MoneyInputBinding((LinearLayout) rootView, titleText, amountInput, subtitleText, progressBar);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static MoneyInputBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // With attachToRoot false, a non-null parent is still used to build the root's layout
        // params. The call returns the inflated view itself rather than parent, and bind needs
        // that view.
        final View root = inflater.inflate(LayoutIds.moneyInput, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

}
