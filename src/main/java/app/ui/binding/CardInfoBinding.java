/*
 * Binds a ConstraintLayout-rooted card layout. bind looks up a card view, two rows, three text
 * views, a toolbar and a button under the supplied root and hands them to a private constructor
 * that keeps them in final fields. bind is the only way to build an instance, so a binding exists
 * only when all eight children were found. getRoot returns the root that was passed to bind. On
 * the first failed lookup, bind throws a NullPointerException carrying the resource name of that
 * ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

public final class CardInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The parameter order differs from the field order (actionButton comes last here, first among
   * the fields), so the call in bind must follow this signature, not the field list; several
   * TextView and LinearLayout parameters sit side by side, so swapping two of them would still
   * compile but bind the wrong views.
   */
  private CardInfoBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayout firstRow, @NonNull LinearLayout secondRow,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull Toolbar toolbar, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.cardView = cardView;
    this.firstText = firstText;
    this.firstRow = firstRow;
    this.secondText = secondText;
    this.secondRow = secondRow;
    this.thirdText = thirdText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step stores the ID before looking it up so that a break leaves id pointing at the view
    // that failed. Checks run top to bottom: if the layout lacks both second_text and toolbar, the
    // break fires at second_text and the message names that ID, never toolbar.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.firstRow;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.secondRow;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all eight lookups; a root of another
      // type passes every lookup and then throws ClassCastException instead of the missing-view
      // exception.
      return new CardInfoBinding((ConstraintLayout) rootView, cardView, firstRow, secondRow,
          firstText, secondText, thirdText, toolbar, actionButton);
    }
    // Only reached through a break, so id always holds an ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
