/*
 * Wraps an inflated account-row layout so callers get typed references to its icon, title, arrow
 * and subtitle views. inflate builds the layout and hands it to bind, or bind can be called on an
 * existing view tree. bind looks up each child in a fixed order and throws a NullPointerException
 * naming the first missing ID, so a layout that loses an ID fails as soon as it is bound.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResIdsPrimary;

public final class AccountItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as the root: bind stores the cast root in both this field and rootView, so this
     * is not a separate child view.
     */
    @NonNull
    public final RelativeLayout contentView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView arrowView;

    @NonNull
    public final TextView subtitleView;

    private AccountItemBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout contentView, @NonNull ImageView iconView,
            @NonNull TextView titleView, @NonNull ImageView arrowView,
            @NonNull TextView subtitleView) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.arrowView = arrowView;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used here only to build layout params; attach stays false and addView below
        // attaches on request, so the view is never added twice.
        View root = inflater.inflate(ResIdsPrimary.accountItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it naming the absent view; if the title
        // is missing, id equals ResourceIds.accountTitle and the arrow and subtitle are never
        // searched.
        missingId: {
            // The root must be a RelativeLayout, or this cast throws ClassCastException before any
            // child lookup runs.
            RelativeLayout contentView = (RelativeLayout) rootView;

            id = ResourceIds.accountIcon;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = ResourceIds.accountTitle;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ResourceIds.accountArrow;
            ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
            if (arrowView == null) {
                break missingId;
            }

            id = ResourceIds.accountSubtitle;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            return new AccountItemBinding((RelativeLayout) rootView, contentView, iconView, 
                    titleView, arrowView, subtitleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
