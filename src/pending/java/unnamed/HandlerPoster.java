/*
 * Batches events onto a looper thread. enqueue adds a pending post to the queue and sends a
 * handler message when none is pending. handleMessage then drains the queue, passing each post to
 * the dispatcher. handlerScheduled records whether a message is outstanding, so enqueue sends a
 * new message only when the flag is false.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import org.greenrobot.eventbus.EventBusException;

/**
 * Posts queued events through a handler on the given looper.
 */
public final class HandlerPoster extends Handler {
  public boolean handlerScheduled;
  public final EventDispatcher eventSink;
  public final int maxMillisPerRun;
  public final EventQueue queue;

  public HandlerPoster(EventDispatcher eventSink, Looper looper) {
    super(looper);
    this.eventSink = eventSink;
    // Time budget for one drain, in milliseconds.
    maxMillisPerRun = 10;
    queue = new EventQueue(28, false);
  }

  public void enqueue(CacheKey subscription, Object event) {
    PoolEntry pendingPost = PoolEntry.obtain(subscription, event);
    synchronized (this) {
      queue.enqueue(pendingPost);
      if (!handlerScheduled) {
        handlerScheduled = true;
        // sendMessage returns false when the looper no longer accepts messages, for example after
        // it has quit, and enqueue then throws.
        if (!sendMessage(obtainMessage())) {
          throw new EventBusException("Could not send handler message");
        }
      }
    }
  }

  @Override
  public void handleMessage(Message msg) {
    boolean rescheduled = false;
    try {
      long started = SystemClock.uptimeMillis();
      while (true) {
        PoolEntry pendingPost = queue.poll();
        if (pendingPost == null) {
          // The second poll, done under the same lock as enqueue, closes a race. Without it, a
          // post added between the first poll and the clearing of the flag would sit in the queue
          // with no message scheduled.
          synchronized (this) {
            // Check again, this time in synchronized
            pendingPost = queue.poll();
            if (pendingPost == null) {
              handlerScheduled = false;
              return;
            }
          }
        }
        eventSink.deliver(pendingPost);
        long timeInMethod = SystemClock.uptimeMillis() - started;
        // After 10 ms of delivery the loop gives up the thread by posting itself again, leaving
        // the rest of the queue for the next message.
        if (timeInMethod >= maxMillisPerRun) {
          if (sendMessage(obtainMessage())) {
            rescheduled = true;
            return;
          } else {
            throw new EventBusException("Could not send handler message");
          }
        }
      }
    } finally {
      // The flag stays true only when a follow-up message was sent. After the queue is drained, or
      // when deliver throws, it becomes false.
      handlerScheduled = rescheduled;
    }
  }
}
