/*
 * Wraps a LinearLayout layout holding one DepositAccountView and exposes that view and the root
 * itself. inflate creates the view from AppResources.LayoutIds.depositAccount, adds it to parent
 * on request and passes it to bind. Because bind needs only one lookup, it checks that lookup
 * directly instead of using a labeled block.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welrera.ru.commonapp.customView.DepositAccountView;

import app.resources.AppResources;

public final class DepositAccountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final DepositAccountView depositAccount;

    @NonNull
    public final LinearLayout container;

    private DepositAccountBinding(@NonNull LinearLayout root,
            @NonNull DepositAccountView depositAccount, @NonNull LinearLayout container) {
        this.root = root;
        this.depositAccount = depositAccount;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DepositAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.LayoutIds.depositAccount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DepositAccountBinding bind(@NonNull View rootView) {
        // The lookup comes before the cast below, so a missing child is reported as a
        // NullPointerException naming the id before the root's type is ever checked.
        int id = AppResources.ViewIds.depositAccount;
        DepositAccountView depositAccount = ViewBindings.findChildViewById(rootView, id);
        if (depositAccount == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        LinearLayout container = (LinearLayout) rootView;

        // The same root object fills both root and container, so getRoot() and container always
        // refer to one view.
        return new DepositAccountBinding(container, depositAccount, container);
    }
}
