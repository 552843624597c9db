/*
 * Binds the money transfer screen, a ConstraintLayout root holding 28 required views: three
 * layouts, an amount input, three lists, four shimmer layouts, twelve text views, an icon, a
 * scroll view, a button, a toolbar and a card. inflate inflates the layout and passes the root to
 * bind. bind looks up each view by id in the same order as the fields and stops at the first one
 * absent. Only after all are found does it cast the root and call the private constructor. No
 * field is reassigned after bind returns, and callers read views straight from the public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import welrera.ru.commonapp.customView.MoneyEditText;

public final class MoneyTransferBinding2 implements ViewBinding {
  /**
   * This is the same view that bind received; it has no public field and is reached only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * mainLayout is a separate ConstraintLayout found by id below the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * The field is declared as the custom MoneyEditText type, so callers reach its own methods
   * without a cast.
   */
  @NonNull
  public final MoneyEditText amountInput;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final ShimmerFrameLayout loadingShimmer;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView captionView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final ShimmerFrameLayout historyShimmer;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final TextView currencyView;

  @NonNull
  public final TextView balanceView;

  @NonNull
  public final ShimmerFrameLayout summaryShimmer;

  @NonNull
  public final ShimmerFrameLayout contentShimmer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CardView cardView;

  /**
   * Parameter order must match the constructor call at the end of bind. With twelve TextView, four
   * ShimmerFrameLayout and three RecyclerView parameters, swapping two of the same type still
   * compiles and binds each field to the other's view.
   */
  private MoneyTransferBinding2(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout mainLayout, @NonNull final TextInputLayout inputLayout,
      @NonNull final MoneyEditText amountInput, @NonNull final ConstraintLayout formLayout,
      @NonNull final RecyclerView firstList, @NonNull final RecyclerView secondList,
      @NonNull final ShimmerFrameLayout loadingShimmer, @NonNull final TextView titleView,
      @NonNull final TextView subtitleView, @NonNull final TextView captionView,
      @NonNull final ImageView iconView, @NonNull final TextView labelView,
      @NonNull final TextView valueView, @NonNull final TextView hintView,
      @NonNull final TextView detailView, @NonNull final NestedScrollView scrollView,
      @NonNull final Button submitButton, @NonNull final TextView footerView,
      @NonNull final TextView statusView, @NonNull final RecyclerView historyList,
      @NonNull final ShimmerFrameLayout historyShimmer, @NonNull final TextView amountView,
      @NonNull final TextView currencyView, @NonNull final TextView balanceView,
      @NonNull final ShimmerFrameLayout summaryShimmer,
      @NonNull final ShimmerFrameLayout contentShimmer, @NonNull final Toolbar toolbar,
      @NonNull final CardView cardView) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.inputLayout = inputLayout;
    this.amountInput = amountInput;
    this.formLayout = formLayout;
    this.firstList = firstList;
    this.secondList = secondList;
    this.loadingShimmer = loadingShimmer;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.captionView = captionView;
    this.iconView = iconView;
    this.labelView = labelView;
    this.valueView = valueView;
    this.hintView = hintView;
    this.detailView = detailView;
    this.scrollView = scrollView;
    this.submitButton = submitButton;
    this.footerView = footerView;
    this.statusView = statusView;
    this.historyList = historyList;
    this.historyShimmer = historyShimmer;
    this.amountView = amountView;
    this.currencyView = currencyView;
    this.balanceView = balanceView;
    this.summaryShimmer = summaryShimmer;
    this.contentShimmer = contentShimmer;
    this.toolbar = toolbar;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyTransferBinding2 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated ConstraintLayout, not the parent;
    // the parent only supplies layout params.
    final View root = inflater.inflate(LayoutIds.moneyTransfer, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true; otherwise NullPointerException is
      // thrown here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyTransferBinding2 bind(@NonNull final View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // findChildViewById walks the root's children in order and returns the first descendant with
      // this id, so if two views share an id, the one in the earliest child subtree is bound.
      id = ViewIds.transferMainLayout;
      final ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = ViewIds.transferInputLayout;
      final TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ViewIds.transferAmountInput;
      // The result is cast to MoneyEditText on assignment, so any view under this id that is not a
      // MoneyEditText throws ClassCastException instead of the missing-view report.
      final MoneyEditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = ViewIds.transferFormLayout;
      final ConstraintLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = ViewIds.transferFirstList;
      final RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = ViewIds.transferSecondList;
      final RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      // Each lookup overwrites id before searching, so when one breaks out, the code after the
      // block knows exactly which view was absent.
      id = ViewIds.transferLoadingShimmer;
      final ShimmerFrameLayout loadingShimmer = ViewBindings.findChildViewById(rootView, id);
      if (loadingShimmer == null) {
        break missingId;
      }

      // Each text lookup checks only that some view with the id exists and is a TextView; nothing
      // ties it to a particular place in the layout.
      id = ViewIds.transferTitle;
      final TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.transferSubtitle;
      final TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewIds.transferCaption;
      final TextView captionView = ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }

      id = ViewIds.transferIcon;
      final ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.transferLabel;
      final TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = ViewIds.transferValue;
      final TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = ViewIds.transferHint;
      final TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = ViewIds.transferDetail;
      final TextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      // Lookup order decides the report: if the scroll view and the toolbar are both missing, only
      // the scroll view's name appears, and the toolbar is reported only once the scroll view is
      // present.
      id = ViewIds.transferScrollView;
      final NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.transferSubmitButton;
      final Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.transferFooter;
      final TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = ViewIds.transferStatus;
      final TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = ViewIds.transferHistoryList;
      final RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      // Each of the four shimmer layouts is found by its own id, and a missing one fails bind just
      // as a missing text view does.
      id = ViewIds.transferHistoryShimmer;
      final ShimmerFrameLayout historyShimmer = ViewBindings.findChildViewById(rootView, id);
      if (historyShimmer == null) {
        break missingId;
      }

      id = ViewIds.transferAmount;
      final TextView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = ViewIds.transferCurrency;
      final TextView currencyView = ViewBindings.findChildViewById(rootView, id);
      if (currencyView == null) {
        break missingId;
      }

      id = ViewIds.transferBalance;
      final TextView balanceView = ViewBindings.findChildViewById(rootView, id);
      if (balanceView == null) {
        break missingId;
      }

      id = ViewIds.transferSummaryShimmer;
      final ShimmerFrameLayout summaryShimmer = ViewBindings.findChildViewById(rootView, id);
      if (summaryShimmer == null) {
        break missingId;
      }

      id = ViewIds.transferContentShimmer;
      final ShimmerFrameLayout contentShimmer = ViewBindings.findChildViewById(rootView, id);
      if (contentShimmer == null) {
        break missingId;
      }

      // The type is the AndroidX Toolbar, so a platform android.widget.Toolbar under this id fails
      // the cast with ClassCastException.
      id = ViewIds.transferToolbar;
      final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The card is the last required view; getting past this check means all 28 lookups
      // succeeded.
      id = ViewIds.transferCard;
      final CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a root that is not a
      // ConstraintLayout shows up as ClassCastException only when the layout is otherwise
      // complete.
      return new MoneyTransferBinding2((ConstraintLayout) rootView, mainLayout, inputLayout,
          amountInput, formLayout, firstList, secondList, loadingShimmer, titleView, subtitleView,
          captionView, iconView, labelView, valueView, hintView, detailView, scrollView,
          submitButton, footerView, statusView, historyList, historyShimmer, amountView,
          currencyView, balanceView, summaryShimmer, contentShimmer, toolbar, cardView);
    }
    // This is reached only through a break, with id set to the first missing view's id;
    // getResourceName gives its package:type/entry name and throws Resources.NotFoundException for
    // an unknown id.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
