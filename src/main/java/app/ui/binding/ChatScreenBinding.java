/*
 * Wraps an inflated chat screen layout whose root is a RelativeLayout and exposes fourteen public
 * final fields for its parts. The static bind method is the only way to build an instance. It
 * resolves each child by id under the given root in a fixed order and turns two included
 * sub-layouts into their own ActionBarBinding and LabelBinding objects. It then passes everything
 * to the private constructor. If any lookup returns null, no object is created and bind throws a
 * NullPointerException naming the missing resource. Once built, the object only holds references
 * and does no further lookup.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;
import welrera.ru.commonapp.ui.chat.messages.view.widget.editor.ChatMessageEditorView;
import welrera.ru.design.searchbox.ChatSearchBox;

public final class ChatScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button attachButton;

  @NonNull
  public final FrameLayout replyContainer;

  /**
   * Holds a nested binding rather than the raw included view, so callers reach the bar's own
   * children through it.
   */
  @NonNull
  public final ActionBarBinding includedBar;

  @NonNull
  public final RecyclerView messagesList;

  @NonNull
  public final LinearLayout headerContainer;

  /**
   * Nested binding for the second included sub-layout, built by LabelBinding.bind from the view
   * found under the chat input id.
   */
  @NonNull
  public final LabelBinding includedInput;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final ChatMessageEditorView messageEditor;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final RecyclerView attachmentsList;

  @NonNull
  public final ImageButton sendImageButton;

  /**
   * Same object as the private root, so anything done through this field also affects the view
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ChatSearchBox searchBox;

  /**
   * Private, so instances come only from bind; it stores the references without checking them and
   * relies on bind having rejected nulls.
   */
  private ChatScreenBinding(@NonNull RelativeLayout rootView, @NonNull Button attachButton,
      @NonNull FrameLayout replyContainer, @NonNull ActionBarBinding includedBar,
      @NonNull RecyclerView messagesList, @NonNull LinearLayout headerContainer,
      @NonNull LabelBinding includedInput, @NonNull LinearLayout footerContainer,
      @NonNull FrameLayout overlayContainer, @NonNull ChatMessageEditorView messageEditor,
      @NonNull LinearLayout bottomContainer, @NonNull RecyclerView attachmentsList,
      @NonNull ImageButton sendImageButton, @NonNull RelativeLayout contentLayout,
      @NonNull ChatSearchBox searchBox) {
    this.rootView = rootView;
    this.attachButton = attachButton;
    this.replyContainer = replyContainer;
    this.includedBar = includedBar;
    this.messagesList = messagesList;
    this.headerContainer = headerContainer;
    this.includedInput = includedInput;
    this.footerContainer = footerContainer;
    this.overlayContainer = overlayContainer;
    this.messageEditor = messageEditor;
    this.bottomContainer = bottomContainer;
    this.attachmentsList = attachmentsList;
    this.sendImageButton = sendImageButton;
    this.contentLayout = contentLayout;
    this.searchBox = searchBox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Expects the root of the chat screen layout; for a view from another layout a lookup fails or a
   * cast throws.
   */
  @NonNull
  public static ChatScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id still in "id" for the error message.
    int id;
    missingId: {
      id = AppResources.ViewIds.chatAttachButton;
      // findChildViewById is generic, so this assignment casts the result to Button; a view with
      // this id but another type throws ClassCastException here instead of taking the null path.
      Button attachButton = ViewBindings.findChildViewById(rootView, id);
      if (attachButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.chatReplyContainer;
      FrameLayout replyContainer = ViewBindings.findChildViewById(rootView, id);
      if (replyContainer == null) {
        break missingId;
      }

      id = AppResources.ViewIds.chatIncludedBar;
      // Looked up as a plain View because its type is left to ActionBarBinding.bind, which
      // receives it next.
      View includedBar = ViewBindings.findChildViewById(rootView, id);
      if (includedBar == null) {
        break missingId;
      }
      // The nested bind runs at once, before the later ids of this screen are checked, so anything
      // it throws surfaces ahead of a later missing view.
      ActionBarBinding binding_includedBar = ActionBarBinding.bind(includedBar);

      id = AppResources.ViewIds.chatMessagesList;
      RecyclerView messagesList = ViewBindings.findChildViewById(rootView, id);
      if (messagesList == null) {
        break missingId;
      }

      id = AppResources.ViewIds.chatHeaderContainer;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = AppResources.ViewIds.chatIncludedInput;
      View includedInput = ViewBindings.findChildViewById(rootView, id);
      if (includedInput == null) {
        break missingId;
      }
      LabelBinding binding_includedInput = LabelBinding.bind(includedInput);

      id = AppResources.ViewIds.chatFooterContainer;
      LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = AppResources.ViewIds.chatOverlayContainer;
      FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = AppResources.ViewIds.chatMessageEditor;
      // The editor's declared type is a custom view class, and the view found under this id must
      // be an instance of it.
      ChatMessageEditorView messageEditor = ViewBindings.findChildViewById(rootView, id);
      if (messageEditor == null) {
        break missingId;
      }

      id = AppResources.ViewIds.chatBottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = AppResources.ViewIds.chatAttachmentsList;
      RecyclerView attachmentsList = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsList == null) {
        break missingId;
      }

      id = AppResources.ViewIds.chatSendImageButton;
      ImageButton sendImageButton = ViewBindings.findChildViewById(rootView, id);
      if (sendImageButton == null) {
        break missingId;
      }

      // The root cast sits between two lookups, so a root that is not a RelativeLayout throws
      // ClassCastException after every earlier child is found but before searchBox is checked.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = AppResources.ViewIds.chatSearchBox;
      ChatSearchBox searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      // The root is cast again for the private field; it already passed the same cast above, so
      // this one cannot fail.
      return new ChatScreenBinding((RelativeLayout) rootView, attachButton, replyContainer,
          binding_includedBar, messagesList, headerContainer, binding_includedInput, footerContainer,
          overlayContainer, messageEditor, bottomContainer, attachmentsList, sendImageButton,
          contentLayout, searchBox);
    }
    // Example: if attachButton and replyContainer resolve but includedBar does not, the block
    // exits with id set to chatIncludedBar, and getResourceName turns that integer into the
    // resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException needs no throws clause at call sites; only the first
    // missing view is reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
