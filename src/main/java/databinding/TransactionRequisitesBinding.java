/*
 * Inflates or wraps the transaction_requisites layout and exposes its root LinearLayout and 37
 * children as typed fields. Apart from tvTitle, the children come in twelve groups of three that
 * share one prefix: a LinearLayout ending in Layout, a TextView ending in Title and a TextView
 * ending in TV. bind resolves the 37 ids one after another and names the first unresolved one in a
 * NullPointerException. Fields, constructor parameters and lookups follow the same sequence, so
 * the three lists can be compared line by line when one of them changes.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the transaction_requisites layout. bind throws rather than build a partial binding.
 */
public final class TransactionRequisitesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The address group; bind checks these in the order they are declared here, Layout then TV then
   * Title.
   */
  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final TextView addressTV;

  @NonNull
  public final TextView addressTitle;

  /**
   * In this group the two text views come before their layout, both here and in bind. A missing
   * bankAccountLayout is therefore reported only after bankAccountTV and bankAccountTitle were
   * found.
   */
  @NonNull
  public final TextView bankAccountTV;

  @NonNull
  public final TextView bankAccountTitle;

  @NonNull
  public final LinearLayout bankAccountLayout;

  @NonNull
  public final LinearLayout bankBikLayout;

  @NonNull
  public final TextView bankBikTV;

  @NonNull
  public final TextView bankBikTitle;

  @NonNull
  public final LinearLayout bankNameLayout;

  @NonNull
  public final TextView bankNameTV;

  @NonNull
  public final TextView bankNameTitle;

  /**
   * The currencyDate group is declared and checked in Layout, TV, Title order, like address. A
   * view under this id that is not a LinearLayout fails the cast in bind.
   */
  @NonNull
  public final LinearLayout currencyDateLayout;

  @NonNull
  public final TextView currencyDateTV;

  @NonNull
  public final TextView currencyDateTitle;

  @NonNull
  public final LinearLayout innLayout;

  @NonNull
  public final TextView innTV;

  @NonNull
  public final TextView innTitle;

  @NonNull
  public final LinearLayout kppLayout;

  @NonNull
  public final TextView kppTV;

  @NonNull
  public final TextView kppTitle;

  /**
   * The name group closes the eight groups declared before tvTitle; like every field here it is
   * public, final and set once by the constructor.
   */
  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final TextView nameTitle;

  /**
   * The only child outside the three-view groups; it is looked up between the name group and the
   * a2c groups.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * The four a2c groups list Title before TV, while the eight earlier groups list TV before Title.
   * bind follows the same order, which only affects which id an error reports.
   */
  @NonNull
  public final LinearLayout a2cCardPanLayout;

  @NonNull
  public final TextView a2cCardPanTitle;

  @NonNull
  public final TextView a2cCardPanTV;

  @NonNull
  public final LinearLayout a2cRrnLayout;

  @NonNull
  public final TextView a2cRrnTitle;

  @NonNull
  public final TextView a2cRrnTV;

  /**
   * Uses the same Layout, Title, TV order as the other a2c groups; all three views must be present
   * for bind to succeed.
   */
  @NonNull
  public final LinearLayout a2cRecipientBankLayout;

  @NonNull
  public final TextView a2cRecipientBankTitle;

  @NonNull
  public final TextView a2cRecipientBankTV;

  /**
   * The last group checked; a binding exists only if a2cReceiveBanksBICTV, the final lookup, also
   * resolves.
   */
  @NonNull
  public final LinearLayout a2cReceiveBanksBICLayout;

  @NonNull
  public final TextView a2cReceiveBanksBICTitle;

  @NonNull
  public final TextView a2cReceiveBanksBICTV;

  /**
   * Twelve parameters are LinearLayout and twenty-five are TextView, so a swapped argument
   * compiles and binds a view to the wrong field. Match each argument in the call from bind to its
   * parameter by name.
   */
  private TransactionRequisitesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addressLayout, @NonNull TextView addressTV, @NonNull TextView addressTitle, @NonNull TextView bankAccountTV, @NonNull TextView bankAccountTitle, @NonNull LinearLayout bankAccountLayout, @NonNull LinearLayout bankBikLayout, @NonNull TextView bankBikTV, @NonNull TextView bankBikTitle, @NonNull LinearLayout bankNameLayout, @NonNull TextView bankNameTV, @NonNull TextView bankNameTitle, @NonNull LinearLayout currencyDateLayout, @NonNull TextView currencyDateTV, @NonNull TextView currencyDateTitle, @NonNull LinearLayout innLayout, @NonNull TextView innTV, @NonNull TextView innTitle, @NonNull LinearLayout kppLayout, @NonNull TextView kppTV, @NonNull TextView kppTitle, @NonNull LinearLayout nameLayout, @NonNull TextView nameTV, @NonNull TextView nameTitle, @NonNull TextView tvTitle, @NonNull LinearLayout a2cCardPanLayout, @NonNull TextView a2cCardPanTitle, @NonNull TextView a2cCardPanTV, @NonNull LinearLayout a2cRrnLayout, @NonNull TextView a2cRrnTitle, @NonNull TextView a2cRrnTV, @NonNull LinearLayout a2cRecipientBankLayout, @NonNull TextView a2cRecipientBankTitle, @NonNull TextView a2cRecipientBankTV, @NonNull LinearLayout a2cReceiveBanksBICLayout, @NonNull TextView a2cReceiveBanksBICTitle, @NonNull TextView a2cReceiveBanksBICTV) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.addressTV = addressTV;
    this.addressTitle = addressTitle;
    this.bankAccountTV = bankAccountTV;
    this.bankAccountTitle = bankAccountTitle;
    this.bankAccountLayout = bankAccountLayout;
    this.bankBikLayout = bankBikLayout;
    this.bankBikTV = bankBikTV;
    this.bankBikTitle = bankBikTitle;
    this.bankNameLayout = bankNameLayout;
    this.bankNameTV = bankNameTV;
    this.bankNameTitle = bankNameTitle;
    this.currencyDateLayout = currencyDateLayout;
    this.currencyDateTV = currencyDateTV;
    this.currencyDateTitle = currencyDateTitle;
    this.innLayout = innLayout;
    this.innTV = innTV;
    this.innTitle = innTitle;
    this.kppLayout = kppLayout;
    this.kppTV = kppTV;
    this.kppTitle = kppTitle;
    this.nameLayout = nameLayout;
    this.nameTV = nameTV;
    this.nameTitle = nameTitle;
    this.tvTitle = tvTitle;
    this.a2cCardPanLayout = a2cCardPanLayout;
    this.a2cCardPanTitle = a2cCardPanTitle;
    this.a2cCardPanTV = a2cCardPanTV;
    this.a2cRrnLayout = a2cRrnLayout;
    this.a2cRrnTitle = a2cRrnTitle;
    this.a2cRrnTV = a2cRrnTV;
    this.a2cRecipientBankLayout = a2cRecipientBankLayout;
    this.a2cRecipientBankTitle = a2cRecipientBankTitle;
    this.a2cRecipientBankTV = a2cRecipientBankTV;
    this.a2cReceiveBanksBICLayout = a2cReceiveBanksBICLayout;
    this.a2cReceiveBanksBICTitle = a2cReceiveBanksBICTitle;
    this.a2cReceiveBanksBICTV = a2cReceiveBanksBICTV;
  }

  /**
   * Returns the LinearLayout that bind was given, which inflate has also added to parent when
   * attaching was requested.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload: no parent and nothing attached, so the caller places the root where it
   * is needed.
   */
  @NonNull
  public static TransactionRequisitesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionRequisitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the inflated root rather than parent, and bind
    // must receive that root. A null parent with attachToParent true throws a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.transaction_requisites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionRequisitesBinding bind(@NonNull View rootView) {
    // id is written before every lookup so that, at the throw, it names the view being sought when
    // the search stopped.
    int id;
    missingId: {
      id = R.id.addressLayout;
      // A null result means the id was not found under rootView. A view of another class with this
      // id makes the assignment throw ClassCastException instead.
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.addressTV;
      TextView addressTV = ViewBindings.findChildViewById(rootView, id);
      if (addressTV == null) {
        break missingId;
      }

      id = R.id.addressTitle;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.bankAccountTV;
      TextView bankAccountTV = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountTV == null) {
        break missingId;
      }

      id = R.id.bankAccountTitle;
      TextView bankAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountTitle == null) {
        break missingId;
      }

      // Example: if only bankAccountLayout is missing, the first five lookups pass, the sixth
      // breaks, and the message names bankAccountLayout.
      id = R.id.bankAccountLayout;
      LinearLayout bankAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountLayout == null) {
        break missingId;
      }

      id = R.id.bankBikLayout;
      LinearLayout bankBikLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankBikLayout == null) {
        break missingId;
      }

      id = R.id.bankBikTV;
      TextView bankBikTV = ViewBindings.findChildViewById(rootView, id);
      if (bankBikTV == null) {
        break missingId;
      }

      id = R.id.bankBikTitle;
      TextView bankBikTitle = ViewBindings.findChildViewById(rootView, id);
      if (bankBikTitle == null) {
        break missingId;
      }

      id = R.id.bankNameLayout;
      LinearLayout bankNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankNameLayout == null) {
        break missingId;
      }

      id = R.id.bankNameTV;
      TextView bankNameTV = ViewBindings.findChildViewById(rootView, id);
      if (bankNameTV == null) {
        break missingId;
      }

      id = R.id.bankNameTitle;
      TextView bankNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (bankNameTitle == null) {
        break missingId;
      }

      id = R.id.currencyDateLayout;
      LinearLayout currencyDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (currencyDateLayout == null) {
        break missingId;
      }

      id = R.id.currencyDateTV;
      TextView currencyDateTV = ViewBindings.findChildViewById(rootView, id);
      if (currencyDateTV == null) {
        break missingId;
      }

      id = R.id.currencyDateTitle;
      TextView currencyDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (currencyDateTitle == null) {
        break missingId;
      }

      // Each break jumps past every remaining lookup; with innLayout absent, the kpp, name,
      // tvTitle and a2c views are never searched.
      id = R.id.innLayout;
      LinearLayout innLayout = ViewBindings.findChildViewById(rootView, id);
      if (innLayout == null) {
        break missingId;
      }

      id = R.id.innTV;
      TextView innTV = ViewBindings.findChildViewById(rootView, id);
      if (innTV == null) {
        break missingId;
      }

      id = R.id.innTitle;
      TextView innTitle = ViewBindings.findChildViewById(rootView, id);
      if (innTitle == null) {
        break missingId;
      }

      id = R.id.kppLayout;
      LinearLayout kppLayout = ViewBindings.findChildViewById(rootView, id);
      if (kppLayout == null) {
        break missingId;
      }

      id = R.id.kppTV;
      TextView kppTV = ViewBindings.findChildViewById(rootView, id);
      if (kppTV == null) {
        break missingId;
      }

      id = R.id.kppTitle;
      TextView kppTitle = ViewBindings.findChildViewById(rootView, id);
      if (kppTitle == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.nameTV;
      TextView nameTV = ViewBindings.findChildViewById(rootView, id);
      if (nameTV == null) {
        break missingId;
      }

      id = R.id.nameTitle;
      TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      // tvTitle is required like the rest; a layout without it fails even if all twelve groups are
      // present.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The a2c groups are checked from here on; a layout without them cannot be bound by this
      // class.
      id = R.id.a2cCardPanLayout;
      LinearLayout a2cCardPanLayout = ViewBindings.findChildViewById(rootView, id);
      if (a2cCardPanLayout == null) {
        break missingId;
      }

      id = R.id.a2cCardPanTitle;
      TextView a2cCardPanTitle = ViewBindings.findChildViewById(rootView, id);
      if (a2cCardPanTitle == null) {
        break missingId;
      }

      id = R.id.a2cCardPanTV;
      TextView a2cCardPanTV = ViewBindings.findChildViewById(rootView, id);
      if (a2cCardPanTV == null) {
        break missingId;
      }

      id = R.id.a2cRrnLayout;
      LinearLayout a2cRrnLayout = ViewBindings.findChildViewById(rootView, id);
      if (a2cRrnLayout == null) {
        break missingId;
      }

      id = R.id.a2cRrnTitle;
      TextView a2cRrnTitle = ViewBindings.findChildViewById(rootView, id);
      if (a2cRrnTitle == null) {
        break missingId;
      }

      id = R.id.a2cRrnTV;
      TextView a2cRrnTV = ViewBindings.findChildViewById(rootView, id);
      if (a2cRrnTV == null) {
        break missingId;
      }

      id = R.id.a2cRecipientBankLayout;
      LinearLayout a2cRecipientBankLayout = ViewBindings.findChildViewById(rootView, id);
      if (a2cRecipientBankLayout == null) {
        break missingId;
      }

      id = R.id.a2cRecipientBankTitle;
      TextView a2cRecipientBankTitle = ViewBindings.findChildViewById(rootView, id);
      if (a2cRecipientBankTitle == null) {
        break missingId;
      }

      id = R.id.a2cRecipientBankTV;
      TextView a2cRecipientBankTV = ViewBindings.findChildViewById(rootView, id);
      if (a2cRecipientBankTV == null) {
        break missingId;
      }

      id = R.id.a2cReceiveBanksBICLayout;
      LinearLayout a2cReceiveBanksBICLayout = ViewBindings.findChildViewById(rootView, id);
      if (a2cReceiveBanksBICLayout == null) {
        break missingId;
      }

      id = R.id.a2cReceiveBanksBICTitle;
      TextView a2cReceiveBanksBICTitle = ViewBindings.findChildViewById(rootView, id);
      if (a2cReceiveBanksBICTitle == null) {
        break missingId;
      }

      // The 37th and final lookup; passing it is the only path to the constructor below.
      id = R.id.a2cReceiveBanksBICTV;
      TextView a2cReceiveBanksBICTV = ViewBindings.findChildViewById(rootView, id);
      if (a2cReceiveBanksBICTV == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only now, after all 37 children were found, so a root of
      // another type throws ClassCastException rather than a missing-view error.
      return new TransactionRequisitesBinding((LinearLayout) rootView, addressLayout, addressTV, addressTitle, bankAccountTV, bankAccountTitle, bankAccountLayout, bankBikLayout, bankBikTV, bankBikTitle, bankNameLayout, bankNameTV, bankNameTitle, currencyDateLayout, currencyDateTV, currencyDateTitle, innLayout, innTV, innTitle, kppLayout, kppTV, kppTitle, nameLayout, nameTV, nameTitle, tvTitle, a2cCardPanLayout, a2cCardPanTitle, a2cCardPanTV, a2cRrnLayout, a2cRrnTitle, a2cRrnTV, a2cRecipientBankLayout, a2cRecipientBankTitle, a2cRecipientBankTV, a2cReceiveBanksBICLayout, a2cReceiveBanksBICTitle, a2cReceiveBanksBICTV);
    }
    // getResourceName turns the int id into a readable name. For example, a missing kppTV gives a
    // message ending in the resource name of R.id.kppTV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
