/*
 * Holds a native peer created through initHybrid from a component factory; the static block loads
 * the fabricjni library before any native call can run.
 */
package com.garmeza.react;

import com.facebook.jni.HybridData;
import com.facebook.react.fabric.ComponentFactory;
import com.facebook.soloader.SoLoader;

public final class D11ComponentsRegistry {

    private HybridData mHybridData;
    
    private final native HybridData initHybrid(ComponentFactory componentFactory);
    
    static {
        SoLoader.loadLibrary("fabricjni");
    }
}
