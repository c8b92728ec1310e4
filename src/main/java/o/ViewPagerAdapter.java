package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Pager adapter whose pages are ready-made views; each bind moves the view at that position into
 * the holder's container.
 */
public class ViewPagerAdapter extends RecyclerView.Adapter {
    public ArrayList<View> views;

    public ViewPagerAdapter(ArrayList<View> views) {
        this.views = views;
    }

    /**
     * Binds the page view at the given position to the holder.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((PageHolder) holder, position);
    }

    /**
     * Creates a new page holder.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    /**
     * Every holder inflates the same item layout; viewType is ignored.
     */
    public PageHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(ResourceIds.Layouts.plotline_view_pager_item, parent, false);

        return new PageHolder(view);
    }

    public void bindViewHolder(PageHolder holder, int position) {
        // Position must be within views; getItemCount keeps the pager to that range.
        View view = views.get(position);

        // A view can have only one parent. Without detaching it from its previous holder or
        // container, addView throws IllegalStateException.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view); // used to get rid of previous parents
        }

        holder.container.addView(view);
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        return views.size();
    }

    public class PageHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;

        public PageHolder(@NonNull View itemView) {
            super(itemView);

            container = itemView.findViewById(ResourceIds.Ids.linearLayout);
        }
    }
}
