/*
 * Checks each request's URL protocol against a name that decrypt builds at runtime, and hands
 * accepted requests to one background thread as a SendRequestTask. Rejected or unparsable URLs are
 * answered at once through the callback with false and a message. The static counters are
 * rewritten modulo 128 on each path and do not change which branch runs.
 */
package o;

import android.graphics.Color;
import android.view.KeyEvent;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpsRequestSender implements RequestSender {
    private static int primaryCounter = 1;
    private static int secondaryCounter;
    private static long cipherKey = -7215549597828212058L;
    private static char cipherCharKey;
    private static int cipherIntKey = 0;
    /**
     * A single worker thread runs tasks one at a time in submission order, so requests from this
     * sender never overlap.
     */
    final private ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory("ConvivaAndroidHttpsInterface"));

    @Override
    public void send(final String requestId, final String url, final String body, final String contentType, int timeoutMillis, final ResultCallback callback) {
        try {
            // Only an exact match with the decoded protocol name queues the request; new URL runs
            // first, so a malformed string goes to the catch below instead.
            if (new URL(url).getProtocol().equals(HttpsRequestSender.decrypt(Color.blue(0) + 1811723497, (char) (58185 - (KeyEvent.getMaxKeyCode() >> 16)), new char[]{}, new char[]{}, new char[]{}).intern())) {
                SendRequestTask sendRequestTask = new SendRequestTask();
                sendRequestTask.setup(requestId, url, body, contentType, timeoutMillis, callback);
                this.executor.submit(sendRequestTask);
                secondaryCounter = ((primaryCounter + 27) % 128);
                return;
            }
            primaryCounter = ((secondaryCounter + 111) % 128);
            // Any other protocol is refused without opening a connection and is reported as false
            // with a fixed message.
            callback.onResult(false, "plaintext connections not allowed");
        } catch (MalformedURLException e) {
            if (callback != null) {
                callback.onResult(false, e.toString());
            }
        }
    }

    /**
     * Executor shutdown stops new work, but tasks already queued still run; a later send would
     * make submit throw RejectedExecutionException, which send's catch does not handle.
     */
    @Override
    public void shutdown() {
        int i = secondaryCounter + 71;
        primaryCounter = (i % 128);
        if (i % 2 == 0) {
            this.executor.shutdown();
            Object[] objArr = null;
            int length = objArr.length;
            return;
        }
        this.executor.shutdown();
        int j = primaryCounter + 45;
        secondaryCounter = (j % 128);
        if (j % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    /**
     * Returns a string as long as encrypted. The cloned key and state are seeded with seed and
     * offset, then each step derives a new key char from state and key and XORs it with the
     * encrypted char and the three static keys. The caller's arrays stay unchanged.
     */
    private static String decrypt(int offset, char seed, char[] keyChars, char[] stateChars, char[] encrypted) {
        char[] key, state, result;
        // The lock is held for the whole loop because the loop index and scratch value live in
        // DecryptState's shared static fields.
        synchronized (DecryptState.lock) {
            key = keyChars.clone();
            state = stateChars.clone();
            key[0] = (char) (key[0] ^ seed);
            state[2] = (char) (state[2] + offset);
            int i = encrypted.length;
            result = new char[i];
            DecryptState.index = 0;
            while (DecryptState.index < i) {
                int j = (DecryptState.index + 2) % 4;
                int k = (DecryptState.index + 3) % 4;
                // % 65535 keeps the remainder as the next key char, and the / 65535 on the
                // following line keeps the carry in state.
                DecryptState.value = (char) ((state[j] + key[DecryptState.index % 4] * 32718) % 65535);
                state[k] = (char) ((state[j] + key[k] * 32718) / 65535);
                key[k] = DecryptState.value;
                result[DecryptState.index] = (char) (key[k] ^ encrypted[DecryptState.index] ^ HttpsRequestSender.cipherKey ^ HttpsRequestSender.cipherIntKey ^ HttpsRequestSender.cipherCharKey);
                ++DecryptState.index;
            }
            String str = new String(result);
            return str;
        }
    }
}
