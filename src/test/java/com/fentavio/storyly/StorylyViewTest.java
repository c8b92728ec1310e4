package com.fentavio.storyly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fentavio.storyly.core.Product;
import com.fentavio.storyly.core.ProductCatalog;
import com.fentavio.storyly.core.ProductDataManager;
import com.fentavio.storyly.core.ProductItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import com.fentavio.storyly.storylypresenter.share.ShareSheetLayout;

import o.StoryGroup;
import o.StorylyInit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.StandInServer;

/**
 * E2: a StorylyView given a StorylyInit loads its story groups from the Storyly API (stand-in
 * server) into the story bar; a tapped group opens the story, whose share sheet shows the copied
 * feedback; the story's products come from the product feed and reach the product listener.
 */
@RunWith(RobolectricTestRunner.class)
public class StorylyViewTest {

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void storyBarLoadsGroupsAndTheStoryProductsReachTheListener() throws Exception {
        StandInServer server = StandInServer.shared();
        server.answer("GET /storyly/story-groups", "{\"groups\":[{\"id\":\"g1\",\"title\":\"Match day\",\"pinned\":true,"
                + "\"stories\":[{\"id\":\"s1\"}]},{\"id\":\"g2\",\"title\":\"Offers\",\"seen\":true,\"badge\":{\"text\":\"New\"}}]}");
        server.answer("GET /storyly/products", "{\"products\":[{\"product_id\":\"p1\",\"title\":\"Jersey\",\"price\":\"499\"},"
                + "{\"product_id\":\"p2\",\"title\":\"Cap\"}]}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StorylyView view = new StorylyView(activity);
        activity.setContentView(view);
        List<StoryGroup> loaded = new ArrayList<>();
        List<String> events = new ArrayList<>();
        view.setStorylyListener(new StorylyListener() {
            public void storylyLoaded(StorylyView v, List<StoryGroup> groups) { loaded.addAll(groups); }
            public void storylyLoadFailed(StorylyView v, String message) { events.add("failed " + message); }
            public void storylyStoryShown(StorylyView v) { events.add("shown"); }
            public void storylyStoryDismissed(StorylyView v) { events.add("dismissed"); }
        });

        view.setStorylyInit(new StorylyInit("token-1", new StorylyConfig.Builder().build()));
        waitFor(() -> !loaded.isEmpty() && view.getStoryBar().getChildCount() == 2);

        assertEquals("Match day", loaded.get(0).getTitle());
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("/storyly/story-groups") && "token=token-1".equals(r.query)));
        android.view.View first = view.getStoryBar().getChildAt(0);
        assertEquals("Pinned story group 1 of 2, Match day, unseen", first.getContentDescription().toString());
        first.performClick();
        ShadowLooper.idleMainLooper();
        ShareSheetLayout share = (ShareSheetLayout) ((android.view.ViewGroup) view.getStoryDialog().findViewById(android.R.id.content)).getChildAt(0);
        share.performClick();
        assertEquals("Copied", share.getCopyText().getText().toString());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("Copy link", share.getCopyText().getText().toString());
        view.getStoryDialog().dismiss();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("shown", "dismissed"), events);

        List<String> products = new ArrayList<>();
        ProductDataManager data = view.productData(new ProductDataManager.Listener() {
            public void onProducts(List<Product> list) { for (Product p : list) products.add(p.getProductId() + " " + p.getPrice()); }
            public void onFailure(String message) { products.add("failed " + message); }
        });
        data.fetch();
        // The story's catalog names p1 and p2; p2 is still locked, so only p1 is listed.
        data.showCatalog(new ProductCatalog(Arrays.asList(new ProductItem("p1", false, true), new ProductItem("p2", false, false))));
        assertEquals(Arrays.asList("p1 499.0"), products);
        assertTrue(events.size() == 2);
    }
}
