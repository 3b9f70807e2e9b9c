package org.valrivik.platform.android.io;

import org.apache.http.impl.client.DefaultHttpClient;
import org.valrivik.platform.android.core.PluginController;

import java.io.IOException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Legacy: a request that runs off the main thread and hands its result or error to a controller
 * on the main thread.
 *
 * @param <C> The controller that receives the result.
 * @param <A> The argument of the request.
 * @param <R> The result of the request.
 */
public abstract class RawRequest<C extends PluginController, A, R> {

    protected abstract R runInBackground(DefaultHttpClient client, A arg) throws IOException;

    protected abstract void onResult(C controller, R result);

    protected abstract void onError(C controller, Exception e);

    /**
     * Whether the request counts among the requests in flight.
     */
    protected boolean shouldCountRequest() {
        return true;
    }

    public void start(C controller, A arg) {
        Observable.fromCallable(() -> runInBackground(new DefaultHttpClient(), arg))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> onResult(controller, r), e -> onError(controller, (Exception) e));
    }
}
