/*
 * Binds a message input area with an attach icon, an edit text, a send button, a voice player
 * control and a recorder view. Its root is kept as a plain View, and inflate adds the layout's
 * content directly into a required parent, then binds that parent as the root. bind finds the five
 * views in order, throws naming the first missing id, and otherwise stores them without casting
 * the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welrera.ru.commonapp.customView.MBEditText;
import welrera.ru.commonapp.ui.chat.messages.view.widget.playing.VoicePlayerControl;
import welrera.ru.commonapp.ui.chat.messages.view.widget.recording.VoiceRecorderView;
import resources.LayoutIds;
import resources.ViewIds;

public final class VoiceMessageBinding2 implements ViewBinding {
  /**
   * Holds the view given to bind; after inflate this is the parent, not a view created from the
   * layout.
   */
  @NonNull
  private final View root;

  @NonNull
  public final ImageView attachIcon;

  @NonNull
  public final MBEditText messageInput;

  @NonNull
  public final ImageView sendButton;

  @NonNull
  public final VoicePlayerControl playerControl;

  @NonNull
  public final VoiceRecorderView recorderView;

  private VoiceMessageBinding2(@NonNull View rootView, @NonNull ImageView attachIcon,
      @NonNull MBEditText messageInput, @NonNull ImageView sendButton,
      @NonNull VoicePlayerControl playerControl, @NonNull VoiceRecorderView recorderView) {
    this.root = rootView;
    this.attachIcon = attachIcon;
    this.messageInput = messageInput;
    this.sendButton = sendButton;
    this.playerControl = playerControl;
    this.recorderView = recorderView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static VoiceMessageBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a NullPointerException whose message is just "parent", before any
    // inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, so the inflated views become
    // descendants of parent and the bind call below searches parent for them.
    inflater.inflate(LayoutIds.voiceMessage, parent);
    return bind(parent);
  }

  @NonNull
  public static VoiceMessageBinding2 bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = ViewIds.attachIcon;
      ImageView attachIcon = ViewBindings.findChildViewById(rootView, id);
      if (attachIcon == null) {
        break missingId;
      }

      id = ViewIds.messageInput;
      MBEditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = ViewIds.sendButton;
      ImageView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = ViewIds.playerControl;
      VoicePlayerControl playerControl = ViewBindings.findChildViewById(rootView, id);
      if (playerControl == null) {
        break missingId;
      }

      id = ViewIds.recorderView;
      // The recorder view is the last lookup, so its absence is reported only when the other four
      // views exist.
      VoiceRecorderView recorderView = ViewBindings.findChildViewById(rootView, id);
      if (recorderView == null) {
        break missingId;
      }

      return new VoiceMessageBinding2(rootView, attachIcon, messageInput, sendButton, playerControl,
          recorderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
