package o;

/**
 * Three boolean checks on a hideOnUiThread item, named show, hide and update.
 */
public interface setSize
{
	boolean shouldShow(hideOnUiThread item);
	boolean shouldHide(hideOnUiThread item);
	boolean shouldUpdate(hideOnUiThread item);
}
