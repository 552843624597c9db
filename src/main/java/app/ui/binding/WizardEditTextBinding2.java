/*
 * Binds a wizard input screen made of a NestedScrollView, a WizardEditText and its
 * TextInputLayout, inflated directly into a parent. inflate attaches the layout's views to the
 * parent and then binds the parent itself, so getRoot returns that parent. bind requires all three
 * children and names the first missing ID in its NullPointerException.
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

public final class WizardEditTextBinding2 implements ViewBinding {
    @NonNull
    private final View root;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final WizardEditText inputField;

    @NonNull
    public final TextInputLayout inputLayout;

    private WizardEditTextBinding2(@NonNull View root, @NonNull NestedScrollView scrollView,
            @NonNull WizardEditText inputField, @NonNull TextInputLayout inputLayout
    ) {
        this.root = root;
        this.scrollView = scrollView;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static WizardEditTextBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent
    ) {
        // A null parent is rejected early, since the inflated views must be attached to it and
        // then searched through it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null parent attaches the views, so the return value
        // is not needed.
        inflater.inflate(AppResources.LayoutIds.wizardEditTextLayout, parent);
        // bind searches parent's children in index order, including any children that were there
        // before this inflation.
        return bind(parent);
    }

    @NonNull
    public static WizardEditTextBinding2 bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order input, layout, scroll view. If the input field exists but its
        // layout does not, the message names wizardInputLayout.
        missingId:
        {
            id = AppResources.ViewIds.wizardInput;
            WizardEditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = AppResources.ViewIds.wizardInputLayout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = AppResources.ViewIds.nestedScrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            return new WizardEditTextBinding2(rootView, scrollView, inputField, inputLayout);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
