/*
 * Gives typed access to the accountText TextView and the cardSbpC2C view under the LinearLayout
 * root of common_info. inflate creates the layout and passes it to bind, which can also wrap an
 * existing view.
 */
package welrera.ru.commonapp.databinding;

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
 * Holds the views of the common_info layout. bind throws rather than build a partial binding.
 */
public final class CommonInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountText;

  /**
   * Held as a plain View, so callers cast it themselves if they need a more specific type.
   */
  @NonNull
  public final View cardSbpC2C;

  private CommonInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView accountText,
      @NonNull View cardSbpC2C) {
    this.rootView = rootView;
    this.accountText = accountText;
    this.cardSbpC2C = cardSbpC2C;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.common_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonInfoBinding bind(@NonNull View rootView) {
    int id;
    // id holds each view's id before its lookup, so a break leaves the first missing one,
    // accountText before cardSbpC2C.
    missingId: {
      id = R.id.accountText;
      TextView accountText = ViewBindings.findChildViewById(rootView, id);
      if (accountText == null) {
        break missingId;
      }

      id = R.id.cardSbpC2C;
      View cardSbpC2C = ViewBindings.findChildViewById(rootView, id);
      if (cardSbpC2C == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new CommonInfoBinding((LinearLayout) rootView, accountText, cardSbpC2C);
    }
    // The exception message uses the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
