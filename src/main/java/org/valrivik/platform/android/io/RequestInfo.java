package org.valrivik.platform.android.io;

/**
 * Who makes a server call: its sequence id, and the plugin and variant whose server it reaches.
 */
public interface RequestInfo {

    int id();

    String pluginId();

    String variant();
}
