package callhistory;

/** Kind of a call in the history list. */
public enum CallType {
    INCOMING,
    OUTGOING,
    MISSED,
    /**
     * The history list shows this constant as the text "UNKNOWN".
     */
    UNKNOWN
}
