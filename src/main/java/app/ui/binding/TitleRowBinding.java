/*
 * Binds a LinearLayout row holding a title and a subtitle. bind finds the two texts by id,
 * subtitle first, and reuses the root as the container field. It either returns a complete binding
 * or throws with the first missing id's resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ViewIds;

public final class TitleRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as the root. It needs no lookup and is never a separate child.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    private TitleRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
            @NonNull TextView subtitleView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.container = container;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root must be a LinearLayout. The cast happens only after both texts are found, so a
     * wrong root type surfaces as ClassCastException, not as a missing-view error.
     */
    @NonNull
    public static TitleRowBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            // The subtitle is checked before the title, so a row missing both reports the subtitle
            // id.
            id = ViewIds.rowSubtitleId;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = ViewIds.rowTitleId;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The root doubles as the container, so the same object is passed twice to the
            // constructor.
            LinearLayout container = (LinearLayout) rootView;

            return new TitleRowBinding((LinearLayout) rootView, container, subtitleView, titleView);
        }
        // Example: if the subtitle exists but the title does not, id holds ViewIds.rowTitleId when
        // the block is left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
