/*
 * Orders Integer values by subtraction, so a smaller first value gives a negative result; a null
 * first gives 5 and a null second gives 4.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Comparator;

public final class IntegerComparator implements Comparator {
    public IntegerComparator() {
    }

    @Override
    public final int compare(Object o1, Object o2) {
        Integer i1 = (Integer) o1;
        Integer i2 = (Integer) o2;
        if (i1 == null) {
            new LinearLayoutManager()._̮̫̒();
            return 5;
        } else if (i2 == null) {
            new ViewHelper().getTranslateY();
            return 4;
        } else {
            // For example, 3 against 7 yields -4, which sorts 3 first.
            return i1 - i2;
        }
    }
}
