/*
 * Binds a card whose root is a CardView, holding buttons, text views, a StatusView, a FrameLayout,
 * LinearLayouts and option-named views. bind takes an already inflated root and looks up fourteen
 * children. The first eight use ids from AppResources.ViewIds and the last six use ids from a
 * separate R.id class, so the layout must contain views from both id sets. Lookups stop at the
 * first missing id, which is named in a NullPointerException; otherwise all fourteen are passed to
 * the private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welrera.ru.design.views.StatusView;
import app.resources.AppResources;

public final class StatusCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Declared with the fully qualified android.widget.TextView, which is the same type as the
   * imported TextView used by the card fields.
   */
  @NonNull
  public final android.widget.TextView optionName;

  @NonNull
  public final android.widget.TextView optionDesc;

  @NonNull
  public final android.widget.TextView optionPrice;

  @NonNull
  public final android.widget.Button connectOptionBtn;

  @NonNull
  public final android.widget.Button disconnectOptionBtn;

  /**
   * The same LinearLayout type as cardLinearLayout; only the id used to find it differs.
   */
  @NonNull
  public final android.widget.LinearLayout tooltipsContainer;

  @NonNull
  public final FrameLayout cardFrameLayout;

  @NonNull
  public final Button cardButton;

  @NonNull
  public final Button cardSecondaryButton;

  @NonNull
  public final TextView cardTextView;

  @NonNull
  public final TextView cardSubTextView;

  @NonNull
  public final TextView cardDetailTextView;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final LinearLayout cardLinearLayout;

  /**
   * Parameters put the eight card views first and the six option views last, matching bind's
   * lookup order, while the fields above list the option views first; bind passes views by
   * position, so any reorder must change both the parameter list and the call.
   */
  private StatusCardBinding(@NonNull CardView rootView, @NonNull FrameLayout cardFrameLayout,
      @NonNull Button cardButton, @NonNull Button cardSecondaryButton, @NonNull TextView cardTextView,
      @NonNull TextView cardSubTextView,
      @NonNull TextView cardDetailTextView, @NonNull StatusView statusView,
      @NonNull LinearLayout cardLinearLayout, @NonNull android.widget.TextView optionName, @NonNull android.widget.TextView optionDesc, @NonNull android.widget.TextView optionPrice, @NonNull android.widget.Button connectOptionBtn, @NonNull android.widget.Button disconnectOptionBtn, @NonNull android.widget.LinearLayout tooltipsContainer) {
    // Assignments go by name, so the differing field and parameter orders do not affect which view
    // lands in which field.
    this.rootView = rootView;
    this.optionName = optionName;
    this.optionDesc = optionDesc;
    this.optionPrice = optionPrice;
    this.connectOptionBtn = connectOptionBtn;
    this.disconnectOptionBtn = disconnectOptionBtn;
    this.tooltipsContainer = tooltipsContainer;
    this.cardFrameLayout = cardFrameLayout;
    this.cardButton = cardButton;
    this.cardSecondaryButton = cardSecondaryButton;
    this.cardTextView = cardTextView;
    this.cardSubTextView = cardSubTextView;
    this.cardDetailTextView = cardDetailTextView;
    this.statusView = statusView;
    this.cardLinearLayout = cardLinearLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusCardBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = AppResources.ViewIds.cardFrameLayout;
      FrameLayout cardFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardFrameLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cardButton;
      Button cardButton = ViewBindings.findChildViewById(rootView, id);
      if (cardButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cardSecondaryButton;
      Button cardSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (cardSecondaryButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cardTextView;
      TextView cardTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardTextView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cardSubTextView;
      TextView cardSubTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardSubTextView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cardDetailTextView;
      TextView cardDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailTextView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.statusView;
      // StatusView is a custom view type; the view under this id must be that class or a subclass,
      // otherwise the typed assignment throws ClassCastException.
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cardLinearLayout;
      LinearLayout cardLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLinearLayout == null) {
        break missingId;
      }

      // From here on ids come from the R.id class of a separate package instead of
      // AppResources.ViewIds; the view still has to be a descendant of this root.
      id = welrera.ru.commonapp.R.id.optionName;
      android.widget.TextView optionName = ViewBindings.findChildViewById(rootView, id);
      if (optionName == null) {
        break missingId;
      }

      id = welrera.ru.commonapp.R.id.optionDesc;
      android.widget.TextView optionDesc = ViewBindings.findChildViewById(rootView, id);
      if (optionDesc == null) {
        break missingId;
      }

      id = welrera.ru.commonapp.R.id.optionPrice;
      android.widget.TextView optionPrice = ViewBindings.findChildViewById(rootView, id);
      if (optionPrice == null) {
        break missingId;
      }

      id = welrera.ru.commonapp.R.id.connectOptionBtn;
      android.widget.Button connectOptionBtn = ViewBindings.findChildViewById(rootView, id);
      if (connectOptionBtn == null) {
        break missingId;
      }

      id = welrera.ru.commonapp.R.id.disconnectOptionBtn;
      android.widget.Button disconnectOptionBtn = ViewBindings.findChildViewById(rootView, id);
      if (disconnectOptionBtn == null) {
        break missingId;
      }

      id = welrera.ru.commonapp.R.id.tooltipsContainer;
      android.widget.LinearLayout tooltipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tooltipsContainer == null) {
        break missingId;
      }

      // The CardView cast assumes the layout root is a CardView; another root type throws
      // ClassCastException only after all fourteen lookups succeed.
      return new StatusCardBinding((CardView) rootView, cardFrameLayout, cardButton, cardSecondaryButton,
          cardTextView, cardSubTextView, cardDetailTextView, statusView, cardLinearLayout, optionName, optionDesc, optionPrice, connectOptionBtn, disconnectOptionBtn, tooltipsContainer);
    }
    // Example: if tooltipsContainer is the only missing view, all thirteen earlier lookups succeed
    // and the message names the tooltipsContainer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
