// Stand-in for the maker's private ad-helper library's log switch.
package config

object AdLogger {
    @JvmField
    var loggingEnabled = true
}
