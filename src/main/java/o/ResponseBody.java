package o;

/**
 * Written for o/Call (convert(ResponseBody)): the app's success body, not
 * okhttp3.ResponseBody (every other file in o imports that one by name). No file calls a member
 * of it, so it is a plain interface with none.
 */
public interface ResponseBody {
}
