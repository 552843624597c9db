/*
 * Binds a step layout whose views are added straight into a caller's container rather than under a
 * root of their own. inflate inflates AppResources.LayoutIds.wizardStep into parent and then binds
 * parent itself, so the binding's root is the parent and its three fields are children found below
 * it. bind can also be given any view that already contains the three ids.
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

public final class WizardStepBinding implements ViewBinding {
    /**
     * Typed as plain View and never cast, so any container can serve as the root.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final WizardEditText wizardEditText;

    @NonNull
    public final TextInputLayout wizardInputLayout;

    @NonNull
    public final NestedScrollView wizardScrollStep;

    private WizardStepBinding(@NonNull View rootView, @NonNull WizardEditText wizardEditText,
            @NonNull TextInputLayout wizardInputLayout, @NonNull NestedScrollView wizardScrollStep) {
        this.rootView = rootView;
        this.wizardEditText = wizardEditText;
        this.wizardInputLayout = wizardInputLayout;
        this.wizardScrollStep = wizardScrollStep;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WizardStepBinding bind(@NonNull View rootView) {
        // Each lookup breaks out of the block with the id of the first missing view.
        int id;
        missingId: {
            id = AppResources.ViewIds.wizardEditText;
            WizardEditText wizardEditText = ViewBindings.findChildViewById(rootView, id);
            if (wizardEditText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.wizardInputLayout;
            TextInputLayout wizardInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (wizardInputLayout == null) {
                break missingId;
            }

            id = AppResources.ViewIds.wizardScrollStep;
            NestedScrollView wizardScrollStep = ViewBindings.findChildViewById(rootView, id);
            if (wizardScrollStep == null) {
                break missingId;
            }

            return new WizardStepBinding(rootView, wizardEditText, wizardInputLayout, wizardScrollStep);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The two-argument LayoutInflater.inflate attaches the inflated views to parent because parent
     * is non-null, which is why there is no attachToParent flag. Its return value would be parent
     * itself, so bind is called on parent directly.
     */
    @NonNull
    public static WizardStepBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent fails here with the message "parent", before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(AppResources.LayoutIds.wizardStep, parent);
        return bind(parent);
    }
}
