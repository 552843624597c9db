/*
 * Maps the fragment_connect_qr_pay layout to typed fields, so callers reach its forty child views
 * without repeated id lookups. Control runs from inflate to bind to the private constructor.
 * Inflate builds the view tree, and bind looks up each required id below the root in a fixed
 * order. It then hands the results to the constructor, which only stores them. Bind can also wrap
 * a tree inflated elsewhere, and each binding holds references into exactly one tree with no state
 * shared between instances.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the fragment_connect_qr_pay layout. bind throws rather than build a partial binding.
 */
public final class FragmentConnectQrPayBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the very view passed to bind, cast to
   * LinearLayout, not a view found by id like the public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so bind accepts whatever view class carries this id; a caller needing
   * a subtype has to cast it itself.
   */
  @NonNull
  public final View secondaryAction;

  @NonNull
  public final View action;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout emptyAccountLayout;

  @NonNull
  public final LinearLayout selectedAccountLayout;

  @NonNull
  public final ImageView selectedAccountLayoutArrow;

  @NonNull
  public final ImageView emptyAccounLayouttArrow;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView secondaryIcon;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView tariffsLink;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView lorririoTitle;

  @NonNull
  public final SwitchCompat switchLorriRio;

  @NonNull
  public final SwitchCompat switchLorriRioSpace;

  @NonNull
  public final TextView cashBoxTitle;

  @NonNull
  public final SwitchCompat switchCashBox;

  @NonNull
  public final SwitchCompat switchSpace;

  @NonNull
  public final TextView sitePayTitle;

  @NonNull
  public final SwitchCompat switchSitePay;

  @NonNull
  public final View refundsSpace;

  @NonNull
  public final LinearLayout cashBoxGroup;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final TextView moneyTurnover;

  @NonNull
  public final TextView moneyTurnoverTitle;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView date;

  @NonNull
  public final SwitchCompat switchRefunds;

  @NonNull
  public final SwitchCompat switchInformationExchange;

  /**
   * The three stub fields are plain View as well, so this binding does not depend on the concrete
   * class those layout entries turn into.
   */
  @NonNull
  public final View retryStub;

  @NonNull
  public final View errorStub;

  @NonNull
  public final View loadingStub;

  @NonNull
  public final TextView note;


  @NonNull
  public final TextView emptyAccountWarning;

  private FragmentConnectQrPayBinding(@NonNull LinearLayout rootView, @NonNull View secondaryAction, @NonNull View action, @NonNull Toolbar toolbar, @NonNull LinearLayout emptyAccountLayout, @NonNull LinearLayout selectedAccountLayout, @NonNull ImageView selectedAccountLayoutArrow, @NonNull ImageView emptyAccounLayouttArrow, @NonNull TextView hint, @NonNull ImageView secondaryIcon, @NonNull ImageView arrow, @NonNull TextView tariffsLink, @NonNull TextView price, @NonNull TextView secondaryText, @NonNull TextView lorririoTitle, @NonNull SwitchCompat switchLorriRio, @NonNull SwitchCompat switchLorriRioSpace, @NonNull TextView cashBoxTitle, @NonNull SwitchCompat switchCashBox, @NonNull SwitchCompat switchSpace, @NonNull TextView sitePayTitle, @NonNull SwitchCompat switchSitePay, @NonNull View refundsSpace, @NonNull LinearLayout cashBoxGroup, @NonNull TextView subtitle, @NonNull TextView summary, @NonNull TextView title, @NonNull TextView address, @NonNull TextView addressTitle, @NonNull TextView moneyTurnover, @NonNull TextView moneyTurnoverTitle, @NonNull TextView tag, @NonNull TextView count, @NonNull TextView date, @NonNull SwitchCompat switchRefunds, @NonNull SwitchCompat switchInformationExchange, @NonNull View retryStub, @NonNull View errorStub, @NonNull View loadingStub, @NonNull TextView note, @NonNull TextView emptyAccountWarning) {
    this.rootView = rootView;
    this.secondaryAction = secondaryAction;
    this.action = action;
    this.toolbar = toolbar;
    this.emptyAccountLayout = emptyAccountLayout;
    this.selectedAccountLayout = selectedAccountLayout;
    this.selectedAccountLayoutArrow = selectedAccountLayoutArrow;
    this.emptyAccounLayouttArrow = emptyAccounLayouttArrow;
    this.hint = hint;
    this.secondaryIcon = secondaryIcon;
    this.arrow = arrow;
    this.tariffsLink = tariffsLink;
    this.price = price;
    this.secondaryText = secondaryText;
    this.lorririoTitle = lorririoTitle;
    this.switchLorriRio = switchLorriRio;
    this.switchLorriRioSpace = switchLorriRioSpace;
    this.cashBoxTitle = cashBoxTitle;
    this.switchCashBox = switchCashBox;
    this.switchSpace = switchSpace;
    this.sitePayTitle = sitePayTitle;
    this.switchSitePay = switchSitePay;
    this.refundsSpace = refundsSpace;
    this.cashBoxGroup = cashBoxGroup;
    this.subtitle = subtitle;
    this.summary = summary;
    this.title = title;
    this.address = address;
    this.addressTitle = addressTitle;
    this.moneyTurnover = moneyTurnover;
    this.moneyTurnoverTitle = moneyTurnoverTitle;
    this.tag = tag;
    this.count = count;
    this.date = date;
    this.switchRefunds = switchRefunds;
    this.switchInformationExchange = switchInformationExchange;
    this.retryStub = retryStub;
    this.errorStub = errorStub;
    this.loadingStub = loadingStub;
    this.note = note;
    this.emptyAccountWarning = emptyAccountWarning;
  }

  /**
   * Returns the root stored at construction, the same object given to bind; when made by the
   * three-argument inflate with attachToParent true, it is already a child of that parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no LayoutParams derived from a container and is not
   * attached; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentConnectQrPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, so the parent only supplies LayoutParams
   * and LayoutInflater returns the layout's own top view rather than the parent; that top view is
   * what bind must receive. When attachToParent is true, parent must be non-null, since addView is
   * called on it.
   */
  @NonNull
  public static FragmentConnectQrPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_connect_qr_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after addView, so if a required id is missing, the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate, provided the root is a LinearLayout and
   * every required id exists below it; otherwise it throws NullPointerException naming the first
   * id it could not find.
   */
  @NonNull
  public static FragmentConnectQrPayBinding bind(@NonNull View rootView) {
    // Holds the id currently being checked; after a break it still names the failed lookup, which
    // is how the code after the block knows what was missing.
    int id;
    // Labeled block used as a single failure exit: each null check breaks out past the return, so
    // all forty checks share one throw path. Checks stop at the first miss, e.g. with both toolbar
    // and hint absent, the break happens while id is R.id.toolbar, so only toolbar is reported.
    missingId: {
      id = R.id.secondaryAction;
      // findChildViewById looks among the descendants of rootView; since this variable is plain
      // View, only absence of the id can fail this step and the view's class is never checked.
      View secondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (secondaryAction == null) {
        break missingId;
      }

      id = R.id.action;
      View action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Unlike the plain-View lookups above, assigning to Toolbar inserts a cast, so a view of
      // another class under this id fails with ClassCastException instead of reaching the null
      // check.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.emptyAccountLayout;
      LinearLayout emptyAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyAccountLayout == null) {
        break missingId;
      }

      id = R.id.selectedAccountLayout;
      LinearLayout selectedAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedAccountLayout == null) {
        break missingId;
      }

      id = R.id.selectedAccountLayoutArrow;
      ImageView selectedAccountLayoutArrow = ViewBindings.findChildViewById(rootView, id);
      if (selectedAccountLayoutArrow == null) {
        break missingId;
      }

      id = R.id.emptyAccounLayouttArrow;
      ImageView emptyAccounLayouttArrow = ViewBindings.findChildViewById(rootView, id);
      if (emptyAccounLayouttArrow == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.secondaryIcon;
      ImageView secondaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondaryIcon == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.tariffsLink;
      TextView tariffsLink = ViewBindings.findChildViewById(rootView, id);
      if (tariffsLink == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.lorririoTitle;
      TextView lorririoTitle = ViewBindings.findChildViewById(rootView, id);
      if (lorririoTitle == null) {
        break missingId;
      }

      id = R.id.switchLorriRio;
      // The SwitchCompat lookups work the same way: each layout entry must be a SwitchCompat or
      // subclass, or the assignment throws before the null test.
      SwitchCompat switchLorriRio = ViewBindings.findChildViewById(rootView, id);
      if (switchLorriRio == null) {
        break missingId;
      }

      id = R.id.switchLorriRioSpace;
      SwitchCompat switchLorriRioSpace = ViewBindings.findChildViewById(rootView, id);
      if (switchLorriRioSpace == null) {
        break missingId;
      }

      id = R.id.cashBoxTitle;
      TextView cashBoxTitle = ViewBindings.findChildViewById(rootView, id);
      if (cashBoxTitle == null) {
        break missingId;
      }

      id = R.id.switchCashBox;
      SwitchCompat switchCashBox = ViewBindings.findChildViewById(rootView, id);
      if (switchCashBox == null) {
        break missingId;
      }

      id = R.id.switchSpace;
      SwitchCompat switchSpace = ViewBindings.findChildViewById(rootView, id);
      if (switchSpace == null) {
        break missingId;
      }

      id = R.id.sitePayTitle;
      TextView sitePayTitle = ViewBindings.findChildViewById(rootView, id);
      if (sitePayTitle == null) {
        break missingId;
      }

      id = R.id.switchSitePay;
      SwitchCompat switchSitePay = ViewBindings.findChildViewById(rootView, id);
      if (switchSitePay == null) {
        break missingId;
      }

      id = R.id.refundsSpace;
      // Plain View again, so any view class under refundsSpace passes as long as the id is
      // present.
      View refundsSpace = ViewBindings.findChildViewById(rootView, id);
      if (refundsSpace == null) {
        break missingId;
      }

      id = R.id.cashBoxGroup;
      LinearLayout cashBoxGroup = ViewBindings.findChildViewById(rootView, id);
      if (cashBoxGroup == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressTitle;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.moneyTurnover;
      TextView moneyTurnover = ViewBindings.findChildViewById(rootView, id);
      if (moneyTurnover == null) {
        break missingId;
      }

      id = R.id.moneyTurnoverTitle;
      TextView moneyTurnoverTitle = ViewBindings.findChildViewById(rootView, id);
      if (moneyTurnoverTitle == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.switchRefunds;
      SwitchCompat switchRefunds = ViewBindings.findChildViewById(rootView, id);
      if (switchRefunds == null) {
        break missingId;
      }

      id = R.id.switchInformationExchange;
      SwitchCompat switchInformationExchange = ViewBindings.findChildViewById(rootView, id);
      if (switchInformationExchange == null) {
        break missingId;
      }

      id = R.id.retryStub;
      View retryStub = ViewBindings.findChildViewById(rootView, id);
      if (retryStub == null) {
        break missingId;
      }

      id = R.id.errorStub;
      View errorStub = ViewBindings.findChildViewById(rootView, id);
      if (errorStub == null) {
        break missingId;
      }

      id = R.id.loadingStub;
      View loadingStub = ViewBindings.findChildViewById(rootView, id);
      if (loadingStub == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.emptyAccountWarning;
      TextView emptyAccountWarning = ViewBindings.findChildViewById(rootView, id);
      if (emptyAccountWarning == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of the root is checked here, after all
      // lookups, so a root of another type fails with ClassCastException only once all forty child
      // ids were found.
      return new FragmentConnectQrPayBinding((LinearLayout) rootView, secondaryAction, action, toolbar, emptyAccountLayout, selectedAccountLayout, selectedAccountLayoutArrow, emptyAccounLayouttArrow, hint, secondaryIcon, arrow, tariffsLink, price, secondaryText, lorririoTitle, switchLorriRio, switchLorriRioSpace, cashBoxTitle, switchCashBox, switchSpace, sitePayTitle, switchSitePay, refundsSpace, cashBoxGroup, subtitle, summary, title, address, addressTitle, moneyTurnover, moneyTurnoverTitle, tag, count, date, switchRefunds, switchInformationExchange, retryStub, errorStub, loadingStub, note, emptyAccountWarning);
    }
    // getResourceName turns the numeric id left by the break into its full package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to recover from a layout mismatch must catch NullPointerException; the
    // message is the fixed prefix followed by that resource name, e.g. ending in id/note when note
    // is the first view missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
