/*
 * Wraps a lambda as a LiveData Observer that hands every value to it. Equality and hash code come
 * from the wrapped function, so two wrappers around one lambda compare equal.
 */
package com.e5837972.kgt.activities

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class HistoryObserver (private val     function: (it: Any)-> Unit): Observer<Any>, FunctionAdapter {
    override fun onChanged(value: Any) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
