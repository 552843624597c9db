/*
 * Binds the nine child views of the layout for the C2G search screen to typed fields. inflate
 * inflates without attaching, adds the root to the parent only on request and passes it to bind.
 * bind looks up each id in declaration order and builds the binding only when all of them are
 * present. Otherwise it throws with the name of the first id that is absent.
 */
package welrera.ru.payments.c2g_payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.design.views.NotificationBannerView;
import welrera.ru.payments.c2g_payments.R;
import welrera.ru.payments.common_payments.views.PaymentInputView;

/**
 * Holds the views of the fragment_vella_vex layout. bind throws rather than build a partial binding.
 */
public final class FragmentVellaVexBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout only after all children are found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PaymentInputView paymentInput;

  @NonNull
  public final NotificationBannerView notificationBanner;

  @NonNull
  public final ProgressBar blockingProgress;

  @NonNull
  public final Toolbar toolbar;

  /**
   * searchResult and waitingView are plain View, so any view class with those ids is accepted.
   */
  @NonNull
  public final View searchResult;

  @NonNull
  public final Button nextStepButton;

  /**
   * A second Toolbar, bound by its own id apart from toolbar; both must be present for bind to
   * succeed.
   */
  @NonNull
  public final Toolbar nextStepButtonInToolbar;

  @NonNull
  public final View waitingView;

  @NonNull
  public final RecyclerView chargeRecyclerView;

  /**
   * Only bind calls this, after checking each view, and the arguments follow the field order.
   */
  private FragmentVellaVexBinding(@NonNull LinearLayout rootView, @NonNull PaymentInputView paymentInput, @NonNull NotificationBannerView notificationBanner, @NonNull ProgressBar blockingProgress, @NonNull Toolbar toolbar, @NonNull View searchResult, @NonNull Button nextStepButton, @NonNull Toolbar nextStepButtonInToolbar, @NonNull View waitingView, @NonNull RecyclerView chargeRecyclerView) {
    this.rootView = rootView;
    this.paymentInput = paymentInput;
    this.notificationBanner = notificationBanner;
    this.blockingProgress = blockingProgress;
    this.toolbar = toolbar;
    this.searchResult = searchResult;
    this.nextStepButton = nextStepButton;
    this.nextStepButtonInToolbar = nextStepButtonInToolbar;
    this.waitingView = waitingView;
    this.chargeRecyclerView = chargeRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVellaVexBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVellaVexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching, if asked, is done below and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_vella_vex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a root lacking only nextStepButton gets through the first five lookups, then throws
   * with nextStepButton's resource name. waitingView and chargeRecyclerView are never searched
   * for.
   */
  @NonNull
  public static FragmentVellaVexBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it still holds the failing id after a break.
    int id;
    missingId: {
      id = R.id.paymentInput;
      PaymentInputView paymentInput = ViewBindings.findChildViewById(rootView, id);
      if (paymentInput == null) {
        break missingId;
      }

      id = R.id.notificationBanner;
      NotificationBannerView notificationBanner = ViewBindings.findChildViewById(rootView, id);
      if (notificationBanner == null) {
        break missingId;
      }

      id = R.id.blockingProgress;
      ProgressBar blockingProgress = ViewBindings.findChildViewById(rootView, id);
      if (blockingProgress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.searchResult;
      View searchResult = ViewBindings.findChildViewById(rootView, id);
      if (searchResult == null) {
        break missingId;
      }

      id = R.id.nextStepButton;
      Button nextStepButton = ViewBindings.findChildViewById(rootView, id);
      if (nextStepButton == null) {
        break missingId;
      }

      id = R.id.nextStepButtonInToolbar;
      Toolbar nextStepButtonInToolbar = ViewBindings.findChildViewById(rootView, id);
      if (nextStepButtonInToolbar == null) {
        break missingId;
      }

      id = R.id.waitingView;
      View waitingView = ViewBindings.findChildViewById(rootView, id);
      if (waitingView == null) {
        break missingId;
      }

      id = R.id.chargeRecyclerView;
      RecyclerView chargeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chargeRecyclerView == null) {
        break missingId;
      }

      return new FragmentVellaVexBinding((LinearLayout) rootView, paymentInput, notificationBanner, blockingProgress, toolbar, searchResult, nextStepButton, nextStepButtonInToolbar, waitingView, chargeRecyclerView);
    }
    // Turns the failing id into its full resource name, package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
