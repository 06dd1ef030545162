/*
 * Shows the progress bar while loading is true and sets it to gone otherwise.
 */
package com.fenravex.utrackme.ui.fragments

import android.widget.ProgressBar
import androidx.core.view.isVisible

class ProgressVisibilityAction(
    val progressBar: ProgressBar
) : Function1<Boolean, Unit> {
    override fun invoke(isLoading: Boolean) {
        progressBar.isVisible = isLoading
    }
}
