/*
 * Holds the views of the money_form layout inside a LinearLayout root: a MoneyEditText for the
 * amount, a primary and a secondary text view, and a progress bar. The static inflate overloads
 * create the tree and delegate to bind, which is also the entry point for a view inflated
 * elsewhere.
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
 * Holds the views of the money_form layout. bind throws rather than build a partial binding.
 */
public final class MoneyFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MoneyEditText amountInput;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final ProgressBar progressBar;

  private MoneyFormBinding(@NonNull LinearLayout rootView, @NonNull MoneyEditText amountInput, @NonNull TextView primaryText, @NonNull TextView secondaryText, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.amountInput = amountInput;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the form's root rather than parent; when
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.money_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyFormBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so when one comes back null the break leaves id
    // pointing at that view. For example, a layout lacking both amountInput and progressBar
    // reports amountInput, because it is checked first.
    missingId: {
      id = R.id.amountInput;
      MoneyEditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.primaryText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast, so binding a view that is not a LinearLayout throws.
      return new MoneyFormBinding((LinearLayout) rootView, amountInput, primaryText, secondaryText, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
