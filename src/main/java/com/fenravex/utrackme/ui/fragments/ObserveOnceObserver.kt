package com.fenravex.utrackme.ui.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

// Delivers a single change to the wrapped observer, then unregisters itself
class ObserveOnceObserver(
    private val observer: Observer<Any?>,
    private val liveData: LiveData<Any?>
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        observer.onChanged(value)
        // Removal comes after delivery, so if the observer throws, this stays registered.
        liveData.removeObserver(this)
    }
}
