/*
 * Binds a pair of image buttons inside a RelativeLayout that serves as both the root and the
 * footer field. inflate builds the view from LayoutIds.relativeButtons and passes it to bind. bind
 * finds the first and then the second button, and throws with the resource name of whichever is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import resources.ViewIds;

public final class RelativeButtonsBinding2 implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView, set from the single cast in bind.
     */
    @NonNull
    public final RelativeLayout footer;

    @NonNull
    public final ImageButton firstButton;

    @NonNull
    public final ImageButton secondButton;

    private RelativeButtonsBinding2(@NonNull RelativeLayout relativeLayout, @NonNull ImageButton imageButton, @NonNull ImageButton imageButton2, @NonNull RelativeLayout relativeLayout2) {
        this.rootView = relativeLayout;
        this.firstButton = imageButton;
        this.secondButton = imageButton2;
        this.footer = relativeLayout2;
    }

    @NonNull
    public static RelativeButtonsBinding2 bind(@NonNull View view) {
        // If relativeButtonsFirst is absent the second button is never looked up, so the message
        // names the first button missing in that order.
        int id = ViewIds.relativeButtonsFirst;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (imageButton != null) {
            id = ViewIds.relativeButtonsSecond;
            ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(view, id);
            if (imageButton2 != null) {
                RelativeLayout relativeLayout = (RelativeLayout) view;
                return new RelativeButtonsBinding2(relativeLayout, imageButton, imageButton2, relativeLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static RelativeButtonsBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is given with attachToRoot false so its layout params apply while bind gets
        // the inflated view itself. Attaching follows only when z is true, and then viewGroup must
        // be non-null.
        View inflate = layoutInflater.inflate(LayoutIds.relativeButtons, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
