package com.instabug.commons.metadata;

import com.instabug.crash.models.CrashMetadata;

/** Turns a sent ANR or crash (the SDK's models) into the metadata handed to OnCrashSentCallback. */
public interface CrashMetadataConverter {
    CrashMetadata toCrashMetadata(com.instabug.anr.model.a anr);

    CrashMetadata toCrashMetadata(com.instabug.crash.models.a crash);
}
