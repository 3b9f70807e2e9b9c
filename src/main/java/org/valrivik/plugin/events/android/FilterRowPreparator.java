/*
 * Binds one filter tag to the views of a filter-tree row. resources lists the view ids. For each
 * id, content returns either display data (title, subtitle, thumbnail image) or a Customizer whose
 * callback later adjusts that view. The customizer callbacks call back into this class to set
 * visibility, restore the toggle state and wire listeners. Selection state lives in the fragment's
 * selectedSubfiltersByNode map, keyed by node id. Toggling a leaf updates the entry for the
 * current node and for every node on the back stack.
 */
package org.valrivik.plugin.events.android;

import android.text.Html;
import android.view.View;
import android.widget.CompoundButton;

import java.util.Deque;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.valrivik.platform.android.core.ValriVikActivity;
import org.valrivik.platform.android.ui.adapter.LazyAdapter;
import org.valrivik.platform.android.utils.Preparator;
import org.valrivik.plugin.events.R;
import org.valrivik.plugin.events.thrift.EventTag2;

class FilterRowPreparator implements Preparator<EventTag2> {
    final EventPoolTabFragment fragment;
    /**
     * Holds the ids of the nodes opened before the current one. attachToggleListener copies them
     * into a String set, so the elements must be strings.
     */
    final Deque backStack;
    /**
     * The tree node whose children this preparator renders. Its id keys the selection set that
     * customizeToggle reads to restore each toggle.
     */
    final EventTag2 node;

    FilterRowPreparator(EventPoolTabFragment fragment, EventTag2 node, Deque backStack) {
        this.fragment = fragment;
        this.node = node;
        this.backStack = backStack;
    }

    /**
     * Each id here has a branch in content. An id that content does not handle yields null.
     */
    public int[] resources() {
        return new int[]{R.id.events_2_filter_thumb_holder, R.id.events_2_filter_title, R.id.events_2_filter_subtitle, R.id.events_2_filter_toggle, R.id.events_2_filter_thumb, R.id.events_2_filter_info_button, R.id.events_2_filter_info_button_holder, R.id.events_2_filter_parent_hint};
    }

    public Object content(int res, EventTag2 item) {
        Object ret = null;
        if (res == R.id.events_2_filter_title) {
            // The map must hold a set for every item id. The title is drawn bold when any
            // subfilter under that item is selected.
            Set<String> selectedSubfilters = this.fragment.selectedSubfiltersByNode.get(item.id);
            ret = item.value;
            if (!selectedSubfilters.isEmpty()) {
                // Html.fromHtml turns the string into a styled Spanned, so the view shows bold
                // text instead of the literal tags.
                ret = Html.fromHtml("<b>" + ret + "</b>");
            }
        } else if (res == R.id.events_2_filter_subtitle) {
            Set<String> selectedSubfilters = this.fragment.selectedSubfiltersByNode.get(item.id);
            int selectedSubfiltersCount = selectedSubfilters.size();
            // With no selection, ret stays null. With one selection, the subtitle shows that
            // filter's own value. With three, it shows "3 " followed by the active-filters string.
            if (selectedSubfiltersCount != 0) {
                if (selectedSubfiltersCount > 1) {
                    ret = selectedSubfiltersCount + " " + this.fragment.getString(R.string.events_2_active_filters);
                } else {
                    // The single selected id is looked up in filtersById so the subtitle shows its
                    // display value, not the raw id.
                    ret = this.fragment.filtersById.get(selectedSubfilters.iterator().next()).value;
                }
            }
        } else if (res == R.id.events_2_filter_toggle) {
            // The toggle gets a Customizer instead of data, so customizeToggle receives the actual
            // view and can change its state and listener.
            ret = new LazyAdapter.Customizer(null, FilterToggleCustomizer.of(this, item, this.node, this.backStack));
        } else if (res == R.id.events_2_filter_thumb) {
            if (item.thumbnail != null) {
                // The {pixelPointRatio} placeholder is replaced by the screen density, for example
                // 2.0 for a density of 2. An empty URI, a failed load and a pending load all show
                // a transparent drawable. A null thumbnail leaves ret null.
                ret = new LazyAdapter.ImageWithOptions(item.thumbnail.replace("{pixelPointRatio}", this.fragment.displayMetrics.density + ""), LazyAdapter.displayImageOptionsBuilder().showImageForEmptyUri(R.drawable.sdk_transparent).showImageOnFail(R.drawable.sdk_transparent).showImageOnLoading(R.drawable.sdk_transparent).build());
            }
        } else if (res == R.id.events_2_filter_thumb_holder) {
            ret = new LazyAdapter.Customizer(null, FilterThumbHolderCustomizer.of(item));
        } else if (res == R.id.events_2_filter_info_button) {
            ret = new LazyAdapter.Customizer(-3, FilterInfoButtonCustomizer.of(this, item));
        } else if (res == R.id.events_2_filter_info_button_holder) {
            ret = new LazyAdapter.Customizer(null, FilterInfoHolderCustomizer.of(item));
        } else if (res == R.id.events_2_filter_parent_hint) {
            ret = new LazyAdapter.Customizer(null, FilterParentHintCustomizer.of(item));
        }
        return ret;
    }

