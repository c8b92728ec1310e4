package com.fentavio.storyly.data.managers.processing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fentavio.storyly.core.Product;
import com.fentavio.storyly.core.ProductCatalog;
import com.fentavio.storyly.core.ProductDataManager;
import com.fentavio.storyly.core.ProductItem;
import com.fentavio.storyly.core.ProductListSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import stubs.server.StandInServer;

/** The product feed's rules: parse failures, a missing storylyId, a held feed, locked items. */
public class ProductFeedProcessingTest {
    private final List<String> seen = new ArrayList<>();

    private ProductDataManager manager(String storylyId, boolean showLocked) {
        return new ProductDataManager(new ProductDataManager.ProductFeedConfig(storylyId, new ProductListSettings(showLocked)),
                new ProductDataManager.Listener() {
                    public void onProducts(List<Product> list) { for (Product p : list) seen.add(p.getProductId() + " " + p.getPrice()); }
                    public void onFailure(String message) { seen.add("failed " + message); }
                });
    }

    @Test
    public void aMalformedFeedIsReportedAsAParseFailure() throws Exception {
        StandInServer.shared().answer("GET /storyly/products", "{\"products\":[{\"product_id\":");
        manager("t", false).fetch();
        assertEquals(Arrays.asList("failed Storyly product data parse failed"), seen);
    }

    @Test
    public void anEmptyStorylyIdIsReportedAndTheFetchStaysOpen() throws Exception {
        StandInServer.shared().answer("GET /storyly/products", "{\"products\":[]}");
        ProductDataManager m = manager("", false);
        m.fetch();
        assertEquals(Arrays.asList("failed Please set storylyId to a valid value. storylyId is "), seen);
        assertTrue(m.getFetching());
    }

    @Test
    public void aHeldFeedIsKeptAndEqualProductsCollapse() throws Exception {
        StandInServer server = StandInServer.shared();
        server.answer("GET /storyly/products", "{\"products\":[{\"product_id\":\"p1\"},{\"product_id\":\"p1\"},{\"product_id\":\"p2\",\"price\":\"5\"}]}");
        ProductDataManager m = manager("t", true);
        m.fetch();
        server.answer("GET /storyly/products", "not json");
        m.fetch();
        assertFalse(m.getFetching());
        // Locked items are listed when the settings include them; hidden ones never.
        m.showCatalog(new ProductCatalog(Arrays.asList(new ProductItem("p1", false, false), new ProductItem("p2", true, true))));
        assertEquals(Arrays.asList("p1 0.0"), seen);
    }

    @Test
    public void filtersAndMapper() {
        ProductItem locked = new ProductItem("a", false, false);
        assertTrue(NonHiddenFilter.INSTANCE.invoke(locked));
        assertFalse(VisibleUnlockedFilter.INSTANCE.invoke(locked));
        assertFalse(VisibleUnlockedFilter.INSTANCE.invoke(new ProductItem("b", true, true)));
        assertNull(ProductListMapper.INSTANCE.invoke(null));
        assertNull(ProductListMapper.INSTANCE.invoke(new ProductCatalog(null)));
    }
}
