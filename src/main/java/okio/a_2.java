/*
 * Runs a loop that takes the next result of okhttp3.internal.http1.e.c() while holding the d.class
 * lock. When that result is d.j, it clears d.j and ends the thread. For any other non-null result,
 * it calls k() only after the lock is released. An InterruptedException is swallowed and the loop
 * goes on.
 */
package okio;

public final class a_2 extends Thread {
  public a_2(String name) {
    super(name);
  }

  @Override public final void run() {
    while (true) {
      try {
        d timedOut;
        synchronized (d.class) {
          timedOut = okhttp3.internal.http1.e.c();
          // The queue is empty: this thread stops.
          if (timedOut == d.j) {
            d.j = null;
            return;
          }
        }
        if (timedOut != null) timedOut.k();
      } catch (InterruptedException ignored) {
      }
    }
  }
}
