/*
 * Wraps the item_card_lock_reason tree, a LinearLayout holding an ImageView and a TextView, in a
 * typed binding. Either inflate call creates the tree and passes it to bind, which resolves
 * ivSelected and then tvReason and throws if either lookup returns null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the item_card_lock_reason layout. bind throws rather than build a partial binding.
 */
public final class ItemCardLockReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvReason;

  private ItemCardLockReasonBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelected, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardLockReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardLockReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the item root; attaching here would hand
    // bind the parent instead of the item root.
    View root = inflater.inflate(R.layout.item_card_lock_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardLockReasonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      // Reached only when ivSelected was found, so a missing ivSelected is reported first even if
      // tvReason is also absent.
      if (tvReason == null) {
        break missingId;
      }

      return new ItemCardLockReasonBinding((LinearLayout) rootView, ivSelected, tvReason);
    }
    // getResourceName yields the package:type/entry form of the ID, so the message names the
    // resource entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
