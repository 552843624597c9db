/*
 * View binding for one merchant category list row, a LinearLayout root with a single name
 * TextView. Inflating and binding run in one path, so a row without that view is never built.
 */
package app.merchantcategory.databinding;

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
 * Holds the views of the merchant_category_list_item layout. bind throws rather than build a partial binding.
 */
public final class MerchantCategoryListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  private MerchantCategoryListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantCategoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root whose XML layout parameters are dropped, since there is no parent to
    // resolve them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantCategoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached after inflation so that bind gets the row root rather than the parent.
    View root = inflater.inflate(R.layout.merchant_category_list_item, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantCategoryListItemBinding bind(@NonNull View rootView) {
    int id;
    // A missing name view breaks out of this block, and the error message below reports its
    // resource name.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new MerchantCategoryListItemBinding((LinearLayout) rootView, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
