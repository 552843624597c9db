/*
 * Binds a scrolling form layout whose root is a NestedScrollView. bind resolves a content
 * LinearLayout, two EditText and TextInputLayout pairs, a SwitchCompat, a StatementFormatView and
 * a submit Button below the root, and throws on the first one that is absent. The root view is
 * stored twice, as the private root returned by getRoot and as the public scrollView field, so
 * both name one object. The class only offers bind, so callers supply a view that is already
 * inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import app.resources.AppResources.ViewIds;

import welrera.ru.commonapp.customView.StatementFormatView;

public final class FormScrollBinding implements ViewBinding {

    @NonNull
    private final NestedScrollView root;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Same object as root: bind fills both from the passed view, so a scroll call through either
     * field acts on the one NestedScrollView.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final EditText firstEditText;

    @NonNull
    public final TextInputLayout firstInputLayout;

    @NonNull
    public final SwitchCompat toggleSwitch;

    @NonNull
    public final EditText secondEditText;

    @NonNull
    public final TextInputLayout secondInputLayout;

    @NonNull
    public final StatementFormatView formatView;

    @NonNull
    public final Button submitButton;

    private FormScrollBinding(
        @NonNull NestedScrollView root,
        @NonNull LinearLayout contentLayout,
        @NonNull NestedScrollView scrollView,
        @NonNull EditText firstEditText,
        @NonNull TextInputLayout firstInputLayout,
        @NonNull SwitchCompat toggleSwitch,
        @NonNull EditText secondEditText,
        @NonNull TextInputLayout secondInputLayout,
        @NonNull StatementFormatView formatView,
        @NonNull Button submitButton
    ) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.firstEditText = firstEditText;
        this.firstInputLayout = firstInputLayout;
        this.toggleSwitch = toggleSwitch;
        this.secondEditText = secondEditText;
        this.secondInputLayout = secondInputLayout;
        this.formatView = formatView;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    /**
     * Every lookup goes through findChildViewById, which searches the descendants of view but not
     * view itself. The scroll view is therefore not looked up by ID at all and is taken from view
     * directly.
     */
    @NonNull
    public static FormScrollBinding bind(@NonNull View view) {
        int id;

        id = ViewIds.formContent;
        LinearLayout contentLayout = ViewBindings.findChildViewById(view, id);
        if (contentLayout == null) {
            // The message uses getResourceName to show the package:type/entry name of the ID that
            // failed. Only the first missing view in this order is reported.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // This cast happens before the later lookups, so a root that is not a NestedScrollView
        // fails here with ClassCastException even when other form views are also missing.
        NestedScrollView scrollView = (NestedScrollView) view;

        id = ViewIds.firstEdit;
        EditText firstEditText = ViewBindings.findChildViewById(view, id);
        if (firstEditText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.firstInput;
        TextInputLayout firstInputLayout = ViewBindings.findChildViewById(view, id);
        if (firstInputLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.toggleSwitch;
        SwitchCompat toggleSwitch = ViewBindings.findChildViewById(view, id);
        if (toggleSwitch == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.secondEdit;
        EditText secondEditText = ViewBindings.findChildViewById(view, id);
        if (secondEditText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.secondInput;
        TextInputLayout secondInputLayout = ViewBindings.findChildViewById(view, id);
        if (secondInputLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.statementFormat;
        // The found view is cast to StatementFormatView at the assignment, so the layout must
        // declare that class or a subclass under this ID, or the call throws ClassCastException
        // instead of the missing-view error.
        StatementFormatView formatView = ViewBindings.findChildViewById(view, id);
        if (formatView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = ViewIds.submitButton;
        Button submitButton = ViewBindings.findChildViewById(view, id);
        if (submitButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The same view is cast again for root and also passed as scrollView, so both fields end
        // up holding the identical reference.
        return new FormScrollBinding((NestedScrollView) view, contentLayout, scrollView, firstEditText, firstInputLayout, toggleSwitch, secondEditText, secondInputLayout, formatView, submitButton);
    }
}
