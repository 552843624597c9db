/*
 * Binds a wizard form made of an input field, its TextInputLayout, a button and a scroll view. The
 * form's root is the parent that the layout is inflated into, not a view of its own. inflate adds
 * the layout's content directly to parent and then binds parent, so getRoot returns the caller's
 * ViewGroup. bind accepts any View as root because it makes no root cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

import welrera.ru.commonapp.ui.wizard.view.WizardEditText;

import app.resources.AppResources;

public final class WizardFormBinding5 implements ViewBinding {
    /**
     * The field is kept as a plain View because bind stores whatever root it is given; after
     * inflate, it is the parent that was passed in.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final WizardEditText editText;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final Button button;

    @NonNull
    public final NestedScrollView scrollView;

    private WizardFormBinding5(
            @NonNull View rootView,
            @NonNull WizardEditText editText,
            @NonNull TextInputLayout inputLayout,
            @NonNull Button button,
            @NonNull NestedScrollView scrollView) {
        this.rootView = rootView;
        this.editText = editText;
        this.inputLayout = inputLayout;
        this.button = button;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * requireNonNull throws with the message "parent" before anything is inflated. The
     * two-argument inflate attaches the content to parent, and bind then searches every view under
     * parent, not only the content added here.
     */
    @NonNull
    public static WizardFormBinding5 inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(AppResources.LayoutIds.wizard_form, parent);
        return bind(parent);
    }

    @NonNull
    public static WizardFormBinding5 bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = AppResources.ViewIds.wizardInput;
            WizardEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.wizardInputLayout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = AppResources.ViewIds.wizard_button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = AppResources.ViewIds.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // No cast happens here, so the type of the root can never make bind fail; only a
            // missing child, or a child of the wrong type, can.
            return new WizardFormBinding5(rootView, editText, inputLayout, button, scrollView);
        }
        // For example, if wizardInput is present but wizardInputLayout is absent, id names
        // wizardInputLayout, and the button and scroll view are not searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
