// Stand-in for the plugger SDK's events plug-in (not served). An event gets the global props (the
// config's common props and those added later) under its own, with keys renamed by the transform
// map; IN_HOUSE events go to POST <apiBaseUrl>events ({"events":[{"name","props"}]}), at once or
// in batches as the batch config says; the callback gets the event for each other destination.
package lib;

import app.GlobalPropsConfig;
import com.dream.sports.events.IEventCallback;
import com.dream.sports.events.filters.EventDestinations;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import plugger.HttpConfig;

public final class EventsApi {
  private final IPlugEventsConfig config;
  private final HttpConfig http;
  private final OkHttpClient client = new OkHttpClient();
  private final Gson gson = new Gson();
  private final Map<String, Object> addedProps = new ConcurrentHashMap<>();
  private final List<EventPayload> queue = new ArrayList<>();
  private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor();
  private final Events events = new Events();
  private volatile Set<String> blocked;

  EventsApi(IPlugEventsConfig config, HttpConfig coreHttpConfig) {
    this.config = config;
    this.http = config.httpConfig != null ? config.httpConfig : coreHttpConfig;
  }

  public Events getEvents() {
    return events;
  }

  public final class Events {
    public void addProps(HashMap<String, Object> props) {
      addedProps.putAll(props);
    }

    public void sendEvent(EventPayload event, IEventCallback callback) {
      try {
        HashMap<String, EventPayload> byDestination = new HashMap<>();
        if (!isBlocked(event.name)) {
          EventPayload shaped = new EventPayload(event.name, shape(event.props), event.destinations, event.isPriority);
          for (EventDestinations destination : event.destinations) {
            if (destination == EventDestinations.IN_HOUSE) {
              enqueue(shaped);
            } else {
              byDestination.put(destination.name(), shaped);
            }
          }
        }
        callback.sendEventToDestinations(byDestination);
      } catch (RuntimeException e) {
        callback.error(e);
      }
    }
  }

  private HashMap<String, Object> shape(HashMap<String, Object> props) {
    HashMap<String, Object> shaped = new HashMap<>();
    GlobalPropsConfig global = config.globalPropsConfig;
    if (config.shouldAddGlobalProps) {
      if (global != null && global.getCommonProps() != null) {
        shaped.putAll(global.getCommonProps());
      }
      shaped.putAll(addedProps);
    }
    shaped.putAll(props);
    if (global != null && global.getTransformMap() != null) {
      for (Map.Entry<String, String> rename : global.getTransformMap().entrySet()) {
        if (shaped.containsKey(rename.getKey())) {
          shaped.put(rename.getValue(), shaped.remove(rename.getKey()));
        }
      }
    }
    return shaped;
  }

  /** With blacklisting on, the names at the config's URL (fetched once) are dropped. */
  private boolean isBlocked(String name) {
    if (!config.blacklistingEnabled || config.blacklistConfig == null || config.blacklistConfig.url == null
        || config.blacklistConfig.url.isEmpty()) {
      return false;
    }
    if (blocked == null) {
      Set<String> names = new HashSet<>();
      try (Response response = client.newCall(new Request.Builder().url(config.blacklistConfig.url).build()).execute()) {
        if (response.isSuccessful()) {
          for (com.google.gson.JsonElement e : JsonParser.parseString(response.body().string()).getAsJsonArray()) {
            names.add(e.getAsString());
          }
        }
      } catch (IOException e) {
        return false;
      }
      blocked = names;
    }
    return blocked.contains(name);
  }

  private void enqueue(EventPayload event) {
    boolean batching = config.batchConfig != null && config.batchConfig.isBatchingEnabled();
    synchronized (queue) {
      queue.add(event);
      if (!batching || queue.size() >= config.batchConfig.getMaxBatchSize()) {
        worker.execute(this::flush);
      } else if (queue.size() == 1) {
        long wait = config.flushInterval != null ? config.flushInterval.millis : 5000L;
        worker.schedule(this::flush, wait, TimeUnit.MILLISECONDS);
      }
    }
  }

  private void flush() {
    List<EventPayload> batch;
    synchronized (queue) {
      if (queue.isEmpty()) {
        return;
      }
      batch = new ArrayList<>(queue);
      queue.clear();
    }
    if (http == null) {
      return;
    }
    JsonArray array = new JsonArray();
    for (EventPayload event : batch) {
      JsonObject json = new JsonObject();
      json.addProperty("name", event.name);
      json.add("props", gson.toJsonTree(event.props));
      array.add(json);
    }
    JsonObject body = new JsonObject();
    body.add("events", array);
    Request.Builder request = new Request.Builder().url(http.baseUrl + "events")
        .post(RequestBody.create(body.toString(), MediaType.get("application/json")));
    if (http.headers != null) {
      for (Map.Entry<String, String> header : http.headers.entrySet()) {
        request.header(header.getKey(), header.getValue());
      }
    }
    try (Response response = client.newCall(request.build()).execute()) {
      if (!response.isSuccessful()) {
        requeue(batch);
      }
    } catch (IOException e) {
      requeue(batch);
    }
  }

  /** A batch the collector did not take waits for the next send. */
  private void requeue(List<EventPayload> batch) {
    synchronized (queue) {
      queue.addAll(0, batch);
    }
  }
}
