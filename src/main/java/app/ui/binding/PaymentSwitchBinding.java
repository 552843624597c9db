/*
 * Wraps a ConstraintLayout-rooted layout whose only required child is a PaymentSwitchView, and
 * offers inflate to create that layout and bind it in one step.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;
import welrera.ru.commonapp.ui.PaymentSwitchView;

public final class PaymentSwitchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final PaymentSwitchView paymentSwitch;

    private PaymentSwitchBinding(@NonNull ConstraintLayout rootLayout,
                                 @NonNull PaymentSwitchView paymentSwitch) {
        this.rootLayout = rootLayout;
        this.paymentSwitch = paymentSwitch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PaymentSwitchBinding bind(@NonNull View rootView) {
        // With a single required view the check is flat rather than nested: a null lookup throws
        // at once with the resource name of that id.
        int id = AppResources.ViewIds.paymentSwitch;
        PaymentSwitchView paymentSwitch = ViewBindings.findChildViewById(rootView, id);
        if (paymentSwitch == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new PaymentSwitchBinding((ConstraintLayout) rootView, paymentSwitch);
    }

    @NonNull
    public static PaymentSwitchBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the new layout root instead of
        // the parent, so bind receives the inflated view. parent is still passed so that its
        // layout params apply. Attaching happens afterwards through addView, and only when
        // attachToParent is true.
        View root = inflater.inflate(AppResources.LayoutIds.paymentSwitch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
