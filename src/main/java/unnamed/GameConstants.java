/*
 * Static lookups that turn small 1-based codes into game values: job names, item type names, emote
 * names, motion names, category codes, inventory groups and message ids. They sit beside factories
 * for fixed-size int arrays built by ArrayFactory.create. Most lookups end in throw null, so an
 * unknown code raises a NullPointerException; motionName instead returns the text "null". typeOf
 * and nameOf read shared client state in ClientMain: the player's inventory entries and the loaded
 * item data. getSlotType, getCode and the array getters are thin wrappers over the other methods.
 */
package unnamed;

public final class GameConstants {

  /**
   * Maps 1, 2, 3 and 4 to 0, 7, 2 and 3; for example 2 gives 7. Any other input throws a
   * NullPointerException.
   */
  public static int toCategoryCode(int i) {
    if (i == 1) {
      return 0;
    }
    if (i == 2) {
      return 7;
    }
    if (i == 3) {
      return 2;
    }
    if (i == 4) {
      return 3;
    }
    throw null;
  }

  public static int[] newArray8() {
    return ArrayFactory.create(8);
  }

  public static int[] newArray80() {
    return ArrayFactory.create(80);
  }

  /**
   * Shifts the code down by one and sorts it into group 1, 2 or 3. For example 1 becomes case 0
   * and group 1, 5 becomes case 4 and group 2, and 4 becomes case 3 and falls to group 3. Zero
   * throws, while any other unlisted value, negatives included, lands in group 3.
   */
  public static int toGroup(int i) {
    if (i == 0) {
      throw null;
    }
    switch (i - 1) {
      case 0:
      case 2:
      case 6:
      case 11:
      case 18:
        return 1;
      case 4:
      case 5:
      case 8:
      case 9:
      case 10:
      case 15:
      case 16:
      case 17:
      case 19:
        return 2;
      default:
        return 3;
    }
  }

  public static int[] newArray22() {
    return ArrayFactory.create(22);
  }

  /**
   * Only codes 1 to 3 have a name; any other code throws.
   */
  public static String jobName(int i) {
    if (i == 1) return "BLACKSMITH";
    if (i == 2) return "ALCHEMIST";
    if (i == 3) return "TAEKWON";
    throw null;
  }

  /**
   * Returns the same result as emotionIds, which comes from newArray80.
   */
  public static int[] getTable() {
    return emotionIds();
  }

  // The emotions (the 80 that emoteName names), as newArray80 gives them.
  public static int[] emotionIds() {
    return newArray80();
  }

  // An item's inventory tab (toGroup of the type its inventory entry has), 0 when the inventory holds none.
  public static int typeOf(int itemId) {
    // The first entry with a matching id and a nonzero type decides the result. Entries of type 0
    // are skipped, so a later entry with the same id can still match.
    for (EntryWrapper entry : ClientMain.player.entries.values()) {
      if (entry.id == itemId && entry.typeId != 0) {
        return toGroup(entry.typeId);
      }
    }
    return 0;
  }

  // An item's name, as identified.
  public static String nameOf(int itemId) {
    ItemData item = ClientMain.data.items.get(itemId);
    // An id missing from the item data yields the fixed text "Unknown Item" instead of null.
    return item == null ? "Unknown Item" : item.getName(true);
  }

  /**
   * Codes 1 to 80 map to emote names in order, so 10 gives "cash" and 80 gives "whisp"; 0,
   * negatives and anything above 80 throw.
   */
  public static String emoteName(int i) {
    if (i == 1) {
      return "gasp";
    }
    if (i == 2) {
      return "what";
    }
    if (i == 3) {
      return "ho";
    }
    if (i == 4) {
      return "lv";
    }
    if (i == 5) {
      return "lv2";
    }
    if (i == 6) {
      return "swt";
    }
    if (i == 7) {
      return "ic";
    }
    if (i == 8) {
      return "an";
    }
    if (i == 9) {
      return "ag";
    }
    if (i == 10) {
      return "cash";
    }
    if (i == 11) {
      return "dots";
    }
    if (i == 12) {
      return "rock";
    }
    if (i == 13) {
      return "scissors";
    }
    if (i == 14) {
      return "paper";
    }
    if (i == 15) {
      return "korea";
    }
    if (i == 16) {
      return "thx";
    }
    if (i == 17) {
      return "wah";
    }
    if (i == 18) {
      return "sry";
    }
    if (i == 19) {
      return "heh";
    }
    if (i == 20) {
      return "swt2";
    }
    if (i == 21) {
      return "hmm";
    }
    if (i == 22) {
      return "no1";
    }
    if (i == 23) {
      return "no";
    }
    if (i == 24) {
      return "omg";
    }
    if (i == 25) {
      return "oh";
    }
    if (i == 26) {
      return "X";
    }
    if (i == 27) {
      return "hlp";
    }
    if (i == 28) {
      return "go";
    }
    if (i == 29) {
      return "sob";
    }
    if (i == 30) {
      return "gg";
    }
    if (i == 31) {
      return "kis";
    }
    if (i == 32) {
      return "kis2";
    }
    if (i == 33) {
      return "pif";
    }
    if (i == 34) {
      return "ok";
    }
    if (i == 35) {
      return "indonesia";
    }
    if (i == 36) {
      return "bzz";
    }
    if (i == 37) {
      return "rice";
    }
    if (i == 38) {
      return "awsm";
    }
    if (i == 39) {
      return "meh";
    }
    if (i == 40) {
      return "shy";
    }
    if (i == 41) {
      return "pat";
    }
    if (i == 42) {
      return "mp";
    }
    if (i == 43) {
      return "slur";
    }
    if (i == 44) {
      return "com";
    }
    if (i == 45) {
      return "yawn";
    }
    if (i == 46) {
      return "grat";
    }
    if (i == 47) {
      return "hp";
    }
    if (i == 48) {
      return "philippines";
    }
    if (i == 49) {
      return "malaysia";
    }
    if (i == 50) {
      return "singapore";
    }
    if (i == 51) {
      return "brazil";
    }
    if (i == 52) {
      return "flash";
    }
    if (i == 53) {
      return "turn";
    }
    if (i == 54) {
      return "sigh";
    }
    if (i == 55) {
      return "dum";
    }
    if (i == 56) {
      return "loud";
    }
    if (i == 57) {
      return "desp";
    }
    if (i == 58) {
      return "dice";
    }
    if (i == 59) {
      return "dice2";
    }
    if (i == 60) {
      return "dice3";
    }
    if (i == 61) {
      return "dice4";
    }
    if (i == 62) {
      return "dice5";
    }
    if (i == 63) {
      return "dice6";
    }
    if (i == 64) {
      return "india";
    }
    if (i == 65) {
      return "looser";
    }
    if (i == 66) {
      return "russia";
    }
    if (i == 67) {
      return "virgin";
    }
    if (i == 68) {
      return "phone";
    }
    if (i == 69) {
      return "mail";
    }
    if (i == 70) {
      return "chinese";
    }
    if (i == 71) {
      return "signal";
    }
    if (i == 72) {
      return "signal2";
    }
    if (i == 73) {
      return "signal3";
    }
    if (i == 74) {
      return "hum";
    }
    if (i == 75) {
      return "abs";
    }
    if (i == 76) {
      return "oops";
    }
    if (i == 77) {
      return "spit";
    }
    if (i == 78) {
      return "ene";
    }
    if (i == 79) {
      return "panic";
    }
    if (i == 80) {
      return "whisp";
    }
    throw null;
  }

