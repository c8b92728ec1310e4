/*
 * Represents the crop-image step of a flow. The main constructor passes the CROP_IMAGE state up to
 * FlowState, then stores the image path, a cancel flag and the source as serializable extras under
 * the three key constants.
 */
package com.app.dream11.crop;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CropFlowState extends FlowState {

    public CropFlowState(String path, boolean cancel, String source) {
        super(FlowStates.CROP_IMAGE, null, 2, null);
        Intrinsics.checkNotNullParameter(path, "path");
        // The SOURCE key string is also the parameter name reported when source is null.
        Intrinsics.checkNotNullParameter(source, SOURCE);
        putExtra(IMAGE_PATH, (Serializable) path);
        // The flag is boxed so it can be stored as a Serializable extra.
        putExtra(IS_CANCEL, (Serializable) Boolean.valueOf(cancel));
        putExtra(SOURCE, (Serializable) source);
    }



    public static final String IMAGE_PATH = "image_path";
    public static final String IS_CANCEL = "cancel";
    public static final String SOURCE = "source";
    public static final Companion Companion = new Companion((byte) 0);


    public static final class Companion {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }
    }

    public CropFlowState() {
        // Mask 7 sets all three bits, so every argument is replaced by its default and cancel ends
        // up false.
        this(null, false, null, 7, null);
    }

    // Each set bit in defaults replaces the matching argument with its default value.
    public CropFlowState(String path, boolean cancel, String source, int defaults, DefaultConstructorMarker defaultMarker) {
        this((defaults & 1) != 0 ? "" : path, (defaults & 2) != 0 ? false : cancel, (defaults & 4) != 0 ? "" : source);
    }
}
