/*
 * Filters messages against the level in settings, then formats each kept message, appends it to
 * the lines list and passes it to recorder.consoleLog. debug, info, warning and error all funnel
 * into write. setSessionId and setModuleName change state that format reads at write time, so they
 * only affect later messages.
 */
package o;

import com.conviva.api.SystemSettings;
import com.conviva.api.system.ILoggingInterface;
import com.conviva.api.system.ITimeInterface;
import com.conviva.utils.ILogger;

import java.util.List;

public abstract class LogWriter implements ILogger
{
	/**
	 * Printed only when greater than zero; 0 or a negative value leaves the message without a sid
	 * field.
	 */
	int sessionId;
	String tag;
	ILoggingInterface recorder;
	ITimeInterface timeSource;
	SystemSettings settings;
	/**
	 * The caller's list is stored as given, so every kept message is appended to that same list.
	 */
	List<String> lines;

	String prefix;

	public LogWriter(ILoggingInterface recorder, ITimeInterface timeSource, SystemSettings settings, List<String> lines, String prefix)
	{
		this.recorder = recorder;
		this.timeSource = timeSource;
		this.settings = settings;
		this.lines = lines;
		this.prefix = prefix;
	}
 
	public void debug(String message)
	{
		write(message, SystemSettings.LogLevel.DEBUG);
	}

	public void info(String message)
	{
		write(message, SystemSettings.LogLevel.INFO);
	}
	
	public void warning(String message)
	{
		write(message, SystemSettings.LogLevel.WARNING);
	}
	
	@Override
	public void error(String message)
	{
		write(message, SystemSettings.LogLevel.ERROR);
	}

	public void write(String message, SystemSettings.LogLevel level)
	{
		// A message is kept only if the configured level is at or below its level.
		boolean shouldLog = false;
		// Example: with logLevel WARNING, an INFO message gives false and is dropped, while an
		// ERROR message gives true. A NONE message falls to default, and a configured NONE lets no
		// level through.
		switch(level)
		{
			case DEBUG:
				shouldLog = (settings.logLevel == SystemSettings.LogLevel.DEBUG);
				break;

			case INFO:
				shouldLog = (settings.logLevel == SystemSettings.LogLevel.DEBUG ||
						settings.logLevel == SystemSettings.LogLevel.INFO);
				break;

			case WARNING:
				shouldLog = (settings.logLevel == SystemSettings.LogLevel.DEBUG ||
						settings.logLevel == SystemSettings.LogLevel.INFO ||
						settings.logLevel == SystemSettings.LogLevel.WARNING);
				break;

			case ERROR:
				shouldLog = (settings.logLevel == SystemSettings.LogLevel.DEBUG ||
						settings.logLevel == SystemSettings.LogLevel.INFO ||
						settings.logLevel == SystemSettings.LogLevel.WARNING ||
						settings.logLevel == SystemSettings.LogLevel.ERROR);
				break;
			default:
				shouldLog = false;
				break;
		}

		if(shouldLog)
		{
			message = format(message, level);
			lines.add(message);
			recorder.consoleLog(message, level);
		}
	}

	private String withTag(String s)
	{
		return (tag != null && !tag.isEmpty()) ? "[" + tag + "] " + s : s;
	}

	public String withPrefix(String s)
	{
		return (prefix != null && !prefix.isEmpty()) ? "[" + prefix + "] " + s : s;
	}
	
	private String withConvivaPrefix(String s)
	{
		return (prefix != null && !prefix.isEmpty()) ? "[Conviva] " + s : s;
	}
	
	private String withTime(String s)
	{
		// The epoch milliseconds are shown as seconds with two decimals (1500 ms becomes 1.50),
		// using the default locale's decimal separator.
		String time = String.format("%.2f", timeSource.getEpochTimeMs()/1000.0);
		return "[" + time + "] " + s;
	}
	
	private String withLevel(String s, SystemSettings.LogLevel level)
	{
		String levelName = levelName(level);
		return (prefix != null && !prefix.isEmpty()) ? "[" + levelName + "] " + s : s;
	}
	
	private String withSessionId(String s)
	{
		return sessionId > 0 ? "sid=" + sessionId + " " + s : s;
	}

	public void setSessionId(int sessionId)
	{
		this.sessionId = sessionId;
	}

	@Override
	public void setModuleName(String t)
	{
		this.tag = t;
	}

	/**
	 * Each step prepends, so later steps end up further left. Example with sessionId 7, tag net,
	 * prefix P, INFO, 1500 ms: "[Conviva] [1.50] [INFO] [P] [net] sid=7 hello".
	 */
	private String format(String s, SystemSettings.LogLevel level)
	{
		s = withSessionId(s);
		s = withTag(s);
		s = withPrefix(s);
		s = withLevel(s, level);
		s = withTime(s);
		s = withConvivaPrefix(s);
		
		return s;
	}
	
	private static String levelName(SystemSettings.LogLevel level)
	{
	    switch(level)
	    {
	        case INFO:
	            return "INFO";
	            
	        case WARNING:
	             return "WARNING";
	            
	        case ERROR:
	             return "ERROR";
	            
	        case NONE:
	        case DEBUG:
	             return "NONE";
	    }
	    
	    return "";
	}

}
