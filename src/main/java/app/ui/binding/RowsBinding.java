/*
 * Gives typed access to a LinearLayout that holds four row containers, the first three each paired
 * with a label TextView. inflate builds the tree from LayoutIds.rows and passes it to bind. bind
 * looks the seven children up in the order row, label, row, label, and so on. It creates the
 * binding only after all of them are found, and otherwise throws a NullPointerException naming the
 * first id that failed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class RowsBinding implements ViewBinding {
    /**
     * The view that was bound, exposed through getRoot as a LinearLayout.
     */
    @NonNull private final LinearLayout rootView;

    @NonNull public final LinearLayout defaultRowsItem1;

    @NonNull public final TextView defaultRowLabel_1;

    @NonNull public final LinearLayout defaultRowsItem2;

    @NonNull public final TextView defaultRowLabel_2;

    @NonNull public final LinearLayout defaultRowsItem3;

    @NonNull public final TextView defaultRowLabel_3;

    /**
     * The fourth row has no label field, unlike rows one to three.
     */
    @NonNull public final LinearLayout defaultRowsItem4;

    /**
     * Parameters come in row/label pairs in lookup order, followed by the unpaired fourth row.
     */
    private RowsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout defaultRowsItem1,
                        @NonNull TextView defaultRowLabel_1, @NonNull LinearLayout defaultRowsItem2,
                        @NonNull TextView defaultRowLabel_2, @NonNull LinearLayout defaultRowsItem3,
                        @NonNull TextView defaultRowLabel_3, @NonNull LinearLayout defaultRowsItem4) {
        this.rootView = rootView;
        this.defaultRowsItem1 = defaultRowsItem1;
        this.defaultRowLabel_1 = defaultRowLabel_1;
        this.defaultRowsItem2 = defaultRowsItem2;
        this.defaultRowLabel_2 = defaultRowLabel_2;
        this.defaultRowsItem3 = defaultRowsItem3;
        this.defaultRowLabel_3 = defaultRowLabel_3;
        this.defaultRowsItem4 = defaultRowsItem4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowsBinding inflate( @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false lets parent provide layout params while keeping the inflated root
        // separate, so bind receives it directly.
        View root = inflater.inflate(LayoutIds.rows, parent, false);
        // parent is marked @Nullable, but a true flag calls addView on it, so a parent is then
        // required.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowsBinding bind( @NonNull View rootView) {
        // Written before each findChildViewById call. For example, if rows one and two and their
        // labels are present but default_rows_item_3 is not, the block is left with that id.
        int id;
        // Leaving this block means a required child view was not found.
        missingId: {
            // Rows and labels are looked up in alternating order. The error therefore always
            // points to the earliest missing item in that sequence.
            id = ViewIds.default_rows_item_1;
            LinearLayout defaultRowsItem1 = ViewBindings.findChildViewById(rootView, id);
            if (defaultRowsItem1 == null) {
                break missingId;
            }

            id = ViewIds.default_row_label_1;
            TextView defaultRowLabel_1 = ViewBindings.findChildViewById(rootView, id);
            if (defaultRowLabel_1 == null) {
                break missingId;
            }

            id = ViewIds.default_rows_item_2;
            LinearLayout defaultRowsItem2 = ViewBindings.findChildViewById(rootView, id);
            if (defaultRowsItem2 == null) {
                break missingId;
            }

            id = ViewIds.default_row_label_2;
            TextView defaultRowLabel_2 = ViewBindings.findChildViewById(rootView, id);
            if (defaultRowLabel_2 == null) {
                break missingId;
            }

            id = ViewIds.default_rows_item_3;
            LinearLayout defaultRowsItem3 = ViewBindings.findChildViewById(rootView, id);
            if (defaultRowsItem3 == null) {
                break missingId;
            }

            id = ViewIds.default_row_label_3;
            TextView defaultRowLabel_3 = ViewBindings.findChildViewById(rootView, id);
            if (defaultRowLabel_3 == null) {
                break missingId;
            }

            // Only the container is looked up for the fourth row. No default_row_label_4 is
            // required.
            id = ViewIds.default_rows_item_4;
            LinearLayout defaultRowsItem4 = ViewBindings.findChildViewById(rootView, id);
            if (defaultRowsItem4 == null) {
                break missingId;
            }

            // The root is cast here, after all seven lookups. A root that is not a LinearLayout
            // fails with ClassCastException only once every child exists.
            return new RowsBinding((LinearLayout) rootView, defaultRowsItem1, defaultRowLabel_1,
                    defaultRowsItem2, defaultRowLabel_2, defaultRowsItem3, defaultRowLabel_3,
                    defaultRowsItem4);
        }
        // Reached only when a lookup returned null. The message carries the resource name of that
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
