// Stand-in: Login with Amazon SDK (com.amazon.identity.auth.device), which no registry serves.
// Only the members the tree uses: the record of an interactive request, built from its id and
// extras (o/InteractiveRequest.createRecord) and handed to o/RecordCallback.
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
