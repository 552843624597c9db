/*
 * Binds a list item whose RelativeLayout root carries a CheckBox and three TextViews for label,
 * subtitle and value. bind looks each child up by id and stops at the first absent one with a
 * NullPointerException naming it. Otherwise it returns an instance that holds the views as final
 * fields. Callers must pass a view that has already been inflated.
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

public final class CheckBoxItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox cbListItem;

    /**
     * Not a child: it is the root view itself, the same object getRoot returns.
     */
    @NonNull
    public final RelativeLayout notAccountItem;

    @NonNull
    public final TextView tvListItemLabel;

    @NonNull
    public final TextView tvListItemSubtitle;

    @NonNull
    public final TextView tvListItemValue;

    private CheckBoxItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbListItem,
            @NonNull RelativeLayout notAccountItem, @NonNull TextView tvListItemLabel,
            @NonNull TextView tvListItemSubtitle, @NonNull TextView tvListItemValue) {
        this.rootView = rootView;
        this.cbListItem = cbListItem;
        this.notAccountItem = notAccountItem;
        this.tvListItemLabel = tvListItemLabel;
        this.tvListItemSubtitle = tvListItemSubtitle;
        this.tvListItemValue = tvListItemValue;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckBoxItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in id.
        int id;
        missingId: {
            id = ViewIds.cb_list_item;
            CheckBox cbListItem = ViewBindings.findChildViewById(rootView, id);
            if (cbListItem == null) {
                break missingId;
            }

            // Cast after the checkbox lookup but before the text views, so a root that is not a
            // RelativeLayout throws ClassCastException once cb_list_item is found, even if a later
            // view is missing.
            RelativeLayout notAccountItem = (RelativeLayout) rootView;

            // A view at this id that is not a TextView fails with ClassCastException at the
            // assignment, not with the missing-view message.
            id = ViewIds.tv_list_item_label;
            TextView tvListItemLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvListItemLabel == null) {
                break missingId;
            }

            id = ViewIds.tv_list_item_subtitle;
            TextView tvListItemSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvListItemSubtitle == null) {
                break missingId;
            }

            id = ViewIds.tv_list_item_value;
            TextView tvListItemValue = ViewBindings.findChildViewById(rootView, id);
            if (tvListItemValue == null) {
                break missingId;
            }

            // The root is cast a second time for rootView; both casts yield the same reference,
            // passed as two arguments.
            return new CheckBoxItemBinding((RelativeLayout) rootView, cbListItem, notAccountItem,
                    tvListItemLabel, tvListItemSubtitle, tvListItemValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
