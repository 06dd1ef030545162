/*
 * Adapts a Kotlin function into a LiveData observer; equality and hash follow the wrapped
 * function, so two adapters around one function match, as removeObserver needs.
 */
package com.fenravex.utrackme.ui.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter(private val function: Function1<Any, Unit?>) : Observer<Any>,
    FunctionAdapter {
    override fun onChanged(t: Any) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
