/*
 * A four-parameter function object that keeps the Request it was built from.
 */
package app.ui2

import function.LambdaMarker
import kotlin.jvm.internal.Lambda
import request.Request

public class RequestLambda(
    public val source: Request
) : Lambda<Any?>(4), LambdaMarker {}
