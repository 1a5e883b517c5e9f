package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollState {
    public int position;
    public boolean active;
    public int offset;
    public RecyclerView recyclerView;
    public int count;
}
