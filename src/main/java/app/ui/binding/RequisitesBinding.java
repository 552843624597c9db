/*
 * Binds a scrolling requisites layout, exposing a bank account view and an action button, with the
 * root itself serving as the scroll view. inflate builds the layout, attaches it only when asked
 * and passes it to bind. bind requires the two child IDs in order, throws a NullPointerException
 * naming the first missing one, and otherwise returns a holder whose root and scrollView are the
 * same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welrera.ru.commonapp.ui.redesignrequisites.view.BankAccountView;

import app.resources.ResourceIds;
import app.resources.ResIdsPrimary;

public final class RequisitesBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final BankAccountView accountView;

    @NonNull
    public final Button actionButton;

    /**
     * Not found by ID: bind casts the root itself, so this field and getRoot return the same
     * NestedScrollView.
     */
    @NonNull
    public final NestedScrollView scrollView;

    private RequisitesBinding(@NonNull NestedScrollView rootView,
            @NonNull BankAccountView accountView, @NonNull Button actionButton,
            @NonNull NestedScrollView scrollView) {
        this.rootView = rootView;
        this.accountView = accountView;
        this.actionButton = actionButton;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static RequisitesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attach is false, so addView below is the single
        // place the view is added.
        View root = inflater.inflate(ResIdsPrimary.requisites, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RequisitesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIds.requisitesAccountView;
            BankAccountView accountView = ViewBindings.findChildViewById(rootView, id);
            if (accountView == null) {
                break missingId;
            }

            id = ResourceIds.requisitesActionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // The root must be a NestedScrollView; otherwise this cast throws ClassCastException
            // after both children have already been found.
            NestedScrollView scrollView = (NestedScrollView) rootView;

            return new RequisitesBinding((NestedScrollView) rootView, accountView, actionButton,
                    scrollView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
