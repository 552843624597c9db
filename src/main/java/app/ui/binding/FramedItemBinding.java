/*
 * Binds a list-style item whose root is a LinearLayout holding a frame, a leading image, two text
 * views and a trailing image. bind looks up the five children in a fixed order and casts the root
 * once the first four are found. If any lookup returns null, it throws with the missing id's
 * resource name. No inflate method is offered, so the item view is inflated elsewhere and passed
 * to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ViewIds;

public final class FramedItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView secondText;

    /**
     * Refers to the same LinearLayout as rootView, because bind passes its one cast root for both.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView endImage;

    private FramedItemBinding(@NonNull LinearLayout linearLayout, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull LinearLayout linearLayout2, @NonNull ImageView imageView2) {
        this.rootView = linearLayout;
        this.frame = frameLayout;
        this.image = imageView;
        this.text = textView;
        this.secondText = textView2;
        this.root = linearLayout2;
        this.endImage = imageView2;
    }

    @NonNull
    public static FramedItemBinding bind(@NonNull View view) {
        // The id variable tracks the lookup in progress. If the frame and image exist but
        // framedItemText does not, the exception names framedItemText.
        int id = ViewIds.framedItemFrame;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            id = ViewIds.framedItemImage;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = ViewIds.framedItemText;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = ViewIds.framedItemSecondText;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        // The root is cast before the last lookup, so a root of another type fails
                        // here with ClassCastException before the end image is checked.
                        LinearLayout linearLayout = (LinearLayout) view;
                        id = ViewIds.framedItemEndImage;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (imageView2 != null) {
                            return new FramedItemBinding(linearLayout, frameLayout, imageView, textView, textView2, linearLayout, imageView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
