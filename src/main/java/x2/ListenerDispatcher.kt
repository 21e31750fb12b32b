/*
 * Turns one callback call into a notification to every PrefsManager listener, ignoring the
 * argument received.
 */
package x2

class ListenerDispatcher(private val value: Int, private val mode: Int) : (Int) -> Unit {
    override fun invoke(p1: Int) { dispatch() }

    private fun dispatch() {
        // Mode 1 reports failure. Mode 0 and any other mode report a load.
        when (mode) {
            0 -> PrefsManager.listeners.forEach { it.onLoaded(value) }
            1 -> PrefsManager.listeners.forEach { it.onFailed(value) }
            else -> PrefsManager.listeners.forEach { it.onLoaded(value) }
        }
    }
}
