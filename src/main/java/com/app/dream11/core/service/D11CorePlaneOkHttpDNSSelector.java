/*
 * An OkHttp Dns that resolves through the system resolver and then reorders or filters the result
 * according to a fixed IPvMode. The mode can be parsed from its string code with
 * IPvMode.fromString, which throws on unknown codes, and is passed to the constructor. lookup then
 * keeps the system order, pushes one address family to the end with Ipv4LastComparator or
 * Ipv6LastComparator, or keeps only one family.
 */
package com.app.dream11.core.service;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Dns;

public final class D11CorePlaneOkHttpDNSSelector implements Dns {
    private final IPvMode ipvMode;

    /**
     * Each constant carries the code string that fromCode matches exactly and case-sensitively.
     */
    public enum IPvMode {
        SYSTEM("system"),
        IPV6_FIRST("ipv6"),
        IPV4_FIRST("ipv4"),
        IPV6_ONLY("ipv6only"),
        IPV4_ONLY("ipv4only");

        public static final Companion Companion = new Companion();
        private final String code;

        public static final class Companion {
            private Companion() {
            }

            /**
             * Scans values() in order and returns the first constant whose code equals str:
             * "ipv6only" gives IPV6_ONLY, while "IPv6" or an unmatched string throws an Exception
             * whose message is "Unknown value " followed by the input.
             */
            public static IPvMode fromCode(String str) throws Exception {
                Intrinsics.checkNotNullParameter(str, "ipMode");
                IPvMode[] values = IPvMode.values();
                int length = values.length;
                int i = 0;
                IPvMode mode;
                while (true) {
                    if (i >= length) {
                        mode = null;
                        break;
                    }
                    IPvMode iPvMode = values[i];
                    if (Intrinsics.areEqual((Object) iPvMode.getCode(), (Object) str)) {
                        mode = iPvMode;
                        break;
                    }
                    i++;
                }
                if (mode != null) {
                    return mode;
                }
                StringBuilder sb = new StringBuilder();
                sb.append("Unknown value ");
                sb.append(str);
                throw new Exception(sb.toString());
            }
        }

        private IPvMode(String str) {
            this.code = str;
        }

        public final String getCode() {
            return this.code;
        }

        public static final IPvMode fromString(String str) throws Exception {
            return Companion.fromCode(str);
        }
    }

    public D11CorePlaneOkHttpDNSSelector(IPvMode iPvMode) {
        Intrinsics.checkNotNullParameter(iPvMode, "mode");
        this.ipvMode = iPvMode;
    }

    @Override
    public final List<InetAddress> lookup(String str) throws UnknownHostException {
        Iterable iterable;
        Intrinsics.checkNotNullParameter(str, "hostname");
        // Dns.SYSTEM throws UnknownHostException when the host cannot be resolved, and that
        // exception propagates out of lookup unchanged.
        List<InetAddress> lookup = Dns.SYSTEM.lookup(str);
        switch (this.ipvMode) {
            case SYSTEM:
                iterable = lookup;
                break;
            case IPV6_FIRST:
                // sortedWith is stable, so each family keeps its system order: [v4a, v6a, v4b]
                // becomes [v6a, v4a, v4b].
                iterable = CollectionsKt.sortedWith((Iterable) lookup, (Comparator) new Ipv4LastComparator());
                break;
            case IPV4_FIRST:
                // The mirror of IPV6_FIRST: IPv4 addresses come first and IPv6 addresses last,
                // each in system order.
                iterable = CollectionsKt.sortedWith((Iterable) lookup, (Comparator) new Ipv6LastComparator());
                break;
            // The filtering modes return an empty list, rather than throwing, when the host has no
            // address of the wanted family.
            case IPV6_ONLY:
                Iterable iterable2 = lookup;
                List arrayList = new ArrayList();
                for (Object next : iterable2) {
                    if (Inet6Address.class.isInstance((InetAddress) next)) {
                        arrayList.add(next);
                    }
                }
                return (List) arrayList;
            case IPV4_ONLY:
                Iterable iterable3 = lookup;
                List arrayList2 = new ArrayList();
                for (Object next2 : iterable3) {
                    if (Inet4Address.class.isInstance((InetAddress) next2)) {
                        arrayList2.add(next2);
                    }
                }
                return (List) arrayList2;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return (List) iterable;
    }
}
