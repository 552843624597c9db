/*
 * Binds a RelativeLayout list row made of one image and three text views, resolving the children
 * by id from a view the caller has already inflated. Lookups run image first, then the three texts
 * in order. The first missing one ends the search with a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

public final class ImageThreeTextBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    private ImageThreeTextBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView firstText,
            @NonNull ImageView iconImage,
            @NonNull TextView secondText,
            @NonNull TextView thirdText
    ) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.iconImage = iconImage;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageThreeTextBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // The image is checked before any text, so a row lacking both the image and a text
            // reports the image's id.
            id = AppResources.ResourceIds.itemIconImage;
            ImageView iconImage = ViewBindings.findChildViewById(view, id);
            if (iconImage != null) {
                id = AppResources.ResourceIds.itemFirstText;
                TextView firstText = ViewBindings.findChildViewById(view, id);
                if (firstText != null) {
                    id = AppResources.ResourceIds.itemSecondText;
                    TextView secondText = ViewBindings.findChildViewById(view, id);
                    if (secondText != null) {
                        id = AppResources.ResourceIds.itemThirdText;
                        TextView thirdText = ViewBindings.findChildViewById(view, id);
                        if (thirdText != null) {
                            // The constructor puts firstText before iconImage, unlike the lookup
                            // order. The three TextView arguments could be swapped without a
                            // compile error, so keep each position matched to its field.
                            return new ImageThreeTextBinding((RelativeLayout) view, firstText, iconImage, secondText, thirdText);
                        }
                    }
                }
            }
        }

        String missingId =
        view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
