package sms;

/** One SMS of a conversation: the stored address, the conversation's number, text, time and direction. */
public final class SmsMessage {
    public final String address;
    public final String number;
    public final String body;
    /**
     * Epoch milliseconds; together with isSent, MessageAdapter uses it to tell messages apart.
     */
    public final long date;
    public final boolean isSent;

    public SmsMessage(String address, String number, String body, long date, boolean isSent) {
        this.address = address;
        this.number = number;
        this.body = body;
        this.date = date;
        this.isSent = isSent;
    }
}
