package internal;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import common.ViewUtils;

import o.SdkConfig;
import o.Story;

/** The row of story thumbnails of a STORIES widget; a tap opens that story. */
public class StoriesAdapter extends RecyclerView.Adapter<StoriesAdapter.Holder> {
    public final List<Story> stories;

    public StoriesAdapter(List<Story> stories) {
        this.stories = stories;
        // A tapped story opens by id, so the row's stories are made known to the launcher.
        for (Story story : stories) {
            o.StoryLauncher.remember(story);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView thumbnail = new ImageView(parent.getContext());
        int size = (int) ViewUtils.dpToPx(64);
        thumbnail.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new Holder(thumbnail);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Story story = stories.get(position);
        holder.thumbnail.setContentDescription(story.title);
        ViewUtils.loadImage(story.thumbnailImg, holder.thumbnail.getContext(), holder.thumbnail);
        holder.thumbnail.setOnClickListener(v -> SdkConfig.openStoryInternal(v.getContext(), story.storyId, null));
    }

    @Override
    public int getItemCount() {
        return stories.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;

        public Holder(ImageView thumbnail) {
            super(thumbnail);
            this.thumbnail = thumbnail;
        }
    }
}
