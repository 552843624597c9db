/*
 * Wraps the item_ticket view tree: a root LinearLayout, five TextView labels, iconPrimary,
 * newActionImageView and commentContainer. inflate builds the tree and passes it to bind, which
 * checks the eight children in a fixed order, one that differs from the field declarations, and
 * builds the binding only when every lookup found a view. A missing view stops the checks at once
 * and is reported by resource name.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the item_ticket layout. bind throws rather than build a partial binding.
 */
public final class ItemTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any view class carrying this id is accepted; callers get no
   * widget-specific methods without a cast.
   */
  @NonNull
  public final View iconPrimary;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final ImageView newActionImageView;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final FrameLayout commentContainer;

  @NonNull
  public final TextView labelOne;

  /**
   * Parameters follow the lookup order in bind, not the label numbering; five of the eight are
   * TextView, so swapping two of them at a call still compiles and mixes up the labels.
   */
  private ItemTicketBinding(@NonNull LinearLayout rootView, @NonNull View iconPrimary, @NonNull TextView labelFour, @NonNull TextView labelFive, @NonNull TextView labelTwo, @NonNull ImageView newActionImageView, @NonNull TextView labelThree, @NonNull FrameLayout commentContainer, @NonNull TextView labelOne) {
    this.rootView = rootView;
    this.iconPrimary = iconPrimary;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelTwo = labelTwo;
    this.newActionImageView = newActionImageView;
    this.labelThree = labelThree;
    this.commentContainer = commentContainer;
    this.labelOne = labelOne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here keeps the inflater from returning the parent, so bind always receives the
    // row's own root.
    View root = inflater.inflate(R.layout.item_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iconPrimary;
      View iconPrimary = ViewBindings.findChildViewById(rootView, id);
      if (iconPrimary == null) {
        break missingId;
      }

      id = R.id.labelFour;
      // The local's type sets findChildViewById's generic return type, so a view with this id that
      // isn't a TextView throws ClassCastException on assignment instead of leaving the block.
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.labelFive;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.labelTwo;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.newActionImageView;
      ImageView newActionImageView = ViewBindings.findChildViewById(rootView, id);
      if (newActionImageView == null) {
        break missingId;
      }

      id = R.id.labelThree;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.commentContainer;
      FrameLayout commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.labelOne;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      // Arguments are passed in the same order the views were checked, which matches the
      // constructor's parameter list.
      return new ItemTicketBinding((LinearLayout) rootView, iconPrimary, labelFour, labelFive, labelTwo, newActionImageView, labelThree, commentContainer, labelOne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
