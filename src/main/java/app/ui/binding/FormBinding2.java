/*
 * Binds a form whose root is a LinearLayout: three text input fields, each paired with a
 * TextInputLayout, plus a label, a check box and two text views. bind looks up all ten children in
 * a fixed order and builds the binding only once every one is found. The first lookup that returns
 * null ends the search, and its ID is turned into a resource name for the thrown
 * NullPointerException. Callers reach the views through the public final fields and the root
 * through getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import resources.ViewIds;

public final class FormBinding2 implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    /**
     * Inputs and their layouts are looked up by separate IDs, so bind does not check that an input
     * sits inside the layout stored beside it.
     */
    @NonNull
    public final TextInputEditText firstInput;

    @NonNull
    public final TextInputLayout firstLayout;

    @NonNull
    public final TextInputEditText secondInput;

    @NonNull
    public final TextInputLayout secondLayout;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextInputEditText thirdInput;

    @NonNull
    public final TextInputLayout thirdLayout;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView footerText;

    /**
     * Private, so instances come only from bind, which passes an argument here only after its
     * lookup returned non-null.
     */
    private FormBinding2(@NonNull LinearLayout root, @NonNull TextInputEditText firstInput,
                         @NonNull TextInputLayout firstLayout, @NonNull TextInputEditText secondInput,
                         @NonNull TextInputLayout secondLayout, @NonNull TextView label,
                         @NonNull TextInputEditText thirdInput, @NonNull TextInputLayout thirdLayout,
                         @NonNull CheckBox checkBox, @NonNull TextView hintText, @NonNull TextView footerText) {
        this.root = root;
        this.firstInput = firstInput;
        this.firstLayout = firstLayout;
        this.secondInput = secondInput;
        this.secondLayout = secondLayout;
        this.label = label;
        this.thirdInput = thirdInput;
        this.thirdLayout = thirdLayout;
        this.checkBox = checkBox;
        this.hintText = hintText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FormBinding2 bind(@NonNull View rootView) {
        int id;
        // Labeled block: a break skips the return and falls through to the error path below, with
        // id still set to the ID of the lookup that failed. For example, if the first input and
        // its layout are found but the second input is not, id equals ViewIds.form_second_input at
        // the break.
        missingId: {
            id = ViewIds.form_first_input;
            // findChildViewById searches the root's descendants but not the root itself. The
            // result is cast to the declared type, so a view with this ID but of another class
            // throws ClassCastException instead of returning null.
            TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingId;
            }

            id = ViewIds.form_first_layout;
            TextInputLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = ViewIds.form_second_input;
            TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }

            id = ViewIds.form_second_layout;
            TextInputLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = ViewIds.form_label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = ViewIds.form_third_input;
            TextInputEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
            if (thirdInput == null) {
                break missingId;
            }

            id = ViewIds.form_third_layout;
            TextInputLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdLayout == null) {
                break missingId;
            }

            id = ViewIds.form_check_box;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = ViewIds.form_hint;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = ViewIds.form_footer;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The cast needs the root to be a LinearLayout, and it is checked only here, after all
            // lookups succeed.
            return new FormBinding2((LinearLayout) rootView, firstInput, firstLayout, secondInput,
                    secondLayout, label, thirdInput, thirdLayout, checkBox, hintText, footerText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
