/*
 * Binds extended_fab_menu: a ConstraintLayout root holding one plain floating action button and
 * three extended ones. inflate inflates the layout detached and calls bind. bind looks up the
 * buttons in a fixed order and, once all are found, returns a binding whose fields point at the
 * live views. The first absent button aborts with a NullPointerException naming its ID. The root
 * appears twice, as getRoot and as fabExtendedMenuContainer.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenravex.utrackme.R;

public final class ExtendedFabMenuBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FloatingActionButton fabExtendedMenu;

    @NonNull
    public final ExtendedFloatingActionButton fabExtendedMenuAddGroup;

    @NonNull
    public final ExtendedFloatingActionButton fabExtendedMenuAddMember;

    /**
     * Holds the root view itself, not a child, so it is present whenever bind succeeds.
     */
    @NonNull
    public final ConstraintLayout fabExtendedMenuContainer;

    @NonNull
    public final ExtendedFloatingActionButton fabExtendedMenuJoinGroup;

    /**
     * Only bind calls this, after every lookup has succeeded, so no field can be null.
     */
    private ExtendedFabMenuBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull FloatingActionButton fabExtendedMenu,
                                   @NonNull ExtendedFloatingActionButton fabExtendedMenuAddGroup,
                                   @NonNull ExtendedFloatingActionButton fabExtendedMenuAddMember,
                                   @NonNull ConstraintLayout fabExtendedMenuContainer,
                                   @NonNull ExtendedFloatingActionButton fabExtendedMenuJoinGroup) {
        this.rootView = rootView;
        this.fabExtendedMenu = fabExtendedMenu;
        this.fabExtendedMenuAddGroup = fabExtendedMenuAddGroup;
        this.fabExtendedMenuAddMember = fabExtendedMenuAddMember;
        this.fabExtendedMenuContainer = fabExtendedMenuContainer;
        this.fabExtendedMenuJoinGroup = fabExtendedMenuJoinGroup;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExtendedFabMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExtendedFabMenuBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root, which bind requires. Adding
        // to parent happens afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.extended_fab_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExtendedFabMenuBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // The lookup order fixes which ID is reported when several buttons are missing:
            // fabExtendedMenu first, fabExtendedMenuJoinGroup last.
            id = R.id.fabExtendedMenu;
            FloatingActionButton fabExtendedMenu = ViewBindings.findChildViewById(rootView, id);
            if (fabExtendedMenu == null) {
                break missingId;
            }

            id = R.id.fabExtendedMenuAddGroup;
            ExtendedFloatingActionButton fabExtendedMenuAddGroup = ViewBindings.findChildViewById(rootView, id);
            if (fabExtendedMenuAddGroup == null) {
                break missingId;
            }

            id = R.id.fabExtendedMenuAddMember;
            ExtendedFloatingActionButton fabExtendedMenuAddMember = ViewBindings.findChildViewById(rootView, id);
            if (fabExtendedMenuAddMember == null) {
                break missingId;
            }

            // Taken from the root rather than looked up, since findChildViewById searches only the
            // root's descendants. Placing it between lookups does not change which ID is reported.
            ConstraintLayout fabExtendedMenuContainer = (ConstraintLayout) rootView;

            id = R.id.fabExtendedMenuJoinGroup;
            ExtendedFloatingActionButton fabExtendedMenuJoinGroup = ViewBindings.findChildViewById(rootView, id);
            if (fabExtendedMenuJoinGroup == null) {
                break missingId;
            }

            // The two casts give the same object for rootView and fabExtendedMenuContainer; a root
            // that is not a ConstraintLayout would already have failed at the earlier cast.
            return new ExtendedFabMenuBinding((ConstraintLayout) rootView, fabExtendedMenu,
                    fabExtendedMenuAddGroup, fabExtendedMenuAddMember, fabExtendedMenuContainer,
                    fabExtendedMenuJoinGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
