/*
 * Shows one news item whose id comes from the fragment arguments. onCreate builds the request once
 * and gets the worker, and onCreateView inflates the layout and keeps it. Each onResume subscribes
 * to the worker's call for that request and fills in the title, text, picture and link when data
 * arrives. onPause drops the subscription so no update reaches a paused view, and a failure is
 * logged and offers a retry that runs the same path again.
 */
package org.valrivik.plugin.news.android;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import org.valrivik.platform.android.core.ValriVikActivity;
import org.valrivik.platform.android.core.ValriVikFragment;
import org.valrivik.platform.android.io.ObservableThriftCall;
import org.valrivik.plugin.news.R;
import org.valrivik.plugin.news.thrift.NewsFeedItemContent;
import org.valrivik.plugin.news.thrift.NewsFeedItemContentRequest;
import org.valrivik.plugin.news.thrift.NewsFeedItemContentResponse;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * Shows one news item, the one whose id is in the arguments: its feed's name as the title, then
 * its title, picture, content and a button that opens its link.
 */
public class NewsItemFragment extends ValriVikFragment {

    public static final String ARG_ITEM_ID_KEY = "ARG_ITEM_ID_KEY";

    private NewsItemWorker worker = null;
    private NewsFeedItemContentRequest request;
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private View view = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        worker = createOrGetWorker(this, NewsItemWorker.class);
        // Bundle.getInt gives 0 when the key is absent, so the caller must put the id under
        // ARG_ITEM_ID_KEY.
        request = new NewsFeedItemContentRequest.Builder().itemId(getArguments().getInt(ARG_ITEM_ID_KEY)).build();
    }

    @Override
    protected String provideScreenName() {
        return "/news/item";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field because onNext looks up its child views long after this returns.
        view = inflater.inflate(R.layout.news_item_content, container, false);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        subscriptions.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateDisplay();
    }

    final void updateDisplay() {
        // Earlier subscriptions are dropped first, so repeated calls such as a retry do not leave
        // two observers filling the same views.
        subscriptions.clear();
        ObservableThriftCall<NewsFeedItemContentResponse> observable = worker.createOrGetObservableCall(request);
        subscriptions.add(observable.subscribeToData(new Observer<NewsFeedItemContentResponse>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {
                Timber.w(e, "Failed to fetch the news item %s", request.itemId);
                // With the cache cleared, the retry makes a new request instead of getting the
                // same failure back.
                observable.invalidateCache();
                safeCallOnParent(ValriVikActivity.class, activity ->
                        activity.showErrorRetrySnackBar(() -> updateDisplay()));
            }

            @Override
            public void onNext(NewsFeedItemContentResponse resp) {
                NewsFeedItemContent content = resp.content;
                // The action bar shows the feed's name, not the item's title.
                safeCallOnParent(ValriVikActivity.class, activity ->
                        activity.getSupportActionBar().setTitle(content.feedName));
                ((TextView) view.findViewById(R.id.news_content_title)).setText(content.title);
                ((TextView) view.findViewById(R.id.news_content_text)).setText(Html.fromHtml(content.content));
                ImageView picture = view.findViewById(R.id.news_content_picture);
                // The picture is hidden when the item has no image URL; otherwise Picasso shows
                // the placeholder while loading and on failure.
                picture.setVisibility(content.imageUrl == null ? View.GONE : View.VISIBLE);
                if (content.imageUrl != null) {
                    Picasso.with(getContext()).load(content.imageUrl).placeholder(R.drawable.news_picture)
                            .error(R.drawable.news_picture).into(picture);
                }
                View link = view.findViewById(R.id.news_content_link);
                // The link button is made visible only once content has arrived, and it opens the
                // item's link through the parent activity.
                link.setVisibility(View.VISIBLE);
                link.setOnClickListener(v -> safeCallOnParent(ValriVikActivity.class, a -> a.openUrl(content.link)));
            }
        }));
    }
}
