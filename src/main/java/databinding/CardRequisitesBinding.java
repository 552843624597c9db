/*
 * Collects the twenty views of a card_requisites tree (thirteen TextViews, three ImageViews, three
 * LinearLayouts and the bannerAnchor view) behind one typed object. inflate builds the tree and
 * bind looks up every id in the order the fields are declared, stopping at the first absent one
 * with a NullPointerException that names it. Only when all twenty are found does the private
 * constructor receive them positionally, together with the root cast to LinearLayout. Fields are
 * final, so a binding never swaps a view; re-inflating yields a fresh binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the card_requisites layout. bind throws rather than build a partial binding.
 */
public final class CardRequisitesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final ImageView editPhoneImageView;

  /**
   * Typed as plain View, so any widget type can carry the bannerAnchor id in the layout without a
   * change here.
   */
  @NonNull
  public final View bannerAnchor;

  /**
   * cvcLayout and cvcGroup are distinct ids and fields; bind requires both, so dropping either
   * from the layout means dropping it here too.
   */
  @NonNull
  public final LinearLayout cvcLayout;

  @NonNull
  public final ImageView eyePanImageView;

  @NonNull
  public final ImageView eyeCvcImageView;

  /**
   * panText and eyePanImageView are separate lookups; the binding holds both but links them in no
   * way.
   */
  @NonNull
  public final TextView panText;

  @NonNull
  public final TextView cardType;

  @NonNull
  public final TextView limitText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView holderText;

  @NonNull
  public final TextView issueDateText;

  @NonNull
  public final TextView validThruText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final LinearLayout panGroup;

  @NonNull
  public final LinearLayout cvcGroup;

  @NonNull
  public final TextView cvcText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView amountText;

  /**
   * Arguments are positional and most are TextView, so swapping two in the bind call compiles and
   * silently binds the wrong view to a field.
   */
  private CardRequisitesBinding(@NonNull LinearLayout rootView, @NonNull TextView linkText, @NonNull ImageView editPhoneImageView, @NonNull View bannerAnchor, @NonNull LinearLayout cvcLayout, @NonNull ImageView eyePanImageView, @NonNull ImageView eyeCvcImageView, @NonNull TextView panText, @NonNull TextView cardType, @NonNull TextView limitText, @NonNull TextView statusText, @NonNull TextView holderText, @NonNull TextView issueDateText, @NonNull TextView validThruText, @NonNull TextView phoneText, @NonNull LinearLayout panGroup, @NonNull LinearLayout cvcGroup, @NonNull TextView cvcText, @NonNull TextView messageText, @NonNull TextView numberText, @NonNull TextView amountText) {
    this.rootView = rootView;
    this.linkText = linkText;
    this.editPhoneImageView = editPhoneImageView;
    this.bannerAnchor = bannerAnchor;
    this.cvcLayout = cvcLayout;
    this.eyePanImageView = eyePanImageView;
    this.eyeCvcImageView = eyeCvcImageView;
    this.panText = panText;
    this.cardType = cardType;
    this.limitText = limitText;
    this.statusText = statusText;
    this.holderText = holderText;
    this.issueDateText = issueDateText;
    this.validThruText = validThruText;
    this.phoneText = phoneText;
    this.panGroup = panGroup;
    this.cvcGroup = cvcGroup;
    this.cvcText = cvcText;
    this.messageText = messageText;
    this.numberText = numberText;
    this.amountText = amountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardRequisitesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result is detached and its root has no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardRequisitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the root take layout params from parent while the
    // call still returns that root; a true attachToParent then needs parent to be non-null for
    // addView.
    View root = inflater.inflate(R.layout.card_requisites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardRequisitesBinding bind(@NonNull View rootView) {
    int id;
    // Twenty lookups share one id variable; each assignment precedes its lookup so a break leaves
    // id on the view that was missing, e.g. a missing phoneText after thirteen successes reports
    // phoneText, not amountText.
    missingId: {
      id = R.id.linkText;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.editPhoneImageView;
      ImageView editPhoneImageView = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneImageView == null) {
        break missingId;
      }

      id = R.id.bannerAnchor;
      View bannerAnchor = ViewBindings.findChildViewById(rootView, id);
      if (bannerAnchor == null) {
        break missingId;
      }

      id = R.id.cvcLayout;
      // findChildViewById is generic, so the declared type here drives the cast; a different
      // widget with this id fails with ClassCastException on assignment rather than taking the
      // null path.
      LinearLayout cvcLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvcLayout == null) {
        break missingId;
      }

      id = R.id.eyePanImageView;
      ImageView eyePanImageView = ViewBindings.findChildViewById(rootView, id);
      if (eyePanImageView == null) {
        break missingId;
      }

      id = R.id.eyeCvcImageView;
      ImageView eyeCvcImageView = ViewBindings.findChildViewById(rootView, id);
      if (eyeCvcImageView == null) {
        break missingId;
      }

      id = R.id.panText;
      TextView panText = ViewBindings.findChildViewById(rootView, id);
      if (panText == null) {
        break missingId;
      }

      id = R.id.cardType;
      TextView cardType = ViewBindings.findChildViewById(rootView, id);
      if (cardType == null) {
        break missingId;
      }

      id = R.id.limitText;
      TextView limitText = ViewBindings.findChildViewById(rootView, id);
      if (limitText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.holderText;
      TextView holderText = ViewBindings.findChildViewById(rootView, id);
      if (holderText == null) {
        break missingId;
      }

      id = R.id.issueDateText;
      TextView issueDateText = ViewBindings.findChildViewById(rootView, id);
      if (issueDateText == null) {
        break missingId;
      }

      id = R.id.validThruText;
      TextView validThruText = ViewBindings.findChildViewById(rootView, id);
      if (validThruText == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.panGroup;
      LinearLayout panGroup = ViewBindings.findChildViewById(rootView, id);
      if (panGroup == null) {
        break missingId;
      }

      id = R.id.cvcGroup;
      LinearLayout cvcGroup = ViewBindings.findChildViewById(rootView, id);
      if (cvcGroup == null) {
        break missingId;
      }

      id = R.id.cvcText;
      TextView cvcText = ViewBindings.findChildViewById(rootView, id);
      if (cvcText == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.numberText;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      // Runs only after all twenty checks pass; the LinearLayout cast throws ClassCastException
      // for any other root type.
      return new CardRequisitesBinding((LinearLayout) rootView, linkText, editPhoneImageView, bannerAnchor, cvcLayout, eyePanImageView, eyeCvcImageView, panText, cardType, limitText, statusText, holderText, issueDateText, validThruText, phoneText, panGroup, cvcGroup, cvcText, messageText, numberText, amountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing id through an unchecked exception carrying the resource name, never
    // through a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
