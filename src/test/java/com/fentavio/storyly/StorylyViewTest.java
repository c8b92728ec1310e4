package com.fentavio.storyly;

import static stubs.server.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentavio.storyly.core.Product;
import com.fentavio.storyly.core.ProductCatalog;
import com.fentavio.storyly.core.ProductDataManager;
import com.fentavio.storyly.core.ProductItem;
import com.fentavio.storyly.core.ProductVariant;
import com.fentavio.storyly.storylypresenter.cart.Cart;
import com.fentavio.storyly.storylypresenter.cart.CartTheme;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.fentavio.storyly.storylypresenter.share.ShareSheetLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import o.CartItem;
import o.StoryGroup;
import o.StorylyInit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.StandInServer;

/**
 * A StorylyView given a StorylyInit loads its story groups from the Storyly API (stand-in
 * server) into the story bar; a tapped group opens the story, whose share sheet shows the copied
 * feedback; the story's products come from the product feed and reach the product listener; a
 * product's buy now and the cart sheet's quantity change and checkout reach the host's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class StorylyViewTest {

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
        View first = view.getStoryBar().getChildAt(0);
        assertEquals("Pinned story group 1 of 2, Match day, unseen", first.getContentDescription().toString());
        first.performClick();
        ShadowLooper.idleMainLooper();
        ShareSheetLayout share = (ShareSheetLayout) ((ViewGroup) view.getStoryDialog().findViewById(android.R.id.content)).getChildAt(0);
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

        Product jersey = new Product("p1", "", "Jersey", "", null, 499f, null, "INR", null,
                Arrays.asList(new ProductVariant("size", "M"), new ProductVariant("size", "L")));
        List<String> cartCalls = new ArrayList<>();
        view.setStorylyProductListener(new StorylyProductListener() {
            public void storylyUpdateCart(StorylyView v, CartItem item, int quantity, Function1<? super Cart, Unit> onSuccess, Function1<? super String, Unit> onFail) {
                cartCalls.add(item.getProduct().getTitle() + " " + quantity);
                onSuccess.invoke(new Cart(Arrays.asList(new CartItem(jersey, quantity, 499f * quantity, null)), 499f * quantity, null, "INR"));
            }
            public void storylyCheckout(StorylyView v) { cartCalls.add("checkout"); }
            public void storylyAddToCart(StorylyView v, Product product, ProductVariant variant, Function0<Unit> onSuccess, Function1<? super String, Unit> onFail) {
                cartCalls.add("add " + product.getProductId() + " " + variant.getValue());
                if (cartCalls.size() == 1) {
                    onFail.invoke("Out of stock");
                } else {
                    onSuccess.invoke();
                }
            }
        });
        // Product detail: the chosen variant goes to add to cart; a failure is shown, a success closes the panel.
        view.openProduct(jersey);
        find(view.getProductDetailView(), "L").performClick();
        find(view.getProductDetailView(), "Buy now").performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(find(view.getProductDetailView(), "Out of stock") != null);
        find(view.getProductDetailView(), "Buy now").performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(view.getProductDetailView());

        // Cart sheet: a quantity change goes to the host, whose cart updates the sheet; checkout closes it.
        view.openCart(new Cart(Arrays.asList(new CartItem(jersey, 1, 499f, null)), 499f, null, "INR"), new CartTheme("Checkout", "Total"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        find(view.getCartSheetView(), "+").performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(find(view.getCartSheetView(), "Jersey x2") != null && find(view.getCartSheetView(), "998.00 INR") != null);
        ((View) find(view.getCartSheetView(), "Checkout").getParent()).performClick();
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertEquals(Arrays.asList("add p1 L", "add p1 L", "Jersey 2", "checkout"), cartCalls);
        assertNull(view.getCartSheetView());
    }

    static TextView find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
