package common;

import retrofit2.Retrofit;

/** The app's Retrofit instance, which makes the REST interfaces. */
public final class NetworkAdapter {
  private final Retrofit retrofit;

  public NetworkAdapter(Retrofit retrofit) {
    this.retrofit = retrofit;
  }

  public <T> T create(Class<T> service) {
    return retrofit.create(service);
  }
}
