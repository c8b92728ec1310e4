/*
 * Serialises objects to JSON text with the json-smart library and escapes strings through a
 * JSONStyle. writeValue picks a writer for each runtime class from the shared handlers registry
 * and registers that choice, so later objects of the same class reuse it. escape falls back to
 * defaultEscaper, which is public and not final, so reassigning it changes every later escape
 * call.
 */
package o;

import java.io.IOException;

import net.minidev.json.JSONStyle;
import net.minidev.json.reader.JsonWriter;
import net.minidev.json.reader.JsonWriterI;
import net.minidev.json.writer.JsonReader;

public class EmojiKeyListener
{

    public static JSONStyle defaultEscaper;
    public static final JsonWriter handlers;
    public static final JsonReader defaultWriter;

    /**
     * A null object writes the text null. Otherwise the writer comes from the cache first, then
     * the array writer, then an interface match, then the bean writer. For example, the first
     * String[] gets arrayWriter, and later String[] values hit the cache.
     */
    public static void writeValue(Object obj, Appendable appendable, JSONStyle style)
        throws IOException
    {
        if(obj == null)
        {
            appendable.append("null");
            return;
        }
        Class type = obj.getClass();
        JsonWriterI cached = handlers.getWrite(type);
        JsonWriterI writer;
        if(cached == null)
        {
            if(type.isArray())
            {
                writer = JsonWriter.arrayWriter;
            } else
            {
                writer = handlers.getWriterByInterface(obj.getClass());
                if(writer == null)
                    writer = JsonWriter.beansWriterASM;
            }
            // Cache the chosen writer for this class.
            handlers.registerWriter(writer, type);
        } else
        {
            writer = cached;
        }
        writer.writeJSONString(obj, appendable, style);
    }

    public static String escape(String s)
    {
        return escapeWith(s, defaultEscaper);
    }

    public static String escapeWith(String s, JSONStyle style)
    {
        if(s == null)
        {
            return null;
        } else
        {
            StringBuilder builder = new StringBuilder();
            style.escape(s, builder);
            return builder.toString();
        }
    }

    /**
     * Unlike writeValue, a null string appends nothing.
     */
    public static void writeEscaped(String s, Appendable appendable, JSONStyle style)
    {
        if(s == null)
        {
            return;
        } else
        {
            style.escape(s, appendable);
            return;
        }
    }

    static 
    {
        defaultEscaper = JSONStyle.NO_COMPRESS;
        handlers = new JsonWriter();
        defaultWriter = new JsonReader();
    }
}
