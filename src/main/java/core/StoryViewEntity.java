package core;

/** A row of Plotline's storyview table: the last slide seen of a story. */
public class StoryViewEntity {
    public String storyId;
    public Integer lastViewedSlideIndex;
    public Long lastUpdated;
}
