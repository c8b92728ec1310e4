// Stand-in for the plugger SDK (not served): the experiments plug-in. Experiments are fetched
// with POST <apiBaseUrl>experiments ({"attributes":{...}}), answered as
// {"experiments":[{"name":...,"variant":...,"payload":{...}}]}; until then, and for experiments
// the answer lacks, the defaults of the plug-in's config hold.
package plugger;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class ExperimentsPlugin {
  private final ExperimentConfig config;
  private final HttpConfig http;
  private final OkHttpClient client;
  private final Map<String, JsonElement> fetched = new ConcurrentHashMap<>();
  private final Map<String, ExperimentVariant> variants = new ConcurrentHashMap<>();
  private final ExecutorService worker = Executors.newSingleThreadExecutor();
  private final Handler main = new Handler(Looper.getMainLooper());
  private final Flags flags = new Flags();
  private volatile HashMap<String, JsonElement> attributes = new HashMap<>();

  ExperimentsPlugin(ExperimentConfig config, Context context, HttpConfig coreHttpConfig) {
    this.config = config;
    this.http = config.httpConfig != null ? config.httpConfig : coreHttpConfig;
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    if (http != null && http.timeoutConfig != null) {
      builder.callTimeout(http.timeoutConfig.getCallTimeout(), TimeUnit.MILLISECONDS);
    }
    client = builder.build();
    if (config.refreshDrsOnForeground && context != null) {
      ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Foreground());
    }
    if (config.fetchOnInit) {
      flags.fetch(new HashMap<>(), config.callback);
    } else if (config.callback != null) {
      config.callback.onSuccess();
    }
  }

  public Flags getFlags() {
    return flags;
  }

  public final class Flags {
    /** The experiment's payload as fetched, else its default; null when neither has it. */
    public JsonElement getVariable(String experiment) {
      JsonElement value = fetched.get(experiment);
      return value != null ? value : config.defaultValues == null ? null : config.defaultValues.get(experiment);
    }

    public boolean getBoolean(String experiment, String variable, Boolean tracked) {
      JsonElement value = variable(experiment, variable);
      return value != null && value.getAsBoolean();
    }

    public Long getNumber(String experiment, String variable, Boolean tracked) {
      JsonElement value = variable(experiment, variable);
      return value == null ? null : value.getAsLong();
    }

    public String getString(String experiment, String variable, Boolean tracked) {
      JsonElement value = variable(experiment, variable);
      return value == null ? null : value.getAsString();
    }

    public HashMap<String, ExperimentVariant> getVariants() {
      return new HashMap<>(variants);
    }

    /** Fetches the experiments for these attributes; the callback hears on the main thread. */
    public void fetch(HashMap<String, JsonElement> overrides, ExperimentCallback callback) {
      attributes = overrides;
      worker.execute(() -> {
        Throwable failure = load(overrides);
        main.post(() -> {
          if (callback == null) {
            return;
          }
          if (failure == null) {
            callback.onSuccess();
          } else {
            callback.onFailure(failure);
          }
        });
      });
    }

    /** Fetches again with the last attributes. */
    public void refresh(ExperimentCallback callback) {
      fetch(attributes, callback);
    }

    private JsonElement variable(String experiment, String variable) {
      JsonElement payload = getVariable(experiment);
      if (payload == null || !payload.isJsonObject()) {
        return null;
      }
      JsonElement value = payload.getAsJsonObject().get(variable);
      return value == null || value.isJsonNull() ? null : value;
    }
  }

  private Throwable load(HashMap<String, JsonElement> overrides) {
    if (http == null) {
      return new IllegalStateException("No HTTP config for the experiments");
    }
    JsonObject body = new JsonObject();
    body.add("attributes", new Gson().toJsonTree(overrides));
    Request.Builder request = new Request.Builder().url(http.baseUrl + "experiments")
        .post(RequestBody.create(body.toString(), MediaType.get("application/json")));
    if (http.headers != null) {
      for (Map.Entry<String, String> header : http.headers.entrySet()) {
        request.header(header.getKey(), header.getValue());
      }
    }
    try (Response response = client.newCall(request.build()).execute()) {
      if (!response.isSuccessful()) {
        return new IOException("Experiments fetch failed with code " + response.code());
      }
      JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
      for (JsonElement e : answer.getAsJsonArray("experiments")) {
        JsonObject experiment = e.getAsJsonObject();
        String name = experiment.get("name").getAsString();
        fetched.put(name, experiment.has("payload") ? experiment.get("payload") : new JsonObject());
        if (experiment.has("variant")) {
          variants.put(name, new ExperimentVariant(name, experiment.get("variant").getAsString()));
        }
      }
      return null;
    } catch (IOException | RuntimeException e) {
      return e;
    }
  }

  /** Refreshes the experiments each time the app comes to the foreground. */
  private final class Foreground implements Application.ActivityLifecycleCallbacks {
    private int started;

    @Override
    public void onActivityStarted(Activity activity) {
      if (started++ == 0) {
        flags.refresh(null);
      }
    }

    @Override
    public void onActivityStopped(Activity activity) {
      started--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
  }
}
