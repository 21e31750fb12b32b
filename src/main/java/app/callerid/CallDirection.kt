package app.callerid

/**
 * Direction of the call shown by the in-call screen, passed to it as a Serializable extra.
 */
enum class CallDirection {
    /**
     * Renaming or removing a constant changes what the in-call screen receives.
     */
    CALL_IN,
    CALL_OUT
}
