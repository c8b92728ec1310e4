// Stand-in for Firebase Crashlytics' network answer (its internal.network.HttpResponse; Crashlytics
// is not served), under the name the tree's o/HttpGetRequest (a copy of Crashlytics' settings GET
// request) builds and returns: the status code and the body text it read. Only the constructor
// HttpGetRequest calls; nothing in the tree reads the answer.
package o;

public class getXmlResourceParser {
    private final int code;
    private final String body;

    public getXmlResourceParser(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
