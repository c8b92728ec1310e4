package o;

public abstract class IndexedTask extends BaseTask
{
    public final long lastIndex;
    
    public IndexedTask(final TaskSource source, final TaskSpec spec, final TaskFormat format, final int mode, final Object data, final long startTime, final long endTime, final long lastIndex) {
        super(source, spec, 1, format, mode, data, startTime, endTime);
        this.lastIndex = lastIndex;
    }
    
    @Override
    public long nextIndex() {
        long n;
        // -1 means no index and is passed on as -1 rather than becoming 0.
        if (this.lastIndex != -1L) {
            n = 1L + this.lastIndex;
        }
        else {
            n = -1L;
        }
        return n;
    }
}
