package org.valrivik.standin;

import com.microsoft.thrifty.protocol.Protocol;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.valrivik.plugin.events.thrift.EventCateg2;
import org.valrivik.plugin.events.thrift.EventChild2;
import org.valrivik.plugin.events.thrift.EventChildConfig2;
import org.valrivik.plugin.events.thrift.EventItem2;
import org.valrivik.plugin.events.thrift.EventItemDetails2;
import org.valrivik.plugin.events.thrift.EventItemLink2;
import org.valrivik.plugin.events.thrift.EventItemReminderSettingsReply2;
import org.valrivik.plugin.events.thrift.EventItemReminderSettingsRequest2;
import org.valrivik.plugin.events.thrift.EventItemReply2;
import org.valrivik.plugin.events.thrift.EventItemRequest2;
import org.valrivik.plugin.events.thrift.EventPool2;
import org.valrivik.plugin.events.thrift.EventPoolReply2;
import org.valrivik.plugin.events.thrift.EventPoolRequest2;
import org.valrivik.plugin.events.thrift.EventTag2;
import org.valrivik.plugin.events.thrift.EventThumbnailConfig2;
import org.valrivik.plugin.events.thrift.EventThumbnailStyle;
import org.valrivik.plugin.events.thrift.EventsStatusCode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in server: the events service, from the "events" part of the data file: its "items" and
 * its "pools" of children. An item or a child with a "ticket" is given only to requests that carry
 * that ticket. Reminders are kept in memory, per item. The requests carry no push token: the
 * server holds this device's registration, which the data's "pushTokenValid" (true when absent)
 * describes; without a valid one, no reminder is set.
 */
class EventsService implements StandInServer.Service {

    private final JSONObject data;
    private final Map<String, Long> reminders = new ConcurrentHashMap<>();

    EventsService(JSONObject data) {
        this.data = data;
    }

