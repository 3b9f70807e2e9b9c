/*
 * Shows all news feeds as one flat scrolling list inside a pull-to-refresh layout. onCreateView
 * builds the views and a RecyclerAdapter with two row types, feed headers and item rows, chosen by
 * whether a pair's item is null. Each onResume subscribes to the worker's shared feeds call, and
 * each response is flattened into (feed, item) pairs that replace the adapter's contents. A pull
 * clears the call's cache before subscribing, and onPause stops the spinner and drops the
 * subscriptions.
 */
package org.valrivik.plugin.news.android;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.javatuples.Pair;
import org.valrivik.platform.android.core.ValriVikActivity;
import org.valrivik.platform.android.core.ValriVikFragment;
import org.valrivik.platform.android.io.ObservableThriftCall;
import org.valrivik.platform.android.ui.Baker;
import org.valrivik.platform.android.ui.BugFreeSwipeRefreshLayout;
import org.valrivik.platform.android.ui.CellDefiner;
import org.valrivik.platform.android.ui.adapter.RecyclerAdapter;
import org.valrivik.plugin.news.R;
import org.valrivik.plugin.news.thrift.NewsFeed;
import org.valrivik.plugin.news.thrift.NewsFeedItem;
import org.valrivik.plugin.news.thrift.NewsFeedsResponse;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * Lists every news feed by name, each followed by its items (title, date, picture). A row is a
 * (feed, item) pair; the feed's own header row has no item. Tapping an item opens its content.
 */
public class NewsListFragment extends ValriVikFragment {

    /**
     * View type for feed header rows, whose pair has a null item.
     */
    private static final int FEED_VIEW_TYPE = 0;
    /**
     * View type for rows that carry an item.
     */
    private static final int ITEM_VIEW_TYPE = 1;

    private NewsListWorker worker = null;
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private RecyclerView recyclerView = null;
    private BugFreeSwipeRefreshLayout pullRefreshLayout = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        worker = createOrGetWorker(this, NewsListWorker.class);
    }

    @Override
    protected String provideScreenName() {
        return "/news";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The action bar title is set each time the view is created.
        safeCallOnParent(ValriVikActivity.class, activity ->
                activity.getSupportActionBar().setTitle(R.string.news_title));

        recyclerView = new RecyclerView(getContext());
        pullRefreshLayout = new BugFreeSwipeRefreshLayout(getContext());
        pullRefreshLayout.addView(recyclerView);
        // A pull refreshes with forceRefresh true.
        pullRefreshLayout.setOnRefreshListener(() -> updateDisplay(true));

        Picasso picasso = Picasso.with(getContext());
        // Dates use the medium style of the device's default locale.
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
        RecyclerAdapter<Pair<NewsFeed, NewsFeedItem>> adapter = new RecyclerAdapter<>(
                new CellDefiner<Pair<NewsFeed, NewsFeedItem>>(Baker.of(R.layout.news_item),
                        new int[]{R.id.news_item_title, R.id.news_item_date, R.id.news_item_picture},
                        (id, pair, view) -> {
                            NewsFeedItem item = pair.getValue1();
                            // Each of the three listed view ids is bound separately; the date goes
                            // to new Date, which reads it as milliseconds since the epoch.
                            if (id == R.id.news_item_title) {
                                ((TextView) view).setText(item.title);
                            } else if (id == R.id.news_item_date) {
                                ((TextView) view).setText(dateFormat.format(new Date(item.date)));
                            } else if (id == R.id.news_item_picture) {
                                // Visibility is set on every bind, so a recycled view does not
                                // keep the previous row's state; with a URL, Picasso shows the
                                // placeholder while loading and on error.
                                view.setVisibility(item.imageUrl == null ? View.GONE : View.VISIBLE);
                                if (item.imageUrl != null) {
                                    picasso.load(item.imageUrl).placeholder(R.drawable.news_picture)
                                            .error(R.drawable.news_picture).into((ImageView) view);
                                }
                            }
                        },
                        pair -> openItem(pair.getValue1())));
        // Header rows use their own layout and show only the feed's name.
        adapter.setCellDefinerForType(FEED_VIEW_TYPE, new CellDefiner<Pair<NewsFeed, NewsFeedItem>>(
                Baker.of(R.layout.news_feed), (pair, view) -> ((TextView) view).setText(pair.getValue0().name)));
        // A null item marks a header row; for example (feedA, null) is type 0 and (feedA, item) is
        // type 1.
        adapter.setViewTypeMapper(pair -> pair.getValue1() == null ? FEED_VIEW_TYPE : ITEM_VIEW_TYPE);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        return pullRefreshLayout;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the spinner, since the working-state subscription that drives it is dropped on the
        // next line.
        pullRefreshLayout.setRefreshing(false);
        subscriptions.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming does not clear the cache, unlike a pull.
        updateDisplay(false);
    }

    /**
     * Logs the tap and opens the item screen, passing only the item id, which NewsItemFragment
     * reads in onCreate.
     */
    final void openItem(NewsFeedItem item) {
        trackEvent("ShowNewsItem", item.title);
        Bundle args = new Bundle();
        args.putInt(NewsItemFragment.ARG_ITEM_ID_KEY, item.itemId);
        safeCallOnParent(ValriVikActivity.class, a -> a.startGenericActivity(NewsItemFragment.class, args, false));
    }

    final void updateDisplay(boolean forceRefresh) {
        // Earlier subscriptions are dropped first, so a retry or pull does not stack observers and
        // spinner listeners.
        subscriptions.clear();
        ObservableThriftCall<NewsFeedsResponse> observable = worker.getFeedsCall();
        Observer<NewsFeedsResponse> observer = new Observer<NewsFeedsResponse>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {
                Timber.w(e, "Failed to fetch news feeds");
                // The next attempt fetches again instead of replaying the error.
                observable.invalidateCache();
                safeCallOnParent(ValriVikActivity.class, activity ->
                        activity.showErrorRetrySnackBar(() -> updateDisplay(false)));
            }

            @Override
            public void onNext(NewsFeedsResponse resp) {
                // Flattening example: feed A with items a1 and a2, then feed B with none, gives
                // rows (A,null), (A,a1), (A,a2), (B,null).
                List<Pair<NewsFeed, NewsFeedItem>> adapterItems = new LinkedList<>();
                // An OK reply without feeds shows an empty list.
                for (NewsFeed feed : resp.feeds == null ? new LinkedList<NewsFeed>() : resp.feeds) {
                    adapterItems.add(new Pair<>(feed, null));
                    for (NewsFeedItem item : feed.items) {
                        adapterItems.add(new Pair<>(feed, item));
                    }
                }
                // The adapter is the one installed in onCreateView; its items are replaced whole
                // and the list is redrawn.
                RecyclerAdapter<Pair<NewsFeed, NewsFeedItem>> adapter = (RecyclerAdapter<Pair<NewsFeed, NewsFeedItem>>) recyclerView.getAdapter();
                adapter.setItems(adapterItems);
                adapter.notifyDataSetChanged();
            }
        };

        // The spinner follows the call's reported working state.
        subscriptions.add(observable.subscribeToWorkingStateChange(s -> pullRefreshLayout.setRefreshing(s)));
        if (forceRefresh) {
            // Only a pull clears the cache here; resume and retry keep it.
            observable.invalidateCache();
        }
        subscriptions.add(observable.subscribeToData(observer));
    }
}
