/*
 * Plain mutable holder for six public int fields, with no behavior.
 */
package unnamed;

public final class IntRecord {
      public int first;
      public int second;
      public int third;
      public int fourth;
      public int fifth;
      public int sixth;

}
