package com.app.dream11.core.performance;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.app.dream11.model.NewEvents;
import com.app.dream11Pro.R;

import common.AppController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A tracker view reports its key on its first draw and its load once, only when tracking is on. */
@RunWith(RobolectricTestRunner.class)
public class D11ConstraintLayoutTrackerTest {
    private final List<String> loaded = Collections.synchronizedList(new ArrayList<>());
    private final Function1<NewEvents, Unit> listener = event -> {
        if ("ComponentLoaded".equals(event.getEventName())) loaded.add((String) event.getProperties().get("componentName"));
        return Unit.INSTANCE;
    };

    @Before
    public void listen() { AppController.addEventListener(listener); }

    @After
    public void stop() { AppController.removeEventListener(listener); }

    private List<String> drawThrice(boolean enabled, int expected) throws InterruptedException {
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.trackingKey, "homeCard").build();
        D11ConstraintLayoutTracker view = new D11ConstraintLayoutTracker(RuntimeEnvironment.getApplication(), attrs);
        view.setEnableTracker(enabled);
        view.setPerformanceDescriptionLabel("matchList");
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 3; i++) view.draw(canvas);
        for (int i = 0; i < 100 && loaded.size() < expected; i++) Thread.sleep(50);
        Thread.sleep(300);
        List<String> names = new ArrayList<>(loaded);
        Collections.sort(names);
        return names;
    }

    @Test
    public void enabledTrackerReportsKeyAndLoadOnce() throws Exception {
        assertEquals(List.of("homeCard", "matchList"), drawThrice(true, 2));
    }

    @Test
    public void disabledTrackerReportsOnlyItsKey() throws Exception {
        assertEquals(List.of("homeCard"), drawThrice(false, 1));
    }
}
