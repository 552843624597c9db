/*
 * Inflates or wraps the sbp_brand_item layout and exposes its root LinearLayout and a single
 * TextView as typed fields. Whether it is reached through inflate or called directly, bind creates
 * the binding only when nameText is found.
 */
package databinding;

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
 * Holds the views of the sbp_brand_item layout. bind throws rather than build a partial binding.
 */
public final class SbpBrandItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  private SbpBrandItemBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SbpBrandItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SbpBrandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; addView below attaches it when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.sbp_brand_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SbpBrandItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nameText;
      // A child with this id that is not a TextView makes the implicit cast throw
      // ClassCastException rather than return null.
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type fails here even
      // though the child was found.
      return new SbpBrandItemBinding((LinearLayout) rootView, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
