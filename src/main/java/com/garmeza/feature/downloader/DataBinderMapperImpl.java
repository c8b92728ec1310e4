/*
 * Acts as a data binding mapper whose lookup tables are empty, so it creates no binding itself and
 * lists the base adapters mapper in collectDependencies. getDataBinder only checks the tag
 * requirement and returns null, getLayoutId maps every tag to 0, and convertBrIdToString knows
 * only id 0.
 */
package com.garmeza.feature.downloader;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseIntArray requiresTagLayouts;

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent,
                                         View view, int layoutId) {
        // requiresTagLayouts is empty, so get returns the default 0 for every id and this check
        // never throws.
        if (requiresTagLayouts.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[]
            views, int layoutId) {
        // Only the first view's tag is checked, and a null or empty array skips the check
        // entirely.
        if (views != null && views.length != 0) {
            if (requiresTagLayouts.get(layoutId) > 0) {
                if (views[0].getTag() == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = LayoutIdLookup.ids.get(tag);
        // Null and unknown tags both give 0; since ids is empty, every tag maps to 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Returns "_all" for 0 and, as SparseArray.get does for a missing key, null for any other
        // id.
        return BrLookup.names.get(id);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    static {
        requiresTagLayouts = new SparseIntArray(0);
    }

    static class BrLookup {
        static final SparseArray<String> names;

        static {
            names = new SparseArray<String>(1);
            names.put(0, "_all");
        }
    }

    static class LayoutIdLookup {
        static final HashMap<String, Integer> ids;

        static {
            ids = new HashMap<String, Integer>(0);
        }
    }

}
