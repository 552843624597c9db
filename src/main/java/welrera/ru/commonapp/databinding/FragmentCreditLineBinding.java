/*
 * Binds the eighteen child views of the fragment_credit_line layout to public final fields. They
 * include three RecyclerViews, a ProgressBar, a NotificationBannerView and a
 * CreditLineConditionsView. Callers get an instance from an inflate overload, or from bind on a
 * tree they already have; both inflate overloads end in bind. bind checks the ids one after
 * another and throws on the first one it cannot find. Because the constructor runs only after
 * every lookup succeeds, no field of a returned binding is null. Each final field keeps referring
 * to the view found at bind time.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;
import welrera.ru.design.views.NotificationBannerView;

/**
 * Holds the views of the fragment_credit_line layout. bind throws rather than build a partial binding.
 */
public final class FragmentCreditLineBinding implements ViewBinding {
  /**
   * This holds the LinearLayout that bind received. It is exposed only through getRoot, while
   * every child view is a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout newLimitLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout sourcesLayout;

  /**
   * Only the RecyclerView itself is bound here. Its adapter and layout manager are left to the
   * caller, and without a layout manager it lays out no items.
   */
  @NonNull
  public final RecyclerView bankRecyclerView;

  @NonNull
  public final TextView sourcesBankTitle;

  @NonNull
  public final TextView sourcesCashBoxTitle;

  /**
   * This is a separate RecyclerView from bankRecyclerView, found by its own id, so the two lists
   * need their own adapters.
   */
  @NonNull
  public final RecyclerView cashBoxRecyclerView;

  @NonNull
  public final NotificationBannerView notificationBannerView;

  @NonNull
  public final LinearLayout paymentsLayout;

  @NonNull
  public final RecyclerView thirdList;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView creditLineInfo;

  @NonNull
  public final ProgressBar loader;

  /**
   * This is the only field typed by a fully qualified class name instead of an import. Its lookup
   * in bind yields that exact class.
   */
  @NonNull
  public final welrera.ru.commonapp.ui.redesignrequisites.creditline.view.CreditLineConditionsView conditionsView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView titleText;

  /**
   * The parameters follow the lookup order in bind, one per field. Adding a view means keeping the
   * field, this signature and the call at the end of bind in step.
   */
  private FragmentCreditLineBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout newLimitLayout, @NonNull Toolbar toolbar, @NonNull LinearLayout sourcesLayout, @NonNull RecyclerView bankRecyclerView, @NonNull TextView sourcesBankTitle, @NonNull TextView sourcesCashBoxTitle, @NonNull RecyclerView cashBoxRecyclerView, @NonNull NotificationBannerView notificationBannerView, @NonNull LinearLayout paymentsLayout, @NonNull RecyclerView thirdList, @NonNull LinearLayout mainLayout, @NonNull TextView creditLineInfo, @NonNull ProgressBar loader, @NonNull welrera.ru.commonapp.ui.redesignrequisites.creditline.view.CreditLineConditionsView conditionsView, @NonNull TextView footerText, @NonNull TextView valueText, @NonNull TextView labelText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.newLimitLayout = newLimitLayout;
    this.toolbar = toolbar;
    this.sourcesLayout = sourcesLayout;
    this.bankRecyclerView = bankRecyclerView;
    this.sourcesBankTitle = sourcesBankTitle;
    this.sourcesCashBoxTitle = sourcesCashBoxTitle;
    this.cashBoxRecyclerView = cashBoxRecyclerView;
    this.notificationBannerView = notificationBannerView;
    this.paymentsLayout = paymentsLayout;
    this.thirdList = thirdList;
    this.mainLayout = mainLayout;
    this.creditLineInfo = creditLineInfo;
    this.loader = loader;
    this.conditionsView = conditionsView;
    this.footerText = footerText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_* attributes get no container LayoutParams,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is asked not to attach, so it returns this layout's root. The caller's
    // attachToParent choice is applied by hand just below.
    View root = inflater.inflate(R.layout.fragment_credit_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditLineBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all eighteen failure checks one exit. On a break, id still names the
    // lookup that failed.
    missingId: {
      // The reported id is the earliest missing one in this sequence, from newLimitLayout to
      // titleText. For example, if both loader and footerText are absent, the message names
      // loader.
      id = R.id.newLimitLayout;
      LinearLayout newLimitLayout = ViewBindings.findChildViewById(rootView, id);
      if (newLimitLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.sourcesLayout;
      LinearLayout sourcesLayout = ViewBindings.findChildViewById(rootView, id);
      if (sourcesLayout == null) {
        break missingId;
      }

      id = R.id.bankRecyclerView;
      // findChildViewById is generic, so the view is cast to the declared local type at this
      // assignment. A view with this id but another class throws ClassCastException rather than
      // the missing-view error.
      RecyclerView bankRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bankRecyclerView == null) {
        break missingId;
      }

      id = R.id.sourcesBankTitle;
      TextView sourcesBankTitle = ViewBindings.findChildViewById(rootView, id);
      if (sourcesBankTitle == null) {
        break missingId;
      }

      id = R.id.sourcesCashBoxTitle;
      TextView sourcesCashBoxTitle = ViewBindings.findChildViewById(rootView, id);
      if (sourcesCashBoxTitle == null) {
        break missingId;
      }

      id = R.id.cashBoxRecyclerView;
      RecyclerView cashBoxRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cashBoxRecyclerView == null) {
        break missingId;
      }

      id = R.id.notificationBannerView;
      NotificationBannerView notificationBannerView = ViewBindings.findChildViewById(rootView, id);
      if (notificationBannerView == null) {
        break missingId;
      }

      id = R.id.paymentsLayout;
      LinearLayout paymentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentsLayout == null) {
        break missingId;
      }

      id = R.id.thirdList;
      RecyclerView thirdList = ViewBindings.findChildViewById(rootView, id);
      if (thirdList == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.creditLineInfo;
      TextView creditLineInfo = ViewBindings.findChildViewById(rootView, id);
      if (creditLineInfo == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.conditionsView;
      // This local uses the fully qualified type, so a view with this id must be a
      // CreditLineConditionsView or one of its subclasses.
      welrera.ru.commonapp.ui.redesignrequisites.creditline.view.CreditLineConditionsView conditionsView = ViewBindings.findChildViewById(rootView, id);
      if (conditionsView == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. The arguments follow the
      // constructor's parameter order exactly.
      return new FragmentCreditLineBinding((LinearLayout) rootView, newLimitLayout, toolbar, sourcesLayout, bankRecyclerView, sourcesBankTitle, sourcesCashBoxTitle, cashBoxRecyclerView, notificationBannerView, paymentsLayout, thirdList, mainLayout, creditLineInfo, loader, conditionsView, footerText, valueText, labelText, titleText);
    }
    // getResourceName converts the failed numeric id into its resource name so the exception says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
