/*
 * Persists favourites, tickets and a default reminder in the inherited storage, plus an in-memory
 * flag noting ticket additions that is not persisted and starts false.
 */
package org.valrivik.plugin.events.android;

import java.util.HashSet;
import java.util.Set;

import org.valrivik.platform.android.core.ValriVikStorage;

public class EventsStorage extends ValriVikStorage {
    /**
     * Sentinel for "unset"; storing -1L therefore reads back as null.
     */
    private static final long NO_REMINDER = -1;
    private static final String FAVORITES_KEY = "FAVORITES_KEY";
    private static final String DEFAULT_REMINDER_KEY = "DEFAULT_REMINDER_KEY";
    private static final String TICKETS_KEY = "TICKETS_KEY";
    private boolean ticketsHaveChanged = false;

    public Set<String> getFavoriteItems(){
        return storage.getStringSet(FAVORITES_KEY, new HashSet<>());
    }

    public void addRemoveFavoriteItem(String val, boolean add){
        // Copied because the set returned by getStringSet must not be modified in place.
        Set<String> vals = new HashSet<>(getFavoriteItems());
        if(add){
            vals.add(val);
        }else{
            vals.remove(val);
        }

        storage.edit().putStringSet(FAVORITES_KEY, vals).apply();
    }

    public Set<String> getTickets(){
        return storage.getStringSet(TICKETS_KEY, new HashSet<>());
    }

    public void addTicket(String val){
        Set<String> vals = new HashSet<>(getTickets());
        // A duplicate ticket leaves the set unchanged, yet the flag below is still set.
        vals.add(val);

        storage.edit().putStringSet(TICKETS_KEY, vals).apply();
        ticketsHaveChanged = true;
    }

    /**
     * Returns true once after any addTicket, then resets, so a second call returns false.
     */
    public boolean didTicketsChange(){
        boolean changed = false;
        if(ticketsHaveChanged){
            ticketsHaveChanged = false;
            changed = true;
        }
        return changed;
    }

    public Long getDefaultReminder(){
        long val = storage.getLong(DEFAULT_REMINDER_KEY, NO_REMINDER);
        return val == NO_REMINDER ? null : val;
    }

    public void setDefaultReminder(Long val){
        long reminder = val == null ? NO_REMINDER : val;
        storage.edit().putLong(DEFAULT_REMINDER_KEY, reminder).apply();
    }
}