    @Override
    public void call(String method, Protocol in, Protocol out) throws IOException {
        try {
            if (method.equals("getEventItem2")) {
                EventItemRequest2 request = StandInServer.readRequest(in, EventItemRequest2.ADAPTER);
                JSONObject o = item(request.id, request.userTickets);
                StandInServer.writeResult(out, EventItemReply2.ADAPTER, new EventItemReply2.Builder()
                        .status(o == null ? EventsStatusCode.BAD_REQUEST : EventsStatusCode.OK)
                        .eventItem(o == null ? null : eventItem(o, reminders.get(request.id))).build());
            } else if (method.equals("getEventPool2")) {
                EventPoolRequest2 request = StandInServer.readRequest(in, EventPoolRequest2.ADAPTER);
                StandInServer.writeResult(out, EventPoolReply2.ADAPTER, pool(request));
            } else if (method.equals("setEventItemReminderSettings2")) {
                EventItemReminderSettingsRequest2 request = StandInServer.readRequest(in, EventItemReminderSettingsRequest2.ADAPTER);
                StandInServer.writeResult(out, EventItemReminderSettingsReply2.ADAPTER,
                        new EventItemReminderSettingsReply2.Builder().status(setReminder(request)).build());
            } else {
                throw new IllegalArgumentException("unknown method " + method);
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private EventsStatusCode setReminder(EventItemReminderSettingsRequest2 request) throws JSONException {
        JSONObject o = item(request.eventItemId, request.userTickets);
        Long duration = request.durationInSeconds;
        if (o == null || !o.has("reminderLimitInSeconds") || (duration != null && duration > o.getLong("reminderLimitInSeconds"))) {
            return EventsStatusCode.BAD_REQUEST;
        }
        if (duration == null) {
            reminders.remove(request.eventItemId);
        } else if (!data.optBoolean("pushTokenValid", true)) {
            return EventsStatusCode.INVALID_PUSH_TOKEN;
        } else {
            reminders.put(request.eventItemId, duration);
        }
        return EventsStatusCode.OK;
    }

    /**
     * The item of that id, if the tickets unlock it; else null.
     */
    private JSONObject item(String id, Set<String> tickets) throws JSONException {
        JSONArray items = data.getJSONArray("items");
        for (int i = 0; i < items.length(); i++) {
            JSONObject o = items.getJSONObject(i);
            if (o.getString("id").equals(id) && (!o.has("ticket") || tickets.contains(o.getString("ticket")))) {
                return o;
            }
        }
        return null;
    }

    private static EventItem2 eventItem(JSONObject o, Long scheduledReminder) throws JSONException {
        List<EventItemDetails2> details = new ArrayList<>();
        JSONArray ds = o.optJSONArray("details");
        for (int i = 0; ds != null && i < ds.length(); i++) {
            JSONObject d = ds.getJSONObject(i);
            List<EventItemLink2> links = new ArrayList<>();
            JSONArray ls = d.getJSONArray("links");
            for (int j = 0; j < ls.length(); j++) {
                links.add(new EventItemLink2.Builder().text(ls.getJSONObject(j).getString("text"))
                        .url(string(ls.getJSONObject(j), "url")).build());
            }
            details.add(new EventItemDetails2.Builder().sectionTitle(string(d, "sectionTitle")).links(links).build());
        }
        List<EventChild2> children = new ArrayList<>();
        JSONArray cs = o.optJSONArray("childrenPools");
        for (int i = 0; cs != null && i < cs.length(); i++) {
            children.add(child(cs.getJSONObject(i), null));
        }
        JSONObject tc = o.optJSONObject("thumbnailConfig");
        return new EventItem2.Builder().id(o.getString("id")).title(string(o, "title"))
                .barTitle(string(o, "barTitle")).subtitle(string(o, "subtitle"))
                .thumbnail(string(o, "thumbnail"))
                .thumbnailConfig(tc == null ? null : new EventThumbnailConfig2.Builder()
                        .thumbnailStyle(EventThumbnailStyle.valueOf(tc.getString("thumbnailStyle")))
                        .widthPercentage(tc.getDouble("widthPercentage"))
                        .maxDimension(tc.getInt("maxDimension")).build())
                .picture(string(o, "picture")).htmlBody(string(o, "htmlBody"))
                .allowMarkFavorite(o.optBoolean("allowMarkFavorite"))
                .allowExportAsIcs(o.optBoolean("allowExportAsIcs"))
                .details(details).childrenPools(children)
                .childrenConfig(childrenConfig(o))
                .reminderLimitInSeconds(o.has("reminderLimitInSeconds") ? o.getLong("reminderLimitInSeconds") : null)
                .scheduledReminderInSeconds(scheduledReminder).build();
    }

    /**
     * The pool of that id ("-1": the first pool) as the request sees it: in the category it names,
     * else the pool's default one; only the children with one of the selected tags, if any, and
     * those its tickets unlock; favourites marked with a star; the page after skipFirstN.
     */
    private EventPoolReply2 pool(EventPoolRequest2 request) throws JSONException {
        JSONArray pools = data.getJSONArray("pools");
        JSONObject p = null;
        for (int i = 0; i < pools.length(); i++) {
            if (pools.getJSONObject(i).getString("id").equals(request.id) || (i == 0 && request.id.equals("-1"))) {
                p = pools.getJSONObject(i);
                break;
            }
        }
        if (p == null) {
            return new EventPoolReply2.Builder().status(EventsStatusCode.BAD_REQUEST).build();
        }
        List<EventCateg2> categories = null;
        JSONArray cs = p.optJSONArray("categories");
        for (int i = 0; cs != null && i < cs.length(); i++) {
            categories = categories == null ? new ArrayList<>() : categories;
            categories.add(new EventCateg2.Builder().id(cs.getJSONObject(i).getString("id")).value(cs.getJSONObject(i).getString("value")).build());
        }
        String category = request.categoryId != null ? request.categoryId : string(p, "defaultCategory");
        Set<String> tags = request.tagIds == null ? new HashSet<>() : request.tagIds;
        List<EventChild2> children = new ArrayList<>();
        JSONArray items = p.getJSONArray("children");
        for (int i = 0; i < items.length(); i++) {
            JSONObject c = items.getJSONObject(i);
            Set<String> childTags = new HashSet<>(strings(c, "tags"));
            childTags.retainAll(tags);
            if ((category == null || strings(c, "categories").contains(category)) && (tags.isEmpty() || !childTags.isEmpty())
                    && (!c.has("ticket") || request.userTickets.contains(c.getString("ticket")))) {
                children.add(child(c, request.favoriteEventItemIds));
            }
        }
        int from = Math.min(request.skipFirstN, children.size());
        children = children.subList(from, Math.min(from + p.optInt("pageSize", 20), children.size()));
        return new EventPoolReply2.Builder().status(EventsStatusCode.OK).categories(categories)
                .tags(p.has("tags") ? tags(p.getJSONArray("tags")) : null)
                .eventPool(new EventPool2.Builder().id(p.getString("id")).title(p.getString("title"))
                        .noResultText(p.getString("noResultText")).categoryId(category)
                        .childrenItems(new ArrayList<>(children)).childrenConfig(childrenConfig(p)).build()).build();
    }

    private static List<EventTag2> tags(JSONArray ts) throws JSONException {
        List<EventTag2> tags = new ArrayList<>();
        for (int i = 0; i < ts.length(); i++) {
            JSONObject t = ts.getJSONObject(i);
            tags.add(new EventTag2.Builder().id(t.getString("id")).value(t.getString("value"))
                    .thumbnail(string(t, "thumbnail")).moreInfoUrl(string(t, "moreInfoUrl"))
                    .children(t.has("children") ? tags(t.getJSONArray("children")) : null).build());
        }
        return tags;
    }

    private static EventChild2 child(JSONObject c, Set<String> favourites) throws JSONException {
        String title = string(c, "title");
        if (favourites != null && favourites.contains(c.getString("id"))) {
            title = "\u2605 " + title;
        }
        return new EventChild2.Builder().id(c.getString("id")).title(title)
                .subtitle(string(c, "subtitle")).thumbnail(string(c, "thumbnail"))
                .overrideLink(string(c, "overrideLink")).build();
    }

    private static EventChildConfig2 childrenConfig(JSONObject o) throws JSONException {
        JSONObject cc = o.has("childrenConfig") ? o.getJSONObject("childrenConfig") : new JSONObject();
        return new EventChildConfig2.Builder()
                .thumbnailStyle(EventThumbnailStyle.valueOf(cc.optString("thumbnailStyle", "RECTANGLE")))
                .minWidth(integer(cc, "minWidth")).maxWidth(integer(cc, "maxWidth"))
                .maxLinesTitle(cc.optInt("maxLinesTitle", 2))
                .maxLinesSubtitle(cc.optInt("maxLinesSubtitle", 1)).build();
    }

    private static List<String> strings(JSONObject o, String key) throws JSONException {
        List<String> strings = new ArrayList<>();
        JSONArray a = o.optJSONArray(key);
        for (int i = 0; a != null && i < a.length(); i++) {
            strings.add(a.getString(i));
        }
        return strings;
    }

    private static String string(JSONObject o, String key) throws JSONException {
        return o.has(key) ? o.getString(key) : null;
    }

    private static Integer integer(JSONObject o, String key) throws JSONException {
        return o.has(key) ? (Integer) o.getInt(key) : null;
    }
}
