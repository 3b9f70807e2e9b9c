/*
 * Reads and writes the food plugin's user preferences, namely the language, the restaurant order
 * and the price target, in the storage held by the base class. The getters supply defaults when
 * nothing is saved and fit the stored values to what the caller currently offers.
 */
package org.valrivik.plugin.food.android;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.valrivik.platform.android.core.ValriVikStorage;
import org.valrivik.platform.android.utils.ListUtils;
import org.valrivik.plugin.food.thrift.PriceTarget;

/**
 * FoodStorage
 * <p/>
 * Storage for Food
 */


public class FoodStorage extends ValriVikStorage {

    private static final String USER_PREFERRED_LANGUAGE_KEY = "USER_PREFERRED_LANGUAGE_KEY";
    private static final String USER_PREFERRED_RESTAURANT_ORDER_KEY = "USER_PREFERRED_RESTAURANT_ORDER_KEY";

    private static final String USER_PREFERRED_PRICE_TARGET_KEY = "USER_PREFERRED_PRICE_TARGET_KEY";


    /**
     * With nothing saved, the current locale's language is tried first. Example: saved "fr" with
     * {"de","en"} gives "en", and with {"de"} gives "de". An empty set throws
     * NoSuchElementException from the iterator.
     */
    public String getUserPreferredLanguageAmong(Set<String> availableLangs) {
        // Try the selected language ...
        String lang = storage.getString(USER_PREFERRED_LANGUAGE_KEY, globalContext.getCurrentLocale().getLanguage());

        // ... or English ...
        if (!availableLangs.contains(lang)) {
            lang = Locale.ENGLISH.getLanguage();
            // ... or the first available
            lang = availableLangs.contains(lang) ? lang : availableLangs.iterator().next();
        }

        return lang;
    }

    public void setUserPreferredLanguage(String lang) {
        storage.edit().putString(USER_PREFERRED_LANGUAGE_KEY, lang).apply();
    }

    public List<String> getUserPreferredRestaurantOrder(List<String> restaurants) {
        List<String> userOrder = getStringList(USER_PREFERRED_RESTAURANT_ORDER_KEY, new ArrayList<>());
        userOrder = ListUtils.mergeKeepingOrder(userOrder, restaurants);
        // Drops every name not in restaurants, so saved entries for restaurants that are no longer
        // offered never reach the caller, while the saved list itself is left unchanged.
        userOrder.retainAll(restaurants);
        return userOrder;
    }

    public void setUserPreferredRestaurantOrder(List<String> restaurants) {
        List<String> userOrder = getStringList(USER_PREFERRED_RESTAURANT_ORDER_KEY, new ArrayList<>());
        // The new order goes first in this merge, the reverse of the getter's argument order, and
        // the merged list is then saved.
        userOrder = ListUtils.mergeKeepingOrder(restaurants, userOrder);
        putStringList(USER_PREFERRED_RESTAURANT_ORDER_KEY, userOrder);
    }

    public PriceTarget getPriceTarget() {
        // -1 is passed to findByValue when no price target has been saved.
        return PriceTarget.findByValue(storage.getInt(USER_PREFERRED_PRICE_TARGET_KEY, -1));
    }

    public void setPriceTarget(PriceTarget priceTarget) {
        // A null argument throws NullPointerException when its value is read.
        storage.edit().putInt(USER_PREFERRED_PRICE_TARGET_KEY, priceTarget.value).apply();
    }
}
