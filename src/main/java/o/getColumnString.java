/*
 * Returns filters from getActivityIcon.createFilters, and resolve ignores its Uri and map,
 * returning onSubmitQuery.resolveFilters(this).
 */
package o;

import android.net.Uri;

import java.util.Map;

public final class getColumnString implements onSearchClicked {
    @Override
    public final isIconified[] getFilters() {
        return getActivityIcon.createFilters();
    }

    @Override
    public isIconified[] resolve(Uri uri, Map map) {
        return onSubmitQuery.resolveFilters(this);
    }
}
