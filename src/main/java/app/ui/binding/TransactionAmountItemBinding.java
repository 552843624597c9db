/*
 * Binds a row layout with a LinearLayout root and six required children. inflate creates the tree
 * from layout c4 and passes the root to bind. bind looks up each child by id in a fixed order and
 * stops with a named NullPointerException at the first one it cannot find. Callers then reach the
 * children through the public final fields and the root through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;
import welrera.ru.commonapp.ui.transactionDetail.view.components.amount.TransactionAmountView;

public final class TransactionAmountItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TransactionAmountView amountView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView subtitleText;

    private TransactionAmountItemBinding(@NonNull LinearLayout root, @NonNull TransactionAmountView amountView, @NonNull ImageView icon, @NonNull TextView titleText, @NonNull Button actionButton, @NonNull LinearLayout container, @NonNull TextView subtitleText) {
        this.root = root;
        this.amountView = amountView;
        this.icon = icon;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.container = container;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TransactionAmountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the new root rather than
        // parent. parent still supplies layout params, and it must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(AppResources.LayoutIds.c4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransactionAmountItemBinding bind(@NonNull View rootView) {
        int id;
        // A break here skips the constructor and lands on the throw below, with id still holding
        // the failed lookup. For example, if U5 and C6 resolve but D6 does not, the message names
        // D6's resource.
        missingId: {
            id = AppResources.ViewIds.U5;
            TransactionAmountView amountView = ViewBindings.findChildViewById(rootView, id);
            if (amountView == null) {
                break missingId;
            }

            id = AppResources.ViewIds.C6;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = AppResources.ViewIds.D6;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.Bb;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = AppResources.ViewIds.Db;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = AppResources.ViewIds.Zm;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The root cast runs only after all six children are found. A root that is not a
            // LinearLayout throws ClassCastException here instead of the missing-view error.
            return new TransactionAmountItemBinding((LinearLayout) rootView, amountView, icon, titleText,
                    actionButton, container, subtitleText);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // identifies the view by resource name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
