/*
 * View binding for the payment details layout, whose CoordinatorLayout root holds an app bar, a
 * collapsing toolbar, three toolbars, a scroll view, three text views, three plain View fields and
 * eighteen PaymentMenuItem rows. inflate builds the view tree and hands it to bind. bind resolves
 * each of the thirty child views by id in a fixed order and builds the binding only when all are
 * found. The first absent id ends the search and is reported by resource name in a
 * NullPointerException, so every public field of a returned binding is non-null.
 */
package app.ui.payments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import welrera.ru.payments.payments_integration.ui.paymentsMenu.PaymentMenuItem;

import wellero.Ids;
import wellero.Layouts;

public final class PaymentDetailsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as the CoordinatorLayout that bind casts the
   * root to.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Checked first in bind, so a layout missing every child reports app_bar.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final PaymentMenuItem menuItemOne;

  @NonNull
  public final PaymentMenuItem menuItemTwo;

  @NonNull
  public final PaymentMenuItem menuItemThree;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Most menu rows are found by ids named after their ordinal, such as menu_item_four. The
   * exceptions are menuItemOne, menuItemThree and menuItemFourteen, which use named ids.
   */
  @NonNull
  public final PaymentMenuItem menuItemFour;

  @NonNull
  public final PaymentMenuItem menuItemFive;

  @NonNull
  public final PaymentMenuItem menuItemSix;

  @NonNull
  public final PaymentMenuItem menuItemSeven;

  @NonNull
  public final PaymentMenuItem menuItemEight;

  @NonNull
  public final PaymentMenuItem menuItemNine;

  @NonNull
  public final PaymentMenuItem menuItemTen;

  @NonNull
  public final PaymentMenuItem menuItemEleven;

  @NonNull
  public final PaymentMenuItem menuItemTwelve;

  @NonNull
  public final PaymentMenuItem menuItemThirteen;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final PaymentMenuItem menuItemFourteen;

  @NonNull
  public final TextView titleText;

  /**
   * Found by scroll_view, an id name that PaymentMenuBinding also binds to its own
   * NestedScrollView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final PaymentMenuItem menuItemFifteen;

  @NonNull
  public final View dividerView;

  @NonNull
  public final PaymentMenuItem menuItemSixteen;

  @NonNull
  public final PaymentMenuItem menuItemSeventeen;

  @NonNull
  public final Toolbar secondaryToolbar;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final PaymentMenuItem menuItemEighteen;

  @NonNull
  public final TextView refillTitle;

  @NonNull
  public final View spaceRefill;

  @NonNull
  public final Toolbar oldToolbar;

  /**
   * Private, so instances come only from bind once every argument has been found. It stores the
   * references and does nothing else.
   */
  private PaymentDetailsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull PaymentMenuItem menuItemOne, @NonNull PaymentMenuItem menuItemTwo,
      @NonNull PaymentMenuItem menuItemThree, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull PaymentMenuItem menuItemFour, @NonNull PaymentMenuItem menuItemFive,
      @NonNull PaymentMenuItem menuItemSix, @NonNull PaymentMenuItem menuItemSeven,
      @NonNull PaymentMenuItem menuItemEight, @NonNull PaymentMenuItem menuItemNine,
      @NonNull PaymentMenuItem menuItemTen, @NonNull PaymentMenuItem menuItemEleven,
      @NonNull PaymentMenuItem menuItemTwelve, @NonNull PaymentMenuItem menuItemThirteen,
      @NonNull Toolbar toolbar, @NonNull PaymentMenuItem menuItemFourteen,
      @NonNull TextView titleText, @NonNull NestedScrollView scrollView,
      @NonNull PaymentMenuItem menuItemFifteen, @NonNull View dividerView,
      @NonNull PaymentMenuItem menuItemSixteen, @NonNull PaymentMenuItem menuItemSeventeen,
      @NonNull Toolbar secondaryToolbar, @NonNull View separatorView, @NonNull TextView captionText,
      @NonNull PaymentMenuItem menuItemEighteen, @NonNull TextView refillTitle,
      @NonNull View spaceRefill, @NonNull Toolbar oldToolbar) {
    // Plain assignments in declaration order. Adding a view means extending the fields, this
    // constructor and the call in bind together.
    this.rootView = rootView;
    this.appBar = appBar;
    this.menuItemOne = menuItemOne;
    this.menuItemTwo = menuItemTwo;
    this.menuItemThree = menuItemThree;
    this.collapsingToolbar = collapsingToolbar;
    this.menuItemFour = menuItemFour;
    this.menuItemFive = menuItemFive;
    this.menuItemSix = menuItemSix;
    this.menuItemSeven = menuItemSeven;
    this.menuItemEight = menuItemEight;
    this.menuItemNine = menuItemNine;
    this.menuItemTen = menuItemTen;
    this.menuItemEleven = menuItemEleven;
    this.menuItemTwelve = menuItemTwelve;
    this.menuItemThirteen = menuItemThirteen;
    this.toolbar = toolbar;
    this.menuItemFourteen = menuItemFourteen;
    this.titleText = titleText;
    this.scrollView = scrollView;
    this.menuItemFifteen = menuItemFifteen;
    this.dividerView = dividerView;
    this.menuItemSixteen = menuItemSixteen;
    this.menuItemSeventeen = menuItemSeventeen;
    this.secondaryToolbar = secondaryToolbar;
    this.separatorView = separatorView;
    this.captionText = captionText;
    this.menuItemEighteen = menuItemEighteen;
    this.refillTitle = refillTitle;
    this.spaceRefill = spaceRefill;
    this.oldToolbar = oldToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same root bind received, typed as CoordinatorLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static PaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root takes the parent's layout params, then attaches it by
    // hand only when asked.
    View root = inflater.inflate(Layouts.payment_details, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentDetailsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    // Lookups run in this fixed order, so when several views are missing the earliest one in the
    // sequence is reported, for example app_bar before transfers_item.
    missingId: {
      id = Ids.app_bar;
      // findChildViewById returns null when no view under rootView has the id, which sends control
      // to the exception path. A view of the wrong class under the id fails the generic cast with
      // ClassCastException instead.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // menuItemOne is matched by transfers_item, the same id PaymentMenuBinding binds to
      // transfersItem.
      id = Ids.transfers_item;
      PaymentMenuItem menuItemOne = ViewBindings.findChildViewById(rootView, id);
      if (menuItemOne == null) {
        break missingId;
      }

      id = Ids.menu_item_two;
      PaymentMenuItem menuItemTwo = ViewBindings.findChildViewById(rootView, id);
      if (menuItemTwo == null) {
        break missingId;
      }

      // menuItemThree is matched by payments_item, which PaymentMenuBinding binds to paymentsItem.
      id = Ids.payments_item;
      PaymentMenuItem menuItemThree = ViewBindings.findChildViewById(rootView, id);
      if (menuItemThree == null) {
        break missingId;
      }

      id = Ids.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = Ids.menu_item_four;
      PaymentMenuItem menuItemFour = ViewBindings.findChildViewById(rootView, id);
      if (menuItemFour == null) {
        break missingId;
      }

      id = Ids.menu_item_five;
      PaymentMenuItem menuItemFive = ViewBindings.findChildViewById(rootView, id);
      if (menuItemFive == null) {
        break missingId;
      }

      id = Ids.menu_item_six;
      PaymentMenuItem menuItemSix = ViewBindings.findChildViewById(rootView, id);
      if (menuItemSix == null) {
        break missingId;
      }

      id = Ids.menu_item_seven;
      PaymentMenuItem menuItemSeven = ViewBindings.findChildViewById(rootView, id);
      if (menuItemSeven == null) {
        break missingId;
      }

      id = Ids.menu_item_eight;
      PaymentMenuItem menuItemEight = ViewBindings.findChildViewById(rootView, id);
      if (menuItemEight == null) {
        break missingId;
      }

      id = Ids.menu_item_nine;
      PaymentMenuItem menuItemNine = ViewBindings.findChildViewById(rootView, id);
      if (menuItemNine == null) {
        break missingId;
      }

      id = Ids.menu_item_ten;
      PaymentMenuItem menuItemTen = ViewBindings.findChildViewById(rootView, id);
      if (menuItemTen == null) {
        break missingId;
      }

      id = Ids.menu_item_eleven;
      PaymentMenuItem menuItemEleven = ViewBindings.findChildViewById(rootView, id);
      if (menuItemEleven == null) {
        break missingId;
      }

      id = Ids.menu_item_twelve;
      PaymentMenuItem menuItemTwelve = ViewBindings.findChildViewById(rootView, id);
      if (menuItemTwelve == null) {
        break missingId;
      }

      id = Ids.menu_item_thirteen;
      PaymentMenuItem menuItemThirteen = ViewBindings.findChildViewById(rootView, id);
      if (menuItemThirteen == null) {
        break missingId;
      }

      // The field named toolbar comes from details_toolbar, while Ids.toolbar fills
      // secondaryToolbar below. Both are Toolbar, so swapping the two ids would swap the fields
      // without any error.
      id = Ids.details_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // menuItemFourteen is matched by history_item, shared with PaymentMenuBinding's historyItem.
      id = Ids.history_item;
      PaymentMenuItem menuItemFourteen = ViewBindings.findChildViewById(rootView, id);
      if (menuItemFourteen == null) {
        break missingId;
      }

      id = Ids.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Ids.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = Ids.menu_item_fifteen;
      PaymentMenuItem menuItemFifteen = ViewBindings.findChildViewById(rootView, id);
      if (menuItemFifteen == null) {
        break missingId;
      }

      // dividerView comes from details_divider, not the menu_divider id that PaymentMenuBinding
      // uses.
      id = Ids.details_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = Ids.menu_item_sixteen;
      PaymentMenuItem menuItemSixteen = ViewBindings.findChildViewById(rootView, id);
      if (menuItemSixteen == null) {
        break missingId;
      }

      id = Ids.menu_item_seventeen;
      PaymentMenuItem menuItemSeventeen = ViewBindings.findChildViewById(rootView, id);
      if (menuItemSeventeen == null) {
        break missingId;
      }

      id = Ids.toolbar;
      Toolbar secondaryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (secondaryToolbar == null) {
        break missingId;
      }

      // separatorView, dividerView and spaceRefill are typed View, so any view class under their
      // ids passes. This differs from the typed lookups, where a different class throws.
      id = Ids.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = Ids.caption_text;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = Ids.menu_item_eighteen;
      PaymentMenuItem menuItemEighteen = ViewBindings.findChildViewById(rootView, id);
      if (menuItemEighteen == null) {
        break missingId;
      }

      id = Ids.refill_title;
      TextView refillTitle = ViewBindings.findChildViewById(rootView, id);
      if (refillTitle == null) {
        break missingId;
      }

      id = Ids.space_refill;
      View spaceRefill = ViewBindings.findChildViewById(rootView, id);
      if (spaceRefill == null) {
        break missingId;
      }

      // old_toolbar is the last check; reaching the return means all thirty lookups found a view.
      id = Ids.old_toolbar;
      Toolbar oldToolbar = ViewBindings.findChildViewById(rootView, id);
      if (oldToolbar == null) {
        break missingId;
      }

      // The root cast runs only after all lookups pass, so a layout whose root is not a
      // CoordinatorLayout fails here with ClassCastException.
      return new PaymentDetailsBinding((CoordinatorLayout) rootView, appBar, menuItemOne,
          menuItemTwo, menuItemThree, collapsingToolbar, menuItemFour, menuItemFive,
          menuItemSix, menuItemSeven, menuItemEight, menuItemNine, menuItemTen, menuItemEleven,
          menuItemTwelve, menuItemThirteen, toolbar, menuItemFourteen, titleText, scrollView,
          menuItemFifteen, dividerView, menuItemSixteen, menuItemSeventeen, secondaryToolbar,
          separatorView, captionText, menuItemEighteen, refillTitle, spaceRefill, oldToolbar);
    }
    // getResourceName gives the id's package:type/entry name, so the message shows, for example,
    // the scroll_view entry rather than a raw number. An id unknown to the resources makes this
    // call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so the compiler does not force callers to handle a layout
    // lacking a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
