/*
 * Binds group_list_layout: a NestedScrollView root containing two buttons, two dividers, a
 * progress bar, a RelativeLayout, a RecyclerView, a label and a plain View. Both inflate overloads
 * inflate the layout detached and pass the root to bind. bind finds the nine children one by one
 * in a fixed order. The first null result jumps past the constructor call to a
 * NullPointerException naming that ID, so the binding is built only when all nine exist.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.fenravex.utrackme.R;

public final class GroupListLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot; all nine fields are descendants found under it.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final MaterialButton btnGroupListAddNewGroup;

    @NonNull
    public final MaterialButton btnGroupListJoinGroup;

    @NonNull
    public final MaterialDivider materialDivider;

    @NonNull
    public final MaterialDivider materialDividerBottom;

    /**
     * Bound by the ID progressBar and always non-null once bind returns; showing or hiding it is
     * up to the caller.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout rlGroupListActions;

    @NonNull
    public final RecyclerView rvGroupList;

    @NonNull
    public final TextView tvGroupListTopLabel;

    /**
     * Declared as a plain View, so callers must cast it to reach any subclass methods; its ID
     * entry is named view.
     */
    @NonNull
    public final View view;

    /**
     * Private, so bind is the only caller, and it has null-checked all nine views first.
     */
    private GroupListLayoutBinding(@NonNull NestedScrollView rootView,
                                   @NonNull MaterialButton btnGroupListAddNewGroup,
                                   @NonNull MaterialButton btnGroupListJoinGroup,
                                   @NonNull MaterialDivider materialDivider,
                                   @NonNull MaterialDivider materialDividerBottom,
                                   @NonNull ProgressBar progressBar,
                                   @NonNull RelativeLayout rlGroupListActions,
                                   @NonNull RecyclerView rvGroupList,
                                   @NonNull TextView tvGroupListTopLabel, @NonNull View view) {
        this.rootView = rootView;
        this.btnGroupListAddNewGroup = btnGroupListAddNewGroup;
        this.btnGroupListJoinGroup = btnGroupListJoinGroup;
        this.materialDivider = materialDivider;
        this.materialDividerBottom = materialDividerBottom;
        this.progressBar = progressBar;
        this.rlGroupListActions = rlGroupListActions;
        this.rvGroupList = rvGroupList;
        this.tvGroupListTopLabel = tvGroupListTopLabel;
        this.view = view;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static GroupListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate with no parent; the returned root has no container layout params until
        // the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GroupListLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps inflate returning the NestedScrollView rather than parent, and
        // bind needs that view for its cast. Attaching is done afterwards, and attachToParent true
        // with a null parent throws at addView.
        View root = inflater.inflate(R.layout.group_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroupListLayoutBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // A break from any check skips the return and leaves id at the failed lookup's ID for the
        // message after the block.
        missingId: {
            // Order matters for reporting: if both btnGroupListAddNewGroup and view are missing,
            // the message names btnGroupListAddNewGroup and the other eight lookups are skipped.
            id = R.id.btnGroupListAddNewGroup;
            MaterialButton btnGroupListAddNewGroup = ViewBindings.findChildViewById(rootView, id);
            if (btnGroupListAddNewGroup == null) {
                break missingId;
            }

            id = R.id.btnGroupListJoinGroup;
            MaterialButton btnGroupListJoinGroup = ViewBindings.findChildViewById(rootView, id);
            if (btnGroupListJoinGroup == null) {
                break missingId;
            }

            id = R.id.materialDivider;
            MaterialDivider materialDivider = ViewBindings.findChildViewById(rootView, id);
            if (materialDivider == null) {
                break missingId;
            }

            id = R.id.materialDividerBottom;
            MaterialDivider materialDividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (materialDividerBottom == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rlGroupListActions;
            RelativeLayout rlGroupListActions = ViewBindings.findChildViewById(rootView, id);
            if (rlGroupListActions == null) {
                break missingId;
            }

            id = R.id.rvGroupList;
            RecyclerView rvGroupList = ViewBindings.findChildViewById(rootView, id);
            if (rvGroupList == null) {
                break missingId;
            }

            id = R.id.tvGroupListTopLabel;
            TextView tvGroupListTopLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupListTopLabel == null) {
                break missingId;
            }

            // Last lookup; a layout lacking only this view still fails, even though all earlier
            // children were found.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // A NestedScrollView root is assumed; any other root type throws ClassCastException at
            // this cast.
            return new GroupListLayoutBinding((NestedScrollView) rootView,
                    btnGroupListAddNewGroup, btnGroupListJoinGroup, materialDivider,
                    materialDividerBottom, progressBar, rlGroupListActions, rvGroupList,
                    tvGroupListTopLabel, view);
        }
        // id holds the last ID tried, e.g. "com.fenravex.utrackme:id/rvGroupList" when the list is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
