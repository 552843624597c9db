/*
 * Binds a form screen rooted at a CoordinatorLayout that holds a content area, a text input with
 * its wrapping layout, a button row with a confirm button and a footer. bind checks six children
 * in a fixed order and stops at the first absent one, throwing a NullPointerException that names
 * its resource. inflate builds the layout under an optional parent and hands the new root to bind.
 * The resulting object only holds references and does no work of its own.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.AppResources;

public final class CoordinatorFormBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout buttonsLayout;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextInputEditText inputEditText;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final Button confirmButton;

    /**
     * Always the same object as rootView: bind passes the cast root for both constructor
     * arguments, so callers can reach the root under this typed name as well as through getRoot.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * Parameter order follows the fields, not the lookup order in bind. The two LinearLayout
     * arguments share a type, so swapping them would still compile.
     */
    private CoordinatorFormBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull LinearLayout buttonsLayout,
            @NonNull RelativeLayout contentLayout,
            @NonNull LinearLayout footerLayout,
            @NonNull TextInputEditText inputEditText,
            @NonNull TextInputLayout inputLayout,
            @NonNull Button confirmButton,
            @NonNull CoordinatorLayout coordinatorLayout
    ) {
        this.rootView = rootView;
        this.buttonsLayout = buttonsLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.inputEditText = inputEditText;
        this.inputLayout = inputLayout;
        this.confirmButton = confirmButton;
        this.coordinatorLayout = coordinatorLayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CoordinatorFormBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = AppResources.ResourceIds.formContentLayout;
            RelativeLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout != null) {
                // Unlike the other bindings here, the root is cast right after the first lookup
                // succeeds. A wrong root type therefore raises ClassCastException before the
                // remaining five children are checked.
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                id = AppResources.ResourceIds.formInputEditText;
                TextInputEditText inputEditText = ViewBindings.findChildViewById(view, id);
                if (inputEditText != null) {
                    // Looked up from the root by its own id, so the code never checks that the
                    // edit text actually sits inside this layout.
                    id = AppResources.ResourceIds.formInputLayout;
                    TextInputLayout inputLayout = ViewBindings.findChildViewById(view, id);
                    if (inputLayout != null) {
                        id = AppResources.ResourceIds.formButtonsLayout;
                        LinearLayout buttonsLayout = ViewBindings.findChildViewById(view, id);
                        if (buttonsLayout != null) {
                            id = AppResources.ResourceIds.formConfirmButton;
                            Button confirmButton = ViewBindings.findChildViewById(view, id);
                            if (confirmButton != null) {
                                // This is the last check. Only when the footer also exists does
                                // the constructor run, with the root in both the first and the
                                // last positions.
                                id = AppResources.ResourceIds.formFooterLayout;
                                LinearLayout footerLayout = ViewBindings.findChildViewById(view, id);
                                if (footerLayout != null) {
                                    return new CoordinatorFormBinding(coordinatorLayout, buttonsLayout, contentLayout, footerLayout, inputEditText,
                                            inputLayout, confirmButton, coordinatorLayout);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Holds whichever of the six ids failed; for example, a layout lacking only the confirm
        // button leaves formConfirmButton here.
        String missingId =
        view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CoordinatorFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView below rather than by the inflater, so the returned view is
        // always the inflated CoordinatorLayout and never the parent.
        View view = inflater.inflate(AppResources.ResIdsPrimary.coordinatorForm, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
