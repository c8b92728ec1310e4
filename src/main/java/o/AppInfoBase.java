/*
 * Represents either a chosen UPI app or the absence of one. AppInfo wraps a non-null UpiApp and
 * compares by value, while Empty is one shared instance that carries no app.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.alralin.commons.upi.UpiApp;

public abstract class AppInfoBase {

    private AppInfoBase() {
    }

    /**
     * The byte argument is ignored; it gives the nested subclasses a public constructor that
     * delegates to the private one.
     */
    public AppInfoBase(byte b) {
        this();
    }

    /**
     * Holds the selected UPI app.
     */
    public static final class AppInfo  extends AppInfoBase{

        private final UpiApp appInfo;

        public AppInfo(UpiApp appInfo) {
            super((byte) 0);
            // A null app is rejected here, so hashCode can call appInfo.hashCode without a null
            // check.
            Intrinsics.checkNotNullParameter(appInfo, "appInfo");
            this.appInfo = appInfo;
        }

        public final UpiApp getAppInfo() {
            return this.appInfo;
        }


        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof AppInfo)) {
                return false;
            }
            AppInfo info = (AppInfo)other;
            // Equality depends only on the wrapped app, so two wrappers of equal apps are equal.
            if (!Intrinsics.areEqual(this.appInfo, info.appInfo)) {
                return false;
            }
            return true;
        }


        @Override
        public int hashCode() {
            return this.appInfo.hashCode();
        }


        @Override
        public String toString() {
            return new StringBuilder("AppInfo(appInfo=").append(this.appInfo).append(')').toString();
        }
    }


    // Singleton variant that carries no app
    public static final class Empty extends AppInfoBase{
        /**
         * Empty has no state and does not override equals, so it is recognised by reference to
         * this instance.
         */
        public static final Empty INSTANCE = new Empty();

        private Empty() {
            super((byte) 0);
        }
    }
}
