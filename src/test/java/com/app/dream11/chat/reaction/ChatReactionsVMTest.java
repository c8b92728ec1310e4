package com.app.dream11.chat.reaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.databinding.Observable;

import com.app.dream11Pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The reactions under a message: who reacted is counted over all keys, and the user's own is marked. */
@RunWith(RobolectricTestRunner.class)
public class ChatReactionsVMTest {

    private static final IReactionListener NO_OP = new IReactionListener() {
        public void onReactionClicked(View v, ChatReactionItemVM reactionVm) { }
        public boolean onReactionLongClicked() { return true; }
    };

    /** Derived fields follow their source while a view is bound to them. */
    private static final Observable.OnPropertyChangedCallback BOUND = new Observable.OnPropertyChangedCallback() {
        public void onPropertyChanged(Observable sender, int propertyId) { }
    };

    @Test
    public void reactorsAreCountedOverAllKeysAndOwnReactionIsMarked() {
        ChatReactionsVM vm = new ChatReactionsVM(NO_OP);
        vm.getCountVisibility().addOnPropertyChangedCallback(BOUND);
        vm.setList(new ChatReactionData(Arrays.asList(
                new ChatReactionModel("trophy", Arrays.asList("7", "8")),
                new ChatReactionModel("unknown", Arrays.asList("9"))), "8"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Integer.valueOf(3), vm.getCount().get());
        assertEquals(Boolean.TRUE, vm.getCountVisibility().get());
        assertEquals(2, vm.getReactions().size());
        ChatReactionItemVM trophy = vm.getReactions().get(0);
        assertTrue(trophy.isSelfReaction().get());
        assertEquals(R.drawable.ic_chat_reaction_trophy, trophy.getReaction().get().getDrawable());
        ChatReactionItemVM unknown = vm.getReactions().get(1);
        assertFalse(unknown.isSelfReaction().get());
        assertEquals(R.drawable.drawable_reaction_place_holder_circle, unknown.getReaction().get().getDrawable());
    }

    @Test
    public void moreThanNinetyNineReactorsShowAsNinetyNinePlus() {
        List<String> users = new ArrayList<>();
        for (int i = 0; i < 100; i++) users.add(String.valueOf(i));
        ChatReactionsVM vm = new ChatReactionsVM(NO_OP);
        vm.getCountText().addOnPropertyChangedCallback(BOUND);
        vm.setList(new ChatReactionData(Arrays.asList(new ChatReactionModel("trophy", users)), null));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("99+", vm.getCountText().get());
        assertFalse(vm.getReactions().get(0).isSelfReaction().get());
    }
}
