/*
 * Binds three views: a wizard edit text, its TextInputLayout and a NestedScrollView, found under a
 * root typed only as View. inflateInto inflates the wizard scroll layout directly into a parent
 * and binds against that parent. As a result, getRoot returns the parent rather than a view
 * belonging to the layout itself. bind checks the three children in order and throws a
 * NullPointerException naming the first missing ID.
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

import app.resources.LayoutIds;
import app.resources.ViewIds;
import welrera.ru.commonapp.ui.wizard.view.WizardEditText;

public final class WizardScrollBinding implements ViewBinding {
    /**
     * The root is typed as plain View because bind stores whatever it receives without a cast.
     * When it comes from inflateInto, this is the parent ViewGroup.
     */
    @NonNull
    private final View root;

    @NonNull
    public final WizardEditText wizardInput;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final NestedScrollView scrollView;

    private WizardScrollBinding(
            @NonNull View root,
            @NonNull WizardEditText wizardInput,
            @NonNull TextInputLayout inputLayout,
            @NonNull NestedScrollView scrollView) {
        this.root = root;
        this.wizardInput = wizardInput;
        this.inputLayout = inputLayout;
        this.scrollView = scrollView;
    }

    @NonNull
    public static WizardScrollBinding bind(@NonNull View view) {
        int id = ViewIds.wizardInput;
        WizardEditText wizardInput = ViewBindings.findChildViewById(view, id);
        if (wizardInput != null) {
            id = ViewIds.wizardInputLayout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(view, id);
            if (inputLayout != null) {
                id = ViewIds.wizardScrollView;
                NestedScrollView scrollView = ViewBindings.findChildViewById(view, id);
                if (scrollView != null) {
                    return new WizardScrollBinding(view, wizardInput, inputLayout, scrollView);
                }
            }
        }

        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The layout is inflated straight into the parent, so the views are bound from the parent.
    @NonNull
    public static WizardScrollBinding inflateInto(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The @NonNull annotation alone does not reject a null argument. This check throws with
        // the message "parent" before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // findChildViewById walks parent's children in order and returns the first match. If
        // parent already holds views with the same IDs, bind may pick those up instead of the
        // newly inflated ones.
        inflater.inflate(LayoutIds.wizardScroll, parent);
        return bind(parent);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
