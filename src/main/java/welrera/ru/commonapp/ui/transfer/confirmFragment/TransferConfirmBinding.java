/*
 * Finds the ten child views of the transfer_confirm layout once and keeps them, with the
 * LinearLayout root, in final fields. inflate inflates the layout, optionally adds it to a parent,
 * and passes the root to bind. bind looks up each child by id in field order and only then calls
 * the private constructor. A screen can also call bind directly on a root it has already inflated,
 * and getRoot returns that root.
 */
package welrera.ru.commonapp.ui.transfer.confirmFragment;

import welrera.ru.commonapp.ui.widget.RoundedProgressBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the transfer_confirm layout. bind throws rather than build a partial binding.
 */
public final class TransferConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View tcReject;

  @NonNull
  public final View tcConfirm;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView direction;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView foreignSum;

  @NonNull
  public final RoundedProgressBar progressBar;

  @NonNull
  public final TextView secondsLeft;

  @NonNull
  public final TextView total;

  @NonNull
  public final ProgressBar transferLoading;

  private TransferConfirmBinding(@NonNull LinearLayout rootView, @NonNull View tcReject, @NonNull View tcConfirm, @NonNull Toolbar toolbar, @NonNull TextView direction, @NonNull TextView rate, @NonNull TextView foreignSum, @NonNull RoundedProgressBar progressBar, @NonNull TextView secondsLeft, @NonNull TextView total, @NonNull ProgressBar transferLoading) {
    this.rootView = rootView;
    this.tcReject = tcReject;
    this.tcConfirm = tcConfirm;
    this.toolbar = toolbar;
    this.direction = direction;
    this.rate = rate;
    this.foreignSum = foreignSum;
    this.progressBar = progressBar;
    this.secondsLeft = secondsLeft;
    this.total = total;
    this.transferLoading = transferLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters declared on the XML root are not turned into
    // LayoutParams, so use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the binding is built from the view itself. The parent
    // still supplies LayoutParams, and the addView below performs the attach when asked.
    View root = inflater.inflate(R.layout.transfer_confirm, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id naming
    // the first view not found. For example, a layout without secondsLeft reports that id even
    // though the seven views before it were present.
    missingId: {
      id = R.id.tcReject;
      View tcReject = ViewBindings.findChildViewById(rootView, id);
      if (tcReject == null) {
        break missingId;
      }

      id = R.id.tcConfirm;
      View tcConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tcConfirm == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.direction;
      TextView direction = ViewBindings.findChildViewById(rootView, id);
      if (direction == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.foreignSum;
      TextView foreignSum = ViewBindings.findChildViewById(rootView, id);
      if (foreignSum == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RoundedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.secondsLeft;
      TextView secondsLeft = ViewBindings.findChildViewById(rootView, id);
      if (secondsLeft == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.transferLoading;
      ProgressBar transferLoading = ViewBindings.findChildViewById(rootView, id);
      if (transferLoading == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout. Any other root type throws
      // ClassCastException here, after every child has been found.
      return new TransferConfirmBinding((LinearLayout) rootView, tcReject, tcConfirm, toolbar, direction, rate, foreignSum, progressBar, secondsLeft, total, transferLoading);
    }
    // Reached only after a break. getResourceName turns the numeric id into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
