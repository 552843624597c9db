/*
 * Binds a wizard input form with a custom edit text, its TextInputLayout and a NestedScrollView,
 * keeping the root as a plain View so bind needs no cast. inflate adds the layout directly into a
 * required parent and binds that parent. The parent therefore becomes the binding's root, and
 * lookups search all of it.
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

public final class WizardFormBinding3 implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final WizardEditText editText;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final NestedScrollView scrollView;

    private WizardFormBinding3(@NonNull View rootView,
                               @NonNull WizardEditText editText,
                               @NonNull TextInputLayout inputLayout,
                               @NonNull NestedScrollView scrollView) {
        this.rootView = rootView;
        this.editText = editText;
        this.inputLayout = inputLayout;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The three lookups are nested and id is updated before each, so a failure names the first
     * absent view. With editText present but inputLayout absent, the message names
     * wizardInputLayout.
     */
    @NonNull
    public static WizardFormBinding3 bind(@NonNull View rootView) {
        int id = AppResources.ViewIds.wizardEditText;
        WizardEditText editText = ViewBindings.findChildViewById(rootView, id);
        if (editText != null) {
            id = AppResources.ViewIds.wizardInputLayout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout != null) {
                id = AppResources.ViewIds.wizardScroll;
                NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                if (scrollView != null) {
                    return new WizardFormBinding3(rootView, editText, inputLayout, scrollView);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static WizardFormBinding3 inflate(@NonNull LayoutInflater inflater,
                                             @NonNull ViewGroup parent) {
        // parent is required because the two-argument inflate attaches to it and bind is then
        // called on it; null is rejected with the message "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // When attaching, this call returns the parent itself, so its result is dropped and parent
        // is passed to bind directly. getRoot() therefore returns parent rather than a view from
        // the layout.
        inflater.inflate(AppResources.LayoutIds.wizardForm, parent);
        return bind(parent);
    }
}
