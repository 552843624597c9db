/*
 * Binds a list-item layout whose root is a SwipeLayout from the daimajia swipe library, exposing
 * ten looked-up children plus the root under a second name. bind finds each child by id in field
 * order and throws a NullPointerException naming the first id that is absent. Otherwise it casts
 * the root to SwipeLayout and builds the binding. All fields are final, so a binding always refers
 * to the view tree it was created from.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;

import app.resources.R;

public final class SwipeItemBinding implements ViewBinding {
  @NonNull private final SwipeLayout root;

  @NonNull public final LinearLayoutCompat container;

  @NonNull public final ImageView image;

  @NonNull public final TextView title;

  @NonNull public final ImageView itemIcon;

  @NonNull public final View divider;

  @NonNull public final ConstraintLayout content;

  @NonNull public final TextView subtitle;

  @NonNull public final TextView amount;

  @NonNull public final TextView date;

  @NonNull public final TextView status;

  /**
   * This is the same object as root, because bind casts rootView separately for each and passes
   * both.
   */
  @NonNull public final SwipeLayout swipeLayout;

  private SwipeItemBinding(@NonNull SwipeLayout root,
      @NonNull LinearLayoutCompat container, @NonNull ImageView image, @NonNull TextView title,
      @NonNull ImageView itemIcon, @NonNull View divider, @NonNull ConstraintLayout content,
      @NonNull TextView subtitle, @NonNull TextView amount, @NonNull TextView date,
      @NonNull TextView status, @NonNull SwipeLayout swipeLayout) {
    this.root = root;
    this.container = container;
    this.image = image;
    this.title = title;
    this.itemIcon = itemIcon;
    this.divider = divider;
    this.content = content;
    this.subtitle = subtitle;
    this.amount = amount;
    this.date = date;
    this.status = status;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SwipeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.q6;
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.yc;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.cu;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.du;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.eu;
      // divider is declared as a plain View, so this lookup can fail only when the view is absent,
      // never because of its type.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fu;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.gu;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.hu;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.iu;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.ju;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // This is not a lookup: the swipe layout is the root itself. A wrong root type fails here
      // with ClassCastException, after all ten children have been found.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      return new SwipeItemBinding((SwipeLayout) rootView, container, image, title, itemIcon,
          divider, content, subtitle, amount, date, status, swipeLayout);
    }
    // getResourceName converts the int id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
