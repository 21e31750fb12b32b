package app.callerid

/**
 * Holds what to run when the current call ends; the in-call screen sets it to close itself.
 */
object CallStateHolder {
    /**
     * Null when nothing should run; the end of a call then only cancels the timer.
     */
    var callback: (() -> Unit)? = null
}
