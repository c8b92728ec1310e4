package app;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

final class JsonRequestBodyConverter<T> implements ValueConverter {
  private static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
  private static final Charset UTF_8 = Charset.forName("UTF-8");

  private final Gson gson;
  private final JsonTypeAdapter<T> adapter;

  JsonRequestBodyConverter(Gson gson, JsonTypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override public Object convert(Object value) throws IOException {
    // The cast is unchecked, so a value of the wrong type fails only when the adapter writes it.
    return toRequestBody((T) value);
  }

  public RequestBody toRequestBody(T value) throws IOException {
    DataBuffer buffer = new DataBuffer();
    OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
    JsonStreamWriter jsonWriter = gson.newJsonWriter(writer);
    adapter.write(jsonWriter, value);
    // Closing flushes the UTF-8 writer into the buffer; if the buffer were read first, the body
    // could be empty or cut short.
    jsonWriter.close();
    return RequestBody.create(JSON_MEDIA_TYPE, buffer.readContent());
  }
}
