/*
 * Exposes the views of one details item under a LinearLayout root: four text views for company
 * name, company balance, badge and currencies balance, a RelativeLayout row, and an image view for
 * selection. Callers either inflate a fresh item or bind one already inflated; both paths reach
 * bind, which resolves the six ids and builds the binding only when all of them are found.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the details_item_layout layout. bind throws rather than build a partial binding.
 */
public final class DetailsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView companyBalance;

  @NonNull
  public final TextView badge;

  @NonNull
  public final TextView currenciesBalance;

  @NonNull
  public final RelativeLayout row;

  @NonNull
  public final ImageView selectView;

  private DetailsItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView companyName, @NonNull TextView companyBalance, @NonNull TextView badge, @NonNull TextView currenciesBalance, @NonNull RelativeLayout row, @NonNull ImageView selectView) {
    this.rootView = rootView;
    this.companyName = companyName;
    this.companyBalance = companyBalance;
    this.badge = badge;
    this.currenciesBalance = currenciesBalance;
    this.row = row;
    this.selectView = selectView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not applied, since there
    // is no container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the item's own root, which bind
    // needs; when attaching is asked for, it happens afterwards through addView.
    View root = inflater.inflate(R.layout.details_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first gap. If badge is missing, companyName and
    // companyBalance have already been found, id is R.id.badge, and the exception carries the
    // resource name of badge; currenciesBalance, row and selectView are never looked up.
    missingId: {
      id = R.id.companyName;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.companyBalance;
      TextView companyBalance = ViewBindings.findChildViewById(rootView, id);
      if (companyBalance == null) {
        break missingId;
      }

      id = R.id.badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.currenciesBalance;
      TextView currenciesBalance = ViewBindings.findChildViewById(rootView, id);
      if (currenciesBalance == null) {
        break missingId;
      }

      id = R.id.row;
      RelativeLayout row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      id = R.id.selectView;
      ImageView selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the bound view is not a LinearLayout.
      return new DetailsItemLayoutBinding((LinearLayout) rootView, companyName, companyBalance, badge, currenciesBalance, row, selectView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
