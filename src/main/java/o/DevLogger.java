/*
 * Returns at once unless Constants.DEV_MODE is set. Otherwise it calls Diagnostics.prepare and,
 * for an empty tag, throws and catches LogNotPrintedException, printing its stack trace into a
 * StringWriter.
 */
package o;

import android.text.TextUtils;

import easypay.manager.Constants;
import easypay.utils.LogNotPrintedException;

import java.io.PrintWriter;
import java.io.StringWriter;

public class DevLogger {

    public static void check(String tag, Object msg) {

        if(!Constants.DEV_MODE) return;

        Diagnostics.prepare();
        try{
            if(TextUtils.isEmpty(tag)){
                throw new LogNotPrintedException();
            }
        }catch (Exception ex){
            final StringWriter sw = new StringWriter();
            final PrintWriter pw = new PrintWriter(sw);
            ex.printStackTrace(pw);
        }
    }
}
