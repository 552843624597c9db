/*
 * Looks up the amount field, two text views and a progress bar in an inflated money_input layout
 * and keeps them beside the root LinearLayout. Both inflate overloads end in bind, so every
 * instance comes from bind, which either finds all four views or throws before constructing
 * anything.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;
import welrera.ru.commonapp.customView.MoneyEditText;

/**
 * Holds the views of the money_input layout. bind throws rather than build a partial binding.
 */
public final class MoneyInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MoneyEditText amountInput;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ProgressBar progressBar;

  private MoneyInputBinding(@NonNull LinearLayout rootView, @NonNull MoneyEditText amountInput, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.amountInput = amountInput;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and attaching is done separately below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.money_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyInputBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path; id is set before
    // each lookup so that, on a break, it still holds the ID that was not found.
    missingId: {
      id = R.id.amountInput;
      MoneyEditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; any other root type fails with
      // ClassCastException.
      return new MoneyInputBinding((LinearLayout) rootView, amountInput, titleText, subtitleText, progressBar);
    }
    // Only the first missing view in lookup order is reported: if amountInput and progressBar are
    // both absent, the message names amountInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
