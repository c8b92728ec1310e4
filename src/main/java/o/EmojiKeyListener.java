package o;

import java.io.IOException;

public class EmojiKeyListener
{

    public static onKeyOther defaultEscaper;
    public static final ExtractButtonCompat handlers;
    public static final blockWatchers defaultWriter;

    /**
     * A null obj is written as the literal text null. Anything else goes to a writer picked by its
     * runtime class.
     */
    public static void writeValue(Object obj, Appendable appendable, onKeyOther style)
        throws IOException
    {
        if(obj == null)
        {
            appendable.append("null");
            return;
        }
        Class type = obj.getClass();
        EmojiTextWatcher$InitCallbackImpl cached = handlers.getWriter(type);
        EmojiTextWatcher$InitCallbackImpl writer;
        if(cached == null)
        {
            // Every array class gets the shared array writer without consulting findWriter.
            if(type.isArray())
            {
                writer = ExtractButtonCompat.ARRAY_WRITER;
            } else
            {
                writer = handlers.findWriter(obj.getClass());
                if(writer == null)
                    writer = ExtractButtonCompat.FALLBACK_WRITER;
            }
            // Cache the chosen writer for this class.
            handlers.register(writer, type);
        } else
        {
            writer = cached;
        }
        writer.write(obj, appendable, style);
    }

    public static String escape(String s)
    {
        return escapeWith(s, defaultEscaper);
    }

    public static String escapeWith(String s, onKeyOther style)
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
     * A null string writes nothing here, whereas writeValue writes null.
     */
    public static void writeEscaped(String s, Appendable appendable, onKeyOther style)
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
        // defaultEscaper is not final, so reassigning it changes what escape uses on later calls.
        defaultEscaper = onKeyOther.DEFAULT;
        handlers = new ExtractButtonCompat();
        defaultWriter = new blockWatchers();
    }
}
