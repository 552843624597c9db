/*
 * Collects the views of a money entry screen whose root is a CoordinatorLayout: layout containers,
 * a horizontal selector, a button, an amount input view and edit text, title and subtitle texts
 * and a progress bar. inflate builds the layout and passes its root to bind. bind looks up ten
 * children in a fixed order and returns a binding only when all are present. Child ids come from
 * two sources, AppResources.ResourceIds for the first six and ViewIds for the last four, so a
 * renamed id must be changed in whichever class supplies it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import welrera.ru.commonapp.customView.MoneyEditText;
import welrera.ru.commonapp.customView.horizontalSelectorView.HorizontalSelectorView;
import welrera.ru.payments.common_payments.views.MoneyInputView;

public final class MoneyInputBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Same object as root; it is filled from the root view itself rather than from a child lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final HorizontalSelectorView selector;

  @NonNull
  public final Button button;

  @NonNull
  public final MoneyInputView moneyInput;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MoneyEditText amountInput;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ProgressBar progressBar;

  private MoneyInputBinding(@NonNull CoordinatorLayout root,
      @NonNull RelativeLayout relativeLayout, @NonNull CoordinatorLayout coordinator,
      @NonNull LinearLayout linearLayout, @NonNull HorizontalSelectorView selector,
      @NonNull Button button, @NonNull MoneyInputView moneyInput,
      @NonNull LinearLayout footer, @NonNull TextView titleText,
      @NonNull MoneyEditText amountInput, @NonNull TextView subtitleText,
      @NonNull ProgressBar progressBar) {
    this.root = root;
    this.relativeLayout = relativeLayout;
    this.coordinator = coordinator;
    this.linearLayout = linearLayout;
    this.selector = selector;
    this.button = button;
    this.moneyInput = moneyInput;
    this.footer = footer;
    this.titleText = titleText;
    this.amountInput = amountInput;
    this.subtitleText = subtitleText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Inflation uses attachToRoot false, so parent only supplies layout parameters. When
   * attachToParent is true the view is added manually, which needs a non-null parent. The returned
   * binding is rooted at the inflated view.
   */
  @NonNull
  public static MoneyInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.ResIdsPrimary.moneyInputScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Because id is reassigned before every lookup, a missing view leaves the block with its own
    // id. If moneySelector is absent, for example, the message names it even when later views are
    // missing too.
    missingId: {
      id = AppResources.ResourceIds.moneyRelativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups, so a root of the wrong type throws
      // ClassCastException even if a later child is missing.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = AppResources.ResourceIds.moneyLinearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.moneySelector;
      HorizontalSelectorView selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.moneyButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.moneyInput;
      MoneyInputView moneyInput = ViewBindings.findChildViewById(rootView, id);
      if (moneyInput == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.moneyFooter;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // From here on ids come from ViewIds instead of AppResources.ResourceIds, but the
      // missing-view handling is identical.
      id = ViewIds.moneyInputTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.moneyInputAmount;
      MoneyEditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = ViewIds.moneyInputSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.moneyInputProgress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new MoneyInputBinding((CoordinatorLayout) rootView, relativeLayout, coordinator,
          linearLayout, selector, button, moneyInput, footer, titleText, amountInput,
          subtitleText, progressBar);
    }
    // Reached only after a break, so id names the first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
