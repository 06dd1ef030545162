/*
 * Wraps an inflated activity_billing layout and exposes its nineteen required child views as final
 * fields, so callers get typed references instead of repeated lookups. Both inflate overloads
 * build the view tree and pass it to bind. bind resolves each child by ID in a fixed order and
 * fails fast with a NullPointerException that names the first absent view. The constructor is
 * private, so a binding exists only after every lookup has succeeded, and getRoot returns the same
 * ConstraintLayout the views were found under.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.fenravex.utrackme.R;

/**
 * ViewBinding wrapper for activity_billing.xml.
 */
public final class ActivityBillingBinding implements ViewBinding {
    /**
     * Outermost view of the layout, the one bind receives; every public field below is a view
     * located beneath it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Like every public view field here, this is assigned once by the constructor from a lookup
     * already checked for null, so callers can use it without a null check for the life of the
     * binding.
     */
    @NonNull
    public final Button btnPurchaseBasic;
    @NonNull
    public final Button btnSilverPurchase;
    @NonNull
    public final CircularProgressIndicator progressBar;
    @NonNull
    public final NestedScrollView svPremiumOffers;

    /**
     * The option rows are separate fields rather than an array. Adding a sixth row needs four
     * matching edits: a new field, a constructor parameter, a lookup in bind, and an argument in
     * the constructor call at the end of bind.
     */
    @NonNull
    public final TextView tvBasicOpt1;
    @NonNull
    public final TextView tvBasicOpt2;
    @NonNull
    public final TextView tvBasicOpt3;
    @NonNull
    public final TextView tvBasicOpt4;
    @NonNull
    public final TextView tvBasicOpt5;
    @NonNull
    public final TextView tvBasicTitle;

    @NonNull
    public final TextView tvPremiumOpt1;
    @NonNull
    public final TextView tvPremiumOpt2;
    @NonNull
    public final TextView tvPremiumOpt3;
    @NonNull
    public final TextView tvPremiumOpt4;
    @NonNull
    public final TextView tvPremiumOpt5;
    @NonNull
    public final TextView tvPremiumTitle;

    @NonNull
    public final TextView tvPurchaseHint;
    @NonNull
    public final TextView tvPurchasePremiumHint;
    @NonNull
    public final TextView tvSilverTitle;

