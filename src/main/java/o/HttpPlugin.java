/*
 * Creates HttpPlugin instances, a PluginBase built from an HttpConfig plus a Plugins value. The
 * nested Builder collects the config through httpConfig. build then calls the public constructor,
 * which forwards to the private one, and build always passes Plugins.AUTH_PROVIDER.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.dream.sports.pluggermodule.playground.Plugins;
import plugger.HttpConfig;

public final class HttpPlugin extends PluginBase {

    // The byte parameter only distinguishes this constructor from the private one.
    public HttpPlugin(HttpConfig httpConfig, Plugins AUTH_PROVIDER, byte marker) {
        this(httpConfig, AUTH_PROVIDER);
    }

    private HttpPlugin(HttpConfig httpConfig, Plugins plugins) {
        super(httpConfig, plugins);
    }

    public static final class Builder {
        /**
         * Set only through the constructor; equals, hashCode and toString use this flag alone.
         */
        private boolean shouldFetchOnInit;
        private HttpConfig httpConfig;

        public Builder(boolean shouldFetchOnInit) {
            this.shouldFetchOnInit = shouldFetchOnInit;
        }

        public final Builder httpConfig(HttpConfig httpConfig) {
            Intrinsics.checkNotNullParameter(httpConfig, "httpConfig");
            this.httpConfig = httpConfig;
            return this;
        }

        public final HttpPlugin build() {
            HttpConfig httpConfig = this.httpConfig;
            // Calling build before httpConfig(...) throws here, so the null assignment that
            // follows is never reached.
            if (httpConfig == null) {
                Intrinsics.throwUninitializedPropertyAccessException("httpConfig");
                httpConfig = null;
            }
            return new HttpPlugin(httpConfig, Plugins.AUTH_PROVIDER, (byte) 0);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Builder)) {
                return false;
            }
            Builder builder = (Builder) other;
            // The stored config plays no part, so two builders with the same flag are equal
            // whatever config each holds.
            return this.shouldFetchOnInit == builder.shouldFetchOnInit;
        }

        @Override
        public final int hashCode() {
            boolean z = this.shouldFetchOnInit;
            // Yields 1 for true and 0 for false, matching the flag that equals compares.
            if (z) {
                return 1;
            }
            return z ? 1 : 0;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Builder(shouldFetchOnInit=");
            sb.append(this.shouldFetchOnInit);
            sb.append(')');
            return sb.toString();
        }
    }
}
