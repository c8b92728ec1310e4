// Stand-in for RNInstabug of the npm package instabug-reactnative.
package com.instabug.reactlibrary;

import android.app.Application;

import com.instabug.library.Instabug;
import com.instabug.library.invocation.InstabugInvocationEvent;

/**
 * Stand-in for RNInstabug of the npm package instabug-reactnative (its Android sources are not a
 * Maven artifact). Only the builder the app calls: it starts the served Instabug SDK.
 */
public final class RNInstabug {
    private RNInstabug() {
    }

    public static final class Builder {
        private final Application application;
        private final String applicationToken;
        private InstabugInvocationEvent[] invocationEvents = new InstabugInvocationEvent[0];
        private String codePushVersion;

        public Builder(Application application, String applicationToken) {
            this.application = application;
            this.applicationToken = applicationToken;
        }

        public Builder setInvocationEvents(InstabugInvocationEvent... invocationEvents) {
            this.invocationEvents = invocationEvents;
            return this;
        }

        public Builder setCodePushVersion(String codePushVersion) {
            this.codePushVersion = codePushVersion;
            return this;
        }

        public void build() {
            Instabug.Builder builder = new Instabug.Builder(application, applicationToken).setInvocationEvents(invocationEvents);
            if (codePushVersion != null) {
                builder.setCodePushVersion(codePushVersion);
            }
            builder.build();
        }
    }
}