    /**
     * Private, so the only way in is through bind, which guarantees every argument is non-null.
     * The argument order must match the call at the end of bind exactly: most parameters share the
     * TextView type, so a swapped pair would still compile and silently bind the wrong view.
     */
    private ActivityBillingBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull Button btnPurchaseBasic,
                                   @NonNull Button btnSilverPurchase,
                                   @NonNull CircularProgressIndicator progressBar,
                                   @NonNull NestedScrollView svPremiumOffers,
                                   @NonNull TextView tvBasicOpt1,
                                   @NonNull TextView tvBasicOpt2,
                                   @NonNull TextView tvBasicOpt3,
                                   @NonNull TextView tvBasicOpt4,
                                   @NonNull TextView tvBasicOpt5,
                                   @NonNull TextView tvBasicTitle,
                                   @NonNull TextView tvPremiumOpt1,
                                   @NonNull TextView tvPremiumOpt2,
                                   @NonNull TextView tvPremiumOpt3,
                                   @NonNull TextView tvPremiumOpt4,
                                   @NonNull TextView tvPremiumOpt5,
                                   @NonNull TextView tvPremiumTitle,
                                   @NonNull TextView tvPurchaseHint,
                                   @NonNull TextView tvPurchasePremiumHint,
                                   @NonNull TextView tvSilverTitle) {
        this.rootView = rootView;
        this.btnPurchaseBasic = btnPurchaseBasic;
        this.btnSilverPurchase = btnSilverPurchase;
        this.progressBar = progressBar;
        this.svPremiumOffers = svPremiumOffers;

        this.tvBasicOpt1 = tvBasicOpt1;
        this.tvBasicOpt2 = tvBasicOpt2;
        this.tvBasicOpt3 = tvBasicOpt3;
        this.tvBasicOpt4 = tvBasicOpt4;
        this.tvBasicOpt5 = tvBasicOpt5;
        this.tvBasicTitle = tvBasicTitle;

        this.tvPremiumOpt1 = tvPremiumOpt1;
        this.tvPremiumOpt2 = tvPremiumOpt2;
        this.tvPremiumOpt3 = tvPremiumOpt3;
        this.tvPremiumOpt4 = tvPremiumOpt4;
        this.tvPremiumOpt5 = tvPremiumOpt5;
        this.tvPremiumTitle = tvPremiumTitle;

        this.tvPurchaseHint = tvPurchaseHint;
        this.tvPurchasePremiumHint = tvPurchasePremiumHint;
        this.tvSilverTitle = tvSilverTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the view that was passed to bind, cast to ConstraintLayout; it is the top of the
        // tree every field was found in.
        return rootView;
    }

    @NonNull
    public static ActivityBillingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not turned into parent-specific layout
        // params, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBillingBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Always passes false to the inflater, because with true LayoutInflater returns the parent
        // instead of the inflated root, and bind needs the root. The parent is still passed so the
        // root's layout params are generated for that parent's type.
        View root = inflater.inflate(R.layout.activity_billing, parent, false);
        // Attaching is done by hand after inflation. A true attachToParent therefore requires a
        // non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBillingBinding bind(@NonNull View rootView) {
        // Reused for every lookup so that, on failure, it holds the ID of the view just searched,
        // which is what missingView names.
        int id;

        // Lookups run in this fixed order and stop at the first failure. For example, if the
        // layout lacked tvPremiumOpt3, the twelve lookups before it succeed, the exception names
        // tvPremiumOpt3, and the six after it are never tried.
        id = R.id.btnPurchaseBasic;
        // findChildViewById searches beneath rootView and returns null for an absent ID rather
        // than throwing. Its generic result is checked as a Button on assignment, so a view with
        // this ID but an unrelated class fails with ClassCastException instead of reaching the
        // null check.
        Button btnPurchaseBasic = ViewBindings.findChildViewById(rootView, id);
        if (btnPurchaseBasic == null) throw missingView(rootView, id);

        id = R.id.btnSilverPurchase;
        Button btnSilverPurchase = ViewBindings.findChildViewById(rootView, id);
        if (btnSilverPurchase == null) throw missingView(rootView, id);

        id = R.id.progressBar;
        CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) throw missingView(rootView, id);

        id = R.id.svPremiumOffers;
        NestedScrollView svPremiumOffers = ViewBindings.findChildViewById(rootView, id);
        if (svPremiumOffers == null) throw missingView(rootView, id);

        id = R.id.tvBasicOpt1;
        TextView tvBasicOpt1 = ViewBindings.findChildViewById(rootView, id);
        if (tvBasicOpt1 == null) throw missingView(rootView, id);

        id = R.id.tvBasicOpt2;
        TextView tvBasicOpt2 = ViewBindings.findChildViewById(rootView, id);
        if (tvBasicOpt2 == null) throw missingView(rootView, id);

        id = R.id.tvBasicOpt3;
        TextView tvBasicOpt3 = ViewBindings.findChildViewById(rootView, id);
        if (tvBasicOpt3 == null) throw missingView(rootView, id);

        id = R.id.tvBasicOpt4;
        TextView tvBasicOpt4 = ViewBindings.findChildViewById(rootView, id);
        if (tvBasicOpt4 == null) throw missingView(rootView, id);

        id = R.id.tvBasicOpt5;
        TextView tvBasicOpt5 = ViewBindings.findChildViewById(rootView, id);
        if (tvBasicOpt5 == null) throw missingView(rootView, id);

        id = R.id.tvBasicTitle;
        TextView tvBasicTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvBasicTitle == null) throw missingView(rootView, id);

        id = R.id.tvPremiumOpt1;
        TextView tvPremiumOpt1 = ViewBindings.findChildViewById(rootView, id);
        if (tvPremiumOpt1 == null) throw missingView(rootView, id);

        id = R.id.tvPremiumOpt2;
        TextView tvPremiumOpt2 = ViewBindings.findChildViewById(rootView, id);
        if (tvPremiumOpt2 == null) throw missingView(rootView, id);

        id = R.id.tvPremiumOpt3;
        TextView tvPremiumOpt3 = ViewBindings.findChildViewById(rootView, id);
        if (tvPremiumOpt3 == null) throw missingView(rootView, id);

        id = R.id.tvPremiumOpt4;
        TextView tvPremiumOpt4 = ViewBindings.findChildViewById(rootView, id);
        if (tvPremiumOpt4 == null) throw missingView(rootView, id);

        id = R.id.tvPremiumOpt5;
        TextView tvPremiumOpt5 = ViewBindings.findChildViewById(rootView, id);
        if (tvPremiumOpt5 == null) throw missingView(rootView, id);

        id = R.id.tvPremiumTitle;
        TextView tvPremiumTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvPremiumTitle == null) throw missingView(rootView, id);

        id = R.id.tvPurchaseHint;
        TextView tvPurchaseHint = ViewBindings.findChildViewById(rootView, id);
        if (tvPurchaseHint == null) throw missingView(rootView, id);

        id = R.id.tvPurchasePremiumHint;
        TextView tvPurchasePremiumHint = ViewBindings.findChildViewById(rootView, id);
        if (tvPurchasePremiumHint == null) throw missingView(rootView, id);

        id = R.id.tvSilverTitle;
        TextView tvSilverTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvSilverTitle == null) throw missingView(rootView, id);

        // The cast assumes the layout's outermost element is a ConstraintLayout. Any other root
        // type throws ClassCastException here, after all child lookups have already passed.
        return new ActivityBillingBinding(
                (ConstraintLayout) rootView,
                btnPurchaseBasic,
                btnSilverPurchase,
                progressBar,
                svPremiumOffers,
                tvBasicOpt1, tvBasicOpt2, tvBasicOpt3, tvBasicOpt4, tvBasicOpt5, tvBasicTitle,
                tvPremiumOpt1, tvPremiumOpt2, tvPremiumOpt3, tvPremiumOpt4, tvPremiumOpt5, tvPremiumTitle,
                tvPurchaseHint, tvPurchasePremiumHint, tvSilverTitle
        );
    }

    /**
     * Builds the exception rather than throwing it, so each call site can write throw
     * missingView(...). That lets the compiler see the failing path ends there and the local is
     * non-null afterwards.
     */
    @NonNull
    private static NullPointerException missingView(@NonNull View rootView, int id) {
        // getResourceName turns the int into a full name such as
        // "com.fenravex.utrackme:id/tvSilverTitle", which reads better in a crash log than the raw
        // number.
        String name = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
