package com.app.dream11.chat;

import static stubs.server.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.app.dream11.chat.chatflowstates.CropShareImageFlowState;
import com.app.dream11.dream11.BaseActivity;
import com.app.dream11.model.FlowStateResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import o.ChatImageEditBinding;
import stubs.server.UncaughtHandler;

/**
 * The chat window's CHAT_SHARE_CROP_IMAGE flow state opens EditImageActivity with the picked
 * image and the typed caption; Send compresses the image through the chat feature and hands the
 * compressed file and the caption back to the chat window.
 */
@RunWith(RobolectricTestRunner.class)
public class EditImageActivityTest {

    @Test
    public void sendReturnsTheCompressedImageAndTheCaption() throws Exception {
        UncaughtHandler.install();
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        CropShareImageFlowState state = new CropShareImageFlowState();
        state.putExtra("image_path", image.getAbsolutePath());
        state.putExtra("message", "our team");
        Intent intent = BaseActivity.getIntentForScreen(state, Robolectric.buildActivity(Activity.class).setup().get());
        assertEquals(EditImageActivity.class.getName(), intent.getComponent().getClassName());

        EditImageActivity activity = Robolectric.buildActivity(EditImageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        EditChatImageFragment fragment = (EditChatImageFragment) activity.getSupportFragmentManager().findFragmentByTag("chat_share_crop_image");
        ChatImageEditBinding binding = (ChatImageEditBinding) fragment.getRootBinding();
        EditChatImageVM vm = ((EditImageChatPresenter) fragment.getPresenter()).pageVM;
        assertEquals(image.getAbsolutePath(), vm.getImagePath());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("our team", binding.messageEditText.getText().toString());

        binding.sendButton.performClick();
        waitFor(activity::isFinishing);

        ShadowActivity shadow = shadowOf(activity);
        FlowStateResult result = (FlowStateResult) shadow.getResultIntent().getSerializableExtra("resultKey");
        assertTrue(result.getSuccess());
        assertEquals("our team", result.getExtras().get("message"));
        assertTrue(new File((String) result.getExtras().get("image_path")).isFile());
    }
}
