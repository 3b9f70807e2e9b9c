/*
 * Answers the news plugin's two Thrift calls from the JSON it is given. getAllFeeds turns every
 * feed into a NewsFeed, parses each item's ISO date to epoch milliseconds and sorts the items
 * newest first. getFeedItemContent scans every item of every feed for the requested id. If several
 * items share that id, the last one wins; if none matches, the reply is NOT_FOUND. Any other
 * method name throws.
 */
package org.valrivik.standin;

import com.microsoft.thrifty.protocol.Protocol;

import org.json.JSONArray;
import org.json.JSONObject;
import org.valrivik.plugin.news.thrift.NewsFeed;
import org.valrivik.plugin.news.thrift.NewsFeedItem;
import org.valrivik.plugin.news.thrift.NewsFeedItemContent;
import org.valrivik.plugin.news.thrift.NewsFeedItemContentRequest;
import org.valrivik.plugin.news.thrift.NewsFeedItemContentResponse;
import org.valrivik.plugin.news.thrift.NewsFeedsRequest;
import org.valrivik.plugin.news.thrift.NewsFeedsResponse;
import org.valrivik.plugin.news.thrift.NewsStatusCode;

import java.io.IOException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in server: the news service, from the "news" part of the data file: feeds, each with its
 * items (id, title, ISO date, optional picture, link and content). Dates go out in milliseconds.
 */
class NewsService implements StandInServer.Service {

    private final JSONObject data;

    NewsService(JSONObject data) {
        this.data = data;
    }

    @Override
    public void call(String method, Protocol in, Protocol out) throws IOException {
        JSONArray feeds = data.optJSONArray("feeds");
        if (method.equals("getAllFeeds")) {
            StandInServer.readRequest(in, NewsFeedsRequest.ADAPTER);
            List<NewsFeed> result = new ArrayList<>();
            for (int i = 0; i < feeds.length(); i++) {
                JSONObject f = feeds.optJSONObject(i);
                List<NewsFeedItem> items = new ArrayList<>();
                JSONArray all = f.optJSONArray("items");
                for (int j = 0; j < all.length(); j++) {
                    JSONObject item = all.optJSONObject(j);
                    items.add(new NewsFeedItem.Builder().itemId(item.optInt("id")).title(item.optString("title"))
                            .date(Instant.parse(item.optString("date")).toEpochMilli())
                            .imageUrl(item.optString("imageUrl", null)).build());
                }
                items.sort(Comparator.comparing((NewsFeedItem item) -> item.date).reversed());
                result.add(new NewsFeed.Builder().feedId(f.optString("id")).name(f.optString("name")).items(items).build());
            }
            StandInServer.writeResult(out, NewsFeedsResponse.ADAPTER, new NewsFeedsResponse.Builder()
                    .statusCode(NewsStatusCode.OK).feeds(result).build());
        } else if (method.equals("getFeedItemContent")) {
            NewsFeedItemContentRequest request = StandInServer.readRequest(in, NewsFeedItemContentRequest.ADAPTER);
            NewsFeedItemContentResponse.Builder reply = new NewsFeedItemContentResponse.Builder()
                    .statusCode(NewsStatusCode.NOT_FOUND);
            for (int i = 0; i < feeds.length(); i++) {
                JSONObject f = feeds.optJSONObject(i);
                JSONArray all = f.optJSONArray("items");
                for (int j = 0; j < all.length(); j++) {
                    JSONObject item = all.optJSONObject(j);
                    if (item.optInt("id") == request.itemId) {
                        reply.statusCode(NewsStatusCode.OK).content(new NewsFeedItemContent.Builder()
                                .feedName(f.optString("name")).title(item.optString("title"))
                                .link(item.optString("link")).content(item.optString("content"))
                                .imageUrl(item.optString("imageUrl", null)).build());
                    }
                }
            }
            StandInServer.writeResult(out, NewsFeedItemContentResponse.ADAPTER, reply.build());
        } else {
            throw new IllegalArgumentException("unknown method " + method);
        }
    }
}
