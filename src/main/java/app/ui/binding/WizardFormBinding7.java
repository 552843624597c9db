/*
 * Binds a form whose input view, input layout and scroll view live directly inside a caller's
 * container. inflate adds LayoutIds.wizard_form into parent and then binds parent itself, so the
 * binding's root is that parent, typed as plain View. bind never casts the root, so any View can
 * be passed, and only the three lookups can fail, each with a NullPointerException naming the
 * missing id.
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

public final class WizardFormBinding7 implements ViewBinding {
    /**
     * A plain View because the root is whatever container the views ended up in. getRoot returns
     * it as given.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final WizardEditText wizEtInput;

    @NonNull
    public final TextInputLayout wizTiInputLayout;

    @NonNull
    public final NestedScrollView wizNsMain;

    private WizardFormBinding7(@NonNull View rootView, @NonNull WizardEditText wizEtInput,
            @NonNull TextInputLayout wizTiInputLayout, @NonNull NestedScrollView wizNsMain) {
        this.rootView = rootView;
        this.wizEtInput = wizEtInput;
        this.wizTiInputLayout = wizTiInputLayout;
        this.wizNsMain = wizNsMain;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WizardFormBinding7 bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so the message names the first of the three views
        // not found.
        int id;
        // Leaving this block means a required child view was not found.
        missingId: {
            id = ViewIds.wiz_et_input;
            WizardEditText wizEtInput = ViewBindings.findChildViewById(rootView, id);
            if (wizEtInput == null) {
                break missingId;
            }

            id = ViewIds.wiz_ti_input_layout;
            TextInputLayout wizTiInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (wizTiInputLayout == null) {
                break missingId;
            }

            // The scroll view is required like the other two. It is found as a descendant of the
            // root, not taken as the root.
            id = ViewIds.wiz_ns_main;
            NestedScrollView wizNsMain = ViewBindings.findChildViewById(rootView, id);
            if (wizNsMain == null) {
                break missingId;
            }

            // No cast is applied to rootView, so a wrong root type cannot fail here.
            return new WizardFormBinding7(rootView, wizEtInput, wizTiInputLayout, wizNsMain);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WizardFormBinding7 inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // parent is marked @NonNull, but it is still checked here, so a null parent fails with the
        // message "parent" before any inflation takes place.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The layout is inflated straight into parent, which then serves as the root.
        inflater.inflate(LayoutIds.wizard_form, parent);
        // The value returned by inflate is not used. bind runs on parent, so the lookups search
        // all of parent's children, including any views it held before this call.
        return bind(parent);
    }
}
