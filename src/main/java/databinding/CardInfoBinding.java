/*
 * Exposes the title, info text and image of a card_info_3 tree through typed fields. Either
 * inflate overload reaches bind, which checks serviceTitle, serviceInfo and imgService in that
 * order and hands them, with the root cast to LinearLayout, to the private constructor.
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
 * Holds the views of the card_info_3 layout. bind throws rather than build a partial binding.
 */
public final class CardInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView serviceTitle;

  @NonNull
  public final TextView serviceInfo;

  @NonNull
  public final ImageView imgService;

  /**
   * Only bind calls this, after all three lookups returned non-null, so the fields need no null
   * checks later.
   */
  private CardInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView serviceTitle, @NonNull TextView serviceInfo, @NonNull ImageView imgService) {
    this.rootView = rootView;
    this.serviceTitle = serviceTitle;
    this.serviceInfo = serviceInfo;
    this.imgService = imgService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the layout root that bind expects; adding it
    // to parent is a separate, optional step.
    View root = inflater.inflate(R.layout.card_info_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.serviceTitle;
      TextView serviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitle == null) {
        break missingId;
      }

      id = R.id.serviceInfo;
      TextView serviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (serviceInfo == null) {
        break missingId;
      }

      id = R.id.imgService;
      ImageView imgService = ViewBindings.findChildViewById(rootView, id);
      if (imgService == null) {
        break missingId;
      }

      return new CardInfoBinding((LinearLayout) rootView, serviceTitle, serviceInfo, imgService);
    }
    // Reached only by a break; getResourceName turns the failed int id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
