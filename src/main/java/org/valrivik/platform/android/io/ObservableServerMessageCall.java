/*
 * Fetches server-defined popup messages for one screen on a background thread and shows each one
 * not yet seen as a dialog on the main thread. executeCall first builds an action performer whose
 * callbacks mark a message as seen, leave the current screen or open a URL. An observable then
 * runs MessageLoaderRequest.executeCall with an OkHttp-backed fetch function and emits each
 * returned popup definition. The observer skips popups already recorded in the model and shows the
 * rest. Unsubscribing the returned Subscription cancels HTTP calls still in flight.
 */
package org.valrivik.platform.android.io;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.valrivik.platform.android.core.GlobalContext;
import org.valrivik.platform.android.core.GlobalModel;
import org.valrivik.platform.android.core.ValriVikActivity;
import org.valrivik.platform.android.core.ValriVikFragment;
import org.valrivik.platform.android.utils.lambdas.Consumer2;
import org.valrivik.platform.android.utils.lambdas.ThrowingFunction;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

import timber.log.Timber;

public class ObservableServerMessageCall {

    public static Subscription executeCall(
            Context context,
            ValriVikFragment fragment,
            String screenNameWithVariant,
            Consumer2<String, String> trackFunction
    ) {
        final GlobalContext gc = (GlobalContext)context.getApplicationContext();
        final GlobalModel m = gc.getModel();

        MessageLoaderRequest.ActionPerformer ap = new MessageLoaderRequest.ActionPerformer();
        // Records the first argument as an appeared message id in the shared model, the same model
        // the observer checks before showing a popup.
        ap.neverShowAgain = s -> m.messageHasAppeared(s.get(0));
        ap.exitThisView = s -> {
            // getActivity returns null once the fragment is detached, so that case is only logged
            // instead of crashing.
            FragmentActivity a = fragment.getActivity();
            if (a != null) {
                a.onBackPressed();
            } else {
                Timber.e("We need to exit the view, but we couldn't get a handle of the activity");
            }
        };
        ap.openUrl = s -> {
            // The cast requires the host activity to be a ValriVikActivity.
            ValriVikActivity a = (ValriVikActivity)fragment.getActivity();
            if (a != null) {
                a.openUrl(s.get(0));
            } else {
                Timber.e("We need to open a url, but we couldn't get a handle of the activity");
            }
        };

        Observable<MessageLoaderRequest.PopupDefiner> observable =
                Observable.<MessageLoaderRequest.PopupDefiner>create(subscriber -> {
                    try {
                        Timber.v("SERVER MESSAGE CALL STARTED ");

                        // Each fetch builds a fresh GET request, blocks on execute and returns the
                        // whole body as a string.
                        ThrowingFunction<String, String, IOException> fileGetContents = url -> {
                            okhttp3.Request req = new okhttp3.Request.Builder().url(url).get().build();
                            Call call = ValriVikHttpClient.get(gc).newCall(req);
                            // Cancel the HTTP call when the subscriber unsubscribes
                            subscriber.add(Subscriptions.create(call::cancel));
                            Response response = call.execute();
                            return response.body().string();
                        };


                        // Receives the ids of messages already seen, the fetch function and the
                        // app's JSON localizer, and returns the popups to offer for this screen.
                        List<MessageLoaderRequest.PopupDefiner> resp = MessageLoaderRequest.executeCall(
                                gc,
                                screenNameWithVariant,
                                m.getAllAppearedMessages(),
                                fileGetContents,
                                gc::getLocalizedStringFromJsonObject
                        );

                        for (MessageLoaderRequest.PopupDefiner pd : resp) {
                            subscriber.onNext(pd);
                        }
                        subscriber.onCompleted();
                    } catch (IOException e) {
                        subscriber.onError(e);
                    } finally {
                        Timber.v("SERVER MESSAGE CALL FINISHED ");
                    }
                });

        Observer<MessageLoaderRequest.PopupDefiner> observer = new Observer<MessageLoaderRequest.PopupDefiner>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {
                // A failed query is only logged, so the screen simply shows no popups.
                Timber.w(e, "Failed to query for server messages");
            }

            @Override
            public void onNext(MessageLoaderRequest.PopupDefiner pd) {
                // The model is checked again at delivery time because a message may have been
                // marked as seen after the request started.
                if (!m.hasMessageAppeared(pd.id)) {
                    MessageLoaderRequest.showDialog(context, pd, ap, trackFunction);
                }
            }
        };

        // subscribeOn keeps the blocking execute off the main thread, and observeOn moves
        // showDialog back onto it, since dialogs must be created on the UI thread.
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
