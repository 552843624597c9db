/*
 * Binds a screen whose root is a RelativeLayout holding two Buttons, a PasswordEditText, a
 * TextInputLayout and a Toolbar. inflate creates AppResources.LayoutIds.passwordScreen detached,
 * optionally adds it to the parent, and hands its root to bind. bind looks up each child by id and
 * throws on the first that is absent. mainLayout is never looked up; it is the root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import app.resources.AppResources;
import welrera.ru.commonapp.customView.PasswordEditText;

public final class PasswordScreenBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button actionButton1;

    @NonNull
    public final Button actionButton;

    /**
     * Same object as rootView; bind sets it by casting the root.
     */
    @NonNull
    public final RelativeLayout mainLayout;

    @NonNull
    public final PasswordEditText passwordEditText;

    @NonNull
    public final TextInputLayout passwordInputLayout;

    @NonNull
    public final Toolbar toolbar;

    private PasswordScreenBinding(@NonNull RelativeLayout rootView, @NonNull Button actionButton1,
            @NonNull Button actionButton, @NonNull RelativeLayout mainLayout,
            @NonNull PasswordEditText passwordEditText, @NonNull TextInputLayout passwordInputLayout,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.actionButton1 = actionButton1;
        this.actionButton = actionButton;
        this.mainLayout = mainLayout;
        this.passwordEditText = passwordEditText;
        this.passwordInputLayout = passwordInputLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Four lookups run before the root is cast to RelativeLayout and one runs after. So a root of
     * another type with those four children present fails with ClassCastException, while a layout
     * missing, say, passwordEditText fails earlier with the missing-view message naming it.
     */
    @NonNull
    public static PasswordScreenBinding bind(@NonNull View rootView) {
        // Each lookup breaks out of the block with the id of the first missing view.
        int id;
        missingId: {
            id = AppResources.ViewIds.passwordActionButton1;
            Button actionButton1 = ViewBindings.findChildViewById(rootView, id);
            if (actionButton1 == null) {
                break missingId;
            }

            id = AppResources.ViewIds.passwordActionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = AppResources.ViewIds.passwordEditText;
            PasswordEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
            if (passwordEditText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.passwordInputLayout;
            TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordInputLayout == null) {
                break missingId;
            }

            RelativeLayout mainLayout = (RelativeLayout) rootView;

            id = AppResources.ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // rootView is cast again here, and the result is the object already held as
            // mainLayout, so getRoot() and mainLayout return the same view.
            return new PasswordScreenBinding((RelativeLayout) rootView, actionButton1, actionButton, mainLayout,
                    passwordEditText, passwordInputLayout, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflating against parent without attaching lets parent supply layout params while bind still
     * receives the layout's own RelativeLayout root. attachToParent true with a null parent fails
     * at addView.
     */
    @NonNull
    public static PasswordScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(AppResources.LayoutIds.passwordScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
