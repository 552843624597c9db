/*
 * Gives typed access to a settings form whose root is a LinearLayout: a form container, a save
 * button, a name input, four row layouts, four text input fields, an enable switch and a toolbar.
 * bind looks these up one by one beneath the root. The first id that finds nothing ends the method
 * with a NullPointerException naming that id's resource. If all thirteen are found, the root is
 * cast to LinearLayout and handed with them to the private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import app.resources.ResourceIds;

public final class SettingsFormBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot; it is the view passed to bind, not one found
     * beneath it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout formLayout;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final TextInputLayout nameInput;

    @NonNull
    public final LinearLayout rowOne;

    @NonNull
    public final LinearLayout rowTwo;

    @NonNull
    public final LinearLayout rowThree;

    @NonNull
    public final LinearLayout rowFour;

    @NonNull
    public final TextInputLayout fieldOne;

    @NonNull
    public final TextInputLayout fieldTwo;

    @NonNull
    public final TextInputLayout fieldThree;

    @NonNull
    public final TextInputLayout fieldFour;

    @NonNull
    public final SwitchCompat enabledSwitch;

    @NonNull
    public final Toolbar toolbar;

    private SettingsFormBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout formLayout, @NonNull Button saveButton, @NonNull TextInputLayout nameInput, @NonNull LinearLayout rowOne, @NonNull LinearLayout rowTwo, @NonNull LinearLayout rowThree, @NonNull LinearLayout rowFour, @NonNull TextInputLayout fieldOne, @NonNull TextInputLayout fieldTwo, @NonNull TextInputLayout fieldThree, @NonNull TextInputLayout fieldFour, @NonNull SwitchCompat enabledSwitch, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.formLayout = formLayout;
        this.saveButton = saveButton;
        this.nameInput = nameInput;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.fieldOne = fieldOne;
        this.fieldTwo = fieldTwo;
        this.fieldThree = fieldThree;
        this.fieldFour = fieldFour;
        this.enabledSwitch = enabledSwitch;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsFormBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // The labeled block gives one exit for all thirteen failures: break skips the return, and
        // id still holds the constant tried last. A missing fieldThree, for example, reports the
        // name for ResourceIds.fieldThree, while formLayout through fieldTwo were already found.
        missingId: {
            id = ResourceIds.formLayout;
            LinearLayout formLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (formLayout == null) {
                break missingId;
            }

            id = ResourceIds.saveButton;
            Button saveButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = ResourceIds.nameInput;
            TextInputLayout nameInput = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = ResourceIds.rowOne;
            LinearLayout rowOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowOne == null) {
                break missingId;
            }

            id = ResourceIds.rowTwo;
            LinearLayout rowTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowTwo == null) {
                break missingId;
            }

            id = ResourceIds.rowThree;
            LinearLayout rowThree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowThree == null) {
                break missingId;
            }

            id = ResourceIds.rowFour;
            LinearLayout rowFour = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowFour == null) {
                break missingId;
            }

            // The four fields are looked up separately from the four rows, and nothing here ties a
            // field to a row; any pairing comes from the layout.
            id = ResourceIds.fieldOne;
            TextInputLayout fieldOne = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (fieldOne == null) {
                break missingId;
            }

            id = ResourceIds.fieldTwo;
            TextInputLayout fieldTwo = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (fieldTwo == null) {
                break missingId;
            }

            id = ResourceIds.fieldThree;
            TextInputLayout fieldThree = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (fieldThree == null) {
                break missingId;
            }

            id = ResourceIds.fieldFour;
            TextInputLayout fieldFour = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (fieldFour == null) {
                break missingId;
            }

            id = ResourceIds.enabledSwitch;
            SwitchCompat enabledSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (enabledSwitch == null) {
                break missingId;
            }

            // The toolbar id constant is also read by other bindings, but each resolves it only
            // beneath its own root.
            id = ResourceIds.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a LinearLayout throws
            // ClassCastException only after every child lookup succeeded.
            return new SettingsFormBinding((LinearLayout) rootView, formLayout, saveButton, nameInput, rowOne, rowTwo,
                    rowThree, rowFour, fieldOne, fieldTwo, fieldThree, fieldFour, enabledSwitch, toolbar);
        }
        // Reached only by a break; getResourceName turns the failed numeric id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
