/*
 * Binds a row whose RelativeLayout root holds an ImageView and two TextViews named title and
 * value. bind resolves all three by id and throws a NullPointerException naming the first absent
 * id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ViewIds;

public final class ImageTextBinding3 implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView mlImg;

    @NonNull
    public final TextView mlTitle;

    @NonNull
    public final TextView mlValue;

    /**
     * Private, so bind is the only creator and all three views are non-null once an instance
     * exists.
     */
    private ImageTextBinding3(@NonNull RelativeLayout rootView, @NonNull ImageView mlImg,
            @NonNull TextView mlTitle, @NonNull TextView mlValue) {
        this.rootView = rootView;
        this.mlImg = mlImg;
        this.mlTitle = mlTitle;
        this.mlValue = mlValue;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextBinding3 bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in id.
        int id;
        // Lookup order is image, title, value; with all three missing the message names ml_img,
        // since the first null ends the block.
        missingId: {
            id = ViewIds.ml_img;
            ImageView mlImg = ViewBindings.findChildViewById(rootView, id);
            if (mlImg == null) {
                break missingId;
            }

            id = ViewIds.ml_title;
            TextView mlTitle = ViewBindings.findChildViewById(rootView, id);
            if (mlTitle == null) {
                break missingId;
            }

            id = ViewIds.ml_value;
            TextView mlValue = ViewBindings.findChildViewById(rootView, id);
            if (mlValue == null) {
                break missingId;
            }

            // The cast to RelativeLayout runs only after every lookup succeeds, so a wrong root
            // class surfaces as ClassCastException instead of the missing-view message.
            return new ImageTextBinding3((RelativeLayout) rootView, mlImg, mlTitle, mlValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
