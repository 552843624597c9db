/*
 * Binds a page layout containing a text field, its TextInputLayout and a NestedScrollView. The
 * root is the parent the layout was inflated into, not a view of the layout itself. inflate merges
 * LayoutIds.wizard_page into parent and binds parent. bind looks up the three children in order
 * and throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import welrera.ru.commonapp.ui.wizard.view.WizardEditText;

import app.resources.ViewIds;
import app.resources.LayoutIds;

public final class WizardPageBinding implements ViewBinding {
    /**
     * Typed as plain View and never cast, so bind accepts any root; after inflate it is the parent
     * ViewGroup.
     */
    private final @NonNull View rootView;
    public final @NonNull WizardEditText wizardEtText;
    public final @NonNull TextInputLayout tilTextInputWizard;
    public final @NonNull NestedScrollView scrollViewScrollField;

    private WizardPageBinding(@NonNull View rootView, @NonNull WizardEditText wizardEtText,
                              @NonNull TextInputLayout tilTextInputWizard, @NonNull NestedScrollView scrollViewScrollField) {
        this.rootView = rootView;
        this.wizardEtText = wizardEtText;
        this.tilTextInputWizard = tilTextInputWizard;
        this.scrollViewScrollField = scrollViewScrollField;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WizardPageBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // @NonNull is not enforced at runtime, so this check is what makes a null parent fail with
        // the message "parent" before inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The layout is inflated straight into the parent, which then serves as the root
        inflater.inflate(LayoutIds.wizard_page, parent);
        // bind searches all of parent's children in order. A view with the same id already under
        // parent is found first if it comes earlier, and each call appends another copy of the
        // layout.
        return bind(parent);
    }

    @NonNull
    public static WizardPageBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = ViewIds.wizard_et_text;
            WizardEditText wizardEtText = ViewBindings.findChildViewById(rootView, id);
            if (wizardEtText != null) {
                id = ViewIds.til_text_input_wizard;
                TextInputLayout tilTextInputWizard = ViewBindings.findChildViewById(rootView, id);
                if (tilTextInputWizard != null) {
                    id = ViewIds.scroll_view_scroll_field;
                    NestedScrollView scrollViewScrollField = ViewBindings.findChildViewById(rootView, id);
                    if (scrollViewScrollField != null) {
                        // A root that is not a ViewGroup never gets here, because
                        // findChildViewById returns null for it on the first lookup.
                        return new WizardPageBinding(rootView, wizardEtText, tilTextInputWizard, scrollViewScrollField);
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
