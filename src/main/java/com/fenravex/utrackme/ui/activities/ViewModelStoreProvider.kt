/*
 * Returns the activity's ViewModelStore on every call, reading the property fresh each time.
 */
package com.fenravex.utrackme.ui.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
	public override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