    // Toggle is only shown for leaf filters; the listener is attached after the checked state is restored
    final void customizeToggle(EventTag2 item, EventTag2 node, Deque backStack, View v) {
        v.setVisibility(item.children != null ? View.GONE : View.VISIBLE);
        ((CompoundButton) v).setOnCheckedChangeListener(null);
        ((CompoundButton) v).setChecked(this.fragment.selectedSubfiltersByNode.get(node.id).contains(item.id));
        // Clearing the listener first and attaching the new one from a posted runnable means
        // setChecked cannot fire toggleFilter. Without this, restoring a row would change the
        // selection.
        v.post(FilterToggleListenerAttacher.of(this, backStack, node, v, item));
    }

    /**
     * Builds the ancestor set from the back stack plus the current node. For example, stack [root,
     * music] and node jazz give {root, music, jazz}; the HashSet drops a repeated id. The copy is
     * taken now, so later changes to the deque do not change which nodes this toggle updates.
     */
    final void attachToggleListener(Deque backStack, EventTag2 node, View view, EventTag2 item) {
        Set<String> ancestors = new HashSet<>(backStack);
        ancestors.add(node.id);
        ((CompoundButton) view)
                .setOnCheckedChangeListener(FilterToggleListener.of(this, ancestors, item));
    }

    // Keeps the selection of every ancestor node in sync with the toggled filter
    final void toggleFilter(Set<String> ancestors, EventTag2 item, CompoundButton button, boolean isChecked) {
        // Every ancestor must have a set in the map, or get throws NullPointerException. Set add
        // and remove ignore duplicates and absent ids, so repeating the same checked state leaves
        // the sets as they were.
        if (isChecked) {
            for (String ancestor : ancestors) {
                this.fragment.selectedSubfiltersByNode.get(ancestor).add(item.id);
            }
            this.fragment.addFilter(item.id);
        } else {
            for (String ancestor : ancestors) {
                this.fragment.selectedSubfiltersByNode.get(ancestor).remove(item.id);
            }
            this.fragment.removeFilter(item.id);
        }
    }

    /**
     * Rows without a thumbnail collapse the holder with GONE, so it takes no layout space.
     */
    static void customizeThumbHolder(EventTag2 item, View v) {
        v.setVisibility(item.thumbnail == null ? View.GONE : View.VISIBLE);
    }

    final void customizeInfoButton(EventTag2 item, View v) {
        v.setOnClickListener(FilterInfoClickListener.of(this, item));
    }

    static void openMoreInfo(EventTag2 item, ValriVikActivity activity) {
        activity.openUrl(item.moreInfoUrl);
    }

    final void openMoreInfoOnParent(EventTag2 item, View clicked) {
        // Hands a FilterInfoOpener to safeCallOnParent with ValriVikActivity as the required type.
        // The clicked view is unused.
        this.fragment.safeCallOnParent(ValriVikActivity.class, FilterInfoOpener.of(item));
    }

    static void customizeInfoButtonHolder(EventTag2 item, View v) {
        // The info holder collapses when the tag has no more-info URL, so the button is not shown
        // for such tags.
        v.setVisibility(item.moreInfoUrl == null ? View.GONE : View.VISIBLE);
    }

    static void customizeParentHint(EventTag2 item, View v) {
        // The parent hint is the inverse of the toggle: it is shown for items with children and
        // hidden for leaves.
        v.setVisibility(item.children == null ? View.GONE : View.VISIBLE);
    }

    /**
     * Does nothing. Its signature differs from Object.finalize, so it is an overload, not the
     * finalizer.
     */
    public void finalize(Map<String, Object> map, EventTag2 item) {
    }
}
