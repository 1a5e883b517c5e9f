/*
 * Mutable pairing of an integer index with a string label.
 */
package unnamed;

public final class IndexedLabel{
  public int index;
  public String label;
  
  public IndexedLabel(int index,String label){
    this.index=index;
    this.label=label;
  }
}
