/*
 * Supplies CreationExtras for creating a view model, using the optional producer first and the
 * activity's defaults otherwise.
 */
package com.fenravex.utrackme.ui.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider(
	private val extrasProducer: (() -> CreationExtras?)?,
	private val activity: ComponentActivity,
) : () -> CreationExtras {
	/**
	 * The fallback applies both when no producer is given and when the producer returns null.
	 */
	public override operator fun invoke(): CreationExtras = extrasProducer?.invoke() ?:
        activity.defaultViewModelCreationExtras
}
