/*
 * Takes a plugin id from the package segment right after org.valrivik.plugin. in a class's name.
 */
package org.valrivik.platform.android.utils;

public class ValriVikUtils {

    private static final String PLUGIN_PACKAGE_PREFIX = "org.valrivik.plugin.";

    /**
     * The plugin a class belongs to, from its package: org.valrivik.plugin.food.android.X gives
     * "food".
     */
    public static String pluginIdFromClass(Class<?> clazz) {
        String name = clazz.getName();
        if (!name.startsWith(PLUGIN_PACKAGE_PREFIX)) {
            throw new IllegalArgumentException(name + " is not in a plugin package");
        }
        String rest = name.substring(PLUGIN_PACKAGE_PREFIX.length());
        // A name with no dot after the prefix makes indexOf give -1, and substring then throws.
        return rest.substring(0, rest.indexOf('.'));
    }
}
