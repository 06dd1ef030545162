/*
 * A function object that shows the progress bar on true and hides it on false, using GONE so it
 * takes no layout space.
 */
package com.fenravex.utrackme.ui.activities

import android.view.View
import android.widget.ProgressBar

internal class ProgressVisibilityListener(
    private val progressBar: ProgressBar
) : (Boolean) -> Unit {
    override fun invoke(showProgress: Boolean) {
        progressBar.visibility = if (showProgress) View.VISIBLE else View.GONE
    }
}
