/*
 * Holds the views of an already inflated form under a ConstraintLayout root: a title, text inputs
 * with their layouts, a checkbox and a text view, each in a public final field. Only bind is
 * offered, so the caller must inflate the layout elsewhere and pass its root in. bind looks up the
 * children in a fixed order, casts the root, and constructs the binding only if all are found.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.ViewIds;

public final class TextFieldsBinding implements ViewBinding {
    private final @NonNull ConstraintLayout rootView;
    /**
     * Filled from ViewIds.tv_fields_title, not an id matching the field name, so renaming the
     * field does not change which view it holds.
     */
    public final @NonNull TextView tvTitle;
    /**
     * etLogin and etPassword are bound by their own ids, separately from tilEmail and
     * tilPasswordRegistration; nothing in this class links an edit text to a layout.
     */
    public final @NonNull TextInputEditText etLogin;
    public final @NonNull TextInputLayout tilEmail;
    public final @NonNull TextInputEditText etPassword;
    public final @NonNull TextInputLayout tilPasswordRegistration;
    public final @NonNull TextInputLayout tilNameRegistration;
    public final @NonNull TextInputEditText etNameRegistration;
    /**
     * Declared as android.widget.CheckBox, so an AppCompatCheckBox or any other subclass in the
     * layout also matches.
     */
    public final @NonNull CheckBox cbPrivacyPolicy;
    public final @NonNull TextView tvPrivacyPolicy;

    private TextFieldsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle,
                              @NonNull TextInputEditText etLogin, @NonNull TextInputLayout tilEmail, @NonNull TextInputEditText etPassword,
                              @NonNull TextInputLayout tilPasswordRegistration, @NonNull TextInputLayout tilNameRegistration,
                              @NonNull TextInputEditText etNameRegistration, @NonNull CheckBox cbPrivacyPolicy, @NonNull TextView tvPrivacyPolicy) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.etLogin = etLogin;
        this.tilEmail = tilEmail;
        this.etPassword = etPassword;
        this.tilPasswordRegistration = tilPasswordRegistration;
        this.tilNameRegistration = tilNameRegistration;
        this.etNameRegistration = etNameRegistration;
        this.cbPrivacyPolicy = cbPrivacyPolicy;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextFieldsBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress and keeps its value after a break. For example, a
        // layout lacking cb_privacy_policy passes the first seven lookups and leaves the block
        // with id equal to ViewIds.cb_privacy_policy.
        int id;
        missingId:
        {
            id = ViewIds.tv_fields_title;
            // findChildViewById searches the root's children depth-first in child order and
            // returns null if the root is not a ViewGroup, in which case the first lookup fails.
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle != null) {
                id = ViewIds.et_login;
                TextInputEditText etLogin = ViewBindings.findChildViewById(rootView, id);
                if (etLogin != null) {
                    id = ViewIds.til_email;
                    TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
                    if (tilEmail != null) {
                        id = ViewIds.et_password;
                        TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
                        if (etPassword != null) {
                            id = ViewIds.til_password_registration;
                            TextInputLayout tilPasswordRegistration = ViewBindings.findChildViewById(rootView, id);
                            if (tilPasswordRegistration != null) {
                                id = ViewIds.til_name_registration;
                                TextInputLayout tilNameRegistration = ViewBindings.findChildViewById(rootView, id);
                                if (tilNameRegistration != null) {
                                    id = ViewIds.et_name_registration;
                                    TextInputEditText etNameRegistration = ViewBindings.findChildViewById(rootView, id);
                                    if (etNameRegistration != null) {
                                        id = ViewIds.cb_privacy_policy;
                                        CheckBox cbPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
                                        if (cbPrivacyPolicy != null) {
                                            id = ViewIds.tv_privacy_policy;
                                            TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
                                            if (tvPrivacyPolicy != null) {
                                                // The cast runs only after every lookup succeeds, so
                                                // a root that holds all the ids but is not a
                                                // ConstraintLayout throws ClassCastException rather
                                                // than the missing-view error.
                                                return new TextFieldsBinding((ConstraintLayout) rootView, tvTitle, etLogin, tilEmail, etPassword, tilPasswordRegistration, tilNameRegistration, etNameRegistration, cbPrivacyPolicy, tvPrivacyPolicy);
                                            }
                                            break missingId;
                                        }
                                        break missingId;
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // getResourceName gives the "package:type/entry" name of the id left by the failed lookup,
        // which becomes part of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
