/*
 * Wraps an inflated or existing tariff_item view tree and exposes its root LinearLayout and three
 * TextViews as final fields. Both inflate overloads end in bind. bind looks up each required id in
 * turn below the root. It either builds the binding from all of them or throws, naming the first
 * id it could not find. The constructor is private and only bind calls it, after every null check,
 * so none of the public fields of a returned binding is null.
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
 * Holds the views of the tariff_item layout. bind throws rather than build a partial binding.
 */
public final class TariffItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tariffTitleTextView;

  @NonNull
  public final TextView tariffPriceTextView;

  @NonNull
  public final TextView rateTextView;

  private TariffItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tariffTitleTextView, @NonNull TextView tariffPriceTextView, @NonNull TextView rateTextView) {
    this.rootView = rootView;
    this.tariffTitleTextView = tariffTitleTextView;
    this.tariffPriceTextView = tariffPriceTextView;
    this.rateTextView = rateTextView;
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
    // Inflating with attachToRoot false still lets parent supply the root's LayoutParams, and
    // attaching is done separately so that both paths hand bind the same root. When attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.tariff_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TariffItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tariffTitleTextView;
      TextView tariffTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (tariffTitleTextView == null) {
        break missingId;
      }

      id = R.id.tariffPriceTextView;
      TextView tariffPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (tariffPriceTextView == null) {
        break missingId;
      }

      id = R.id.rateTextView;
      TextView rateTextView = ViewBindings.findChildViewById(rootView, id);
      if (rateTextView == null) {
        break missingId;
      }

      return new TariffItemBinding((LinearLayout) rootView, tariffTitleTextView, tariffPriceTextView, rateTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
