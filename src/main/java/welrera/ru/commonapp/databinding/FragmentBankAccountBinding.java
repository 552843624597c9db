/*
 * Gives typed access to the views of the bank-account screen, whose root is a LinearLayout. The
 * screen includes an app bar, a collapsing toolbar, a search box, account and card text fields, a
 * swipe-to-refresh container, an actions view, list and footer texts and two frame containers.
 * Both inflate overloads end in bind, which looks up 32 child views by id in a fixed order. It
 * calls the private constructor only once every one of them has been found. A binding then holds
 * those 32 references plus the root, fixed for its lifetime and pointing into the one inflated
 * tree.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import welrera.ru.commonapp.ui.redesignrequisites.view.BankAccountActionsView;
import welrera.ru.design.searchbox.SearchBox;
import com.google.android.material.appbar.AppBarLayout;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the fragment_bank_account layout. bind throws rather than build a partial binding.
 */
public final class FragmentBankAccountBinding implements ViewBinding {
  /**
   * The inflated root itself. bind never searches it, only casts it, so any id on the root plays
   * no part in binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Typed as SearchBox from welrera.ru.design.searchbox, so the view under this id must be that
   * class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final SearchBox searchBoxAccountFragment;

  @NonNull
  public final TextView accountAmountTextView;

  @NonNull
  public final TextView accountTitleTextView;

  /**
   * Separate from accountNumberText below. Each has its own id and refers to its own view.
   */
  @NonNull
  public final TextView accountNumberTextView;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final TextView cardsCountText;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ImageView accountCardButton;

  @NonNull
  public final TextView accountCardNumberText;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Typed as BankAccountActionsView. bind fails with ClassCastException if the layout puts a view
   * of another class under this id.
   */
  @NonNull
  public final BankAccountActionsView actionsView;

  @NonNull
  public final ImageView arrowBack;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView accountNumberText;

  @NonNull
  public final TextView bankNameText;

  @NonNull
  public final ImageView addInfoIcon;

  @NonNull
  public final LinearLayout listLayout;

  /**
   * The AppCompat Toolbar, not the platform android.widget.Toolbar. The view under this id must
   * match the AppCompat class.
   */
  @NonNull
  public final Toolbar toolBar;

  /**
   * Kept as a plain View, so a view of any class under this id passes bind, but callers get only
   * View methods unless they cast.
   */
  @NonNull
  public final View loaderBankAccounts;

  @NonNull
  public final TextView thirdItemText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView firstItemText;

  @NonNull
  public final TextView secondItemText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final FrameLayout physicalAccountCardContainer;

  @NonNull
  public final FrameLayout accountCardContainer;

