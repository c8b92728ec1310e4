/*
 * RecyclerView adapter that shows a list of CleverTap inbox messages, drawing each with a view
 * holder picked by the message type. getItemViewType maps the type to a code from 0 to 3;
 * onCreateViewHolder hands that code to createMessageViewHolder, which inflates the matching
 * layout; onBindViewHolder then binds the message with the fragment and its position. The two
 * switches have to stay in step, because a code returned by one must be built by the other.
 */
package o;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.clevertap.android.sdk.inbox.CTInboxListViewFragment;
import com.clevertap.android.sdk.inbox.CTInboxMessage;

import java.util.ArrayList;

public class InboxMessageAdapter extends RecyclerView.Adapter{

    private ArrayList<CTInboxMessage> messages;
    private CTInboxListViewFragment fragment;

    public InboxMessageAdapter(ArrayList<CTInboxMessage> messages, CTInboxListViewFragment fragment) {
        InboxSupport.init();
        this.messages = messages;
        this.fragment = fragment;

    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int i) {
        // Codes: 0 simple, 1 icon, 2 carousel with text layout, 3 carousel image; any other type
        // gives -1.
        switch (messages.get(i).getType()) {
            case IconMessage:
                return 1;
            case CarouselMessage:
                return 2;

            case SimpleMessage:
                return 0;
            case CarouselImageMessage:
                return 3;
            default:
                // -1 matches no case in createMessageViewHolder, which returns null for it.
                return -1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

            CTInboxMessage message = messages.get(i);

            // The cast holds for holders from createMessageViewHolder, whose declared return type
            // is BaseInboxViewHolder.
            BaseInboxViewHolder baseMessageViewHolder = (BaseInboxViewHolder) viewHolder;

            baseMessageViewHolder.bind(message, fragment, i);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        return createMessageViewHolder(viewGroup, i);
    }

    public BaseInboxViewHolder createMessageViewHolder(ViewGroup viewGroup, int viewType) {

        switch (viewType) {
            case 0:
                // attachToRoot is false, so RecyclerView adds the row itself while the parent's
                // layout params still apply.
                return new SimpleMessageViewHolder(LayoutInflater.from(viewGroup.getContext())
                        .inflate(InboxR.layout.inbox_simple_message_layout, viewGroup, false));

            case 1:
                return new IconMessageViewHolder(LayoutInflater.from(viewGroup.getContext())
                        .inflate(InboxR.layout.inbox_icon_message_layout, viewGroup, false));

            case 2:
                return new CarouselViewHolder(LayoutInflater.from(viewGroup.getContext())
                        .inflate(InboxR.layout.inbox_carousel_text_layout, viewGroup, false));
            case 3:
                return new CarouselImageViewHolder(LayoutInflater.from(viewGroup.getContext())
                        .inflate(InboxR.layout.inbox_carousel_layout, viewGroup, false));

            default:
                return null;
        }

    }

}
