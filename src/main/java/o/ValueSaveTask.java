/*
 * Records on a background thread how far a story has been viewed: the key is stored as the story
 * id and the version as the last viewed slide index. A missing row is inserted with the current
 * time, an existing row is updated only under the rule below, and nothing happens when there is no
 * database.
 */
package o;

import android.os.AsyncTask;

/**
 * Stores a versioned value in the local database.
 */
public class ValueSaveTask extends AsyncTask {

    public String key;
    public Integer version;

    public ValueSaveTask(String key, Integer version) {
        this.key = key;
        this.version = version;
    }

    @Override
    public Object doInBackground(Object[] none) {
        return saveValue();
    }

    public Void saveValue() {
        SdkConfig manager = SdkConfig.getInstance();

        if (manager.getDatabase() == null) {
            return null;
        }

        try {
            internal.StoryViewDao store = manager.getDatabase().storyViewDao();
            core.StoryViewEntity existingValue = store.findByStoryId(key);

            if (existingValue == null) {
                core.StoryViewEntity newValueToSave = new core.StoryViewEntity();
                newValueToSave.storyId = key;
                newValueToSave.lastViewedSlideIndex = version;
                newValueToSave.lastUpdated = System.currentTimeMillis();

                store.insert(newValueToSave);
            } else {
                // Only overwrite the stored value when the new version is newer than the stored one.
                if (version != null && existingValue.lastViewedSlideIndex != null && version > existingValue.lastViewedSlideIndex) {
                    store.updateLastViewed(key, version, System.currentTimeMillis());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
