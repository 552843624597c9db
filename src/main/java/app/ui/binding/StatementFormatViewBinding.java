/*
 * Binds the statement_format_view layout, whose root LinearLayout is also the container of the
 * format buttons. inflate creates the tree and calls bind. bind resolves the four button IDs in
 * order and reuses the root as the container instead of looking it up. Any missing button raises
 * an exception before a binding exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welrera.ru.commonapp.R;

/**
 * Holds the views of the statement format layout: the four format buttons in one row.
 */
public final class StatementFormatViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Always the same object as rootView. bind assigns the cast root to both fields, so changes
     * made through either one affect the same layout.
     */
    @NonNull
    public final LinearLayout buttonsContainer;

    @NonNull
    public final TextView format1CButton;

    @NonNull
    public final TextView formatPDFButton;

    @NonNull
    public final TextView formatEXCELButton;

    @NonNull
    public final TextView formatHTMLButton;

    /**
     * Takes the root twice, once as rootView and once as buttonsContainer; bind passes the same
     * view for both.
     */
    private StatementFormatViewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout buttonsContainer, @NonNull TextView format1CButton,
            @NonNull TextView formatPDFButton, @NonNull TextView formatEXCELButton,
            @NonNull TextView formatHTMLButton) {
        this.rootView = rootView;
        this.buttonsContainer = buttonsContainer;
        this.format1CButton = format1CButton;
        this.formatPDFButton = formatPDFButton;
        this.formatEXCELButton = formatEXCELButton;
        this.formatHTMLButton = formatHTMLButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StatementFormatViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the layout root is returned. A null parent with
        // attachToParent true throws in addView.
        View root = inflater.inflate(R.layout.statement_format_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatementFormatViewBinding bind(@NonNull View rootView) {
        // Records each ID just before its lookup, so after a break it identifies the absent
        // button.
        int id;
        missingId: {
            id = R.id.format1CButton;
            TextView format1CButton = ViewBindings.findChildViewById(rootView, id);
            if (format1CButton == null) {
                break missingId;
            }

            id = R.id.formatPDFButton;
            TextView formatPDFButton = ViewBindings.findChildViewById(rootView, id);
            if (formatPDFButton == null) {
                break missingId;
            }

            id = R.id.formatEXCELButton;
            TextView formatEXCELButton = ViewBindings.findChildViewById(rootView, id);
            if (formatEXCELButton == null) {
                break missingId;
            }

            id = R.id.formatHTMLButton;
            TextView formatHTMLButton = ViewBindings.findChildViewById(rootView, id);
            if (formatHTMLButton == null) {
                break missingId;
            }

            // No lookup is made for the container. The root is cast directly, which throws
            // ClassCastException if the layout's top element is not a LinearLayout.
            LinearLayout buttonsContainer = (LinearLayout) rootView;
            return new StatementFormatViewBinding((LinearLayout) rootView, buttonsContainer,
                    format1CButton, formatPDFButton, formatEXCELButton, formatHTMLButton);
        }
        // Gives the missing button's package:id/name, for example ending in id/formatHTMLButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
