/*
 * Binds a card row layout whose CardView root contains a checkbox, a trash icon, a progress bar, a
 * content ConstraintLayout, a circular image, and description, extra data and title text views.
 * inflate builds the tree and hands its root to bind. bind resolves seven children by ID and uses
 * the root itself as crdRowCat, so the root appears twice in the binding, through getRoot and as
 * crdRowCat. Any missing child stops the bind with a NullPointerException naming it.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravex.utrackme.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowCardviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox chkRowCardview;

  /**
   * This is the same object as the root; bind assigns it without a lookup, so it can never be
   * reported as missing.
   */
  @NonNull
  public final CardView crdRowCat;

  @NonNull
  public final ImageView ivTrash;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rowContent;

  @NonNull
  public final TextView rowDesc;

  @NonNull
  public final TextView rowExtraData;

  @NonNull
  public final CircleImageView rowPic;

  @NonNull
  public final TextView rowTitle;

  private RowCardviewBinding(@NonNull CardView rootView, @NonNull CheckBox chkRowCardview,
      @NonNull CardView crdRowCat, @NonNull ImageView ivTrash, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout rowContent, @NonNull TextView rowDesc,
      @NonNull TextView rowExtraData, @NonNull CircleImageView rowPic, @NonNull TextView rowTitle) {
    this.rootView = rootView;
    this.chkRowCardview = chkRowCardview;
    this.crdRowCat = crdRowCat;
    this.ivTrash = ivTrash;
    this.progressBar = progressBar;
    this.rowContent = rowContent;
    this.rowDesc = rowDesc;
    this.rowExtraData = rowExtraData;
    this.rowPic = rowPic;
    this.rowTitle = rowTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the CardView root. If attachToParent is true, addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.row_cardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCardviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.chkRowCardview;
      CheckBox chkRowCardview = ViewBindings.findChildViewById(rootView, id);
      if (chkRowCardview == null) {
        break missingId;
      }

      // The cast happens after only the checkbox lookup. A root that is not a CardView therefore
      // throws ClassCastException even if later children are also missing.
      CardView crdRowCat = (CardView) rootView;

      id = R.id.ivTrash;
      ImageView ivTrash = ViewBindings.findChildViewById(rootView, id);
      if (ivTrash == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rowContent;
      ConstraintLayout rowContent = ViewBindings.findChildViewById(rootView, id);
      if (rowContent == null) {
        break missingId;
      }

      // The resource IDs row_Desc, row_extraData, row_Pic and row_Title keep underscores that the
      // fields drop, so a search by field name will not find these IDs in the layout.
      id = R.id.row_Desc;
      TextView rowDesc = ViewBindings.findChildViewById(rootView, id);
      if (rowDesc == null) {
        break missingId;
      }

      id = R.id.row_extraData;
      TextView rowExtraData = ViewBindings.findChildViewById(rootView, id);
      if (rowExtraData == null) {
        break missingId;
      }

      id = R.id.row_Pic;
      CircleImageView rowPic = ViewBindings.findChildViewById(rootView, id);
      if (rowPic == null) {
        break missingId;
      }

      id = R.id.row_Title;
      TextView rowTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowTitle == null) {
        break missingId;
      }

      // crdRowCat is passed twice, first as the rootView and then as the crdRowCat field, and both
      // are the cast root.
      return new RowCardviewBinding(crdRowCat, chkRowCardview, crdRowCat, ivTrash, progressBar,
          rowContent, rowDesc, rowExtraData, rowPic, rowTitle);
    }
    // Example: if row_Pic is missing, the five lookups before it succeed, and id holds
    // R.id.row_Pic. The message then names the underscored entry row_Pic, not the field rowPic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
