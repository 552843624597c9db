/*
 * Binds a checkbox row whose RelativeLayout root holds a CheckBox, a label, a divider and a status
 * view, giving callers typed final references to each. bind casts the root first, then finds the
 * four children by id in order. It throws a NullPointerException naming the first one not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ViewIds;

public final class CheckBoxRowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox checkboxInternalItemCb;

    @NonNull
    public final RelativeLayout checkboxInternalItemContainer;

    /**
     * Typed as plain View, so any view class at checkbox_internal_item_divider is accepted without
     * a cast failure.
     */
    @NonNull
    public final View checkboxInternalItemDivider;

    @NonNull
    public final TextView checkboxInternalItemLabelTv;

    /**
     * Looked up with an id from welrera.ru.commonapp.R.id rather than ViewIds, and typed as plain
     * View like the divider.
     */
    @NonNull
    public final View statusCircle;

    private CheckBoxRowBinding(@NonNull RelativeLayout rootView,
            @NonNull CheckBox checkboxInternalItemCb,
            @NonNull RelativeLayout checkboxInternalItemContainer,
            @NonNull View checkboxInternalItemDivider,
            @NonNull TextView checkboxInternalItemLabelTv,
            @NonNull View statusCircle) {
        this.rootView = rootView;
        this.checkboxInternalItemCb = checkboxInternalItemCb;
        this.checkboxInternalItemContainer = checkboxInternalItemContainer;
        this.checkboxInternalItemDivider = checkboxInternalItemDivider;
        this.checkboxInternalItemLabelTv = checkboxInternalItemLabelTv;
        this.statusCircle = statusCircle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckBoxRowBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in id.
        int id;
        missingId: {
            // The cast happens before any lookup, so a root that is not a RelativeLayout fails at
            // once with ClassCastException and no id is checked. checkboxInternalItemContainer and
            // rootView end up as the same object.
            RelativeLayout checkboxInternalItemContainer = (RelativeLayout) rootView;

            id = ViewIds.checkbox_internal_item_cb;
            CheckBox checkboxInternalItemCb = ViewBindings.findChildViewById(rootView, id);
            if (checkboxInternalItemCb == null) {
                break missingId;
            }

            id = ViewIds.checkbox_internal_item_divider;
            View checkboxInternalItemDivider = ViewBindings.findChildViewById(rootView, id);
            if (checkboxInternalItemDivider == null) {
                break missingId;
            }

            id = ViewIds.checkbox_internal_item_label_tv;
            TextView checkboxInternalItemLabelTv = ViewBindings.findChildViewById(rootView, id);
            if (checkboxInternalItemLabelTv == null) {
                break missingId;
            }

            id = welrera.ru.commonapp.R.id.statusCircle;
            View statusCircle = ViewBindings.findChildViewById(rootView, id);
            if (statusCircle == null) {
                break missingId;
            }

            return new CheckBoxRowBinding((RelativeLayout) rootView, checkboxInternalItemCb,
                    checkboxInternalItemContainer, checkboxInternalItemDivider,
                    checkboxInternalItemLabelTv, statusCircle);
        }
        // id holds the last value assigned before the break, so with the label and the status view
        // both absent the message names checkbox_internal_item_label_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
