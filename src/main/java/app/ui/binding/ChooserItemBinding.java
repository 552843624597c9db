/*
 * Binds the chooser_item layout: a LinearLayout root with four TextViews, title, subTitle, address
 * and sum. inflate builds the tree, and bind resolves the four in that order inside a labeled
 * block. bind updates the shared id before each lookup, so a break leaves it naming the first
 * absent view for the NullPointerException thrown after the block.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the chooser_item layout. bind throws rather than build a partial binding.
 */
public final class ChooserItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView sum;

  /**
   * All four children are TextViews, so the constructor cannot catch arguments passed in the wrong
   * order. bind must keep them aligned with the field names.
   */
  private ChooserItemBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView subTitle, @NonNull TextView address, @NonNull TextView sum) {
    this.rootView = rootView;
    this.title = title;
    this.subTitle = subTitle;
    this.address = address;
    this.sum = sum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chooser_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooserItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // Example: if title and subTitle are found but address is not, id equals R.id.address at the
      // break and sum is never looked up.
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.sum;
      TextView sum = ViewBindings.findChildViewById(rootView, id);
      if (sum == null) {
        break missingId;
      }

      return new ChooserItemBinding((LinearLayout) rootView, title, subTitle, address, sum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
