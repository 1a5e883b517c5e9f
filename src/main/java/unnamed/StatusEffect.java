/*
 * Lists status effects, each with an integer code. Codes given as zero are filled in during class
 * initialisation from the previous constant's code.
 */
package unnamed;

public enum StatusEffect {
    NORMAL(0),
    STONED(1),
    FROZEN(2),
    STUNED(3),
    SLEEP(4),
    STONEWAIT(6),
    BURNING(7),
    IMPRISON(8),
    /**
     * The codes skip 5: SLEEP is 4 and STONEWAIT is 6.
     */
    FROZEN2(9);

    /**
     * Public and mutable; the static block below may overwrite it.
     */
    public int value;

    static {
        // A zero value is replaced by the previous constant's value plus one
        StatusEffect[] arrstatusEffect = StatusEffect.values();
        // Starting at -1 means a first constant with value 0, as NORMAL has, is set to 0 again, so
        // its code stays 0.
        int n = -1;
        for (int n3 = 0; n3 < arrstatusEffect.length; n3++) {
            StatusEffect statusEffect = arrstatusEffect[n3];
            if (statusEffect.value != 0) {
                n = statusEffect.value;
            } else {
                ++n;
                statusEffect.value = n;
            }
        }
    }

    private StatusEffect(int n2) {
        this.value = n2;
    }

}
