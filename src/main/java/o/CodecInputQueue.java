/*
 * Moves MediaCodec input submissions off the caller's thread. queueInputBuffer and
 * queueSecureInputBuffer copy their arguments into a pooled QueuedAction and post it to a handler
 * on the given HandlerThread, where processMessage makes the real codec call and returns the
 * action to the pool. The handler runs messages in order, so a flush posts a marker message and
 * blocks on the condition variable until the handler thread reaches it. Codec exceptions raised on
 * the handler thread are kept in pendingError and rethrown by the next queue call. start must run
 * before any queue call, and shutdown flushes and quits the thread.
 */
package o;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ConditionVariable;
import androidx.media3.common.util.Util;
import androidx.media3.decoder.CryptoInfo;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

class CodecInputQueue {
    /**
     * Pool of reusable actions shared by every instance. Obtain runs on caller threads and recycle
     * runs on handler threads, so both lock on the deque itself.
     */
    private static final ArrayDeque<QueuedAction> pool = new ArrayDeque<>();
    /**
     * Static lock, so secure queue calls from all instances run one at a time.
     */
    private static final Object cryptoLock = new Object();
    private final MediaCodec codec;
    private final ConditionVariable condition;
    private Handler handler;
    private final HandlerThread handlerThread;
    /**
     * Holds only the first error raised on the handler thread. compareAndSet drops later ones
     * until maybeThrowPendingError clears the slot.
     */
    private final AtomicReference<RuntimeException> pendingError;
    private boolean started;

    public CodecInputQueue(MediaCodec mediaCodec, HandlerThread handlerThread) {
        this(mediaCodec, handlerThread, new ConditionVariable());
    }

    CodecInputQueue(MediaCodec mediaCodec, HandlerThread handlerThread, ConditionVariable condition) {
        this.codec = mediaCodec;
        this.handlerThread = handlerThread;
        this.condition = condition;
        this.pendingError = new AtomicReference<>();
    }

    /**
     * A second call is a no-op. After shutdown the same HandlerThread would be started again,
     * which Thread rejects with an IllegalThreadStateException, so an instance cannot be
     * restarted.
     */
    public void start() {
        if (this.started) {
            return;
        }
        this.handlerThread.start();
        this.handler = new Handler(this.handlerThread.getLooper()) {
            @Override // android.os.Handler
            public void handleMessage(Message message) {
                CodecInputQueue.this.processMessage(message);
            }
        };
        this.started = true;
    }

    /**
     * Rethrows any earlier codec failure before queueing. The handler must already exist, so start
     * has to have been called; otherwise obtainMessage is called on a null handler.
     */
    public void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {
        maybeThrowPendingError();
        QueuedAction obtainMessageParams = obtainMessageParams();
        obtainMessageParams.set(index, offset, size, presentationTimeUs, flags);
        Util.castNonNull(this.handler).obtainMessage(0, obtainMessageParams).sendToTarget();
    }

    public void queueSecureInputBuffer(int index, int offset, CryptoInfo sampleCryptoInfo, long presentationTimeUs, int flags) {
        maybeThrowPendingError();
        QueuedAction obtainMessageParams = obtainMessageParams();
        // Size is stored as 0 because the secure codec call takes its byte counts from the crypto
        // info instead.
        obtainMessageParams.set(index, offset, 0, presentationTimeUs, flags);
        // The sample's crypto info is copied into the action's own CryptoInfo, so the posted
        // message does not depend on the caller's object after this returns.
        copyCryptoInfo(sampleCryptoInfo, obtainMessageParams.cryptoInfo);
        Util.castNonNull(this.handler).obtainMessage(1, obtainMessageParams).sendToTarget();
    }

