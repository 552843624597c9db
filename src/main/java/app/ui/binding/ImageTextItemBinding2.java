/*
 * Builds typed access to the image-text item layout: a header, a title, left and right icons, a
 * subtitle and a container under a LinearLayout root. inflate creates the tree from
 * LayoutIds.image_text_item and hands it to bind, and bind can also be called alone on a tree
 * inflated elsewhere. bind resolves the children in declaration order and constructs the binding
 * only after all five lookups succeed. Otherwise it throws a NullPointerException naming the first
 * missing id. imageTextItemContainer and the private root are the same LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ImageTextItemBinding2 implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final RelativeLayout imageTextItemHeader;

    @NonNull public final TextView imageTextItemTitle;

    @NonNull public final ImageView imageTextItemLeftIcon;

    @NonNull public final ImageView imageTextItemRightIcon;

    @NonNull public final TextView imageTextItemSubtitle;

    @NonNull public final LinearLayout imageTextItemContainer;

    private ImageTextItemBinding2(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout imageTextItemHeader, @NonNull TextView imageTextItemTitle,
            @NonNull ImageView imageTextItemLeftIcon, @NonNull ImageView imageTextItemRightIcon,
            @NonNull TextView imageTextItemSubtitle,
            @NonNull LinearLayout imageTextItemContainer) {
        this.rootView = rootView;
        this.imageTextItemHeader = imageTextItemHeader;
        this.imageTextItemTitle = imageTextItemTitle;
        this.imageTextItemLeftIcon = imageTextItemLeftIcon;
        this.imageTextItemRightIcon = imageTextItemRightIcon;
        this.imageTextItemSubtitle = imageTextItemSubtitle;
        this.imageTextItemContainer = imageTextItemContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextItemBinding2 inflate( @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent supplies the layout params for the new root without
        // adopting it. This way bind always receives the inflated root and not parent.
        View root = inflater.inflate(LayoutIds.image_text_item, parent, false);
        // With attachToParent true, parent must be non-null even though it is marked @Nullable,
        // because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextItemBinding2 bind( @NonNull View rootView) {
        // Updated before every lookup. For example, if the header and title are found but the left
        // icon is not, the block is left with id equal to image_text_item_left_icon, and that name
        // appears in the message.
        int id;
        // Leaving this block means a required child view was not found.
        missingId: {
            id = ViewIds.image_text_item_header;
            RelativeLayout imageTextItemHeader = ViewBindings.findChildViewById(rootView, id);
            if (imageTextItemHeader == null) {
                break missingId;
            }

            id = ViewIds.image_text_item_title;
            TextView imageTextItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (imageTextItemTitle == null) {
                break missingId;
            }

            id = ViewIds.image_text_item_left_icon;
            ImageView imageTextItemLeftIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageTextItemLeftIcon == null) {
                break missingId;
            }

            id = ViewIds.image_text_item_right_icon;
            ImageView imageTextItemRightIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageTextItemRightIcon == null) {
                break missingId;
            }

            id = ViewIds.image_text_item_subtitle;
            TextView imageTextItemSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (imageTextItemSubtitle == null) {
                break missingId;
            }

            // The container is the root itself, not a child. This cast, like the one in the
            // constructor call, throws ClassCastException for a non-LinearLayout root, and it is
            // reached only after all five lookups have succeeded.
            LinearLayout imageTextItemContainer = (LinearLayout) rootView;

            return new ImageTextItemBinding2((LinearLayout) rootView, imageTextItemHeader,
                    imageTextItemTitle, imageTextItemLeftIcon, imageTextItemRightIcon,
                    imageTextItemSubtitle, imageTextItemContainer);
        }
        // Only reached by a break. The resource name of the failed id is appended to the fixed
        // message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
