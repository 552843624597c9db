/*
 * Binds a wizard form made of a WizardEditText, its TextInputLayout and a NestedScrollView, with
 * the caller's parent serving as the root. inflate adds the layout's content directly to parent
 * and then binds parent, so getRoot() is that parent and the three lookups search all of its
 * contents. bind stores rootView as a plain View and does no cast.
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

import app.resources.AppResources;

public final class WizardFormBinding implements ViewBinding {
    @NonNull
    private final View root;

    @NonNull
    public final WizardEditText input;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final NestedScrollView scrollView;

    private WizardFormBinding(@NonNull View root, @NonNull WizardEditText input,
            @NonNull TextInputLayout inputLayout, @NonNull NestedScrollView scrollView) {
        this.root = root;
        this.input = input;
        this.inputLayout = inputLayout;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static WizardFormBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected before inflation with a NullPointerException named parent,
        // because the layout is bound only through the view it is added to.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Because parent is non-null, the two-argument inflate attaches the content to it, and
        // there is no detached path.
        inflater.inflate(AppResources.LayoutIds.wizardForm, parent);
        return bind(parent);
    }

    @NonNull
    public static WizardFormBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // A form lacking both the input and the scroll view reports wizardInput, the first id
        // checked, and never reaches the later lookups.
        missingId: {
            id = AppResources.ViewIds.wizardInput;
            WizardEditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = AppResources.ViewIds.wizardInputLayout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = AppResources.ViewIds.wizardScroll;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            return new WizardFormBinding(rootView, input, inputLayout, scrollView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
