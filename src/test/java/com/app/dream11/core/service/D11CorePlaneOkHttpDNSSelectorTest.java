package com.app.dream11.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** DNS selector: the configured IP family order and filters over the system lookup. */
public class D11CorePlaneOkHttpDNSSelectorTest {

  @Test
  public void modeCodesAndFamilyFilters() throws Exception {
    assertEquals(D11CorePlaneOkHttpDNSSelector.IPvMode.IPV4_FIRST, D11CorePlaneOkHttpDNSSelector.IPvMode.fromString("ipv4"));
    try {
      D11CorePlaneOkHttpDNSSelector.IPvMode.fromString("ipv5");
      fail();
    } catch (Exception expected) {
      assertEquals("Unknown value ipv5", expected.getMessage());
    }
    InetAddress v4 = InetAddress.getByName("127.0.0.1");
    assertEquals(Collections.singletonList(v4),
        new D11CorePlaneOkHttpDNSSelector(D11CorePlaneOkHttpDNSSelector.IPvMode.IPV4_ONLY).lookup("127.0.0.1"));
    assertTrue(new D11CorePlaneOkHttpDNSSelector(D11CorePlaneOkHttpDNSSelector.IPvMode.IPV6_ONLY).lookup("127.0.0.1").isEmpty());
  }

  @Test
  public void familyOrderKeepsTheOrderWithinEachFamily() throws Exception {
    InetAddress a4 = InetAddress.getByName("10.0.0.1");
    InetAddress b4 = InetAddress.getByName("10.0.0.2");
    InetAddress a6 = InetAddress.getByName("::1");
    List<InetAddress> found = new ArrayList<>(Arrays.asList(a6, a4, b4));
    found.sort(new Ipv6LastComparator());
    assertEquals(Arrays.asList(a4, b4, a6), found);
    found.sort(new Ipv4LastComparator());
    assertEquals(Arrays.asList(a6, a4, b4), found);
  }
}
