/*
 * Mutable layout cursor state with a debug string. The three boolean flags are left out of
 * toString, and only layoutEnabled starts true.
 */
package unnamed;

public final class LayoutState {

    public int available;
    public int currentPosition;
    public int itemDirection;
    public int layoutDirection;
    public int endLine;
    public int startLine;
    public boolean infinite;
    public boolean scrapping;
    public boolean layoutEnabled = true;

    @Override
    public final String toString() {
        // The builder starts with the class name and first label, so each later pair of appends
        // adds a value and then the next label.
        StringBuilder sb = LookupTables.createBuilder("LayoutState{mAvailable=");
        sb.append(this.available);
        sb.append(", mCurrentPosition=");
        sb.append(this.currentPosition);
        sb.append(", mItemDirection=");
        sb.append(this.itemDirection);
        sb.append(", mLayoutDirection=");
        sb.append(this.layoutDirection);
        sb.append(", mStartLine=");
        sb.append(this.startLine);
        sb.append(", mEndLine=");
        sb.append(this.endLine);
        sb.append('}');
        return sb.toString();
    }
}
