/*
 * Holds typed references to a wizard form made of a NestedScrollView, a WizardEditText and a
 * TextInputLayout. inflate inflates the layout into the given parent and binds the parent, which
 * then becomes the root. bind also accepts an existing view. It makes three lookups in order and
 * reports the first missing ID in its exception.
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

import app.resources.AppResources;
import welrera.ru.commonapp.ui.wizard.view.WizardEditText;

public final class WizardFormBinding4 implements ViewBinding {

    /**
     * Plain View because it is whatever bind received, which after inflate is the parent
     * ViewGroup.
     */
    @NonNull
    private final View root;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final WizardEditText editText;

    @NonNull
    public final TextInputLayout inputLayout;

    private WizardFormBinding4(@NonNull View root, @NonNull NestedScrollView scrollView, @NonNull WizardEditText editText, @NonNull TextInputLayout inputLayout) {
        this.root = root;
        this.scrollView = scrollView;
        this.editText = editText;
        this.inputLayout = inputLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static WizardFormBinding4 bind(@NonNull View rootView) {
        // Tracks the latest lookup's ID, e.g. wizardInputLayout when the scroll view and edit text
        // exist but the input layout does not.
        int id;
        id = AppResources.ViewIds.wizardScrollView;
        NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
        if (scrollView != null) {
            id = AppResources.ViewIds.wizardEditText;
            WizardEditText editText = (WizardEditText) ViewBindings.findChildViewById(rootView, id);
            if (editText != null) {
                id = AppResources.ViewIds.wizardInputLayout;
                TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                if (inputLayout != null) {
                    // rootView is stored without a cast, so any view type is accepted as the root.
                    return new WizardFormBinding4(rootView, scrollView, editText, inputLayout);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WizardFormBinding4 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The annotation does not stop a null at run time, so this check throws with the argument
        // name before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, so the lookups run
        // against parent and parent becomes the binding's root.
        inflater.inflate(AppResources.LayoutIds.wizardForm, parent);
        return WizardFormBinding4.bind(parent);
    }
}
