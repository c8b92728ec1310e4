/*
 * An RxJava consumer that ignores the value it receives and calls flushServices on the held
 * application each time one arrives.
 */
package o;

import com.app.dream11.dream11.DreamApplication;

public final class ApplicationConsumer implements io.reactivex.functions.Consumer
{
    public final DreamApplication application;
    
    public ApplicationConsumer(final DreamApplication application) {
        super();
        this.application = application;
    }
    
    @Override
    public final void accept(final Object o) throws Exception {
        this.application.flushServices();
    }
}
