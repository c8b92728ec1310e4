package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.R;
import com.garmeza.design.textview.D11TextView;

import common.BindingClickListener;
import common.ProfileRecommendationBinding;
import common.ProfileRecommendationItemVM;

/**
 * Binding of adapter_chat_list_suggested_people (a suggested person's card in the chat list), in the
 * generated shape: variable obj (53) is the profile, shown by the included adapter_recommended_profile
 * (common/ProfileRecommendationBinding); the Message button goes to the profile's handler.
 */
public class AdapterChatListSuggestedPeopleBinding extends ViewDataBinding implements BindingClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public final ProfileRecommendationBinding card;
    public final D11TextView messageButton;
    private ProfileRecommendationItemVM item;
    private long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[]{"adapter_recommended_profile"}, new int[]{2}, new int[]{R.layout.adapter_recommended_profile});
    }

    public AdapterChatListSuggestedPeopleBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 3, sIncludes, null));
    }

    private AdapterChatListSuggestedPeopleBinding(DataBindingComponent component, View view, Object[] views) {
        super(component, view, 0);
        ((View) views[0]).setTag(null);
        card = (ProfileRecommendationBinding) views[2];
        setContainedBinding(card);
        messageButton = (D11TextView) views[1];
        messageButton.setTag(null);
        messageButton.setOnClickListener(new BindingClickListener(this, 1));
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        card.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return card.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 53) return false;
        item = (ProfileRecommendationItemVM) value;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(53);
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirty & 3L) != 0) card.setItem(item);
        executeBindingsOn(card);
    }

    @Override
    public final void onBindingClick(int id, View view) {
        ProfileRecommendationItemVM item = this.item;
        if (item != null && item.getHandler() != null) {
            item.getHandler().onMessageClicked(item);
        }
    }
}
