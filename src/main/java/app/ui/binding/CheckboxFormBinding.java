/*
 * Holds the views of a form layout with a RelativeLayout root: a checkbox, a LinearLayout, three
 * TextInputLayouts and two buttons, each in a public final field. inflate creates the layout from
 * LayoutIds.checkbox_form and hands its root to bind. bind looks up the children in a fixed order
 * and builds an instance only when all of them are found. Otherwise it throws a
 * NullPointerException naming the first missing id. Fields are set once in the private
 * constructor, so callers read the views directly and never see a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import app.resources.ViewIds;
import app.resources.LayoutIds;

public final class CheckboxFormBinding implements ViewBinding {
    private final @NonNull RelativeLayout rootView;
    public final @NonNull AppCompatCheckBox cbIsLogin;
    public final @NonNull LinearLayout llSign;
    public final @NonNull TextInputLayout tilSignPhone;
    public final @NonNull TextInputLayout tilSmsCode;
    public final @NonNull TextInputLayout tilCardPhone;
    /**
     * Refers to the same object as rootView, because bind passes the cast root for both
     * constructor arguments, so getRoot() and llCheckbox are interchangeable.
     */
    public final @NonNull RelativeLayout llCheckbox;
    public final @NonNull Button btnRegister;
    public final @NonNull Button btnSignIn;

    private CheckboxFormBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatCheckBox cbIsLogin,
                                @NonNull LinearLayout llSign, @NonNull TextInputLayout tilSignPhone, @NonNull TextInputLayout tilSmsCode,
                                @NonNull TextInputLayout tilCardPhone, @NonNull RelativeLayout llCheckbox,
                                @NonNull Button btnRegister, @NonNull Button btnSignIn) {
        this.rootView = rootView;
        this.cbIsLogin = cbIsLogin;
        this.llSign = llSign;
        this.tilSignPhone = tilSignPhone;
        this.tilSmsCode = tilSmsCode;
        this.tilCardPhone = tilCardPhone;
        this.llCheckbox = llCheckbox;
        this.btnRegister = btnRegister;
        this.btnSignIn = btnSignIn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckboxFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout's own root rather than parent, and
        // parent only supplies layout params. Attaching is then done by hand, so parent must be
        // non-null whenever attachToParent is true, or addView fails.
        View root = inflater.inflate(LayoutIds.checkbox_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckboxFormBinding bind(@NonNull View rootView) {
        // id always holds the identifier of the lookup in progress, so after any break it names
        // the view that came back null. For example, if til_sms_code is absent, the first three
        // lookups pass and id still equals ViewIds.til_sms_code when the labeled block is left.
        int id;
        missingId:
        {
            id = ViewIds.cb_is_login;
            // findChildViewById searches only the root's children, not the root itself. It returns
            // the first match in child order, or null when nothing matches or rootView is not a
            // ViewGroup.
            AppCompatCheckBox cbIsLogin = ViewBindings.findChildViewById(rootView, id);
            if (cbIsLogin != null) {
                id = ViewIds.ll_sign;
                LinearLayout llSign = ViewBindings.findChildViewById(rootView, id);
                if (llSign != null) {
                    id = ViewIds.til_sign_phone;
                    TextInputLayout tilSignPhone = ViewBindings.findChildViewById(rootView, id);
                    if (tilSignPhone != null) {
                        id = ViewIds.til_sms_code;
                        TextInputLayout tilSmsCode = ViewBindings.findChildViewById(rootView, id);
                        if (tilSmsCode != null) {
                            id = ViewIds.til_card_phone;
                            TextInputLayout tilCardPhone = ViewBindings.findChildViewById(rootView, id);
                            // The root is cast only after the first five lookups succeed. A root
                            // that is not a RelativeLayout but holds those children therefore
                            // fails with ClassCastException at the cast, while a missing earlier
                            // child still produces the NullPointerException at the end.
                            if (tilCardPhone != null) {
                                // The root view itself is also exposed as a field
                                RelativeLayout llCheckbox = (RelativeLayout) rootView;
                                id = ViewIds.btn_register;
                                Button btnRegister = ViewBindings.findChildViewById(rootView, id);
                                if (btnRegister != null) {
                                    id = ViewIds.btn_sign_in;
                                    Button btnSignIn = ViewBindings.findChildViewById(rootView, id);
                                    if (btnSignIn != null) {
                                        // Reached only when every lookup returned a view; the root
                                        // appears twice in the argument list, as rootView and as
                                        // llCheckbox.
                                        return new CheckboxFormBinding(llCheckbox, cbIsLogin, llSign, tilSignPhone, tilSmsCode, tilCardPhone, llCheckbox, btnRegister, btnSignIn);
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
        // The local variable and the label share a name without clashing, since Java keeps labels
        // in a separate namespace. getResourceName yields the fully qualified "package:type/entry"
        // form for the id left over from the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
