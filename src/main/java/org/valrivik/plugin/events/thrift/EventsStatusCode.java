package org.valrivik.plugin.events.thrift;

/**
 * Status of an events reply. OK replies carry their content; the others are errors.
 */
public enum EventsStatusCode {
    OK(200),

    /**
     * The request names an item or pool that does not exist, or asks what the item does not allow.
     */
    BAD_REQUEST(400),

    /**
     * The server holds no valid push token for this device, so it cannot send a reminder.
     */
    INVALID_PUSH_TOKEN(403);

    public final int value;

    EventsStatusCode(int value) {
        this.value = value;
    }

    // Returns null for unknown values.
    public static EventsStatusCode findByValue(int value) {
        switch (value) {
            case 200: return OK;
            case 400: return BAD_REQUEST;
            case 403: return INVALID_PUSH_TOKEN;
            default: return null;
        }
    }
}
