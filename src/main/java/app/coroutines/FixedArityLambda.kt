/*
 * The same continuation-plus-function base, built on ContinuationBase with the arity fixed at 2
 * and the same lambda-style toString.
 */
package app.coroutines

import coroutine.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

public abstract class FixedArityLambda(
    completion: Continuation<Any?>?
) : ContinuationBase(completion), FunctionBase<Any?> {
    final override val arity: Int = 2

    final override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
