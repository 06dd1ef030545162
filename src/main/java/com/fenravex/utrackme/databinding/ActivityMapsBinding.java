/*
 * Gives typed access to the activity_maps layout: a fragment container, two buttons, three
 * container layouts, a progress bar and the included toolbar. Inflation goes through bind, which
 * checks the eight required views in declaration order and reports the first absent one by
 * resource name in a NullPointerException. It builds the toolbar's nested binding before
 * constructing the holder. Every field is final and set once by the private constructor.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fenravex.utrackme.R;

public final class ActivityMapsBinding implements ViewBinding
{
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final FrameLayout adViewContainer;

	@NonNull
	public final MaterialButton btnSos;

	@NonNull
	public final FrameLayout flNativeBanner;

	@NonNull
	public final ImageButton ivMapType;

	/**
	 * Only the container view is held here; the fragment it hosts is reached through a fragment
	 * manager, not through this binding.
	 */
	@NonNull
	public final FragmentContainerView map;

	@NonNull
	public final ProgressBar progressBar;

	@NonNull
	public final RelativeLayout rlBannerContainer;

	@NonNull
	public final ToolBarBinding toolbar;

	/**
	 * Nine parameters, several of the same type, taken in the order bind passes them; keep both in
	 * step when adding a view.
	 */
	private ActivityMapsBinding(@NonNull ConstraintLayout rootView,
			@NonNull FrameLayout adViewContainer, @NonNull MaterialButton btnSos,
			@NonNull FrameLayout flNativeBanner, @NonNull ImageButton ivMapType,
			@NonNull FragmentContainerView map, @NonNull ProgressBar progressBar,
			@NonNull RelativeLayout rlBannerContainer, @NonNull ToolBarBinding toolbar)
	{
		this.rootView = rootView;
		this.adViewContainer = adViewContainer;
		this.btnSos = btnSos;
		this.flNativeBanner = flNativeBanner;
		this.ivMapType = ivMapType;
		this.map = map;
		this.progressBar = progressBar;
		this.rlBannerContainer = rlBannerContainer;
		this.toolbar = toolbar;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot()
	{
		return this.rootView;
	}

	@NonNull
	public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater)
	{
		return ActivityMapsBinding.inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent)
	{
		// Inflates with attachToRoot false and attaches through addView afterwards, so
		// attachToParent true with a null parent throws NullPointerException there.
		View root = inflater.inflate(R.layout.activity_maps, parent, false);
		if (attachToParent)
		{
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityMapsBinding bind(@NonNull View rootView)
	{
		int id;
		missingId: {
			id = R.id.ad_view_container;
			FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
			if (adViewContainer == null)
			{
				break missingId;
			}

			id = R.id.btnSos;
			// Typed as MaterialButton, so the view under btnSos must be that class or a subclass,
			// or the assignment fails with ClassCastException.
			MaterialButton btnSos = ViewBindings.findChildViewById(rootView, id);
			if (btnSos == null)
			{
				break missingId;
			}

			id = R.id.fl_nativeBanner;
			FrameLayout flNativeBanner = ViewBindings.findChildViewById(rootView, id);
			if (flNativeBanner == null)
			{
				break missingId;
			}

			id = R.id.ivMapType;
			ImageButton ivMapType = ViewBindings.findChildViewById(rootView, id);
			if (ivMapType == null)
			{
				break missingId;
			}

			id = R.id.map;
			FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
			if (map == null)
			{
				break missingId;
			}

			id = R.id.progressBar;
			ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
			if (progressBar == null)
			{
				break missingId;
			}

			id = R.id.rlBannerContainer;
			RelativeLayout rlBannerContainer = ViewBindings.findChildViewById(rootView, id);
			if (rlBannerContainer == null)
			{
				break missingId;
			}

			id = R.id.toolbar;
			View toolbar = ViewBindings.findChildViewById(rootView, id);
			if (toolbar == null)
			{
				break missingId;
			}
			ToolBarBinding binding_toolbar = ToolBarBinding.bind(toolbar);

			// The root is cast to ConstraintLayout only here, after all eight lookups, so a wrong
			// root type shows up as ClassCastException rather than a missing-view error.
			return new ActivityMapsBinding((ConstraintLayout) rootView, adViewContainer, btnSos,
					flNativeBanner, ivMapType, map, progressBar, rlBannerContainer, binding_toolbar);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
