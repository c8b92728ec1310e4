/*
 * Shows one story slide: a loader image, then the story image fetched with Glide and faded in once
 * ready. newInstance puts the image URL into the fragment arguments, and onCreateView reads it
 * back under the same key. The slide and the action listener must be set before the view is built
 * and before the image loads, since onCreateView and the load callback read them. Touches are
 * handed to a StoryTouchListener, which reads the listener and sets the long-press flag.
 */
package so.plotline.insights.FlowViews.Stories;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.target.Target;

import common.ImageRequestListener;

import internal.StoryActionListener;
import internal.StorySlide;

import o.ResourceIds;

public class StoryFragment extends Fragment {

    public StoryActionListener animations;
    /**
     * Default slide until setSlide is called; onCreateView reads loaderImage from it.
     */
    public StorySlide slide = new StorySlide();

    /**
     * Set on a long press and cleared on release, both by StoryTouchListener, to pair pause with
     * resume.
     */
    public Boolean longPressed = false;

    public static StoryFragment newInstance(String imageUrl) {
        StoryFragment fragment = new StoryFragment();
        Bundle args = new Bundle();
        args.putString("story_url", imageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(ResourceIds.Layouts.plotline_story_fragment_layout, container, false);
        ImageView storyImage = view.findViewById(ResourceIds.Ids.story_image);
        final ImageView storyLoader = view.findViewById(ResourceIds.Ids.story_loader);
        String url = getArguments().getString("story_url");
        Glide.with(this).load(slide.loaderImage).override(200, 200).into(storyLoader);
        // Kept transparent until the load completes so only the loader shows.
        storyImage.setAlpha(0f);
        final StoryFragment storyFragment = this;
        Glide.with(this).load(url).centerCrop().listener(new ImageRequestListener() {
            @Override
            public boolean onLoadFailed(GlideException e, Target<?> target) {
                // Returning false leaves failure handling to Glide; the loader stays visible.
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Target<?> target, boolean isFirstResource) {
                // Reports the image as loaded, then hides the loader and fades the image in over
                // 300 ms. Returning false still lets Glide put the image into the view.
                animations.onImageLoaded();
                storyLoader.setVisibility(View.GONE);
                storyImage.animate().alpha(1f).setDuration(300).start();
                return false;
            }
        }).into(storyImage);
        view.setOnTouchListener(new StoryTouchListener(storyFragment, storyImage));
        return view;
    }

    public void setSlide(StorySlide slide) {
        this.slide = slide;
    }

    public void setAnimations(StoryActionListener animations) {
        this.animations = animations;
    }

    public StoryActionListener getAnimations() {
        return animations;
    }

    public Boolean isLongPressed() {
        return longPressed;
    }

    public void setLongPressed(Boolean longPressed) {
        this.longPressed = longPressed;
    }
}
