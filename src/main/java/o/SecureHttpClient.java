/*
 * Sends JSON POST requests through a certificate-pinned OkHttp client and reports outcomes
 * asynchronously to a ResponseListener. init must run first, because postRequest reads the stored
 * context for the optional interceptor and for the hostname verifier. Each call builds a fresh
 * client, copies the header map, adds a decoded copy of a base64 "request" field to the body, and
 * enqueues the call, so it returns before any response.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.Charset;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import jmjou.jmjou_2;

import okhttp3.CacheControl;
import okhttp3.CertificatePinner;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

public final class SecureHttpClient implements RequestExecutor, InitializableComponent {
    /**
     * Set by init and null until then; postRequest throws NullPointerException at the verifier
     * lookup if it is still null.
     */
    public jmjou_2 parseContext;

    public final boolean isCachingAllowed() {
        return false;
    }

    /**
     * The second argument is ignored.
     */
    public final void init(jmjou_2 parseContext2, jmjou_2.chmha bundle) {
        this.parseContext = parseContext2;
    }

    @Override
    public final void postRequest(String str, Map map, String str2, ResponseListener responseListener) {
        try {
            Context context;
            String str3 = str;
            Map<String, String> map2 = map;
            String str4 = str2;
            ResponseListener responseListener2 = responseListener;
            Intrinsics.checkNotNullParameter(str3, "endPoint");
            Intrinsics.checkNotNullParameter(map2, "headers");
            Intrinsics.checkNotNullParameter(str4, "body");
            Intrinsics.checkNotNullParameter(responseListener2, "listener");
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Connect and read both time out after 15 seconds.
            builder.connectTimeout(15000, TimeUnit.MILLISECONDS);
            builder.readTimeout(15000, TimeUnit.MILLISECONDS);
            ContextInterceptor interceptor = null;
            // The interceptor is added only after init has run and while the static context on
            // jmjou_2 is present; otherwise requests go out without it.
            if (!(this.parseContext == null || (context = jmjou_2.valueOf) == null)) {
                interceptor = new ContextInterceptor.Builder(context).build();
            }
            if (interceptor != null) {
                builder.addInterceptor(interceptor);
            }
            jmjou_2 parseContext2 = this.parseContext;
            Intrinsics.checkNotNull((Object) parseContext2);
            // The verifier instance is looked up from the stored context by class.
            builder.hostnameVerifier(parseContext2.InstrumentAction(AppHostnameVerifier.class));
            // Connections to the pinned host succeed only if a certificate in its chain matches
            // one of the four SHA-256 pins; other hosts are not pinned.
            CertificatePinner.Builder certificatePinner = new CertificatePinner.Builder();
            certificatePinner.add("phonepe.com", "sha256/47DEQpj8HBSa+/TImW+5JCeuQeRkm5NMpJWZG3hSuFU=");
            certificatePinner.add("phonepe.com", "sha256/9Bwm9kIBsrAcvjMPTDjBzKtSD8OnnsGZPwlTJDMKteA=");
            certificatePinner.add("phonepe.com", "sha256/8Rw90Ej3Ttt8RRkrg+WYDS9n7IS03bk5bjP/UXPtaY8=");
            certificatePinner.add("phonepe.com", "sha256/Ko8tivDrEjiY90yGasP6ZpBU4jwXvHqVvQI0GS3GNdA=");
            CertificatePinner build = certificatePinner.build();
            Intrinsics.checkNotNullExpressionValue(build, "Builder().apply {\n      …_HASH3)\n        }.build()");
            builder.certificatePinner(build);
            OkHttpClient build2 = builder.build();
            Intrinsics.checkNotNullExpressionValue((Object) build2, "Builder().apply {\n      …er()) }\n        }.build()");
            Headers.Builder builder2 = new Headers.Builder();
            for (String next : map2.keySet()) {
                builder2.add(next, map2.get(next));
            }
            Headers build3 = builder2.build();
            Intrinsics.checkNotNullExpressionValue(build3, "headerBuilder.build()");
            MediaType parse = MediaType.parse("application/json; charset=utf-8");
            // The body must be a JSON object; otherwise JSONObject throws JSONException, which
            // escapes unchecked through sneakyThrow.
            JSONObject jSONObject = new JSONObject(str4);
            if (jSONObject.has("request")) {
                String string = jSONObject.getString("request");
                Charset charset = CharsetConstants.DEFAULT;
                String str5 = string;
                // Flag 0 selects the default decoder. The decoded text must itself be a JSON
                // object, and it is added under a new key beside the still-encoded field.
                byte[] decode = Base64.decode(str5, 0);
                Intrinsics.checkNotNullExpressionValue(decode, "decode(currRequest, Base64.DEFAULT)");
                jSONObject.put("xSPNVdecodedRequest", new JSONObject(new String(decode, charset)));
            }
            String jSONObject2 = jSONObject.toString();
            Intrinsics.checkNotNullExpressionValue(jSONObject2, "currRequestJSON.toString()");
            RequestBody create = RequestBody.create(parse, jSONObject2);
            Request.Builder builder3 = new Request.Builder();
            builder3.url(str3);
            builder3.headers(build3);
            // noCache tells OkHttp not to accept a cached response unless the server validates it.
            builder3.cacheControl(new CacheControl.Builder().noCache().build());
            builder3.post(create);
            Request build4 = builder3.build();
            Intrinsics.checkNotNullExpressionValue(build4, "Builder().apply {\n      …stBody)\n        }.build()");
            // enqueue returns at once and runs the call on OkHttp's dispatcher threads; the
            // outcome goes to a ResponseCallback wrapping the listener.
            build2.newCall(build4).enqueue(new ResponseCallback(responseListener2));
        } catch (Throwable th) {
            // Any Throwable, including failures of the null checks above, is rethrown unchanged.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
