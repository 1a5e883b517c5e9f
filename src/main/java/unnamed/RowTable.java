package unnamed;

import java.util.Arrays;

/**
 * The terms of a solver row: a linked list (head, nextIndex) of variable ids (columns) with
 * their coefficients (amounts).
 */
public final class RowTable {
    public final ListenerBase row;
    public final ParentHost pool;
    public int[] columns = new int[8];
    public int[] nextIndex = new int[8];
    public float[] amounts = new float[8];
    public int head = -1;
    public int used;

    public RowTable(ListenerBase row, ParentHost pool) {
        this.row = row;
        this.pool = pool;
        Arrays.fill(columns, -1);
    }

    public final float get(EquationRow variable) {
        for (int i = head, n = 0; i != -1 && n < used; i = nextIndex[i], n++) {
            if (columns[i] == variable.id) {
                return amounts[i];
            }
        }
        return 0.0f;
    }

    /** Adds value to the variable's coefficient; a coefficient that reaches 0 is dropped. */
    public final void addToRow(EquationRow variable, float value, boolean removeFromDefinition) {
        if (value == 0.0f) {
            return;
        }
        int previous = -1;
        for (int i = head, n = 0; i != -1 && n < used; previous = i, i = nextIndex[i], n++) {
            if (columns[i] == variable.id) {
                amounts[i] += value;
                if (Math.abs(amounts[i]) < 0.001f) {
                    unlink(i, previous);
                    if (removeFromDefinition) {
                        variable.remove(row);
                    }
                }
                return;
            }
        }
        int slot = freeSlot();
        columns[slot] = variable.id;
        amounts[slot] = value;
        nextIndex[slot] = -1;
        if (previous == -1) {
            head = slot;
        } else {
            nextIndex[previous] = slot;
        }
        used++;
        variable.add(row);
    }

    /** Removes the variable's term and returns its coefficient. */
    public final float removeVariable(EquationRow variable, boolean removeFromDefinition) {
        int previous = -1;
        for (int i = head, n = 0; i != -1 && n < used; previous = i, i = nextIndex[i], n++) {
            if (columns[i] == variable.id) {
                float value = amounts[i];
                unlink(i, previous);
                if (removeFromDefinition) {
                    variable.remove(row);
                }
                return value;
            }
        }
        return 0.0f;
    }

    private void unlink(int index, int previous) {
        if (previous == -1) {
            head = nextIndex[index];
        } else {
            nextIndex[previous] = nextIndex[index];
        }
        columns[index] = -1;
        used--;
    }

    private int freeSlot() {
        for (int i = 0; i < columns.length; i++) {
            if (columns[i] == -1) {
                return i;
            }
        }
        int size = columns.length;
        columns = Arrays.copyOf(columns, size * 2);
        Arrays.fill(columns, size, size * 2, -1);
        nextIndex = Arrays.copyOf(nextIndex, size * 2);
        amounts = Arrays.copyOf(amounts, size * 2);
        return size;
    }
}
