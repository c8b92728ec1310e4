package common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.core.service.PermissionEnum;
import com.app.dream11.crop.NativeVideoPickerActivity;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppServiceProviderTest {
    /** Storage not yet granted: the screen in front asks the user, and their answer comes back. */
    @Test
    public void storageNotYetGrantedIsAskedForOnTheScreenInFront() {
        String storage = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(storage);
        NativeVideoPickerActivity screen = Robolectric.buildActivity(NativeVideoPickerActivity.class).setup().get();

        TestObserver<PermissionEnum> answer =
                ServiceFactory.getInstance().getProvider().getPlatformServices().askForStorageWritePermission().test();
        answer.assertNoValues();
        assertEquals(storage, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        screen.onRequestPermissionsResult(203, new String[] {storage}, new int[] {PackageManager.PERMISSION_GRANTED});
        answer.assertValue(PermissionEnum.SUCCESS);
    }
}
