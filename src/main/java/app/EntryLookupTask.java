/*
 * Scans cached widget JSON on a background thread for the story whose id equals matchKey and, when
 * matchValue is given, for that story's slide index. It then reports the result to a listener when
 * the task completes. Each source's JSON array is parsed into Widget records. Records older than
 * their ttl are skipped, and the rest are kept when their user filters pass, with their stories
 * narrowed to those whose own filters pass. The matching record's filtered stories, settings,
 * story index and slide index are stored in fields that the listener receives.
 */
package app;

import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import internal.StorySlide;

import o.ConditionEvaluatorTask;
import o.StoryState;
import o.StoryStyleConfig;
import o.WidgetData;
import o.Story;

import sdk.Widget;

public class EntryLookupTask extends AsyncTask {
   public final List<WidgetData> sources;
   public final Listener listener;
   public String matchKey;
   /**
    * Stays null when no story matches, as does cursor; the listener then gets nulls and both
    * indices at 0.
    */
   public List<Story> entries;
   public int matchIndex;
   public int entryIndex;
   public StoryStyleConfig cursor;
   public String matchValue;

   public EntryLookupTask(String matchKey, String matchValue, List<WidgetData> sources, Listener listener) {
      this.matchIndex = 0;
      this.entryIndex = 0;
      this.matchKey = matchKey;
      this.matchValue = matchValue;
      this.sources = sources;
      this.listener = listener;
   }

   /**
    * An exception skips the rest of that source and is logged, and the scan goes on with the next
    * source. Fields keep what was set before the failure, and the listener is still called.
    */
   public Void parse() {
      for (WidgetData source : this.sources) {
         try {
            JSONArray array = new JSONArray(source.widgetData);

            for (int i = 0; i < array.length(); ++i) {
               Widget record = new Widget(array.getJSONObject(i));
               if (record.storiesContent.hasStories) {
                  // Expired records are skipped: with lastUpdated 1000 ms ago and a ttl of 500,
                  // 1000 > 500, so the record is not searched.
                  if (System.currentTimeMillis() - source.lastUpdated.longValue() > record.ttl.longValue()) {
                     internal.SdkLog.trace();
                  } else if (ConditionEvaluatorTask.evaluate(record.userFilters) && record.storiesContent.hasStories) {
                     List filtered = new ArrayList();

                     for (Story entry : record.storiesContent.stories) {
                        if (ConditionEvaluatorTask.evaluate(entry.userFilters)) {
                           filtered.add(entry);
                        }
                     }

                     // The record's own list is replaced in place, so entries refers to the
                     // filtered list and entryIndex counts only the stories that passed.
                     record.storiesContent.stories.clear();
                     record.storiesContent.stories.addAll(filtered);
                     if (record.storiesContent.stories.size() != 0) {
                        for (Story entry : record.storiesContent.stories) {
                           // The scan continues past a hit, so a later matching story or record
                           // overwrites the fields set by an earlier one.
                           if (entry.storyId.equals(this.matchKey)) {
                              StoryState state = record.storiesContent;
                              this.entries = state.stories;
                              this.cursor = state.storySettings;
                              this.entryIndex = this.entries.indexOf(entry);
                              // With no matchValue the slide search is skipped and matchIndex
                              // stays at its previous value, 0 unless set by an earlier match.
                              if (this.matchValue != null) {
                                 for (StorySlide item : entry.slides) {
                                    if (item.slideId.equals(this.matchValue)) {
                                       this.matchIndex = entry.slides.indexOf(item);
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         } catch (Exception e) {
            Log.w("EntryLookupTask", "Skipping unreadable cached source", e);
         }
      }

      return null;
   }

   @Override
   public Object doInBackground(Object[] params) {
      return this.parse();
   }

   @Override
   public void onPostExecute(Object result) {
      this.notifyListener((Void)result);
   }

   public void notifyListener(Void result) {
      // This is called from onPostExecute, so the listener runs on the main thread after parse has
      // finished.
      super.onPostExecute(result);
      if (this.listener != null) {
         this.listener.onResult(this.entries, this.cursor, this.entryIndex, this.matchIndex);
      }

   }

   public interface Listener {
      void onResult(List<Story> entries, StoryStyleConfig config, int entryIndex, int matchIndex);
   }
}
