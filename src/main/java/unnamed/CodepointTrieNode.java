package unnamed;

import android.util.SparseArray;

/**
 * A trie of emoji by their codepoints: each node leads on by codepoint, and the node at the end
 * of an emoji's codepoints holds its metadata.
 */
public final class CodepointTrieNode {
    public final SparseArray<CodepointTrieNode> children;
    public SpanMetadata data;

    public CodepointTrieNode(int capacity) {
        this.children = new SparseArray<>(capacity);
    }

    public final CodepointTrieNode get(int codepoint) {
        return children.get(codepoint);
    }

    /** Inserts the metadata under its codepoints start..end. */
    public final void insert(SpanMetadata metadata, int start, int end) {
        int codepoint = metadata.getCodepointAt(start);
        CodepointTrieNode node = get(codepoint);
        if (node == null) {
            node = new CodepointTrieNode(1);
            children.put(codepoint, node);
        }
        if (end > start) {
            node.insert(metadata, start + 1, end);
        } else {
            node.data = metadata;
        }
    }
}
