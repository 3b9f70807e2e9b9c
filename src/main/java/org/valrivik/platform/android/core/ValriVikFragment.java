package org.valrivik.platform.android.core;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Function;

import org.valrivik.platform.android.io.ObservableServerMessageCall;
import org.valrivik.platform.android.tracker.GATracker;
import org.valrivik.platform.shared.utils.Holder;

import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public abstract class ValriVikFragment extends Fragment {

    //region Fragment - Tasks

    private String variant = null;

    private boolean isInViewPager = false; // true if fragment was ever inside a view pager (and thus setUserVisibleHint was called at least once)
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public ValriVikFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the host activity is a ValriVikActivity. The variant is captured once, at
        // creation.
        variant = ((ValriVikActivity) getActivity()).getVariant();
    }

    /**
     * Returns the same worker for the same class and variant, held by the fragment's child
     * fragment manager. Synchronized on the class.
     */
    protected static synchronized <T extends ValriVikWorker> T createOrGetWorker(ValriVikFragment fragment, Class<T> clazz) {
        Bundle args = new Bundle(); // used as UID

        String variant = ((ValriVikActivity) fragment.getActivity()).getVariant();
        if (variant != null) {
            args.putString(ValriVikWorker.ARG_VARIANT_KEY, variant);
        }

        // The tag combines the class name with the arguments' string form, so different variants
        // get different workers.
        String tag = clazz.getName() + "-" + args.toString(); // tag is the UID

        FragmentManager fm = fragment.getChildFragmentManager();
        T frag = (T) fm.findFragmentByTag(tag);
        if (frag == null) {
            try {
                frag = clazz.newInstance();
            } catch (java.lang.InstantiationException e) {
                throw new RuntimeException(e); // no default constructor
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e); // no default constructor
            }
            frag.setArguments(args);
            fm.beginTransaction().add(frag, tag).commit();
            // Commits at once, so the next call finds this worker by tag instead of adding a
            // duplicate.
            fm.executePendingTransactions(); // should ensure not null
        }
        return frag;
    }

    /**
     * Tries to cast the parent and activity classes to an expected type and to call a method on them,
     * but will fail gracefully if they are not of the right class.
     * First tries to call on parent fragment,
     * then on activity if parent fragment not compatible,
     * finally on appliction if activity not compatible.
     * Note: does not fail gracefully if function throws an exception.
     */
    public <T> void safeCallOnParent(Class<T> clazz, Consumer<T> function) {
        Fragment fragment = this.getParentFragment();
        FragmentActivity activity = getActivity();
        Application application = activity == null ? null : activity.getApplication();
        // Checks the parent fragment, then the activity, then the application, and calls only the
        // first match. With no match, the function is not called.
        if (fragment != null && clazz.isAssignableFrom(fragment.getClass())) {
            function.accept((T) fragment);
        } else if (activity != null && clazz.isAssignableFrom(activity.getClass())) {
            function.accept((T) activity);
        } else if (application != null && clazz.isAssignableFrom(application.getClass())) {
            function.accept((T) application);
        }
    }

    //endregion

    //region {parent if exists}-{current}

    public <T, V> V safeFunctionCallOnParent(Class<T> clazz, Function<T, V> function) {
        // With no matching candidate, the holder's initial value is returned.
        final Holder<V> holder = new Holder<>();
        safeCallOnParent(clazz, o -> holder.value = function.apply(o));
        return holder.value;
    }

    protected String provideScreenName() {
        return null;
    }

    /**
     * When recursive, walks up parent fragments until one provides a screen name. This fragment's
     * variant is used as a prefix: variant "a" and screen "Home" give "a-Home".
     */
    private String getScreenNameWithVariant(boolean recursive) {
        ValriVikFragment fragment = this;
        if (recursive) {
            while (fragment != null && fragment.provideScreenName() == null) {
                fragment = (ValriVikFragment) fragment.getParentFragment();
            }
        }
        String screenName = fragment == null ? null : fragment.provideScreenName();
        if (screenName == null) {
            screenName = null;
        } else if (variant != null) {
            screenName = variant + "-" + screenName;
        }
        return screenName;
    }

    /**
     * Tracks a user event under the screen name of this fragment or its closest parent providing one.
     */
    public void trackEvent(String action, String label) {
        String s = getScreenNameWithVariant(true);
        if (s != null) {
            GATracker.getInstance().sendEvent("UserAction", s +"-" + action, label, null);
            Timber.i("[EVENT] " + s + "-" + action + " (" + label + ")");
        }
    }

    private void reportScreenView() {
        // Non-recursive, so only fragments that name their own screen report views.
        String s = getScreenNameWithVariant(false);
        if (s != null) {
            GATracker.getInstance().sendScreen(s);
            Timber.i("[SCREEN] " + s);

            // make server call if context available
            Context c = getContext();
            if (c != null) {
                // Kept so that it is cancelled in onPause.
                subscriptions.add(ObservableServerMessageCall.executeCall(c, this, s, this::trackEvent));
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Once in a view pager, views are reported on becoming visible, and onResume reports
        // only the visible page. A pager makes its first page visible before the page is created,
        // so that page is reported by onResume.
        isInViewPager = true;
        if (isVisibleToUser && isResumed()) {
            reportScreenView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isInViewPager || getUserVisibleHint()) {
            reportScreenView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // clear() unsubscribes all but keeps the composite usable for later adds.
        subscriptions.clear(); // cancels all subscriptions
    }

    //endregion
}
