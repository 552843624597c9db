/*
 * Wraps an inflated bank_account_filter view tree so callers reach its list, progress bar and
 * toolbar through typed fields instead of repeated id lookups. Both inflate overloads end in bind,
 * which resolves every id before the private constructor runs, so a returned binding has no null
 * field. The root must be a LinearLayout, because bind casts it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the bank_account_filter layout. bind throws rather than build a partial binding.
 */
public final class BankAccountFilterBinding implements ViewBinding {
  /**
   * The view passed to bind, kept private and handed out through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Toolbar toolbar;

  private BankAccountFilterBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list, @NonNull ProgressBar progress, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.list = list;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankAccountFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankAccountFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false makes the
    // call return the layout's own root rather than parent; a true attachToParent with a null
    // parent fails in addView.
    View root = inflater.inflate(R.layout.bank_account_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankAccountFilterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets the first missing view jump straight to the throw below with id still
    // holding the failed lookup, e.g. a found list but an absent progress reports the progress id.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new BankAccountFilterBinding((LinearLayout) rootView, list, progress, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
