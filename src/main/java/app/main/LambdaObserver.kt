/*
 * Wraps a lambda as a lifecycle Observer that passes each value on to it.
 */
package app.main

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LambdaObserver<T> constructor(val kind: Int, val cb: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        cb.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> =
        cb

    /**
     * Equality and hash use the wrapped lambda, so this wrapper equals any Observer
     * FunctionAdapter that delegates to the same lambda.
     */
    override fun equals(o: Any?): Boolean =
        if ((o is Observer<*>) && (o is FunctionAdapter))
            cb == o.getFunctionDelegate()
        else false


    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
