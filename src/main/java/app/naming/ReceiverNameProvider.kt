package app.naming

/**
 * Returns the simple Java name of the receiver's runtime class.
 */
fun Any.receiverSimpleName(): String = this::class.java.simpleName
