/*
 * Connects the fragment_main_repay layout to typed fields: a LinearLayout root and thirteen
 * children, including two views from the welrera.ru.commonapp.customView package and one
 * NotificationBannerView. The three-argument inflate produces the hierarchy and bind resolves each
 * id in turn. An instance therefore exists only when every one of those views was found.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import welrera.ru.commonapp.R;
import welrera.ru.design.views.NotificationBannerView;

/**
 * Holds the views of the fragment_main_repay layout. bind throws rather than build a partial binding.
 */
public final class FragmentMainRepayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout content;

  /**
   * Written with its full package name; bind requires the view with this id to be of this class,
   * otherwise the assignment there throws ClassCastException.
   */
  @NonNull
  public final welrera.ru.commonapp.customView.MoneyEditText paymentAmountEditText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final NotificationBannerView notificationBannerView;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final ImageView tipImageView;

  @NonNull
  public final welrera.ru.commonapp.customView.SimpleCaruselView carousel;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView tipDescriptionTextView;

  @NonNull
  public final ImageView icon;

  /**
   * Held only as View, whatever class the layout gives it; bind checks that it is present, not
   * what type it is.
   */
  @NonNull
  public final View coordinator;

  /**
   * Stores the references as given; the call in bind must list the arguments in this exact order,
   * since several share a type.
   */
  private FragmentMainRepayBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull LinearLayout content, @NonNull welrera.ru.commonapp.customView.MoneyEditText paymentAmountEditText, @NonNull Button actionButton, @NonNull NotificationBannerView notificationBannerView, @NonNull LinearLayout tipLayout, @NonNull ImageView tipImageView, @NonNull welrera.ru.commonapp.customView.SimpleCaruselView carousel, @NonNull ProgressBar loader, @NonNull TextView caption, @NonNull TextView tipDescriptionTextView, @NonNull ImageView icon, @NonNull View coordinator) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.content = content;
    this.paymentAmountEditText = paymentAmountEditText;
    this.actionButton = actionButton;
    this.notificationBannerView = notificationBannerView;
    this.tipLayout = tipLayout;
    this.tipImageView = tipImageView;
    this.carousel = carousel;
    this.loader = loader;
    this.caption = caption;
    this.tipDescriptionTextView = tipDescriptionTextView;
    this.icon = icon;
    this.coordinator = coordinator;
  }

  /**
   * The same object as the view handed to bind, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainRepayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout_ attributes from XML are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainRepayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for LayoutParams; attachToRoot false makes inflate return the root
    // itself, which bind then casts to LinearLayout, whereas parent could be any ViewGroup.
    View root = inflater.inflate(R.layout.fragment_main_repay, parent, false);
    // Attaching is done by hand; a null parent with a true flag throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainRepayBinding bind(@NonNull View rootView) {
    int id;
    // Each of the thirteen lookups sets id before searching, so the id of the first failure
    // survives the break.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.paymentAmountEditText;
      // The generic lookup makes this assignment the type check: a view found under this id that
      // is not a MoneyEditText throws ClassCastException.
      welrera.ru.commonapp.customView.MoneyEditText paymentAmountEditText = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmountEditText == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.notificationBannerView;
      NotificationBannerView notificationBannerView = ViewBindings.findChildViewById(rootView, id);
      if (notificationBannerView == null) {
        break missingId;
      }

      id = R.id.tipLayout;
      LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.tipImageView;
      ImageView tipImageView = ViewBindings.findChildViewById(rootView, id);
      if (tipImageView == null) {
        break missingId;
      }

      id = R.id.carousel;
      welrera.ru.commonapp.customView.SimpleCaruselView carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.tipDescriptionTextView;
      TextView tipDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.coordinator;
      View coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      // Reached only if none of the thirteen lookups returned null; the cast of the root comes
      // last.
      return new FragmentMainRepayBinding((LinearLayout) rootView, toolbar, content, paymentAmountEditText, actionButton, notificationBannerView, tipLayout, tipImageView, carousel, loader, caption, tipDescriptionTextView, icon, coordinator);
    }
    // Only the first missing id in the order above is named; if toolbar and icon are both absent,
    // the message names toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
