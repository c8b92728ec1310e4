/*
 * Converts Gson JsonElement values into an OkHttp request body, JSON text or typed values.
 * Serialization always uses the shared Gson instance from GsonHolder. Each OrNull method calls the
 * matching Gson getAs accessor inside a try. Any exception is logged at dev level, naming the
 * expected type, and turned into a null return, so callers test for null instead of catching.
 * safeCast is a generic helper with the same try, log and return-null pattern, taking the
 * conversion as a function.
 */
package com.sendbird.android.internal.utils;

import com.sendbird.android.internal.GsonHolder;
import com.sendbird.android.internal.log.Logger;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.math.BigDecimal;
import java.math.BigInteger;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

public final class JsonElementExtensionsKt {
    /**
     * Logs the element before serializing it. The body text comes from the shared Gson rather than
     * JsonElement.toString, so Gson's configured settings shape what is sent, under the JSON media
     * type from ConstantsKt.
     */
    public static final RequestBody toRequestBody(JsonElement $this$toRequestBody) {
        Logger.dev("Request body: " + $this$toRequestBody, new Object[0]);
        RequestBody.Companion companion = RequestBody.Companion;
        MediaType MIME_JSON = ConstantsKt.getMIME_JSON();
        String json = GsonHolder.INSTANCE.getGson().toJson($this$toRequestBody);
        return companion.create(MIME_JSON, json);
    }

    public static final String toJson(JsonElement $this$toJson) {
        Logger.dev("toJson: " + $this$toJson, new Object[0]);
        String json = GsonHolder.INSTANCE.getGson().toJson($this$toJson);
        return json;
    }

    /**
     * The KClass is looked up on every call but only feeds the log message. A primitive holding a
     * number is narrowed, not range-checked: 300 becomes 300 & 0xFF = 44 rather than null. A
     * string primitive is parsed instead, so "300" throws and gives null.
     */
    public static final Byte toByteOrNull(JsonElement $this$toByteOrNull) {
        KClass expected = Reflection.getOrCreateKotlinClass(Byte.TYPE);
        try {
            return Byte.valueOf($this$toByteOrNull.getAsByte());
        } catch (Exception e) {
            Logger.dev("Expected [" + expected + "] value in " + $this$toByteOrNull + '.', new Object[0]);
            return null;
        }
    }

    /**
     * Same narrowing rule as toByteOrNull: a numeric primitive 70000 gives 70000 - 65536 = 4464,
     * while a non-numeric string or a JsonObject throws and returns null.
     */
    public static final Short toShortOrNull(JsonElement $this$toShortOrNull) {
        KClass expected = Reflection.getOrCreateKotlinClass(Short.TYPE);
        try {
            return Short.valueOf($this$toShortOrNull.getAsShort());
        } catch (Exception e) {
            Logger.dev("Expected [" + expected + "] value in " + $this$toShortOrNull + '.', new Object[0]);
            return null;
        }
    }

    /**
     * A string primitive such as "42" parses to 42. "4.2" or a JsonObject throws inside Gson and
     * the catch returns null.
     */
    public static final Integer toIntOrNull(JsonElement $this$toIntOrNull) {
        KClass expected = Reflection.getOrCreateKotlinClass(Integer.TYPE);
        try {
            return Integer.valueOf($this$toIntOrNull.getAsInt());
        } catch (Exception e) {
            Logger.dev("Expected [" + expected + "] value in " + $this$toIntOrNull + '.', new Object[0]);
            return null;
        }
    }

    public static final Long toLongOrNull(JsonElement $this$toLongOrNull) {
        KClass expected = Reflection.getOrCreateKotlinClass(Long.TYPE);
        try {
            return Long.valueOf($this$toLongOrNull.getAsLong());
        } catch (Exception e) {
            Logger.dev("Expected [" + expected + "] value in " + $this$toLongOrNull + '.', new Object[0]);
            return null;
        }
    }

    public static final Float toFloatOrNull(JsonElement $this$toFloatOrNull) {
        KClass expected = Reflection.getOrCreateKotlinClass(Float.TYPE);
        try {
            return Float.valueOf($this$toFloatOrNull.getAsFloat());
        } catch (Exception e) {
            Logger.dev("Expected [" + expected + "] value in " + $this$toFloatOrNull + '.', new Object[0]);
            return null;
        }
    }

    public static final Double toDoubleOrNull(JsonElement $this$toDoubleOrNull) {
        KClass expected = Reflection.getOrCreateKotlinClass(Double.TYPE);
        try {
            return Double.valueOf($this$toDoubleOrNull.getAsDouble());
        } catch (Exception e) {
            Logger.dev("Expected [" + expected + "] value in " + $this$toDoubleOrNull + '.', new Object[0]);
            return null;
        }
    }

    public static final BigDecimal toBigDecimalOrNull(JsonElement $this$toBigDecimalOrNull) {
        KClass expected = Reflection.getOrCreateKotlinClass(BigDecimal.class);
        try {
            return $this$toBigDecimalOrNull.getAsBigDecimal();
        } catch (Exception e) {
            Logger.dev("Expected [" + expected + "] value in " + $this$toBigDecimalOrNull + '.', new Object[0]);
            return null;
        }
    }

