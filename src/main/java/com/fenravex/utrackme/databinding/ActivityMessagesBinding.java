/*
 * Binds the activity_messages layout, a searchable list of messages with a progress bar and an
 * empty-list label, to typed fields. inflate always inflates the layout detached and delegates to
 * bind. bind looks up six children in alphabetical order of ID name, turns the toolbar into a
 * nested ToolBarBinding, and fails with one exception naming the first absent view.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.fenravex.utrackme.R;

public final class ActivityMessagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  /**
   * The search field's wrapper and etSearch are looked up independently from the root, so each
   * must carry its own ID in the layout.
   */
  @NonNull
  public final TextInputLayout inputLayoutSearch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvMsgList;

  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final TextView tvNoMessages;

  /**
   * Private; instances exist only after bind has found every view, so no field is ever null.
   */
  private ActivityMessagesBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
      @NonNull TextInputLayout inputLayoutSearch, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvMsgList, @NonNull ToolBarBinding toolbar,
      @NonNull TextView tvNoMessages) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.inputLayoutSearch = inputLayoutSearch;
    this.progressBar = progressBar;
    this.rvMsgList = rvMsgList;
    this.toolbar = toolbar;
    this.tvNoMessages = tvNoMessages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result is the layout root rather than the parent. The parent, when
    // given, only shapes layout parameters. Attaching is done manually, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup first stores its ID in id; a break then leaves the block with id naming the
      // view that was missing.
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.input_layout_search;
      TextInputLayout inputLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutSearch == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvMsgList;
      RecyclerView rvMsgList = ViewBindings.findChildViewById(rootView, id);
      if (rvMsgList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The raw toolbar view is wrapped here so its inner views become fields of ToolBarBinding.
      ToolBarBinding binding_toolbar = ToolBarBinding.bind(toolbar);

      id = R.id.tvNoMessages;
      TextView tvNoMessages = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMessages == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other root
      // type.
      return new ActivityMessagesBinding((ConstraintLayout) rootView, etSearch, inputLayoutSearch,
          progressBar, rvMsgList, binding_toolbar, tvNoMessages);
    }
    // Reached only after a break. The exception message uses the resource name resolved from id,
    // e.g. the input_layout_search entry when the wrapper is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
