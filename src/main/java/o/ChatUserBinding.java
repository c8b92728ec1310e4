/*
 * Abstract data-binding base that holds the bindable chat user which ChatUserItemBinding reads
 * when it updates its views.
 */
package o;

import android.view.View;

import com.app.dream11.chat.interfaces.IChatUser;

public abstract class ChatUserBinding extends androidx.databinding.ViewDataBinding {
    @androidx.databinding.Bindable
    protected IChatUser user;

    protected ChatUserBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
