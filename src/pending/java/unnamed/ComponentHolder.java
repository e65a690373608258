package unnamed;

import java.util.ArrayList;

public final class ComponentHolder {
    public Listener listener;
    public Reader reader;
    public Writer writer;
    public Handler handler;
    public Cache cache;
    public Slot leftSlot;
    public Slot rightSlot;
    public Slot extraSlot;
    public ByteKeyValue cursor;

    public final ArrayList pending = new ArrayList();
    public final ArrayList queued = new ArrayList();
    public final ArrayList completed = new ArrayList();
    public final ArrayList failed = new ArrayList();
    public final ArrayList observers = new ArrayList();
}
