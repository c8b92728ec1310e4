package o;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import internal.StoryActionListener;
import internal.StorySlide;

import so.plotline.insights.FlowViews.Stories.StoryFragment;

/**
 * Full-screen Plotline story: one StoryFragment per slide. A tap on the right half or a left
 * swipe goes to the next slide (past the last one the story closes), a tap on the left half or a
 * right swipe goes back, a downward swipe closes.
 */
public class StoryViewerActivity extends FragmentActivity implements StoryActionListener {
    public static final String EXTRA_STORY_ID = "storyId";

    public Story story;
    public int index;
    public FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        story = StoryLauncher.known.get(getIntent().getStringExtra(EXTRA_STORY_ID));
        if (story == null || story.slides.isEmpty()) {
            finish();
            return;
        }
        container = new FrameLayout(this);
        container.setId(android.view.View.generateViewId());
        setContentView(container);
        showSlide(0);
    }

    public void showSlide(int position) {
        index = position;
        StorySlide slide = story.slides.get(position);
        StoryFragment fragment = StoryFragment.newInstance(slide.imageUrl);
        fragment.setSlide(slide);
        fragment.setAnimations(this);
        getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment).commitNow();
    }

    @Override
    public void onImageLoaded() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void next() {
        if (index + 1 < story.slides.size()) {
            showSlide(index + 1);
        } else {
            finish();
        }
    }

    @Override
    public void previous() {
        if (index > 0) {
            showSlide(index - 1);
        }
    }

    @Override
    public void onSwipeLeft() {
        next();
    }

    @Override
    public void onSwipeRight() {
        previous();
    }

    @Override
    public void onSwipeUp() {
    }

    @Override
    public void onSwipeDown() {
        finish();
    }
}
