package unnamed;

/**
 * The status parameters that the server reports and the client raises, with their codes on the
 * wire. Codes 0 to 60 stand in code order (unused codes too), so that their ordinal is their code:
 * StatusPacketHandler and StatusUpdatePacket switch on the ordinal.
 */
public enum Entity {
    SPEED(0), BASEEXP(1), JOBEXP(2), KARMA(3), MANNER(4), HP(5), MAXHP(6), SP(7), MAXSP(8), STATUSPOINT(9),
    PARAM10(10), BASELEVEL(11), SKILLPOINT(12), STR(13), AGI(14), VIT(15), INT(16), DEX(17), LUK(18),
    CLASS(19), ZENY(20), SEX(21), NEXTBASEEXP(22), NEXTJOBEXP(23), WEIGHT(24), MAXWEIGHT(25),
    PARAM26(26), PARAM27(27), PARAM28(28), PARAM29(29), PARAM30(30), PARAM31(31),
    USTR(32), UAGI(33), UVIT(34), UINT(35), UDEX(36), ULUK(37), PARAM38(38), PARAM39(39), PARAM40(40),
    ATK1(41), ATK2(42), MATK1(43), MATK2(44), DEF1(45), DEF2(46), MDEF1(47), MDEF2(48),
    HIT(49), FLEE1(50), FLEE2(51), CRITICAL(52), ASPD(53), PARAM54(54),
    JOBLEVEL(55), UPPER(56), PARTNER(57), CART(58), FAME(59), UNBREAKABLE(60),
    MERCFLEE(165), MERCKILLS(189), MERCFAITH(190), ATTACKRANGE(1000);

    public final int code;

    Entity(int code) {
        this.code = code;
    }
}
