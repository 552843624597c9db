/*
 * Binds a LinearLayout row that has a title TextView and an icon ImageView. There is no inflate
 * method, so callers pass an already inflated row to bind. bind finds the title and then the icon,
 * throws with the first missing id, and casts the root last.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

public final class TextImageRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView icon;

    private TextImageRowBinding(@NonNull LinearLayout root, @NonNull TextView title,
            @NonNull ImageView icon) {
        this.root = root;
        this.title = title;
        this.icon = icon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TextImageRowBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // If the row has an icon but no title, the break happens at the first check with id set to
        // rowTitle, and the icon is never searched for.
        missingId: {
            id = AppResources.ViewIds.rowTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = AppResources.ViewIds.rowIcon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            return new TextImageRowBinding((LinearLayout) rootView, title, icon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
