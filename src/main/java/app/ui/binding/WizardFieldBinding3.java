/*
 * Binds a wizard input field made of a WizardEditText, a TextInputLayout and a NestedScrollView,
 * under a root kept as a plain View. bind looks up the three children in order and throws naming
 * the first missing id. inflate differs from the other bindings: it inflates the layout into the
 * given parent and then binds the parent, so getRoot returns that parent rather than a newly
 * created root.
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

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class WizardFieldBinding3 implements ViewBinding {
    /**
     * Typed as plain View and stored without a cast, so bind accepts a root of any view class.
     */
    @NonNull
    private final View rootView;
    
    @NonNull
    public final WizardEditText wizardEditText;
    
    @NonNull
    public final TextInputLayout inputLayout;
    
    @NonNull
    public final NestedScrollView scrollView;
    
    private WizardFieldBinding3(
            @NonNull View rootView,
            @NonNull WizardEditText wizardEditText,
            @NonNull TextInputLayout inputLayout,
            @NonNull NestedScrollView scrollView
    ) {
        this.rootView = rootView;
            this.wizardEditText = wizardEditText;
            this.inputLayout = inputLayout;
            this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WizardFieldBinding3 bind(@NonNull View rootView) {
                // Holds the id being resolved, so after a break the message names the missing
                // child.
                int id;
            missingId:{
                    id = ViewIds.wizardEditText;
                    WizardEditText wizardEditText = ViewBindings.findChildViewById(rootView, id);
                if (wizardEditText == null) {break missingId;}
                    id = ViewIds.wizardInputLayout;
                    TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
                if (inputLayout == null) {break missingId;}
                    id = ViewIds.wizardScrollView;
                    NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                if (scrollView == null) {break missingId;}
                // rootView is stored as given, with no cast, unlike the other bindings.
                return new WizardFieldBinding3(
                        rootView,
                        wizardEditText,
                        inputLayout,
                        scrollView
                );
            }
            // Reached only through a break; getResourceName throws Resources.NotFoundException if
            // the id is not a known resource.
            String missingResourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    /**
     * Rejects a null parent with a NullPointerException naming it. It then inflates
     * LayoutIds.wizardField with parent as root, so the new views are attached to parent directly,
     * and binds parent. Lookups therefore search every child of parent, not only the newly added
     * ones.
     */
    @NonNull
    public static WizardFieldBinding3 inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent
    ) {if (parent == null) {throw new NullPointerException("parent");}
        // The two-argument inflate with a non-null root attaches the result and returns the root;
        // that return value is ignored because parent is bound next.
        inflater.inflate(LayoutIds.wizardField, parent);
        return bind(parent);
    }
}
