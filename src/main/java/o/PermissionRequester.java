package o;

public interface PermissionRequester
{
	void requestPermissions(String[] permissions, int requestCode, PermissionResultCallback callback);
	boolean shouldShowRequestPermissionRationale(String permission);
}
