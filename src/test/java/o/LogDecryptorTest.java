package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class LogDecryptorTest {
    /** A user log's entries are decrypted into the app's own files, not onto shared storage. */
    @Test
    public void decryptedLogIsWrittenToAppPrivateStorage() throws Exception {
        File encrypted = new File(UserLogger.getAppContext().getCacheDir(), "log.txt");
        String entry = UserLogger.getDataProvider().getDevice().encrypt("AppUserLogs::Home,1");
        Files.write(encrypted.toPath(), (entry + "\n\n").getBytes(StandardCharsets.UTF_8));

        new LogDecryptor(encrypted).invoke();

        File decrypted = new File(UserLogger.getAppContext().getFilesDir(), "Dream11UserDecryptedLog/DecryptedLog.txt");
        assertEquals("AppUserLogs::Home,1\n", new String(Files.readAllBytes(decrypted.toPath()), StandardCharsets.UTF_8));
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Dream11UserDecryptedLog").exists());
    }
}