  /**
   * Private and called only from bind, which passes the 33 views, root first, in the order the
   * fields are declared. Adding a view means changing the fields, this signature and the bind call
   * together.
   */
  private FragmentBankAccountBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar, @NonNull SearchBox searchBoxAccountFragment, @NonNull TextView accountAmountTextView, @NonNull TextView accountTitleTextView, @NonNull TextView accountNumberTextView, @NonNull LinearLayout filterLayout, @NonNull TextView cardsCountText, @NonNull ImageView headerImage, @NonNull ImageView accountCardButton, @NonNull TextView accountCardNumberText, @NonNull CoordinatorLayout coordinatorLayout, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull BankAccountActionsView actionsView, @NonNull ImageView arrowBack, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull LinearLayout detailsLayout, @NonNull TextView accountNumberText, @NonNull TextView bankNameText, @NonNull ImageView addInfoIcon, @NonNull LinearLayout listLayout, @NonNull Toolbar toolBar, @NonNull View loaderBankAccounts, @NonNull TextView thirdItemText, @NonNull TextView emptyText, @NonNull TextView firstItemText, @NonNull TextView secondItemText, @NonNull TextView hintText, @NonNull TextView noteText, @NonNull TextView appBarTitle, @NonNull TextView footerText, @NonNull FrameLayout physicalAccountCardContainer, @NonNull FrameLayout accountCardContainer) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.searchBoxAccountFragment = searchBoxAccountFragment;
    this.accountAmountTextView = accountAmountTextView;
    this.accountTitleTextView = accountTitleTextView;
    this.accountNumberTextView = accountNumberTextView;
    this.filterLayout = filterLayout;
    this.cardsCountText = cardsCountText;
    this.headerImage = headerImage;
    this.accountCardButton = accountCardButton;
    this.accountCardNumberText = accountCardNumberText;
    this.coordinatorLayout = coordinatorLayout;
    this.swipeRefresh = swipeRefresh;
    this.actionsView = actionsView;
    this.arrowBack = arrowBack;
    this.collapsingToolbar = collapsingToolbar;
    this.detailsLayout = detailsLayout;
    this.accountNumberText = accountNumberText;
    this.bankNameText = bankNameText;
    this.addInfoIcon = addInfoIcon;
    this.listLayout = listLayout;
    this.toolBar = toolBar;
    this.loaderBankAccounts = loaderBankAccounts;
    this.thirdItemText = thirdItemText;
    this.emptyText = emptyText;
    this.firstItemText = firstItemText;
    this.secondItemText = secondItemText;
    this.hintText = hintText;
    this.noteText = noteText;
    this.appBarTitle = appBarTitle;
    this.footerText = footerText;
    this.physicalAccountCardContainer = physicalAccountCardContainer;
    this.accountCardContainer = accountCardContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that was handed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so the root carries no container layout params until it is
    // added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout's own root
    // rather than parent, and bind receives the right view. parent still lets the inflater create
    // layout params.
    View root = inflater.inflate(R.layout.fragment_bank_account, parent, false);
    // An attachToParent of true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after the attach, so when a view is missing the exception is thrown while root stays
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBankAccountBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. The code after the block reads it to name the
    // failure.
    int id;
    // Every failed lookup breaks out of this block. Success leaves only through the return at its
    // end.
    missingId: {
      id = R.id.appbar;
      // findChildViewById is generic, so the cast to each local's type happens at the assignment.
      // A different view class under an id throws ClassCastException rather than breaking out.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.searchBoxAccountFragment;
      SearchBox searchBoxAccountFragment = ViewBindings.findChildViewById(rootView, id);
      if (searchBoxAccountFragment == null) {
        break missingId;
      }

      id = R.id.accountAmountTextView;
      TextView accountAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountAmountTextView == null) {
        break missingId;
      }

      id = R.id.accountTitleTextView;
      TextView accountTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountTitleTextView == null) {
        break missingId;
      }

      id = R.id.accountNumberTextView;
      TextView accountNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberTextView == null) {
        break missingId;
      }

      id = R.id.filterLayout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.cardsCountText;
      TextView cardsCountText = ViewBindings.findChildViewById(rootView, id);
      if (cardsCountText == null) {
        break missingId;
      }

      // Example: if only headerImage is missing, the seven lookups before it succeed and id is
      // left at R.id.headerImage. The break then skips the remaining 24 lookups, and the message
      // names headerImage.
      id = R.id.headerImage;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.accountCardButton;
      ImageView accountCardButton = ViewBindings.findChildViewById(rootView, id);
      if (accountCardButton == null) {
        break missingId;
      }

      id = R.id.accountCardNumberText;
      TextView accountCardNumberText = ViewBindings.findChildViewById(rootView, id);
      if (accountCardNumberText == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.actionsView;
      BankAccountActionsView actionsView = ViewBindings.findChildViewById(rootView, id);
      if (actionsView == null) {
        break missingId;
      }

      id = R.id.arrowBack;
      ImageView arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.accountNumberText;
      TextView accountNumberText = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberText == null) {
        break missingId;
      }

      id = R.id.bankNameText;
      TextView bankNameText = ViewBindings.findChildViewById(rootView, id);
      if (bankNameText == null) {
        break missingId;
      }

      id = R.id.addInfoIcon;
      ImageView addInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (addInfoIcon == null) {
        break missingId;
      }

      id = R.id.listLayout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.loaderBankAccounts;
      // Looked up as View, so this check passes for a view of any class that carries the id.
      View loaderBankAccounts = ViewBindings.findChildViewById(rootView, id);
      if (loaderBankAccounts == null) {
        break missingId;
      }

      id = R.id.thirdItemText;
      TextView thirdItemText = ViewBindings.findChildViewById(rootView, id);
      if (thirdItemText == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.firstItemText;
      TextView firstItemText = ViewBindings.findChildViewById(rootView, id);
      if (firstItemText == null) {
        break missingId;
      }

      id = R.id.secondItemText;
      TextView secondItemText = ViewBindings.findChildViewById(rootView, id);
      if (secondItemText == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.appBarTitle;
      TextView appBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appBarTitle == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.physicalAccountCardContainer;
      FrameLayout physicalAccountCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (physicalAccountCardContainer == null) {
        break missingId;
      }

      // The last lookup. Control reaches the constructor only when this one succeeds.
      id = R.id.accountCardContainer;
      FrameLayout accountCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountCardContainer == null) {
        break missingId;
      }

      // Needs the root to be a LinearLayout. Any other root throws ClassCastException, but only
      // after all 32 lookups have succeeded.
      return new FragmentBankAccountBinding((LinearLayout) rootView, appbar, searchBoxAccountFragment, accountAmountTextView, accountTitleTextView, accountNumberTextView, filterLayout, cardsCountText, headerImage, accountCardButton, accountCardNumberText, coordinatorLayout, swipeRefresh, actionsView, arrowBack, collapsingToolbar, detailsLayout, accountNumberText, bankNameText, addInfoIcon, listLayout, toolBar, loaderBankAccounts, thirdItemText, emptyText, firstItemText, secondItemText, hintText, noteText, appBarTitle, footerText, physicalAccountCardContainer, accountCardContainer);
    }
    // getResourceName gives the id in package:type/entry form, so the message shows a readable
    // view name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing, never by returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
