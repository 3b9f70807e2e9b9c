package org.valrivik.plugin.events.android;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;
import com.squareup.picasso.Picasso;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.valrivik.platform.android.core.GlobalContext;
import org.valrivik.platform.android.core.ValriVikActivity;
import org.valrivik.platform.android.core.ValriVikFragment;
import org.valrivik.platform.android.io.ObservableThriftCall;
import org.valrivik.platform.android.ui.Baker;
import org.valrivik.platform.android.ui.BugFreeSwipeRefreshLayout;
import org.valrivik.platform.android.ui.CellDefiner;
import org.valrivik.platform.android.ui.adapter.LazyAdapter;
import org.valrivik.platform.android.ui.adapter.RecyclerAdapter;
import org.valrivik.platform.android.utils.DisplayUtils;
import org.valrivik.platform.shared.utils.Holder;
import org.valrivik.plugin.events.R;
import org.valrivik.plugin.events.thrift.EventChild2;
import org.valrivik.plugin.events.thrift.EventChildConfig2;
import org.valrivik.plugin.events.thrift.EventPoolReply2;
import org.valrivik.plugin.events.thrift.EventPoolRequest2;
import org.valrivik.plugin.events.thrift.EventTag2;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * One tab of an event pool: the events of one category as cards, under a search bar, the filter
 * bar and the active filters, with a load-more row at the end. Its listeners and cell callbacks
 * are the small classes beside it (PoolRefreshListener, FilterRowPreparator, PoolReplyObserver…),
 * each calling one method here.
 */
public class EventPoolTabFragment extends ValriVikFragment {

    private static final String STATE_RECYCLERVIEW_KEY = "STATE_RECYCLERVIEW_KEY";
    private static final String ROOT_TAG_ID = "";
    /** Ids of the active-filter rows: this prefix and the tag id. */
    private static final String ACTIVE_FILTER_ID_PREFIX = "\u0000filter:";

    // the special rows of the list; the event cards have view type 0
    private static final EventChild2 SEARCH = new EventChild2.Builder().id("\u0000search").build();
    private static final EventChild2 FILTERS = new EventChild2.Builder().id("\u0000filters").build();
    private static final EventChild2 LOAD_MORE = new EventChild2.Builder().id("\u0000more").build();
    private static final EventChild2 NO_RESULTS = new EventChild2.Builder().id("\u0000none").build();

    EventPoolWorker worker;
    EventsStorage storage;
    EventPoolReply2 serverResponse;
    List<EventChild2> childrenItems = new ArrayList<>();
    DisplayMetrics displayMetrics;
    /** Every tag of the tree by id, the root included. */
    Map<String, EventTag2> filtersById = new HashMap<>();
    /** For every tag, the selected leaf tags under it. */
    Map<String, Set<String>> selectedSubfiltersByNode = new HashMap<>();

    private String poolId;
    private String categId;
    private final Set<String> selectedTagIds = new LinkedHashSet<>();
    private EventTag2 rootTag;
    private String searchQuery;
    private Map<String, String> searchIndex = new HashMap<>();

    private Picasso picasso;
    RecyclerView recyclerView;
    private BugFreeSwipeRefreshLayout pullRefreshLayout;
    private CardCellDefiner<EventChild2> cardCellDefiner;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        poolId = args.getString(EventPoolFragment.ARG_POOL_ID_KEY, "-1");
        categId = args.getString(EventPoolFragment.ARG_CATEG_ID_KEY);
        if (args.getStringArrayList(EventPoolFragment.ARG_TAG_IDS_KEY) != null) {
            selectedTagIds.addAll(args.getStringArrayList(EventPoolFragment.ARG_TAG_IDS_KEY));
        }
        storage = GlobalContext.createOrGetStorage((ValriVikActivity) getActivity(), EventsStorage.class);
        // the worker of the pool fragment, shared by all tabs
        worker = createOrGetWorker((ValriVikFragment) getParentFragment(), EventPoolWorker.class);
        picasso = Picasso.with(getContext());
        displayMetrics = getResources().getDisplayMetrics();
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        recyclerView = new RecyclerView(getContext());
        pullRefreshLayout = new BugFreeSwipeRefreshLayout(getContext());
        pullRefreshLayout.addView(recyclerView);
        pullRefreshLayout.setOnRefreshListener(PoolRefreshListener.of(this));

