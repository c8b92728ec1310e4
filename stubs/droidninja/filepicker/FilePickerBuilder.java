// Stand-in for the droidninja file picker's FilePickerBuilder (droidninja.filepicker, not served).
// Only the members the app calls. The library's own in-app gallery is not here: pickPhoto opens the
// system image chooser for the result, so the picked image comes back as the result's data URI
// rather than as a "SELECTED_PHOTOS" path list.
package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import droidninja.filepicker.utils.Orientation;

public final class FilePickerBuilder {
    private int maxCount = 1;
    private boolean cameraSupport = true;

    public static FilePickerBuilder getInstance() {
        return new FilePickerBuilder();
    }

    public FilePickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public FilePickerBuilder enableCameraSupport(boolean enabled) {
        this.cameraSupport = enabled;
        return this;
    }

    /** The library's gallery theme and orientation; the system chooser used here has its own. */
    public FilePickerBuilder setActivityTheme(int theme) {
        return this;
    }

    public FilePickerBuilder withOrientation(Orientation orientation) {
        return this;
    }

    public void pickPhoto(Activity activity, int requestCode) {
        activity.startActivityForResult(chooser(), requestCode);
    }

    public void pickPhoto(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(chooser(), requestCode);
    }

    private Intent chooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        return Intent.createChooser(intent, null);
    }
}
