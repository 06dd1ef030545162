/*
 * Holds typed references to the views of the map_fragment layout, so callers reach them through
 * fields instead of repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind checks every required child and calls the private constructor only when all
 * are found, so an instance never has a null field. The root must be a ConstraintLayout and is
 * exposed twice: privately for getRoot and publicly as clHistContainer. A layout missing one of
 * the listed ids makes bind throw instead of returning a partial binding.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.fenravex.utrackme.R;

public final class MapFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHistContainer;

  @NonNull
  public final EditText etEndDate;

  @NonNull
  public final EditText etStartDate;

  @NonNull
  public final TextInputLayout inputLayoutEndDate;

  @NonNull
  public final TextInputLayout inputLayoutStarDate;

  @NonNull
  public final MaterialButton ivNextArrow;

  @NonNull
  public final MaterialButton ivPrevArrow;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout llDatePicker;

  @NonNull
  public final LinearLayout llNoLocationHistory;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RelativeLayout rlHistoryDate;

  @NonNull
  public final TextView tvHistoryDate;

  @NonNull
  public final TextView tvHistoryDay;

  @NonNull
  public final TextView tvHistoryNoContent;

  @NonNull
  public final TextView tvHistoryNoContentTitle;

  /**
   * Private so that bind is the only way in, which guarantees every argument was checked for null
   * first.
   */
  private MapFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHistContainer, @NonNull EditText etEndDate,
      @NonNull EditText etStartDate, @NonNull TextInputLayout inputLayoutEndDate,
      @NonNull TextInputLayout inputLayoutStarDate, @NonNull MaterialButton ivNextArrow,
      @NonNull MaterialButton ivPrevArrow, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout llDatePicker, @NonNull LinearLayout llNoLocationHistory,
      @NonNull ProgressBar progressbar, @NonNull RelativeLayout rlHistoryDate,
      @NonNull TextView tvHistoryDate, @NonNull TextView tvHistoryDay,
      @NonNull TextView tvHistoryNoContent, @NonNull TextView tvHistoryNoContentTitle) {
    this.rootView = rootView;
    this.clHistContainer = clHistContainer;
    this.etEndDate = etEndDate;
    this.etStartDate = etStartDate;
    this.inputLayoutEndDate = inputLayoutEndDate;
    this.inputLayoutStarDate = inputLayoutStarDate;
    this.ivNextArrow = ivNextArrow;
    this.ivPrevArrow = ivPrevArrow;
    this.linearLayout2 = linearLayout2;
    this.llDatePicker = llDatePicker;
    this.llNoLocationHistory = llNoLocationHistory;
    this.progressbar = progressbar;
    this.rlHistoryDate = rlHistoryDate;
    this.tvHistoryDate = tvHistoryDate;
    this.tvHistoryDay = tvHistoryDay;
    this.tvHistoryNoContent = tvHistoryNoContent;
    this.tvHistoryNoContentTitle = tvHistoryNoContentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout root itself rather than
    // parent, so bind receives the right view; parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.map_fragment, parent, false);
    if (attachToParent) {
      // Adding the view after inflation attaches it while root still points at the layout's own
      // root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // The success path returns from inside this labeled block, so the lines after it run only
    // after a break, with id holding the lookup that failed.
    missingId: {
      // The root is cast rather than looked up; a root of another type fails here with a
      // ClassCastException before any id is checked.
      ConstraintLayout clHistContainer = (ConstraintLayout) rootView;

      id = R.id.etEndDate;
      // findChildViewById searches below rootView and returns null when no view has the id; its
      // generic result is cast unchecked, so a view of the wrong class would throw a
      // ClassCastException at this assignment.
      EditText etEndDate = ViewBindings.findChildViewById(rootView, id);
      if (etEndDate == null) {
        break missingId;
      }

      id = R.id.etStartDate;
      EditText etStartDate = ViewBindings.findChildViewById(rootView, id);
      if (etStartDate == null) {
        break missingId;
      }

      id = R.id.input_layout_endDate;
      TextInputLayout inputLayoutEndDate = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEndDate == null) {
        break missingId;
      }

      id = R.id.input_layout_starDate;
      TextInputLayout inputLayoutStarDate = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutStarDate == null) {
        break missingId;
      }

      id = R.id.ivNextArrow;
      MaterialButton ivNextArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivNextArrow == null) {
        break missingId;
      }

      id = R.id.ivPrevArrow;
      MaterialButton ivPrevArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevArrow == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.llDatePicker;
      LinearLayout llDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (llDatePicker == null) {
        break missingId;
      }

      id = R.id.llNoLocationHistory;
      LinearLayout llNoLocationHistory = ViewBindings.findChildViewById(rootView, id);
      if (llNoLocationHistory == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rlHistoryDate;
      RelativeLayout rlHistoryDate = ViewBindings.findChildViewById(rootView, id);
      if (rlHistoryDate == null) {
        break missingId;
      }

      id = R.id.tvHistoryDate;
      TextView tvHistoryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryDate == null) {
        break missingId;
      }

      id = R.id.tvHistoryDay;
      TextView tvHistoryDay = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryDay == null) {
        break missingId;
      }

      id = R.id.tvHistoryNoContent;
      TextView tvHistoryNoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryNoContent == null) {
        break missingId;
      }

      id = R.id.tvHistoryNoContentTitle;
      TextView tvHistoryNoContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryNoContentTitle == null) {
        break missingId;
      }

      // The same root object is passed as both rootView and clHistContainer.
      return new MapFragmentBinding((ConstraintLayout) rootView, clHistContainer, etEndDate,
          etStartDate, inputLayoutEndDate, inputLayoutStarDate, ivNextArrow, ivPrevArrow,
          linearLayout2, llDatePicker, llNoLocationHistory, progressbar, rlHistoryDate,
          tvHistoryDate, tvHistoryDay, tvHistoryNoContent, tvHistoryNoContentTitle);
    }
    // getResourceName turns the remembered id into its full name, for example one ending in
    // id/etStartDate when etEndDate was found but etStartDate was not; ids are checked in the
    // order above, so only the first missing one is named.
    String missingId = rootView.getResources().getResourceName(id);
    // A dropped id therefore fails at bind time, as a NullPointerException, rather than when the
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
