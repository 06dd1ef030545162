/*
 * Binds the activity_map layout, which must contain a progress bar and an included toolbar, to
 * typed references to both. The inflate methods inflate the layout and hand the root to bind. bind
 * looks up the progress bar first and then the toolbar, and throws with the first missing view's
 * resource name. Otherwise it wraps the toolbar in its own binding before calling the private
 * constructor.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravex.utrackme.R;

public final class ActivityMapBinding implements ViewBinding
{
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ProgressBar progressBar;

	@NonNull
	public final ToolBarBinding toolbar;

	private ActivityMapBinding(@NonNull ConstraintLayout rootView,
			@NonNull ProgressBar progressBar, @NonNull ToolBarBinding toolbar)
	{
		this.rootView = rootView;
		this.progressBar = progressBar;
		this.toolbar = toolbar;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot()
	{
		return this.rootView;
	}

	@NonNull
	public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater)
	{
		return ActivityMapBinding.inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent)
	{
		View root = inflater.inflate(R.layout.activity_map, parent, false);
		if (attachToParent)
		{
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityMapBinding bind(@NonNull View rootView)
	{
		int id;
		missingId: {
			// These are the same ids the maps binding uses for its progress bar and toolbar, but
			// each binding searches only beneath its own root.
			id = R.id.progressBar;
			ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
			if (progressBar == null)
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

			return new ActivityMapBinding((ConstraintLayout) rootView, progressBar,
					binding_toolbar);
		}
		// Reached only after a break, so id holds the progress bar id or the toolbar id, whichever
		// was missing first.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
