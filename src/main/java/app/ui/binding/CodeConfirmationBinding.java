/*
 * Binds a code-confirmation form whose root is a ConstraintLayout. It exposes the code, phone,
 * email and password input layouts, edit texts for the code, phone and password, a custom code
 * field and a confirm button. bind checks nine children in a fixed order and stops at the first
 * one it cannot find, throwing a NullPointerException built from that child's resource name. When
 * all nine are found, it passes them and the root to the private constructor. No inflate method is
 * declared, so callers inflate the layout themselves and then call bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.ViewIds;
import welrera.ru.commonapp.ui.sytavel.commonscreen.editClient.AuthorizationCodeEditText;

public final class CodeConfirmationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextInputLayout codeLayout;

    /**
     * The type is the custom AuthorizationCodeEditText. If the view found under codeInput is of
     * another class, the assignment in bind throws ClassCastException rather than producing null.
     */
    @NonNull
    public final AuthorizationCodeEditText codeInput;

    @NonNull
    public final TextInputEditText codeEditText;

    @NonNull
    public final TextInputLayout phoneLayout;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final TextInputEditText phoneEditText;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final TextInputEditText passwordEditText;

    /**
     * The constructor is private, so instances come only from bind, which has already checked
     * every argument for null.
     */
    private CodeConfirmationBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextInputLayout codeLayout,
            @NonNull AuthorizationCodeEditText codeInput,
            @NonNull TextInputEditText codeEditText,
            @NonNull TextInputLayout phoneLayout,
            @NonNull Button confirmButton,
            @NonNull TextInputEditText phoneEditText,
            @NonNull TextInputLayout emailLayout,
            @NonNull TextInputLayout passwordLayout,
            @NonNull TextInputEditText passwordEditText) {
        this.root = root;
        this.codeLayout = codeLayout;
        this.codeInput = codeInput;
        this.codeEditText = codeEditText;
        this.phoneLayout = phoneLayout;
        this.confirmButton = confirmButton;
        this.phoneEditText = phoneEditText;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.passwordEditText = passwordEditText;
    }

    @NonNull
    public static CodeConfirmationBinding bind(@NonNull View view) {
        // Each lookup sets id before it searches, so at the throw id holds the first ID whose
        // lookup returned null. For example, if codeLayout, codeInput and codeEditText are found
        // but phoneLayout is not, id ends as ViewIds.phoneLayout and no later children are
        // searched.
        int id = ViewIds.codeLayout;
        TextInputLayout codeLayout = ViewBindings.findChildViewById(view, id);
        if (codeLayout != null) {
            id = ViewIds.codeInput;
            AuthorizationCodeEditText codeInput = ViewBindings.findChildViewById(view, id);
            if (codeInput != null) {
                id = ViewIds.codeEditText;
                TextInputEditText codeEditText = ViewBindings.findChildViewById(view, id);
                if (codeEditText != null) {
                    id = ViewIds.phoneLayout;
                    TextInputLayout phoneLayout = ViewBindings.findChildViewById(view, id);
                    if (phoneLayout != null) {
                        id = ViewIds.confirmButton;
                        Button confirmButton = ViewBindings.findChildViewById(view, id);
                        if (confirmButton != null) {
                            id = ViewIds.phoneEditText;
                            TextInputEditText phoneEditText = ViewBindings.findChildViewById(view, id);
                            if (phoneEditText != null) {
                                id = ViewIds.emailLayout;
                                TextInputLayout emailLayout = ViewBindings.findChildViewById(view, id);
                                if (emailLayout != null) {
                                    id = ViewIds.passwordLayout;
                                    TextInputLayout passwordLayout = ViewBindings.findChildViewById(view, id);
                                    if (passwordLayout != null) {
                                        id = ViewIds.passwordEditText;
                                        TextInputEditText passwordEditText = ViewBindings.findChildViewById(view, id);
                                        if (passwordEditText != null) {
                                            // The root is cast only after all nine children are
                                            // found. A root that is not a ConstraintLayout throws
                                            // ClassCastException here.
                                            return new CodeConfirmationBinding(
                                                    (ConstraintLayout) view,
                                                    codeLayout,
                                                    codeInput,
                                                    codeEditText,
                                                    phoneLayout,
                                                    confirmButton,
                                                    phoneEditText,
                                                    emailLayout,
                                                    passwordLayout,
                                                    passwordEditText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName returns the full package:type/entry form of the stored ID, which is
        // appended to a fixed prefix to build the exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
