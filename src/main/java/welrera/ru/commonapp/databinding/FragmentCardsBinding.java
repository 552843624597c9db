/*
 * Gives typed access to the views of a cards screen rooted in a LinearLayout. These are a toolbar,
 * a progress bar with a retry button and empty text, a scroll view, a card list, card detail texts
 * and eight action buttons. Either inflate overload passes the inflated tree to bind, which finds
 * all 19 child views by id in declaration order. It calls the private constructor only when none
 * of them is missing. Showing, hiding or filling these views is not done here, because the binding
 * holds only final references into the one tree.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the fragment_cards layout. bind throws rather than build a partial binding.
 */
public final class FragmentCardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The AppCompat Toolbar class. A platform android.widget.Toolbar under this id would make bind
   * throw ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ProgressBar cardsProgress;

  @NonNull
  public final Button cardsRetryButton;

  @NonNull
  public final TextView cardsEmptyText;

  @NonNull
  public final ScrollView cardsContent;

  /**
   * Separate from cardsContent. Each has its own id, and bind checks this one right after
   * cardsContent.
   */
  @NonNull
  public final RecyclerView cardsRecyclerView;

  @NonNull
  public final TextView cardTitleText;

  @NonNull
  public final TextView cardSubtitleText;

  @NonNull
  public final TextView cardNumberText;

  @NonNull
  public final TextView cardPhoneText;

  @NonNull
  public final TextView cardAccountText;

  /**
   * The first of eight action buttons. Each is a Button field whose class is checked at its
   * assignment in bind.
   */
  @NonNull
  public final Button requisitesButton;

  @NonNull
  public final Button blockButton;

  @NonNull
  public final Button unblockButton;

  @NonNull
  public final Button orderCardButton;

  @NonNull
  public final Button changePinButton;

  @NonNull
  public final Button limitsButton;

  @NonNull
  public final Button samsungPayButton;

  @NonNull
  public final Button mirPayButton;

  /**
   * Private and reached only through bind. The 20 arguments, root first, map one-to-one onto the
   * fields, so adding a view means changing the fields, this signature and the bind call together.
   */
  private FragmentCardsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ProgressBar cardsProgress, @NonNull Button cardsRetryButton, @NonNull TextView cardsEmptyText, @NonNull ScrollView cardsContent, @NonNull RecyclerView cardsRecyclerView, @NonNull TextView cardTitleText, @NonNull TextView cardSubtitleText, @NonNull TextView cardNumberText, @NonNull TextView cardPhoneText, @NonNull TextView cardAccountText, @NonNull Button requisitesButton, @NonNull Button blockButton, @NonNull Button unblockButton, @NonNull Button orderCardButton, @NonNull Button changePinButton, @NonNull Button limitsButton, @NonNull Button samsungPayButton, @NonNull Button mirPayButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.cardsProgress = cardsProgress;
    this.cardsRetryButton = cardsRetryButton;
    this.cardsEmptyText = cardsEmptyText;
    this.cardsContent = cardsContent;
    this.cardsRecyclerView = cardsRecyclerView;
    this.cardTitleText = cardTitleText;
    this.cardSubtitleText = cardSubtitleText;
    this.cardNumberText = cardNumberText;
    this.cardPhoneText = cardPhoneText;
    this.cardAccountText = cardAccountText;
    this.requisitesButton = requisitesButton;
    this.blockButton = blockButton;
    this.unblockButton = unblockButton;
    this.orderCardButton = orderCardButton;
    this.changePinButton = changePinButton;
    this.limitsButton = limitsButton;
    this.samsungPayButton = samsungPayButton;
    this.mirPayButton = mirPayButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent. The root carries no container layout params until it is
    // added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's root rather than
    // parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.fragment_cards, parent, false);
    // Requires a non-null parent when true, because addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after attaching, so a failed bind leaves root inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCardsBinding bind(@NonNull View rootView) {
    // Tracks the id being searched. It is read after the block to name the failure.
    int id;
    // Any null result jumps past the return at the block's end to the throw below.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Example: if only cardsProgress is missing, toolbar is found and id becomes
      // R.id.cardsProgress. The break then skips the other 17 lookups, and the message names
      // cardsProgress.
      id = R.id.cardsProgress;
      ProgressBar cardsProgress = ViewBindings.findChildViewById(rootView, id);
      if (cardsProgress == null) {
        break missingId;
      }

      id = R.id.cardsRetryButton;
      Button cardsRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (cardsRetryButton == null) {
        break missingId;
      }

      id = R.id.cardsEmptyText;
      TextView cardsEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (cardsEmptyText == null) {
        break missingId;
      }

      id = R.id.cardsContent;
      ScrollView cardsContent = ViewBindings.findChildViewById(rootView, id);
      if (cardsContent == null) {
        break missingId;
      }

      id = R.id.cardsRecyclerView;
      RecyclerView cardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cardsRecyclerView == null) {
        break missingId;
      }

      id = R.id.cardTitleText;
      TextView cardTitleText = ViewBindings.findChildViewById(rootView, id);
      if (cardTitleText == null) {
        break missingId;
      }

      id = R.id.cardSubtitleText;
      TextView cardSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (cardSubtitleText == null) {
        break missingId;
      }

      id = R.id.cardNumberText;
      TextView cardNumberText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberText == null) {
        break missingId;
      }

      id = R.id.cardPhoneText;
      TextView cardPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (cardPhoneText == null) {
        break missingId;
      }

      id = R.id.cardAccountText;
      TextView cardAccountText = ViewBindings.findChildViewById(rootView, id);
      if (cardAccountText == null) {
        break missingId;
      }

      id = R.id.requisitesButton;
      Button requisitesButton = ViewBindings.findChildViewById(rootView, id);
      if (requisitesButton == null) {
        break missingId;
      }

      id = R.id.blockButton;
      Button blockButton = ViewBindings.findChildViewById(rootView, id);
      if (blockButton == null) {
        break missingId;
      }

      id = R.id.unblockButton;
      Button unblockButton = ViewBindings.findChildViewById(rootView, id);
      if (unblockButton == null) {
        break missingId;
      }

      id = R.id.orderCardButton;
      Button orderCardButton = ViewBindings.findChildViewById(rootView, id);
      if (orderCardButton == null) {
        break missingId;
      }

      id = R.id.changePinButton;
      Button changePinButton = ViewBindings.findChildViewById(rootView, id);
      if (changePinButton == null) {
        break missingId;
      }

      id = R.id.limitsButton;
      Button limitsButton = ViewBindings.findChildViewById(rootView, id);
      if (limitsButton == null) {
        break missingId;
      }

      id = R.id.samsungPayButton;
      Button samsungPayButton = ViewBindings.findChildViewById(rootView, id);
      if (samsungPayButton == null) {
        break missingId;
      }

      // The last of the 19 lookups. Passing it is the only path to the constructor.
      id = R.id.mirPayButton;
      Button mirPayButton = ViewBindings.findChildViewById(rootView, id);
      if (mirPayButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root throws ClassCastException here.
      return new FragmentCardsBinding((LinearLayout) rootView, toolbar, cardsProgress, cardsRetryButton, cardsEmptyText, cardsContent, cardsRecyclerView, cardTitleText, cardSubtitleText, cardNumberText, cardPhoneText, cardAccountText, requisitesButton, blockButton, unblockButton, orderCardButton, changePinButton, limitsButton, samsungPayButton, mirPayButton);
    }
    // getResourceName yields the id's package:type/entry name, so the message reads as a view
    // name, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
