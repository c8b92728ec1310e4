package app;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Scans cached JSON sources for the entry whose key equals matchKey, then reports that entry's
 * list, config, entry index and matching item index.
 */
public class EntryLookupTask extends AsyncTask {
   public final List<CachedSource> sources;
   public final Listener listener;
   public String matchKey;
   public List<SourceEntry> entries;
   public int matchIndex;
   public int entryIndex;
   public EntryConfig cursor;
   public String matchValue;

   public EntryLookupTask(String matchKey, String matchValue, List<CachedSource> sources, Listener listener) {
      this.matchIndex = 0;
      this.entryIndex = 0;
      this.matchKey = matchKey;
      this.matchValue = matchValue;
      this.sources = sources;
      this.listener = listener;
   }

   /**
    * Any exception stops the whole scan without a report. Fields keep what was set before the
    * failure, and the listener is still called.
    */
   public Void parse() {
      try {
         for (CachedSource source : this.sources) {
            JSONArray array = new JSONArray(source.json);

            for (int i = 0; i < array.length(); ++i) {
               SourceRecord record = new SourceRecord(array.getJSONObject(i));
               if (record.state.enabled) {
                  // A record counts as expired once its source's age passes maxAge. For example,
                  // saved 10000 ms ago with a maxAge of 5000 is expired.
                  if (System.currentTimeMillis() - source.savedAt.longValue() > record.maxAge.longValue()) {
                     CacheExpiry.handleExpired();
                  } else if (Conditions.isMet(record.condition) && record.state.enabled) {
                     List filtered = new ArrayList();

                     for (SourceEntry entry : record.state.entries) {
                        if (Conditions.isMet(entry.condition)) {
                           filtered.add(entry);
                        }
                     }

                     // Filters the list in place, so the record keeps only entries whose condition
                     // is met.
                     record.state.entries.clear();
                     record.state.entries.addAll(filtered);
                     if (record.state.entries.size() != 0) {
                        for (SourceEntry entry : record.state.entries) {
                           // There is no break, so a later match in any source overwrites an
                           // earlier one.
                           if (entry.key.equals(this.matchKey)) {
                              RecordState state = record.state;
                              this.entries = state.entries;
                              this.cursor = state.config;
                              this.entryIndex = this.entries.indexOf(entry);
                              if (this.matchValue != null) {
                                 for (SourceItem item : entry.items) {
                                    if (item.key.equals(this.matchValue)) {
                                       // matchIndex is never reset. It stays 0, or keeps an
                                       // earlier entry's value, when nothing matches or matchValue
                                       // is null.
                                       this.matchIndex = entry.items.indexOf(item);
                                    }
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
      super.onPostExecute(result);
      if (this.listener != null) {
         // With no match at all, entries and cursor are null and both indices are 0.
         this.listener.onResult(this.entries, this.cursor, this.entryIndex, this.matchIndex);
      }

   }

   public interface Listener {
      void onResult(List<SourceEntry> entries, EntryConfig config, int entryIndex, int matchIndex);
   }
}
