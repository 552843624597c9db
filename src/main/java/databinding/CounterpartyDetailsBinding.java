/*
 * Gives typed access to the counterparty_details tree through twelve name groups of three fields
 * each: a LinearLayout, a title TextView and a value TextView. Seven groups are named
 * (receiverFio, receiverPhone, sbpOperation, accountOfTransfer, inn, bankName, name) and five are
 * universalField 1 to 5, thirty-six child views in all. inflate feeds the layout root to bind,
 * which looks the ids up group by group and throws on the first absent one; only a complete set
 * reaches the private constructor. The binding sets no text and toggles no visibility; it only
 * keeps the references for callers.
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
 * Holds the views of the counterparty_details layout. bind throws rather than build a partial binding.
 */
public final class CounterpartyDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Layout field of the receiverFio group; bind requires it even when its title and value are
   * found.
   */
  @NonNull
  public final LinearLayout receiverFioLayout;

  @NonNull
  public final TextView receiverFioTitle;

  /**
   * Value field of the group; the TV suffix marks the value side for the seven named groups, the
   * Text suffix for the universal ones.
   */
  @NonNull
  public final TextView receiverFioTV;

  @NonNull
  public final LinearLayout receiverPhoneLayout;

  @NonNull
  public final TextView receiverPhoneTitle;

  @NonNull
  public final TextView receiverPhoneTV;

  @NonNull
  public final LinearLayout sbpOperationLayout;

  @NonNull
  public final TextView sbpOperationTitle;

  @NonNull
  public final TextView sbpOperationTV;

  @NonNull
  public final LinearLayout accountOfTransferLayout;

  /**
   * In this group the value field is declared before its title, unlike the other eleven groups;
   * the constructor parameters and the bind call follow the same swapped order and must stay
   * matched.
   */
  @NonNull
  public final TextView accountOfTransferTV;

  @NonNull
  public final TextView accountOfTransferTitle;

  /**
   * The inn group; like every group, all three of its ids are required, so a layout without it
   * cannot be bound by this class.
   */
  @NonNull
  public final LinearLayout innLayout;

  @NonNull
  public final TextView innTitle;

  @NonNull
  public final TextView innTV;

  @NonNull
  public final LinearLayout bankNameLayout;

  @NonNull
  public final TextView bankNameTitle;

  @NonNull
  public final TextView bankNameTV;

  /**
   * nameLayout, nameTitle and nameTV are ids of their own, separate from the bankName group
   * despite the shared word.
   */
  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final TextView nameTV;

  /**
   * universalField1 to universalField5 each pair with universalTitleN and universalTextN of the
   * same number; bind checks them in ascending number.
   */
  @NonNull
  public final LinearLayout universalField1;

  @NonNull
  public final TextView universalTitle1;

  @NonNull
  public final TextView universalText1;

  @NonNull
  public final LinearLayout universalField2;

  @NonNull
  public final TextView universalTitle2;

  @NonNull
  public final TextView universalText2;

  @NonNull
  public final LinearLayout universalField3;

  @NonNull
  public final TextView universalTitle3;

  @NonNull
  public final TextView universalText3;

  @NonNull
  public final LinearLayout universalField4;

  @NonNull
  public final TextView universalTitle4;

  @NonNull
  public final TextView universalText4;

  /**
   * The last group; its three ids are the final lookups in bind, so a layout missing only these
   * fails after thirty-three successful lookups.
   */
  @NonNull
  public final LinearLayout universalField5;

  @NonNull
  public final TextView universalTitle5;

  @NonNull
  public final TextView universalText5;

  /**
   * Thirty-seven positional parameters, root first, where most neighbours share a type, so a
   * shifted argument in the bind call compiles and binds the wrong view.
   */
  private CounterpartyDetailsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout receiverFioLayout, @NonNull TextView receiverFioTitle, @NonNull TextView receiverFioTV, @NonNull LinearLayout receiverPhoneLayout, @NonNull TextView receiverPhoneTitle, @NonNull TextView receiverPhoneTV, @NonNull LinearLayout sbpOperationLayout, @NonNull TextView sbpOperationTitle, @NonNull TextView sbpOperationTV, @NonNull LinearLayout accountOfTransferLayout, @NonNull TextView accountOfTransferTV, @NonNull TextView accountOfTransferTitle, @NonNull LinearLayout innLayout, @NonNull TextView innTitle, @NonNull TextView innTV, @NonNull LinearLayout bankNameLayout, @NonNull TextView bankNameTitle, @NonNull TextView bankNameTV, @NonNull LinearLayout nameLayout, @NonNull TextView nameTitle, @NonNull TextView nameTV, @NonNull LinearLayout universalField1, @NonNull TextView universalTitle1, @NonNull TextView universalText1, @NonNull LinearLayout universalField2, @NonNull TextView universalTitle2, @NonNull TextView universalText2, @NonNull LinearLayout universalField3, @NonNull TextView universalTitle3, @NonNull TextView universalText3, @NonNull LinearLayout universalField4, @NonNull TextView universalTitle4, @NonNull TextView universalText4, @NonNull LinearLayout universalField5, @NonNull TextView universalTitle5, @NonNull TextView universalText5) {
    // All fields are final and assigned once here, so a binding keeps the same views for its whole
    // life.
    this.rootView = rootView;
    this.receiverFioLayout = receiverFioLayout;
    this.receiverFioTitle = receiverFioTitle;
    this.receiverFioTV = receiverFioTV;
    this.receiverPhoneLayout = receiverPhoneLayout;
    this.receiverPhoneTitle = receiverPhoneTitle;
    this.receiverPhoneTV = receiverPhoneTV;
    this.sbpOperationLayout = sbpOperationLayout;
    this.sbpOperationTitle = sbpOperationTitle;
    this.sbpOperationTV = sbpOperationTV;
    this.accountOfTransferLayout = accountOfTransferLayout;
    this.accountOfTransferTV = accountOfTransferTV;
    this.accountOfTransferTitle = accountOfTransferTitle;
    this.innLayout = innLayout;
    this.innTitle = innTitle;
    this.innTV = innTV;
    this.bankNameLayout = bankNameLayout;
    this.bankNameTitle = bankNameTitle;
    this.bankNameTV = bankNameTV;
    this.nameLayout = nameLayout;
    this.nameTitle = nameTitle;
    this.nameTV = nameTV;
    this.universalField1 = universalField1;
    this.universalTitle1 = universalTitle1;
    this.universalText1 = universalText1;
    this.universalField2 = universalField2;
    this.universalTitle2 = universalTitle2;
    this.universalText2 = universalText2;
    this.universalField3 = universalField3;
    this.universalTitle3 = universalTitle3;
    this.universalText3 = universalText3;
    this.universalField4 = universalField4;
    this.universalTitle4 = universalTitle4;
    this.universalText4 = universalText4;
    this.universalField5 = universalField5;
    this.universalTitle5 = universalTitle5;
    this.universalText5 = universalText5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CounterpartyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CounterpartyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent yet returns
    // the root itself; the following addView attaches it only when asked, and then needs parent
    // non-null.
    View root = inflater.inflate(R.layout.counterparty_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind either returns a full binding or throws; on a throw after addView the root remains in
    // parent.
    return bind(root);
  }

  @NonNull
  public static CounterpartyDetailsBinding bind(@NonNull View rootView) {
    int id;
    // One labeled block for thirty-six lookups; any null breaks out with id set to the id just
    // tried.
    missingId: {
      // Groups are checked layout first, so with a whole group absent the layout id is the one
      // reported.
      id = R.id.receiverFioLayout;
      // findChildViewById is generic; declaring LinearLayout here means a layout using another
      // widget for this id fails with ClassCastException, not the null path.
      LinearLayout receiverFioLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiverFioLayout == null) {
        break missingId;
      }

      id = R.id.receiverFioTitle;
      TextView receiverFioTitle = ViewBindings.findChildViewById(rootView, id);
      if (receiverFioTitle == null) {
        break missingId;
      }

      id = R.id.receiverFioTV;
      TextView receiverFioTV = ViewBindings.findChildViewById(rootView, id);
      if (receiverFioTV == null) {
        break missingId;
      }

      id = R.id.receiverPhoneLayout;
      LinearLayout receiverPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiverPhoneLayout == null) {
        break missingId;
      }

      id = R.id.receiverPhoneTitle;
      TextView receiverPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (receiverPhoneTitle == null) {
        break missingId;
      }

      id = R.id.receiverPhoneTV;
      TextView receiverPhoneTV = ViewBindings.findChildViewById(rootView, id);
      if (receiverPhoneTV == null) {
        break missingId;
      }

      id = R.id.sbpOperationLayout;
      LinearLayout sbpOperationLayout = ViewBindings.findChildViewById(rootView, id);
      if (sbpOperationLayout == null) {
        break missingId;
      }

      id = R.id.sbpOperationTitle;
      TextView sbpOperationTitle = ViewBindings.findChildViewById(rootView, id);
      if (sbpOperationTitle == null) {
        break missingId;
      }

      id = R.id.sbpOperationTV;
      TextView sbpOperationTV = ViewBindings.findChildViewById(rootView, id);
      if (sbpOperationTV == null) {
        break missingId;
      }

      // For this group the value id is tried before the title id, so a layout missing both reports
      // accountOfTransferTV.
      id = R.id.accountOfTransferLayout;
      LinearLayout accountOfTransferLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountOfTransferLayout == null) {
        break missingId;
      }

      id = R.id.accountOfTransferTV;
      TextView accountOfTransferTV = ViewBindings.findChildViewById(rootView, id);
      if (accountOfTransferTV == null) {
        break missingId;
      }

      id = R.id.accountOfTransferTitle;
      TextView accountOfTransferTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountOfTransferTitle == null) {
        break missingId;
      }

      id = R.id.innLayout;
      // Each lookup's declared type must match the widget in the layout, LinearLayout for group
      // ids and TextView for title and value ids.
      LinearLayout innLayout = ViewBindings.findChildViewById(rootView, id);
      if (innLayout == null) {
        break missingId;
      }

      id = R.id.innTitle;
      TextView innTitle = ViewBindings.findChildViewById(rootView, id);
      if (innTitle == null) {
        break missingId;
      }

      id = R.id.innTV;
      TextView innTV = ViewBindings.findChildViewById(rootView, id);
      if (innTV == null) {
        break missingId;
      }

      id = R.id.bankNameLayout;
      LinearLayout bankNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankNameLayout == null) {
        break missingId;
      }

      id = R.id.bankNameTitle;
      TextView bankNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (bankNameTitle == null) {
        break missingId;
      }

      id = R.id.bankNameTV;
      TextView bankNameTV = ViewBindings.findChildViewById(rootView, id);
      if (bankNameTV == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.nameTitle;
      TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.nameTV;
      TextView nameTV = ViewBindings.findChildViewById(rootView, id);
      if (nameTV == null) {
        break missingId;
      }

      // From here the five universal groups are checked in order 1 to 5; with universalText2 and
      // universalField4 both absent, universalText2 is named.
      id = R.id.universalField1;
      LinearLayout universalField1 = ViewBindings.findChildViewById(rootView, id);
      if (universalField1 == null) {
        break missingId;
      }

      id = R.id.universalTitle1;
      TextView universalTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (universalTitle1 == null) {
        break missingId;
      }

      id = R.id.universalText1;
      TextView universalText1 = ViewBindings.findChildViewById(rootView, id);
      if (universalText1 == null) {
        break missingId;
      }

      id = R.id.universalField2;
      LinearLayout universalField2 = ViewBindings.findChildViewById(rootView, id);
      if (universalField2 == null) {
        break missingId;
      }

      id = R.id.universalTitle2;
      TextView universalTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (universalTitle2 == null) {
        break missingId;
      }

      id = R.id.universalText2;
      TextView universalText2 = ViewBindings.findChildViewById(rootView, id);
      if (universalText2 == null) {
        break missingId;
      }

      id = R.id.universalField3;
      LinearLayout universalField3 = ViewBindings.findChildViewById(rootView, id);
      if (universalField3 == null) {
        break missingId;
      }

      id = R.id.universalTitle3;
      TextView universalTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (universalTitle3 == null) {
        break missingId;
      }

      id = R.id.universalText3;
      TextView universalText3 = ViewBindings.findChildViewById(rootView, id);
      if (universalText3 == null) {
        break missingId;
      }

      id = R.id.universalField4;
      LinearLayout universalField4 = ViewBindings.findChildViewById(rootView, id);
      if (universalField4 == null) {
        break missingId;
      }

      id = R.id.universalTitle4;
      TextView universalTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (universalTitle4 == null) {
        break missingId;
      }

      id = R.id.universalText4;
      TextView universalText4 = ViewBindings.findChildViewById(rootView, id);
      if (universalText4 == null) {
        break missingId;
      }

      id = R.id.universalField5;
      LinearLayout universalField5 = ViewBindings.findChildViewById(rootView, id);
      if (universalField5 == null) {
        break missingId;
      }

      id = R.id.universalTitle5;
      TextView universalTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (universalTitle5 == null) {
        break missingId;
      }

      id = R.id.universalText5;
      TextView universalText5 = ViewBindings.findChildViewById(rootView, id);
      if (universalText5 == null) {
        break missingId;
      }

      // Arguments follow the constructor order exactly, including the swapped accountOfTransfer
      // pair; the root cast throws ClassCastException for a non-LinearLayout root.
      return new CounterpartyDetailsBinding((LinearLayout) rootView, receiverFioLayout, receiverFioTitle, receiverFioTV, receiverPhoneLayout, receiverPhoneTitle, receiverPhoneTV, sbpOperationLayout, sbpOperationTitle, sbpOperationTV, accountOfTransferLayout, accountOfTransferTV, accountOfTransferTitle, innLayout, innTitle, innTV, bankNameLayout, bankNameTitle, bankNameTV, nameLayout, nameTitle, nameTV, universalField1, universalTitle1, universalText1, universalField2, universalTitle2, universalText2, universalField3, universalTitle3, universalText3, universalField4, universalTitle4, universalText4, universalField5, universalTitle5, universalText5);
    }
    // Resolves the int id to its resource name for the message; there is no retry or fallback
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces a mismatch between layout and binding as an unchecked exception at the inflate or
    // bind call site.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
