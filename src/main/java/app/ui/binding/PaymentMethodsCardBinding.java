/*
 * Binds a card layout, rooted at a CardView, to its title, address, amount and date texts and two
 * payment method lists. Its ids come from two sources: four from AppResources.ViewIds and three
 * (title, address and paymentMethodsRecyclerView) from welrera.ru.commonapp.R.id, all searched in
 * the same root. inflate builds the layout from AppResources.LayoutIds.paymentMethodsCard and
 * passes it to bind. bind checks the seven ids in turn and throws NullPointerException naming the
 * first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;
import welrera.ru.commonapp.ui.sytavel.commonscreen.registeredpoints.PaymentMethodsRecyclerView;

public final class PaymentMethodsCardBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  /**
   * Found under the commonapp R.id.title id, as a lookup separate from titleText, which uses an
   * AppResources id.
   */
  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView address;

  /**
   * Declared as a plain RecyclerView and found by the commonapp paymentMethodsRecyclerView id;
   * paymentMethodsList is a separate lookup typed as PaymentMethodsRecyclerView.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView paymentMethodsRecyclerView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The same object as root: bind fills it by casting rootView, because
   * ViewBindings.findChildViewById only searches below the root.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final PaymentMethodsRecyclerView paymentMethodsList;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  /**
   * The parameter order differs from the field order: the three commonapp views come last, and
   * bind passes them last to match.
   */
  private PaymentMethodsCardBinding(@NonNull CardView root, @NonNull AppCompatTextView titleText,
      @NonNull CardView cardView, @NonNull PaymentMethodsRecyclerView paymentMethodsList,
      @NonNull TextView amountText, @NonNull TextView dateText, @NonNull android.widget.TextView title, @NonNull android.widget.TextView address, @NonNull androidx.recyclerview.widget.RecyclerView paymentMethodsRecyclerView) {
    this.root = root;
    this.title = title;
    this.address = address;
    this.paymentMethodsRecyclerView = paymentMethodsRecyclerView;
    this.titleText = titleText;
    this.cardView = cardView;
    this.paymentMethodsList = paymentMethodsList;
    this.amountText = amountText;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static PaymentMethodsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutIds.paymentMethodsCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodsCardBinding bind(@NonNull View rootView) {
    // Every lookup that fails breaks out with the id of the missing view.
    int id;
    missingId: {
      id = AppResources.ViewIds.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root of the wrong type throws ClassCastException here,
      // before paymentMethodsList is searched, while a missing titleText is still reported first.
      CardView cardView = (CardView) rootView;

      id = AppResources.ViewIds.paymentMethodsList;
      PaymentMethodsRecyclerView paymentMethodsList = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsList == null) {
        break missingId;
      }

      id = AppResources.ViewIds.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // From here on the ids come from welrera.ru.commonapp.R rather than AppResources;
      // getResourceName below reports them the same way, by full resource name.
      id = welrera.ru.commonapp.R.id.title;
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = welrera.ru.commonapp.R.id.address;
      android.widget.TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = welrera.ru.commonapp.R.id.paymentMethodsRecyclerView;
      androidx.recyclerview.widget.RecyclerView paymentMethodsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsRecyclerView == null) {
        break missingId;
      }

      // rootView and cardView are the same object, passed once for root and once for cardView.
      return new PaymentMethodsCardBinding((CardView) rootView, titleText, cardView,
          paymentMethodsList, amountText, dateText, title, address, paymentMethodsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
