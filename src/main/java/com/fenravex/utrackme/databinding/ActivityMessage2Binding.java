/*
 * Wraps the activity_message2 layout so callers reach its chat views through typed fields instead
 * of separate findViewById calls. Both inflate overloads end in bind, and callers with an already
 * inflated root can call bind directly. bind finds each required child in alphabetical order of ID
 * name and wraps the toolbar in its own ToolBarBinding. It then builds one immutable instance, or
 * throws if any view is absent, so callers never get a partly filled binding.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravex.utrackme.R;

public final class ActivityMessage2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cmdSendMsg;

  @NonNull
  public final EditText etChatBox;

  @NonNull
  public final LinearLayout layoutChatbox;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvChatMsgsList;

  /**
   * Holds a nested binding for the toolbar view rather than the raw View, so the toolbar's own
   * children are reached through it.
   */
  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final View vSep;

  /**
   * Private, so bind is the only way in; every field is therefore assigned once from a lookup that
   * already passed its null check.
   */
  private ActivityMessage2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView cmdSendMsg,
      @NonNull EditText etChatBox, @NonNull LinearLayout layoutChatbox,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvChatMsgsList,
      @NonNull ToolBarBinding toolbar, @NonNull View vSep) {
    this.rootView = rootView;
    this.cmdSendMsg = cmdSendMsg;
    this.etChatBox = etChatBox;
    this.layoutChatbox = layoutChatbox;
    this.progressBar = progressBar;
    this.rvChatMsgsList = rvChatMsgsList;
    this.toolbar = toolbar;
    this.vSep = vSep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, because LayoutInflater would
    // otherwise return the parent instead of the layout's own root, which bind needs. The parent
    // still supplies layout parameters, and attaching is done by hand below. Passing true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_message2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessage2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, when a break leaves the block, it still holds the ID
      // that was not found. Only the first missing view in this order is reported.
      id = R.id.cmdSendMsg;
      ImageView cmdSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (cmdSendMsg == null) {
        break missingId;
      }

      id = R.id.etChatBox;
      EditText etChatBox = ViewBindings.findChildViewById(rootView, id);
      if (etChatBox == null) {
        break missingId;
      }

      id = R.id.layout_chatbox;
      LinearLayout layoutChatbox = ViewBindings.findChildViewById(rootView, id);
      if (layoutChatbox == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvChatMsgsList;
      RecyclerView rvChatMsgsList = ViewBindings.findChildViewById(rootView, id);
      if (rvChatMsgsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is only located here as a plain View; ToolBarBinding.bind maps the views
      // inside it.
      ToolBarBinding binding_toolbar = ToolBarBinding.bind(toolbar);

      id = R.id.vSep;
      View vSep = ViewBindings.findChildViewById(rootView, id);
      if (vSep == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type ends in
      // ClassCastException here.
      return new ActivityMessage2Binding((ConstraintLayout) rootView, cmdSendMsg, etChatBox,
          layoutChatbox, progressBar, rvChatMsgsList, binding_toolbar, vSep);
    }
    // Reached only through a break. getResourceName turns the numeric ID left in id into its
    // resource name, so a missing etChatBox produces a message naming the etChatBox entry rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
