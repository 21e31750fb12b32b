package callhistory;

/** One row of the call history: the number as shown, the formatted time and the call type. */
public final class CallEntry {
    public final String phone;
    public final String time;
    /**
     * The history list shows the type by its enum constant name.
     */
    public final CallType type;

    public CallEntry(String phone, String time, CallType type) {
        this.phone = phone;
        this.time = time;
        this.type = type;
    }
}
