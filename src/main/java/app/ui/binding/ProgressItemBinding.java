/*
 * Binds a ConstraintLayout item layout and exposes seven of its children: an image button, an
 * image, three text views, a progress bar and a linear container. bind is the only factory, and it
 * needs a root that already contains these views. It looks each view up by id and either builds
 * the binding or throws an exception that names the first missing id. An instance holds nothing
 * but these references.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

public final class ProgressItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton imageButton;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView firstText;

    /**
     * Three parameters are TextViews, so a call from bind that swaps firstText, secondText and
     * thirdText would still compile and would mislabel them. The call in bind passes thirdText,
     * secondText and firstText in exactly the positions this list declares.
     */
    private ProgressItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageButton imageButton,
            @NonNull ImageView imageView,
            @NonNull TextView thirdText,
            @NonNull LinearLayout containerLayout,
            @NonNull TextView secondText,
            @NonNull ProgressBar progressBar,
            @NonNull TextView firstText) {
        this.rootView = rootView;
        this.imageButton = imageButton;
        this.imageView = imageView;
        this.thirdText = thirdText;
        this.containerLayout = containerLayout;
        this.secondText = secondText;
        this.progressBar = progressBar;
        this.firstText = firstText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up the button, then the three texts in order, the progress bar, the image and the
     * container. This order differs from the field order and only decides which id is reported
     * when several views are missing.
     */
    @NonNull
    public static ProgressItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = AppResources.ViewIds.item_button;
            ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
            if (imageButton == null) {
                break missingId;
            }

            id = AppResources.ViewIds.item_first_text;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.item_second_text;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.item_third_text;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.item_progress;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = AppResources.ViewIds.item_image;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = AppResources.ViewIds.item_container;
            LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            // The root is cast only after all seven lookups, so a missing child is reported before
            // a root that is not a ConstraintLayout can fail the cast.
            return new ProgressItemBinding((ConstraintLayout) rootView, imageButton, imageView, thirdText,
                    containerLayout, secondText, progressBar, firstText);
        }
        // After a break, id holds the id of the lookup that returned null. For example, if
        // item_progress is absent, the button and the three texts have already been found, the
        // exception names the progress id, and the image and container are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
