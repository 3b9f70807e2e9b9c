package org.valrivik.plugin.events.thrift;

/**
 * The different params used for thumbnail display.
 */
public enum EventThumbnailStyle {
    /**
     * Don't show a thumbnail
     */
    NONE(0),

    /**
     * Rectangular thumbnail.
     */
    RECTANGLE(10),

    /**
     * Thumbnail fills the view.
     */
    FILL_VIEW(30),

    /**
     * Circular thumbnail on the left.
     */
    CIRCLE_LEFT(40),

    /**
     * Circular thumbnail on top.
     */
    CIRCLE_TOP(50);

    /**
     * This is the number written on the wire. The values are sparse, so never rely on ordinal().
     */
    public final int value;

    EventThumbnailStyle(int value) {
        this.value = value;
    }

    // Returns null for unknown values.
    public static EventThumbnailStyle findByValue(int value) {
        // Every constant must be listed here. An unlisted value returns null, which makes the
        // config reader fail.
        switch(value) {
            case 0:     return NONE;
            case 10:    return RECTANGLE;
            case 30:    return FILL_VIEW;
            case 40:    return CIRCLE_LEFT;
            case 50:    return CIRCLE_TOP;
            default:    return null;
        }
    }
}
