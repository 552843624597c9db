/*
 * Exposes the eleven required child views of an inflated
 * fragment_success_payment_by_qr_with_subscription tree as final fields next to a private
 * LinearLayout root. Both inflate methods inflate the layout without attaching it through the
 * inflater and then delegate to bind. bind walks the IDs in a fixed order that does not follow the
 * numbering in the text field names. It builds the binding only after the last check passes, and
 * on any miss it throws with the name of the first absent ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;
import welrera.ru.commonapp.ui.accountSelection.AccountSelectorView;

/**
 * Holds the views of the fragment_success_payment_by_qr_with_subscription layout. bind throws rather than build a partial binding.
 */
public final class FragmentSuccessPaymentByQrWithSubscriptionBinding implements ViewBinding {
  /**
   * Only getRoot exposes this, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar blockingProgress;

  /**
   * A custom selector view type; bind only checks that a view with this ID exists, and the
   * assignment requires it to be that type.
   */
  @NonNull
  public final AccountSelectorView accountSelector;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Checked before thirdText and firstText. With fourthText and firstText both missing, the error
   * names fourthText.
   */
  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final Button successButton;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView labelText;

  /**
   * Private; bind is the sole caller, and it has already confirmed all eleven views.
   */
  private FragmentSuccessPaymentByQrWithSubscriptionBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar blockingProgress, @NonNull AccountSelectorView accountSelector, @NonNull Toolbar toolbar, @NonNull TextView fourthText, @NonNull TextView thirdText, @NonNull TextView firstText, @NonNull Button successButton, @NonNull Button negativeButton, @NonNull TextView secondText, @NonNull TextView footerText, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.blockingProgress = blockingProgress;
    this.accountSelector = accountSelector;
    this.toolbar = toolbar;
    this.fourthText = fourthText;
    this.thirdText = thirdText;
    this.firstText = firstText;
    this.successButton = successButton;
    this.negativeButton = negativeButton;
    this.secondText = secondText;
    this.footerText = footerText;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuccessPaymentByQrWithSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuccessPaymentByQrWithSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the returned view is the layout root that bind can
    // cast, not the parent.
    View root = inflater.inflate(R.layout.fragment_success_payment_by_qr_with_subscription, parent, false);
    // When true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuccessPaymentByQrWithSubscriptionBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so the value at the throw is the first ID not found.
    int id;
    // Each null check leaves this block by break, bypassing the return.
    missingId: {
      // Lookups start here and stop at the first missing view; later views are not searched after
      // a miss.
      id = R.id.blockingProgress;
      ProgressBar blockingProgress = ViewBindings.findChildViewById(rootView, id);
      if (blockingProgress == null) {
        break missingId;
      }

      id = R.id.accountSelector;
      AccountSelectorView accountSelector = ViewBindings.findChildViewById(rootView, id);
      if (accountSelector == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.fourthText;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.thirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.successButton;
      Button successButton = ViewBindings.findChildViewById(rootView, id);
      if (successButton == null) {
        break missingId;
      }

      // Both buttons are required. Missing only negativeButton still fails bind, reported by its
      // ID.
      id = R.id.negativeButton;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new FragmentSuccessPaymentByQrWithSubscriptionBinding((LinearLayout) rootView, blockingProgress, accountSelector, toolbar, fourthText, thirdText, firstText, successButton, negativeButton, secondText, footerText, labelText);
    }
    // Produces a resource name such as package:id/labelText from the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException message joins the fixed prefix and that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
