/*
 * Holds typed references to two FrameLayout children of a ConstraintLayout root. bind looks up
 * top_frame and then bottom_frame, throws NullPointerException for the first one it cannot find,
 * and only then casts the root and calls the private constructor. A returned instance therefore
 * has both frames set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class FrameContainerBinding3 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout topFrame;

    @NonNull
    public final FrameLayout bottomFrame;

    private FrameContainerBinding3(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout topFrame, @NonNull FrameLayout bottomFrame) {
        this.rootView = rootView;
        this.topFrame = topFrame;
        this.bottomFrame = bottomFrame;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * There is no inflate method, so the caller inflates the layout and passes its root here.
     */
    @NonNull
    public static FrameContainerBinding3 bind(@NonNull View rootView) {
        int topFrameId = ResourceIds.top_frame;
        FrameLayout topFrame = ViewBindings.findChildViewById(rootView, topFrameId);
        if (topFrame == null) {
            String resName = rootView.getResources().getResourceName(topFrameId);
            // getResourceName turns the int ID into its full package:type/entry name for the
            // message. If the ID is unknown to these resources, it throws
            // Resources.NotFoundException instead.
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        int bottomFrameId = ResourceIds.bottom_frame;
        FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, bottomFrameId);
        if (bottomFrame == null) {
            String resName = rootView.getResources().getResourceName(bottomFrameId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        // The cast needs a ConstraintLayout root. Any other root type fails here with
        // ClassCastException, after both lookups have passed.
        return new FrameContainerBinding3(
                (ConstraintLayout) rootView,
                topFrame,
                bottomFrame
        );
    }
}
