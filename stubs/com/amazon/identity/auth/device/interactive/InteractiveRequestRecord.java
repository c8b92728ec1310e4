// Stand-in: Login with Amazon SDK (com.amazon.identity.auth.device), which no registry serves.
// The record of one interactive (browser) request: its id and the extras it was made with.
// The tree's o/AggregateInteractiveListener passes it on to its listeners; o/InteractiveRequest
// makes one from its request id and its dispatcher's extras (createRecord); o/RecordCallback takes it.
package com.amazon.identity.auth.device.interactive;

import android.os.Bundle;

public final class InteractiveRequestRecord {
    private final String requestId;
    private final Bundle requestExtras;

    public InteractiveRequestRecord(String requestId, Bundle requestExtras) {
        this.requestId = requestId;
        this.requestExtras = requestExtras;
    }
}
