/*
 * Binds an item whose LinearLayout root carries a text view, an image and a second text view,
 * which bind finds in that order. A missing child stops the chain and throws with that child's
 * resource name. The root is exposed both through getRoot and through the root field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ViewIds;

public final class LinearItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView secondText;

    /**
     * Parameters run text, image, root, second text, which differs from the field order, so new
     * arguments must be matched by position with the call in bind.
     */
    private LinearItemBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout2, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.text = textView;
        this.image = imageView;
        this.root = linearLayout2;
        this.secondText = textView2;
    }

    @NonNull
    public static LinearItemBinding bind(@NonNull View view) {
        // Because the text view is checked first, an item lacking it is reported as
        // ViewIds.linearItemText even if the other children are also absent.
        int id = ViewIds.linearItemText;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = ViewIds.linearItemImage;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                // Cast ahead of the second-text lookup, so a root that is not a LinearLayout
                // throws ClassCastException before that child is checked.
                LinearLayout linearLayout = (LinearLayout) view;
                id = ViewIds.linearItemSecondText;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    return new LinearItemBinding(linearLayout, textView, imageView, linearLayout, textView2);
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