    public void flush() {
        if (this.started) {
            try {
                flushSync();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Leaves started false whether or not the queue was running. The flush discards any queued
     * work that has not yet run.
     */
    public void shutdown() {
        if (this.started) {
            flush();
            this.handlerThread.quit();
        }
        this.started = false;
    }

    /**
     * Unlike flush, keeps the actions already posted, so it returns only after each of them has
     * reached the codec.
     */
    public void waitForFlush() throws InterruptedException {
        sendFlushMessageAndBlock();
    }

    private void maybeThrowPendingError() {
        RuntimeException andSet = this.pendingError.getAndSet(null);
        if (andSet != null) {
            throw andSet;
        }
    }

    private void flushSync() throws InterruptedException {
        // Drops every queue message not yet handled, so the marker posted next is the only work
        // left and the block ends as soon as it runs.
        Assertions.checkNotNull(this.handler).removeCallbacksAndMessages(null);
        sendFlushMessageAndBlock();
    }

    private void sendFlushMessageAndBlock() throws InterruptedException {
        // The condition is closed before the marker is posted. If it were closed afterwards, a
        // fast handler could open it first and the block would then wait forever.
        this.condition.close();
        Assertions.checkNotNull(this.handler).obtainMessage(2).sendToTarget();
        this.condition.block();
    }

    private void processMessage(Message message) {
        int what = message.what;
        QueuedAction queuedAction = null;
        if (what != 0) {
            if (what != 1) {
                if (what != 2) {
                    // Unknown message codes are reported through pendingError as an
                    // IllegalStateException carrying the code.
                    this.pendingError.compareAndSet(null, new IllegalStateException(String.valueOf(message.what)));
                } else {
                    this.condition.open();
                }
            } else {
                queuedAction = (QueuedAction) message.obj;
                doQueueSecureInputBuffer(queuedAction.index, queuedAction.offset, queuedAction.cryptoInfo, queuedAction.presentationTimeUs, queuedAction.flags);
            }
        } else {
            queuedAction = (QueuedAction) message.obj;
            doQueueInputBuffer(queuedAction.index, queuedAction.offset, queuedAction.size, queuedAction.presentationTimeUs, queuedAction.flags);
        }
        // Only the two queue kinds carry an action, and it is recycled after the codec call has
        // returned. The flush marker has nothing to recycle.
        if (queuedAction != null) {
            recycle(queuedAction);
        }
    }

    private void doQueueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {
        try {
            this.codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags);
        } catch (RuntimeException e) {
            this.pendingError.compareAndSet(null, e);
        }
    }

    private void doQueueSecureInputBuffer(int index, int offset, MediaCodec.CryptoInfo cryptoInfo, long presentationTimeUs, int flags) {
        try {
            Object obj = cryptoLock;
            synchronized (obj) {
                this.codec.queueSecureInputBuffer(index, offset, cryptoInfo, presentationTimeUs, flags);
            }
        } catch (RuntimeException e) {
            this.pendingError.compareAndSet(null, e);
        }
    }

    /**
     * Takes from the front of the pool, or allocates when the pool is empty. A reused action keeps
     * the crypto arrays from its last use.
     */
    private static QueuedAction obtainMessageParams() {
        ArrayDeque<QueuedAction> arrayDeque = pool;
        synchronized (arrayDeque) {
            if (arrayDeque.isEmpty()) {
                return new QueuedAction();
            }
            return arrayDeque.removeFirst();
        }
    }

    private static void recycle(QueuedAction queuedAction) {
        ArrayDeque<QueuedAction> arrayDeque = pool;
        synchronized (arrayDeque) {
            arrayDeque.add(queuedAction);
        }
    }

    private static void copyCryptoInfo(CryptoInfo source, MediaCodec.CryptoInfo cryptoInfo) {
        cryptoInfo.numSubSamples = source.numSubSamples;
        cryptoInfo.numBytesOfClearData = copyOrReuse(source.numBytesOfClearData, cryptoInfo.numBytesOfClearData);
        cryptoInfo.numBytesOfEncryptedData = copyOrReuse(source.numBytesOfEncryptedData, cryptoInfo.numBytesOfEncryptedData);
        // A null key or iv keeps the previous array, and the check fails only if both the source
        // and the kept array are null.
        cryptoInfo.key = Assertions.checkNotNull(copyOrReuse(source.key, cryptoInfo.key));
        cryptoInfo.iv = Assertions.checkNotNull(copyOrReuse(source.iv, cryptoInfo.iv));
        cryptoInfo.mode = source.mode;
        // Encryption patterns exist only from API 24, so older devices get no pattern set.
        if (Util.SDK_INT >= 24) {
            cryptoInfo.setPattern(new MediaCodec.CryptoInfo.Pattern(source.encryptedBlocks, source.clearBlocks));
        }
    }

    // Copies into the destination when it is large enough, otherwise returns a fresh copy.
    private static int[] copyOrReuse(int[] source, int[] destination) {
        if (source == null) {
            return destination;
        }
        // Example: a kept array of length 4 and a 2-entry source means the first 2 slots are
        // overwritten and the array is reused, while the last 2 keep old values. A 6-entry source
        // gets a new copy of length 6.
        if (destination != null && destination.length >= source.length) {
            System.arraycopy(source, 0, destination, 0, source.length);
            return destination;
        }
        return Arrays.copyOf(source, source.length);
    }

    private static byte[] copyOrReuse(byte[] source, byte[] destination) {
        if (source == null) {
            return destination;
        }
        if (destination != null && destination.length >= source.length) {
            System.arraycopy(source, 0, destination, 0, source.length);
            return destination;
        }
        return Arrays.copyOf(source, source.length);
    }

    /**
     * Mutable holder for one queued call. Its fields are overwritten on each reuse, and cryptoInfo
     * is filled only for secure calls.
     */
    static class QueuedAction {
        public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
        public int flags;
        public int index;
        public int offset;
        public long presentationTimeUs;
        public int size;

        public void set(int index, int offset, int size, long presentationTimeUs, int flags) {
            this.index = index;
            this.offset = offset;
            this.size = size;
            this.presentationTimeUs = presentationTimeUs;
            this.flags = flags;
        }
    }
}