    public static final BigInteger toBigIntegerOrNull(JsonElement $this$toBigIntegerOrNull) {
        KClass expected = Reflection.getOrCreateKotlinClass(BigInteger.class);
        try {
            return $this$toBigIntegerOrNull.getAsBigInteger();
        } catch (Exception e) {
            Logger.dev("Expected [" + expected + "] value in " + $this$toBigIntegerOrNull + '.', new Object[0]);
            return null;
        }
    }

    /**
     * Gson reads the primitive as a string and keeps its first character, so "abc" yields 'a'
     * rather than null.
     */
    public static final Character toCharOrNull(JsonElement $this$toCharOrNull) {
        KClass expected = Reflection.getOrCreateKotlinClass(Character.TYPE);
        try {
            return Character.valueOf($this$toCharOrNull.getAsCharacter());
        } catch (Exception e) {
            Logger.dev("Expected [" + expected + "] value in " + $this$toCharOrNull + '.', new Object[0]);
            return null;
        }
    }

    /**
     * A number or boolean primitive is returned as its text, so 5 gives "5". Only non-primitive
     * shapes such as an object throw and give null.
     */
    public static final String toStringOrNull(JsonElement $this$toStringOrNull) {
        KClass expected = Reflection.getOrCreateKotlinClass(String.class);
        try {
            return $this$toStringOrNull.getAsString();
        } catch (Exception e) {
            Logger.dev("Expected [" + expected + "] value in " + $this$toStringOrNull + '.', new Object[0]);
            return null;
        }
    }

    /**
     * A non-boolean primitive goes through Boolean.parseBoolean, so "yes" or the number 1 gives
     * false, not null. Only "true", in any letter case, gives true.
     */
    public static final Boolean toBooleanOrNull(JsonElement $this$toBooleanOrNull) {
        KClass expected = Reflection.getOrCreateKotlinClass(Boolean.TYPE);
        try {
            return Boolean.valueOf($this$toBooleanOrNull.getAsBoolean());
        } catch (Exception e) {
            Logger.dev("Expected [" + expected + "] value in " + $this$toBooleanOrNull + '.', new Object[0]);
            return null;
        }
    }

    /**
     * getAsJsonObject throws IllegalStateException for any other element kind, which the catch
     * turns into null. A JsonObject is returned as the same instance.
     */
    public static final JsonObject toJsonObjectOrNull(JsonElement $this$toJsonObjectOrNull) {
        KClass expected = Reflection.getOrCreateKotlinClass(JsonObject.class);
        try {
            return $this$toJsonObjectOrNull.getAsJsonObject();
        } catch (Exception e) {
            Logger.dev("Expected [" + expected + "] value in " + $this$toJsonObjectOrNull + '.', new Object[0]);
            return null;
        }
    }

    public static final JsonPrimitive toJsonPrimitiveOrNull(JsonElement $this$toJsonPrimitiveOrNull) {
        KClass expected = Reflection.getOrCreateKotlinClass(JsonPrimitive.class);
        try {
            return $this$toJsonPrimitiveOrNull.getAsJsonPrimitive();
        } catch (Exception e) {
            Logger.dev("Expected [" + expected + "] value in " + $this$toJsonPrimitiveOrNull + '.', new Object[0]);
            return null;
        }
    }

    public static final JsonArray toJsonArrayOrNull(JsonElement $this$toJsonArrayOrNull) {
        KClass expected = Reflection.getOrCreateKotlinClass(JsonArray.class);
        try {
            return $this$toJsonArrayOrNull.getAsJsonArray();
        } catch (Exception e) {
            Logger.dev("Expected [" + expected + "] value in " + $this$toJsonArrayOrNull + '.', new Object[0]);
            return null;
        }
    }

    public static final JsonNull toJsonNullOrNull(JsonElement $this$toJsonNullOrNull) {
        KClass expected = Reflection.getOrCreateKotlinClass(JsonNull.class);
        try {
            return $this$toJsonNullOrNull.getAsJsonNull();
        } catch (Exception e) {
            Logger.dev("Expected [" + expected + "] value in " + $this$toJsonNullOrNull + '.', new Object[0]);
            return null;
        }
    }

    /**
     * Cannot fail, so it hands back its argument as is, including a Java null.
     */
    public static final JsonElement toJsonElementOrNull(JsonElement $this$toJsonElementOrNull) {
        Reflection.getOrCreateKotlinClass(JsonElement.class);
        return $this$toJsonElementOrNull;
    }

    // Applies the conversion and logs the expected type instead of throwing when it fails.
    private static final <T> T safeCast(JsonElement $this$safeCast, KClass<?> expected,
            Function1<? super JsonElement, ? extends T> mapper) {
        try {
            // The whole mapper runs inside the try, so an exception thrown by the mapper itself,
            // not only by Gson, is also swallowed into a null result.
            return mapper.invoke($this$safeCast);
        } catch (Exception e) {
            Logger.dev("Expected [" + expected + "] value in " + $this$safeCast + '.', new Object[0]);
            return null;
        }
    }
}
