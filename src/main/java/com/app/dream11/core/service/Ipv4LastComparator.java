/*
 * A comparator that moves IPv4 addresses after all other addresses; D11CorePlaneOkHttpDNSSelector
 * uses it for IPV6_FIRST.
 */
package com.app.dream11.core.service;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Sorts non-IPv4 addresses before IPv4 ones (false orders before true)
final class Ipv4LastComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Each address maps to whether it is an Inet4Address; comparing the booleans makes (IPv6,
        // IPv4) negative, so the IPv6 address stays first, and two addresses of the same family
        // give 0.
        return ComparisonsKt.compareValues((Comparable) Boolean.valueOf(Inet4Address.class.isInstance((InetAddress) obj)), (Comparable) Boolean.valueOf(Inet4Address.class.isInstance((InetAddress) obj2)));
    }
}