        // the keyboard of the search bar goes away when the list is dragged
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                Window window = (Window) safeFunctionCallOnParent(ValriVikActivity.class, ActivityWindowGetter.of());
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && window != null) {
                    ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(window.getDecorView().getWindowToken(), 0);
                }
            }
        });

        cardCellDefiner = new CardCellDefiner<>(CardClickHandler.of(this),
                CardItemIdentity.of(), picasso);
        RecyclerAdapter<EventChild2> adapter = new RecyclerAdapter<>(cardCellDefiner);
        adapter.setCellDefinerForType(1, new CellDefiner<EventChild2>(Baker.of(R.layout.events_2_pool_active_filter),
                new int[]{R.id.events_2_active_filter_title, R.id.events_2_active_filter_remove},
                ActiveFilterRowFiller.of(this), FullWidthRowSpanner.of(this)));
        adapter.setCellDefinerForType(2, new CellDefiner<EventChild2>(Baker.of(R.layout.events_2_pool_no_results),
                NoResultsRowFiller.of(this)));
        adapter.setCellDefinerForType(3, new CellDefiner<EventChild2>(Baker.of(R.layout.events_2_pool_load_more),
                LoadMoreRowFiller.of(this)));
        adapter.setCellDefinerForType(4, new CellDefiner<EventChild2>(Baker.of(R.layout.events_2_pool_filters),
                new int[]{R.id.events_2_filters_summary, R.id.events_2_filters_button},
                FilterBarFiller.of(this), FullWidthRowSpanner.of(this)));
        adapter.setCellDefinerForType(5, new CellDefiner<EventChild2>(Baker.of(R.layout.events_2_pool_search),
                SearchBarFiller.of(this)));
        adapter.setViewTypeMapper(RowViewTypeMapper.of());
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        if (savedInstanceState != null) {
            Parcelable state = savedInstanceState.getParcelable(STATE_RECYCLERVIEW_KEY);
            recyclerView.getLayoutManager().onRestoreInstanceState(state);
        }
        return pullRefreshLayout;
    }

    final void refreshFromPull() {
        updateDisplay(true, false);
    }

    static void openCardLink(EventChild2 child, ValriVikActivity a) {
        a.openUrl(child.overrideLink);
    }

    static void openEventItem(Bundle args, ValriVikActivity a) {
        a.startActivity(EventItemActivity.class, args);
    }

    // a card opens its own link, or else its event item
    final void openCard(EventChild2 c) {
        Timber.v("clicked id=" + c.id + " title=" + c.title);
        trackEvent("ShowEventItem", poolId + "-" + c.id + "-" + c.title);
        if (c.overrideLink != null) {
            safeCallOnParent(ValriVikActivity.class, CardLinkOpener.of(c));
        } else {
            Bundle args = new Bundle();
            args.putString(EventItemFragment.ARG_ITEM_ID_KEY, c.id);
            safeCallOnParent(ValriVikActivity.class, EventItemOpener.of(args));
        }
    }

    static EventChild2 cardItemOf(EventChild2 c) {
        return c;
    }

    // the remove button of an active filter
    final void removeActiveFilter(EventChild2 item, View v) {
        removeFilter(item.id.substring(ACTIVE_FILTER_ID_PREFIX.length()));
    }

    final void fillActiveFilterRow(Integer id, EventChild2 item, View view) {
        if (id == R.id.events_2_active_filter_title) {
            ((TextView) view).setText(item.title);
        } else if (id == R.id.events_2_active_filter_remove) {
            view.setOnClickListener(ActiveFilterRemoveListener.of(this, item));
        }
    }

    final void fillNoResultsRow(EventChild2 item, View view) {
        setFullSpan(view);
        ((TextView) view).setText(serverResponse.eventPool.noResultText);
    }

    final void loadMore() {
        updateDisplay(false, true);
    }

    // the load-more row asks for the next page as soon as it is shown
    final void fillLoadMoreRow(EventChild2 item, View view) {
        setFullSpan(view);
        view.post(LoadMoreRunnable.of(this));
    }

    final void showFilterTree(View v) {
        showTree(v.getContext(), rootTag, new ArrayDeque<>());
    }

    final void fillFilterBar(Integer id, EventChild2 item, View view) {
        if (id == R.id.events_2_filters_summary) {
            int count = selectedSubfiltersByNode.get(ROOT_TAG_ID).size();
            ((TextView) view).setText(count + " " + getString(R.string.events_2_active_filters));
        } else if (id == R.id.events_2_filters_button) {
            view.setOnClickListener(FilterButtonListener.of(this));
        }
    }

    // the active filter rows and the filter bar take the whole width
    final void spanFullWidth(EventChild2 item, View view) {
        setFullSpan(view);
    }

    final void search(EditText text, View v) {
        String query = text.getText().toString().trim();
        searchQuery = query.isEmpty() ? null : query;
        trackEvent("Search", searchQuery);
        showChildrenItems(false);
    }

    final void clearSearch(EditText text, View v) {
        text.setText("");
        searchQuery = null;
        showChildrenItems(false);
    }

    static boolean searchOnEditorAction(View.OnClickListener search, TextView v, int actionId, KeyEvent event) {
        search.onClick(v);
        return true;
    }

    static void showClearWhileSearching(ImageView clear, Boolean searching) {
        clear.setVisibility(searching ? View.VISIBLE : View.GONE);
    }

    // the search bar: search on the button or the keyboard's action, clear while searching
    final void fillSearchBar(EventChild2 item, View view) {
        setFullSpan(view);
        EditText text = view.findViewById(R.id.events_2_search_text);
        text.setText(searchQuery);
        View.OnClickListener search = SearchButtonListener.of(this, text);
        view.findViewById(R.id.events_2_search_button).setOnClickListener(search);
        ImageView clear = view.findViewById(R.id.events_2_search_clear);
        clear.setOnClickListener(SearchClearListener.of(this, text));
        text.setOnEditorActionListener(SearchEditorActionListener.of(search));
        Consumer<Boolean> showClear = SearchClearVisibility.of(clear);
        showClear.accept(searchQuery != null);
    }

    static Integer viewTypeOf(EventChild2 c) {
        if (c.id.startsWith(ACTIVE_FILTER_ID_PREFIX)) {
            return 1;
        }
        return c == NO_RESULTS ? 2 : c == LOAD_MORE ? 3 : c == FILTERS ? 4 : c == SEARCH ? 5 : 0;
    }

    /**
     * The text of each loaded event, by event id, for the search.
     */
    final void buildSearchIndex() {
        subscriptions.add(Observable.create(SearchIndexBuilder.of(this))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Map<String, String>>() {
                    @Override
                    public void onNext(Map<String, String> index) {
                        searchIndex = index;
                        if (searchQuery != null) {
                            showChildrenItems(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "Failed to index the events");
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    final void indexEvents(Subscriber subscriber) {
        Map<String, String> index = new HashMap<>();
        for (EventChild2 c : childrenItems) {
            index.put(c.id, ((c.title == null ? "" : c.title) + " " + (c.subtitle == null ? "" : c.subtitle)).toLowerCase());
        }
        subscriber.onNext(index);
        subscriber.onCompleted();
    }

    /**
     * Lists the search bar, the filter bar and the active filters, then the events (those the
     * search matches while searching), the no-result row when there are none, and the load-more
     * row unless noLoadMore, while searching or after an empty page.
     */
    final void showChildrenItems(boolean noLoadMore) {
        int cols = computeNumberOfColumns();
        ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).setSpanCount(cols);
        cardCellDefiner.computeAndSetCardAttributes(serverResponse.eventPool.childrenConfig, displayMetrics, cols);

        List<EventChild2> items = new ArrayList<>();
        items.add(SEARCH);
        if (!rootTag.children.isEmpty()) {
            items.add(FILTERS);
            for (String tagId : selectedSubfiltersByNode.get(ROOT_TAG_ID)) {
                items.add(new EventChild2.Builder().id(ACTIVE_FILTER_ID_PREFIX + tagId).title(filtersById.get(tagId).value).build());
            }
        }
        List<EventChild2> shown = childrenItems;
        if (searchQuery != null) {
            Set<String> ids = (Set<String>) Stream.of(searchIndex)
                    .filter(SearchMatchFilter.of(this))
                    .map(SearchIndexEntryKey.of())
                    .collect(Collectors.toSet());
            shown = (List<EventChild2>) Stream.of(childrenItems).filter(EventIdsFilter.of(ids)).collect(Collectors.toList());
        }
        items.addAll(shown);
        if (shown.isEmpty()) {
            items.add(NO_RESULTS);
        }
        if (!noLoadMore && searchQuery == null && !serverResponse.eventPool.childrenItems.isEmpty()) {
            items.add(LOAD_MORE);
        }
        RecyclerAdapter<EventChild2> adapter = (RecyclerAdapter<EventChild2>) recyclerView.getAdapter();
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    static boolean isAmongIds(Set ids, EventChild2 c) {
        return ids.contains(c.id);
    }

    final boolean matchesSearch(Map.Entry entry) {
        return ((String) entry.getValue()).contains(searchQuery.toLowerCase());
    }

    static Object eventIdOf(Map.Entry entry) {
        return entry.getKey();
    }

    /**
     * Shows the children of a node of the tag tree in a dialog; a child with children of its own
     * opens in the next dialog, the back stack holding the ids of the nodes above.
     */
    final void showTree(Context context, EventTag2 node, Deque<String> backStack) {
        List<EventTag2> items = node.children;
        Holder<Dialog> holder = new Holder<>();
        View content = LayoutInflater.from(context).inflate(R.layout.events_2_filter_dialog, null);
        ((TextView) content.findViewById(R.id.events_2_filter_dialog_title)).setText(node.value);
        View back = content.findViewById(R.id.events_2_filter_dialog_back);
        back.setVisibility(backStack.isEmpty() ? View.GONE : View.VISIBLE);
        back.setOnClickListener(FilterTreeBackListener.of(this, holder, backStack));
        ListView list = content.findViewById(R.id.events_2_filter_dialog_list);
        list.setAdapter(new LazyAdapter<>(context, items, R.layout.events_2_filter_row, new FilterRowPreparator(this, node, backStack)));
        list.setOnItemClickListener(FilterTreeItemClickListener.of(this, items, holder, backStack, node));
        holder.value = new AlertDialog.Builder(context)
                .setView(content)
                .setPositiveButton(R.string.events_2_done, FilterTreeDoneListener.of())
                .show();
    }

    final void showParentTree(Holder holder, Deque backStack, View v) {
        showTree(v.getContext(), filtersById.get((String) backStack.pop()), backStack);
        ((Dialog) holder.value).dismiss();
    }

    static void dismissTree(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    static void dismissHeldDialog(Holder holder) {
        ((Dialog) holder.value).dismiss();
    }

    final void openTreeItem(List items, Holder holder, Deque backStack, EventTag2 node, AdapterView parent, View view, int position, long id) {
        EventTag2 tag = (EventTag2) items.get(position);
        if (tag.children != null) {
            backStack.push(node.id);
            showTree(view.getContext(), tag, backStack);
            view.post(HeldDialogDismisser.of(holder));
        } else {
            ((CompoundButton) view.findViewById(R.id.events_2_filter_toggle)).toggle();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // built once a reply is there: PoolReplyObserver invalidates the menu after each
        if (serverResponse == null)
            return;
        if (!rootTag.children.isEmpty()) {
            MenuItem filter = menu.add(R.string.events_2_filter);
            filter.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            filter.setOnMenuItemClickListener(FilterMenuListener.of(this));
        }
        MenuItem refresh = menu.add(R.string.events_2_refresh);
        refresh.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        refresh.setOnMenuItemClickListener(RefreshMenuListener.of(this));
    }

    final void showFilterTreeOn(ValriVikActivity a) {
        showTree(a, rootTag, new ArrayDeque<>());
    }

    final boolean onFilterMenuClick(MenuItem item) {
        safeCallOnParent(ValriVikActivity.class, FilterTreeOpener.of(this));
        return true;
    }

    final boolean onRefreshMenuClick(MenuItem item) {
        updateDisplay(true, false);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateDisplay(false, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        pullRefreshLayout.setRefreshing(false);
        subscriptions.clear();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_RECYCLERVIEW_KEY, recyclerView.getLayoutManager().onSaveInstanceState());
    }

    /**
     * Fetches the first page of this tab's events, or the next one when loadMore. Every tab asks in
     * the same form, as PoolReplyObserver re-keys the call under the category the server chose.
     */
    final void updateDisplay(boolean forceRefresh, boolean loadMore) {
        subscriptions.clear();
        EventPoolRequest2 req = new EventPoolRequest2.Builder()
                .id(poolId)
                .userTickets(storage.getTickets())
                .favoriteEventItemIds(storage.getFavoriteItems())
                .skipFirstN(loadMore ? childrenItems.size() : 0)
                .categoryId(categId)
                .tagIds(new HashSet<>(selectedTagIds))
                .build();
        ObservableThriftCall<EventPoolReply2> call = worker.createOrGetObservableCall(req);
        subscriptions.add(call.subscribeToWorkingStateChange(PoolWorkingStateObserver.of(this, req, loadMore)));
        if (forceRefresh) call.invalidateCache();
        subscriptions.add(call.subscribeToData(new PoolReplyObserver(this, call, loadMore, req)));
    }

    final void showWorkingState(EventPoolRequest2 req, boolean loadMore, boolean isWorking) {
        Timber.v("working=" + isWorking + " on " + req);
        if (!loadMore) {
            pullRefreshLayout.setRefreshing(isWorking);
        }
    }

    /**
     * Reads the tag tree of the reply under a root and, for every tag, the selected leaf tags
     * under it.
     */
    final void processFilters() {
        rootTag = new EventTag2.Builder().id(ROOT_TAG_ID).value(getString(R.string.events_2_filters))
                .children(serverResponse.tags == null ? new ArrayList<>() : serverResponse.tags).build();
        filtersById = new HashMap<>();
        selectedSubfiltersByNode = new HashMap<>();
        addToFilters(rootTag);
    }

    private Set<String> addToFilters(EventTag2 tag) {
        filtersById.put(tag.id, tag);
        Set<String> selected = new HashSet<>();
        for (EventTag2 child : tag.children == null ? new ArrayList<EventTag2>() : tag.children) {
            selected.addAll(addToFilters(child));
            if (child.children == null && selectedTagIds.contains(child.id)) {
                selected.add(child.id);
            }
        }
        selectedSubfiltersByNode.put(tag.id, selected);
        return selected;
    }

    final void addFilter(String tagId) {
        trackEvent("AddFilter", tagId);
        selectedTagIds.add(tagId);
        updateDisplay(false, false);
    }

    final void removeFilter(String tagId) {
        trackEvent("RemoveFilter", tagId);
        selectedTagIds.remove(tagId);
        updateDisplay(false, false);
    }

    /**
     * A new ticket may change what the app offers; this app fetches no config from the server, so
     * the change is only logged.
     */
    final void triggerGetConfig() {
        Timber.i("User tickets changed: " + storage.getTickets().size() + " ticket(s)");
    }

    private int computeNumberOfColumns() {
        float cols = 1;
        EventChildConfig2 style = serverResponse.eventPool.childrenConfig;
        if (style.minWidth != null) {
            cols = Math.max(1, DisplayUtils.px2dp(displayMetrics.density, displayMetrics.widthPixels) / style.minWidth);
        }
        return (int) cols;
    }

    private void setFullSpan(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
            view.setLayoutParams(layoutParams);
        }
    }
}
