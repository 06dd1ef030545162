/*
 * Returns the activity's default ViewModelProvider.Factory, reading the property again on every
 * invocation rather than caching it.
 */
package com.fenravex.utrackme.ui.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
	public override operator fun invoke(): ViewModelProvider.Factory =
        activity.defaultViewModelProviderFactory
}
