package internal;

/** What a story page's touches and image load ask of the story being shown. */
public interface StoryActionListener {
    void onImageLoaded();

    void pause();

    void resume();

    void next();

    void previous();

    void onSwipeLeft();

    void onSwipeRight();

    void onSwipeUp();

    void onSwipeDown();
}
