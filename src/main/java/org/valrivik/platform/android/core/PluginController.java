package org.valrivik.platform.android.core;

/**
 * Legacy: the controller of a plugin screen, which receives the results of its requests.
 */
public abstract class PluginController {
}
