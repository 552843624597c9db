/*
 * Binds an item layout rooted in a RelativeLayout that shows an icon, a title and a subtitle. bind
 * finds the three children by id and throws naming the first one absent. Otherwise it builds the
 * binding with the root used both as the private root and as itemLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemTitle;

  /**
   * Same object as the root; bind never looks it up by id.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView itemSubtitle;

  private ImageTextItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemIcon,
      @NonNull TextView itemTitle, @NonNull RelativeLayout itemLayout,
      @NonNull TextView itemSubtitle) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemTitle = itemTitle;
    this.itemLayout = itemLayout;
    this.itemSubtitle = itemSubtitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.itemIcon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, before itemSubtitle is
      // checked.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.itemSubtitle;
      TextView itemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSubtitle == null) {
        break missingId;
      }

      // itemLayout is passed twice, once as the root and once for the public field, so getRoot()
      // == itemLayout.
      return new ImageTextItemBinding(itemLayout, itemIcon, itemTitle, itemLayout, itemSubtitle);
    }
    // Reached only by break, with id holding the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
