/*
 * A read-only list of the h values in array a, with a matching int array b stored beside it. The
 * constructor keeps both arrays as given, so later changes to them show through the list. get goes
 * straight to the array, so an index outside 0 to a.length - 1 throws
 * ArrayIndexOutOfBoundsException.
 */
package okio;

import java.util.RandomAccess;

import kotlin.collections.AbstractList;

public final class m extends AbstractList implements RandomAccess {
  public static final int c = 0;

  public final h[] a;

  public final int[] b;

  public m(h[] items, int[] table) {
    this.a = items;
    this.b = table;
  }

  /**
   * The instanceof check comes before the typed super call, so null or any non-h object returns
   * false.
   */
  @Override public final boolean contains(Object item) {
    return item instanceof h && super.contains((h) item);
  }

  @Override public final h get(int index) {
    return a[index];
  }

  @Override public final int getSize() {
    return a.length;
  }

  @Override public final int indexOf(Object item) {
    // Null or a non-h object gets -1, the List not-found value, without any search.
    return item instanceof h ? super.indexOf((h) item) : -1;
  }

  @Override public final int lastIndexOf(Object item) {
    return item instanceof h ? super.lastIndexOf((h) item) : -1;
  }
}
