/*
 * Binds a screen laid out in a ConstraintLayout: a toolbar, title, subtitle and footer texts, an
 * action button, a nested ConstraintLayout, a TextInputLayout and a RecyclerView. bind is the only
 * way to obtain an instance. It looks up eight children by ID in order, throws naming the first
 * missing one, and otherwise passes all of them to the private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import resources.ViewIds;

public final class FormListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final Button actionButton;

    /**
     * A second ConstraintLayout found by ID below the root, and a different object from the one
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout formLayout;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView footerView;

    /**
     * Private, so every instance comes from bind with all nine views non-null.
     */
    private FormListBinding(@NonNull ConstraintLayout root, @NonNull TextView titleView,
            @NonNull TextView subtitleView, @NonNull Button actionButton,
            @NonNull ConstraintLayout formLayout, @NonNull TextInputLayout inputLayout,
            @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar,
            @NonNull TextView footerView) {
        this.root = root;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
        this.formLayout = formLayout;
        this.inputLayout = inputLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FormListBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing required view.
        int id;
        // The lookup order fixes which ID is reported: if the toolbar and footer are both missing,
        // the toolbar is checked first, so its ID is the one in the message.
        missingId: {
            id = ViewIds.form_list_title;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ViewIds.form_list_subtitle;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = ViewIds.form_list_action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ViewIds.form_list_form;
            ConstraintLayout formLayout = ViewBindings.findChildViewById(rootView, id);
            if (formLayout == null) {
                break missingId;
            }

            id = ViewIds.form_list_input;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = ViewIds.form_list_recycler;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds.form_list_toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIds.form_list_footer;
            TextView footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            // Throws ClassCastException if the bound root is not a ConstraintLayout, even after
            // all eight lookups succeed.
            return new FormListBinding((ConstraintLayout) rootView, titleView, subtitleView,
                    actionButton, formLayout, inputLayout, recyclerView, toolbar, footerView);
        }
        // getResourceName converts the ID left in id into its resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
