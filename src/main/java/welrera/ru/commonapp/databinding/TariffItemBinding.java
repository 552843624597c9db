/*
 * Gives code typed access to the root LinearLayout of the tariff_item layout and four TextViews.
 * inflate builds the tree and bind finds the four views by id, in the order name, rate,
 * retailRate, info. bind either returns a binding with all four or throws an exception naming the
 * first id it could not find.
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
 * Holds the views of the tariff_item layout. bind throws rather than build a partial binding.
 */
public final class TariffItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView retailRate;

  @NonNull
  public final TextView info;

  /**
   * All four children are TextViews, so the compiler cannot catch a swapped argument. The order
   * has to match the order in which bind passes them.
   */
  private TariffItemBinding(@NonNull LinearLayout rootView, @NonNull TextView name, @NonNull TextView rate, @NonNull TextView retailRate, @NonNull TextView info) {
    this.rootView = rootView;
    this.name = name;
    this.rate = rate;
    this.retailRate = retailRate;
    this.info = info;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TariffItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TariffItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root, with parent only lending
    // its layout params.
    View root = inflater.inflate(R.layout.tariff_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TariffItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. For example, if name and rate are found but
    // retailRate is not, the exception names retailRate.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.retailRate;
      TextView retailRate = ViewBindings.findChildViewById(rootView, id);
      if (retailRate == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root must be a LinearLayout for the cast
      // to succeed.
      return new TariffItemBinding((LinearLayout) rootView, name, rate, retailRate, info);
    }
    // Converts the numeric id to its resource name so the message shows which layout id is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
