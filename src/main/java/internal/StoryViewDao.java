package internal;

import java.util.List;

import core.StoryViewEntity;

/** Access to Plotline's storyview table (implemented by core.StoryViewDaoImpl). */
public interface StoryViewDao {
    void insert(StoryViewEntity... entities);

    void updateLastViewed(String storyId, Integer lastViewedSlideIndex, Long lastUpdated);

    StoryViewEntity findByStoryId(String storyId);

    List<StoryViewEntity> findByStoryIds(List<String> ids);
}
