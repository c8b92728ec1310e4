package o;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The data-binding mapper of the app's dialog layouts that com.app.dream11.DataBinderMapperImpl
 * (the chat and social module's) does not list: their module's generated mapper is not in the
 * tree. The merged mapper asks it after the app's.
 */
public class DialogsDataBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.dialog_confirmation_1) {
            if ("layout/dialog_confirmation_1_0".equals(view.getTag())) {
                return new DialogConfirmation1BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_confirmation_1 is invalid. Received: " + view.getTag());
        }
        if (layoutId == R.layout.dialog_info) {
            if ("layout/dialog_info_0".equals(view.getTag())) {
                return new DialogInfoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_info is invalid. Received: " + view.getTag());
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/dialog_info_0".equals(tag)) {
            return R.layout.dialog_info;
        }
        return "layout/dialog_confirmation_1_0".equals(tag) ? R.layout.dialog_confirmation_1 : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
