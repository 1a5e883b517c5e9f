package unnamed;

/**
 * The status parameters that the server reports and the client raises, with their codes on the
 * wire. The first ones are in code order, so that their ordinal is their code.
 */
public enum Entity {
    SPEED(0), BASEEXP(1), JOBEXP(2), KARMA(3), MANNER(4), HP(5), MAXHP(6), SP(7), MAXSP(8), STATUSPOINT(9),
    PARAM10(10), BASELEVEL(11), SKILLPOINT(12), STR(13), AGI(14), VIT(15), INT(16), DEX(17), LUK(18),
    USTR(32), UAGI(33), UVIT(34), UINT(35), UDEX(36), ULUK(37),
    ATK1(41), ATK2(42), MATK1(43), MATK2(44), DEF1(45), DEF2(46), MDEF1(47), MDEF2(48),
    HIT(49), FLEE1(50), FLEE2(51), CRITICAL(52), ASPD(53),
    MERCFLEE(165), MERCKILLS(189), MERCFAITH(190), ATTACKRANGE(1000);

    public final int code;

    Entity(int code) {
        this.code = code;
    }
}
