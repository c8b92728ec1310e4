/*
 * A comparator that moves IPv6 addresses after all other addresses; D11CorePlaneOkHttpDNSSelector
 * uses it for IPV4_FIRST.
 */
package com.app.dream11.core.service;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Sorts non-IPv6 addresses before IPv6 ones (false orders before true)
final class Ipv6LastComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Each address maps to whether it is an Inet6Address; comparing the booleans makes (IPv4,
        // IPv6) negative, so the IPv4 address stays first, and two addresses of the same family
        // give 0.
        return ComparisonsKt.compareValues((Comparable) Boolean.valueOf(Inet6Address.class.isInstance((InetAddress) obj)), (Comparable) Boolean.valueOf(Inet6Address.class.isInstance((InetAddress) obj2)));
    }
}