  /**
   * Returns 6000 plus the code for 1 to 16, so 5 gives 6005; outside that range it throws.
   */
  public static int toMessageId(int i) {
    if (i == 1) {
      return 6001;
    }
    if (i == 2) {
      return 6002;
    }
    if (i == 3) {
      return 6003;
    }
    if (i == 4) {
      return 6004;
    }
    if (i == 5) {
      return 6005;
    }
    if (i == 6) {
      return 6006;
    }
    if (i == 7) {
      return 6007;
    }
    if (i == 8) {
      return 6008;
    }
    if (i == 9) {
      return 6009;
    }
    if (i == 10) {
      return 6010;
    }
    if (i == 11) {
      return 6011;
    }
    if (i == 12) {
      return 6012;
    }
    if (i == 13) {
      return 6013;
    }
    if (i == 14) {
      return 6014;
    }
    if (i == 15) {
      return 6015;
    }
    if (i == 16) {
      return 6016;
    }
    throw null;
  }

  public static int[] newArray16() {
    return ArrayFactory.create(16);
  }

  /**
   * Codes 1 to 4 give the four type names; other codes throw.
   */
  public static String itemTypeName(int i) {
    if (i == 1) {
      return "USABLE";
    }
    if (i == 2) {
      return "EQUIP";
    }
    if (i == 3) {
      return "ETC";
    }
    if (i == 4) {
      return "CART";
    }
    throw null;
  }

  public static int[] newArray14() {
    return ArrayFactory.create(14);
  }

  /**
   * Unlike the other lookups, a code outside 1 to 14 does not throw and returns the four-letter
   * string "null", so the caller always gets a non-null String.
   */
  public static String motionName(int i) {
    if (i == 1) {
      return "ATTACK";
    }
    if (i == 2) {
      return "ITEMPICKUP";
    }
    if (i == 3) {
      return "SIT";
    }
    if (i == 4) {
      return "STAND";
    }
    if (i == 5) {
      return "ATTACK_NOMOTION";
    }
    if (i == 6) {
      return "SPLASH";
    }
    if (i == 7) {
      return "SKILL";
    }
    if (i == 8) {
      return "ATTACK_REPEAT";
    }
    if (i == 9) {
      return "ATTACK_MULTIPLE";
    }
    if (i == 10) {
      return "ATTACK_MULTIPLE_NOMOTION";
    }
    if (i == 11) {
      return "ATTACK_CRITICAL";
    }
    if (i == 12) {
      return "ATTACK_LUCKY";
    }
    if (i == 13) {
      return "TOUCHSKILL";
    }
    return i != 14 ? "null" : "MULTI_HIT_CRITICAL";
  }

  // The hit (motion) types of a damage packet.
  public static int[] getUnitIds() {
    return newArray14();
  }

  // The summon (homunculus) kinds, and each kind's class id (6001..6016).
  public static int[] getIds() {
    return newArray16();
  }

  /**
   * Kind 3 gives 6003; a kind outside 1 to 16 throws, just as toMessageId does.
   */
  public static int getCode(int kind) {
    return toMessageId(kind);
  }

  // The map types the server names by index (0x1D6); count not known for sure.
  public static int[] getMapTypes() {
    return newArray22();
  }

  // An item type's inventory tab: 0 usable, 1 equipment, 2 etc.
  public static int getSlotType(int itemType) {
    // Subtracting one turns groups 1 to 3 into 0 to 2. For example type 3 becomes case 2, group 1
    // and slot 0, while an unlisted type such as 4 lands in group 3 and slot 2.
    return toGroup(itemType) - 1;
  }
}
