package com.app.dream11.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dream11Pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import o.PopupItemClickListener;
import o.PopupMenuItem;

/**
 * The chat window's popup menu sheet with its rows bound as the window binds them (variable 50,
 * layout 2131558483): a row shows its label, a disabled row is greyed, a tap hands the item on.
 */
@RunWith(RobolectricTestRunner.class)
public class PopupMenuBottomSheetTest {

    @Test
    public void rowsShowTheirLabelsAndATapHandsTheItemToItsListener() {
        List<PopupMenuItem> tapped = new ArrayList<>();
        PopupItemClickListener listener = tapped::add;
        PopupMenuItem copy = new PopupMenuItem(1, "Copy", R.drawable.ic_chat_reaction_trophy, null, listener, false);
        PopupMenuItem report = new PopupMenuItem(2, "Report", R.drawable.ic_chat_reaction_trophy, null, listener, true);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.Theme_AppCompat_Light);

        PopupMenuBottomSheet<PopupMenuItem> sheet = new PopupMenuBottomSheet<>();
        sheet.setItems(Arrays.asList(copy, report), ItemBinding.of(50, 2131558483));
        sheet.show(activity.getSupportFragmentManager(), "popup");
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = sheet.getView().findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getChildCount());
        ViewGroup reportRow = (ViewGroup) ((ViewGroup) list.getChildAt(1)).getChildAt(0);
        assertEquals(0.4f, reportRow.getAlpha(), 0.001f);
        ViewGroup copyRow = (ViewGroup) ((ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(0)).getChildAt(0);
        assertEquals("Copy", ((android.widget.TextView) copyRow.getChildAt(1)).getText().toString());

        copyRow.performClick();
        assertEquals(1, tapped.size());
        assertSame(copy, tapped.get(0));
    }
}
