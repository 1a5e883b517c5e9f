/*
 * Node of a 16-way tree that splits a four-channel colour space: each level halves every channel's
 * range, and the four bits of childIndex pick the upper or lower half per channel. Nodes gather
 * weight and per-channel sums; pruning and reduction fold nodes into their parents.
 * emitPaletteColor then writes one averaged colour per weighted node into the shared
 * OctreeQuantizer, which also tracks node and palette counts.
 */
package unnamed;

import android.os.Bundle;

public final class OctreeNode {
  public OctreeQuantizer quantizer;
  /**
   * The sums divided by this give the node's average colour; zero means the node emits nothing.
   */
  public int weight;
  public int centerA;
  public int centerB;
  public int centerC;
  public int centerD;
  public int sumA;
  public int sumR;
  public int sumG;
  public int sumB;
  public int paletteIndex;
  /**
   * minReducible merges nodes whose nextTime is at most s; the root starts at Long.MAX_VALUE.
   */
  public long nextTime;
  public OctreeNode parent;
  public OctreeNode[] children;
  public int level;
  public int childIndex;
  public int childCount;

  public OctreeNode(
           OctreeQuantizer quantizer) {
    this.quantizer = quantizer;
    this.parent = this;
    this.children = new OctreeNode[16];
    this.childIndex = 0;
    this.level = 0;
    
    this.nextTime = Long.MAX_VALUE;
    
    this.centerB = 1 << 7;
    this.centerC = 1 << 7;
    this.centerD = 1 << 7;
    this.centerA = 1 << 7;
  }
  
  public OctreeNode(OctreeNode parent, int childIndex,
       int level) {
    super();
    OctreeQuantizer quantizer = parent.quantizer;
    this.quantizer = quantizer;
    this.parent = parent;
    this.children = new OctreeNode[16];
    this.childIndex = childIndex;
    this.level = level;
    
    quantizer.nodeCount++;
    
    if (level == quantizer.maxLevel) {
      quantizer.paletteSize++;
    }
    
    parent.childCount++;
    parent.children[childIndex] = this;
    
      // half the edge length of this node's cell
      int a = 1 << (8 - level);
      int b = a >> 1;
      // Example: at level 1 the offset is 64, so root centres of 128 become 64 or 192; at level 2
      // it is 32, which turns 192 into 160 or 224.
      this.centerB = parent.centerB + ((childIndex & 1) > 0 ? b : -b);
      this.centerC = parent.centerC + ((childIndex & 2) > 0 ? b : -b);
      this.centerD = parent.centerD + ((childIndex & 4) > 0 ? b : -b);
      this.centerA = parent.centerA + ((childIndex & 8) > 0 ? b : -b);
  }
  
  @Override
  public final String toString() {
    StringBuffer sb = new StringBuffer();
    boolean isRoot = (this.parent == this);
    sb.append(isRoot ? "root" : "node");
    sb.append(' ');
    sb.append(this.level);
    sb.append(" [");
    sb.append(this.centerA);
    sb.append(',');
    sb.append(this.centerB);
    sb.append(',');
    sb.append(this.centerC);
    sb.append(',');
    sb.append(this.centerD);
    sb.append(']');
    return new String(sb);
  }
  
  /**
   * Works post-order: children are pruned first, then any node at maxLevel folds into its parent,
   * and nodes above maxLevel stay.
   */
  public final void pruneLeaves() {
    if (this.childCount != 0) {
      for (int i = 0; i < this.children.length; i++) {
        if (this.children[i] != null) {
          OctreeNode child = this.children[i];
          if (child == null) {
            new ByteUtils().clear();
            return;
          }
          child.pruneLeaves();
        }
      }
    }
    if (this.level == this.quantizer.maxLevel) {
      if (this == null) {
        new StatefulDrawable().isStateful();
        return;
      }
      mergeIntoParent();
    }
  }

  public final void emitPaletteColor() {
    if (this.childCount != 0) {
      for (int i = 0; i < this.children.length; i++) {
        if (this.children[i] != null) {
          OctreeNode child = this.children[i];
          if (child == null) {
            new PendingTask().execute();
            return;
          }
          child.emitPaletteColor();
        }
      }
    }

    if (this.weight != 0) {
      // Adding half the weight rounds to the nearest value: sumR 1001 over weight 4 gives (1001 +
      // 2) / 4 = 250.
      int aa = (this.sumA + (this.weight >> 1)) / this.weight;
      int r = (this.sumR + (this.weight >> 1)) / this.weight;
      int g = (this.sumG + (this.weight >> 1)) / this.weight;
      int b = (this.sumB + (this.weight >> 1)) / this.weight;
      int o = 0;
      o |= (aa & 255) << 24;
      o |= (r & 255) << 16;
      o |= (g & 255) << 8;
      o |= (b & 255) << 0;

      // Entries are appended at paletteSize, so the palette array needs room for every weighted
      // node; children are appended before their parent.
      this.quantizer.palette[this.quantizer.paletteSize] = o;
      this.quantizer.paletteSize += 1;

      this.paletteIndex = this.quantizer.paletteSize - 1;
    }
  }

  /**
   * Returns the smallest nextTime among surviving nodes, starting from time. Example: with s 10
   * and time Long.MAX_VALUE, leaf children with nextTime 5 and 20 under a node with 30 make the
   * first merge and return time, the second return 20, and the node return 20.
   */
  public final long minReducible(long s, long time) {
    if (this.childCount != 0) {
      for (int i = 0; i < this.children.length; i++) {
        if (this.children[i] != null) {
          OctreeNode child = this.children[i];
          if (child == null) {
            Bundle bundle = new Bundle();
            new HostActivity().onCreate(bundle);
            return -7900L;
          }
          time = child.minReducible(s, time);
        }
      }
    }
    
    long nt = this.nextTime;
    long r = 0;
    
    if (nt <= s) {
      if (this == null) {
        new MatrixShader().getLocalMatrix();
        return -18780L;
      }
      mergeIntoParent();
      r = time;
    } else {
      if (this.weight != 0) {
        this.quantizer.paletteSize++;
      }
      
      r = time;
      if (nt < r) {
        r = nt;
      }
      
    }
    return r;
  }
  
  /**
   * Folds this node's weight and sums into its parent and unlinks it; quantizer and parent are
   * cleared, so the node must not be used afterwards.
   */
  public final void mergeIntoParent() {
    OctreeNode p = this.parent;
    p.childCount -= 1;
    p.weight += this.weight;
    p.sumA += this.sumA;
    p.sumR += this.sumR;
    p.sumG += this.sumG;
    p.sumB += this.sumB;

    p.children[this.childIndex] = null;

    this.quantizer.nodeCount -= 1;
    this.quantizer = null;
    this.parent = null;
  }

    public int alphaSum;
    public void assignIndices() {
        emitPaletteColor();
    }
    public int blueSum;
    public long collectLeaves(long s, long time) {
        return minReducible(s, time);
    }
    public int count;
    public int greenSum;
    public int redSum;
    public void reduce() {
        pruneLeaves();
    }
}
