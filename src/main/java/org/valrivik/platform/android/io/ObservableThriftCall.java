package org.valrivik.platform.android.io;

import android.content.Context;

import com.annimon.stream.function.Function;
import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.ThriftException;
import com.microsoft.thrifty.protocol.MessageMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.service.TMessageType;
import com.microsoft.thrifty.transport.Transport;

import org.valrivik.platform.android.cache.CacheRefreshError;
import org.valrivik.platform.android.cache.FromCacheBecauseError;
import org.valrivik.platform.android.cache.ThriftyCacheUsageMode;
import org.valrivik.platform.android.core.PCAndroidConfig;
import org.valrivik.platform.android.ui.WorkingStateObserver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSource;
import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

import timber.log.Timber;

/**
 * One server call as an observable: it posts the Thrift call to the plugin's server off the main
 * thread and delivers the reply on the main thread. Unless dynamic, the last reply or error is kept
 * for new subscribers until {@link #invalidateCache()}; a disk cache can be added with
 * {@link #setCacheMode}.
 */
public class ObservableThriftCall<T> {

    private final Context context;
    private final ThriftMethodCall<T> call;
    private final RequestInfo info;
    private final Function<T, Boolean> isErrorReply;
    private final Object request;
    private final boolean dynamic;

    private ThriftyCacheUsageMode cacheMode = null; // no disk cache
    private ThriftySerializer<T> serializer;
    private boolean userPrivate;
    private Function<T, Boolean> keepInCacheCondition = reply -> true;
    private Function<File, Boolean> useCachedObjectCondition = file -> true;

    private final BehaviorSubject<Boolean> workingState = BehaviorSubject.create(false);
    private Observable<T> kept;

    /**
     * @param isErrorReply true for a reply that counts as an error
     * @param request      what the call asks, which names its disk cache file
     * @param dynamic      true for calls that change something on the server: each subscription
     *                     calls anew and nothing is kept
     */
    public ObservableThriftCall(Context context, ThriftMethodCall<T> call, RequestInfo info,
                                Function<T, Boolean> isErrorReply, Object request, boolean dynamic) {
        this.context = context.getApplicationContext();
        this.call = call;
        this.info = info;
        this.isErrorReply = isErrorReply;
        this.request = request;
        this.dynamic = dynamic;
    }

    /**
     * @param userPrivate true for replies that are the signed-in user's own: their file is kept
     *                    out of the cache folder and out of backups
     */
    public void setCacheMode(ThriftyCacheUsageMode mode, Adapter<T, ? extends StructBuilder<T>> adapter, boolean userPrivate) {
        this.cacheMode = mode;
        this.serializer = new ThriftySerializer<>(adapter);
        this.userPrivate = userPrivate;
    }

    /**
     * Only replies that meet it are written to the disk cache.
     */
    public void setKeepInCacheCondition(Function<T, Boolean> condition) {
        this.keepInCacheCondition = condition;
    }

    /**
     * A cache file is used only when it meets it.
     */
    public void setUseCachedObjectCondition(Function<File, Boolean> condition) {
        this.useCachedObjectCondition = condition;
    }

    public synchronized Subscription subscribeToData(Observer<T> observer) {
        if (dynamic) {
            return observable().subscribe(observer);
        }
        if (kept == null) {
            kept = observable().replay(1).autoConnect();
        }
        return kept.subscribe(observer);
    }

    /**
     * The observer is told the current state at once, then each change.
     */
    public Subscription subscribeToWorkingStateChange(WorkingStateObserver observer) {
        return workingState.subscribe(observer::workingStateChanged);
    }

    /**
     * The next subscriber calls the server anew instead of getting the kept reply.
     */
    public synchronized void invalidateCache() {
        kept = null;
    }

    /**
     * The given reply replaces the kept one, in memory and on disk.
     */
    public synchronized void modifyCache(T reply) {
        kept = Observable.just(reply);
        writeCache(reply);
    }

    private Observable<T> observable() {
        Observable<T> fetch = Observable.fromCallable(this::fetch);
        if (cacheMode == ThriftyCacheUsageMode.USE_CACHE_ON_ERROR) {
            fetch = fetch.onErrorResumeNext(e -> {
                T cached = readCache();
                return Observable.error(cached == null ? e : new FromCacheBecauseError(cached, e));
            });
        } else if (cacheMode == ThriftyCacheUsageMode.EMIT_TWICE) {
            final Observable<T> fresh = fetch;
            fetch = Observable.defer(() -> {
                T cached = readCache();
                return cached == null ? fresh : fresh
                        .onErrorResumeNext(e -> Observable.error(new CacheRefreshError(cached, e)))
                        .startWith(cached);
            });
        }
        return fetch
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> workingState.onNext(true))
                .observeOn(AndroidSchedulers.mainThread(), true)
                .doOnTerminate(() -> workingState.onNext(false));
    }

    private T fetch() throws Exception {
        String url = "https://" + PCAndroidConfig.PC_ANDR_CFG.getString("SERVER_ADDRESS") + "/" + info.pluginId()
                + (info.variant() == null ? "" : "/" + info.variant());
        Request req = new Request.Builder().url(url).post(new ThriftRequestBody<>(call, info.id())).build();
        try (Response resp = ValriVikHttpClient.get(context).newCall(req).execute()) {
            if (!resp.isSuccessful()) {
                throw new IOException("Bad server response: status code " + resp.code());
            }
            BufferedSource source = resp.body().source();
            Protocol protocol = new StrictBinaryProtocol(new Transport() {
                @Override
                public int read(byte[] buffer, int offset, int count) throws IOException {
                    return source.read(buffer, offset, count);
                }

                @Override
                public void write(byte[] buffer, int offset, int count) {
                    throw new UnsupportedOperationException("read-only transport");
                }

                @Override
                public void flush() {
                }

                @Override
                public void close() {
                }
            });
            MessageMetadata metadata = protocol.readMessageBegin();
            if (metadata.type == TMessageType.EXCEPTION) {
                throw ThriftException.read(protocol);
            }
            T reply = call.receive(protocol, metadata);
            protocol.readMessageEnd();
            if (isErrorReply.apply(reply)) {
                throw new IOException("Error reply to " + call.name + ": " + reply);
            }
            writeCache(reply);
            return reply;
        }
    }

    private File cacheFile() {
        File dir = userPrivate ? context.getNoBackupFilesDir() : context.getCacheDir();
        String name = info.pluginId() + "-" + info.variant() + "-" + call.name + "-"
                + UUID.nameUUIDFromBytes(String.valueOf(request).getBytes());
        return new File(dir, name);
    }

    private void writeCache(T reply) {
        if (serializer == null || !keepInCacheCondition.apply(reply)) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(cacheFile())) {
            out.write(serializer.toByteArray(reply));
        } catch (IOException e) {
            Timber.w(e, "Could not write the cache of %s", call.name);
        }
    }

    private T readCache() {
        File file = serializer == null ? null : cacheFile();
        if (file == null || !file.exists() || !useCachedObjectCondition.apply(file)) {
            return null;
        }
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            byte[] bytes = new byte[(int) in.length()];
            in.readFully(bytes);
            return serializer.fromByteArray(bytes);
        } catch (IOException | RuntimeException e) {
            Timber.w(e, "Could not read the cache of %s", call.name);
            return null;
        }
    }
}
