/*
 * Asks for permissions under a request code, reporting to a PermissionListener, and checks whether
 * to show a rationale.
 */
package o;

public interface PermissionRequester
{
	void requestPermissions(String[] permissions, int requestCode, com.facebook.react.modules.core.PermissionListener callback);
	boolean shouldShowRequestPermissionRationale(String permission);
}
