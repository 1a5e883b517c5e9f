/*
 * Builds a table of visual settings for skills, indexed by skill id, entirely inside the static
 * initializer. Each entry starts from the field defaults (or from LookupTables.createSkill()), has
 * its effect fields, width and height adjusted, and gets SkillEffect records appended through
 * addEffect before being stored. Several ids share one instance, so a change made through one id
 * shows under the others. Ids that are never assigned stay null, so callers must check for null
 * before using an entry.
 */
package unnamed;

public final class SkillInfo2 {

  /**
   * Sized for ids 0 to 12999; any larger id throws ArrayIndexOutOfBoundsException. The static
   * block below fills only a few slots. SKILLS is declared before the static block, so the array
   * already exists when that block runs.
   */
  public static final SkillInfo2[] SKILLS = new SkillInfo2[13000];

  /**
   * Defaults for entries built with new; the static block overrides them per skill with values
   * such as 12, 6, 4 and, for id 83, a height of 0.
   */
  public int width = 16, height = 17;
  public String sound;
  /**
   * Field initializers run in source order, so this must stay above effect: effect copies
   * beginEffect, and if the two lines were swapped effect would start as null instead of BASH.
   */
  public Effect beginEffect = Effect.BASH;
  /**
   * For a fresh instance, effect is BASH and damageEffect is HIT1, while hitEffect and hitEffect2
   * start as null until an entry sets them.
   */
  public Effect
    effect = beginEffect,
    damageEffect = Effect.HIT1,
    hitEffect,
    hitEffect2;

  /**
   * Stays null until the first addEffect call; after that its length equals the number of
   * addEffect calls made on this instance, in the order they were made.
   */
  public SkillEffect effects[];

  /**
   * Grows the array by exactly one on each call by copying into a new array, so adding n effects
   * costs O(n²) copies in total. Returns this so calls can be chained. Example: with two stored
   * effects, len is 3, the loop copies indexes 0 and 1 and leaves n at 2, and the new effect lands
   * at index 2. A null argument is stored like any other value.
   */
  public final SkillInfo2 addEffect(SkillEffect skillEffect) {
    SkillEffect effects[] = this.effects;
    int len = 1;
    if (effects != null) {
      len += effects.length;
    }
    SkillEffect newEffects[] = new SkillEffect[len]; int n;
    // When effects was null, len - 1 is 0 and the loop body never runs, so this.effects is never
    // dereferenced while null; n stays 0 and the new effect goes to index 0.
    for (n = 0; n < len-1; n++) {
      newEffects[n] = this.effects[n];
    }
    newEffects[n] = skillEffect;
    this.effects = newEffects;
    return this;
  }

  /**
   * Puts the instance into the spell-casting variant: the opening effect becomes BEGINSPELL and
   * effect is cleared. Returns this for chaining. No entry in the static block calls it directly.
   */
  public final SkillInfo2 beginSpell() {
    beginEffect = Effect.BEGINSPELL;
    effect = null;
    return this;
  }

  static {
    // Both locals are reused for every entry; reassigning them does not affect instances or
    // effects already stored, because the table and effects arrays hold their own references.
    SkillInfo2 skill;
    SkillEffect skillEffect;

    // 149
    skill = new SkillInfo2();
      // The chained assignment clears both the BASH defaults, so this skill shows no begin or main
      // effect, only its appended SkillEffect.
      skill.effect = skill.beginEffect = null;
      skill.width = skill.height = 6;
      skill.addEffect(new SkillEffect(Effect.SPRINKLESAND, 1));
      SKILLS[149] = skill;

    // 152
    skill = new SkillInfo2();
      skill.effect = skill.beginEffect = null;
      skill.width = skill.height = 6;
      skill.addEffect(new SkillEffect(Effect.THROWITEM3));
      SKILLS[152] = skill;

    // 151
    skill = new SkillInfo2();
      skill.effect = skill.beginEffect = null;
      skill.width = 4;
      skill.height = 1;
      SKILLS[151] = skill;

    // 153
    skill = new SkillInfo2();
      skill.effect = null;
      skill.addEffect(new SkillEffect(Effect.CARTREVOLUTION, 1));
      SKILLS[153] = skill;

    // 155
    skill = new SkillInfo2();
      skill.effect = Effect.LOUD;
      SKILLS[155] = skill;

    // 156
    skill = LookupTables.createSkill();
      skill.height = 12;
      skill.hitEffect = Effect.HOLYHIT;
      SKILLS[156] = skill;

    // 157
    skill = LookupTables.createSkill();
      skill.height = 12;
      skill.effect = Effect.ENERGYCOAT;
      SKILLS[157] = skill;

    // 5, 46
    skill = new SkillInfo2();
      skill.width = skill.height = 12;
      skill.hitEffect = Effect.HIT2;
      // One instance serves both ids 5 and 46, so any later change to either slot's object changes
      // both.
      SKILLS[5] =
      SKILLS[46] = skill;

    // 7
    skill = new SkillInfo2();
      skill.effect = skill.beginEffect = null;
      skill.width = skill.height = 12;
      skill.damageEffect = Effect.FIREHIT;
      // The entry is stored before addEffect runs, but the table holds a reference, so the effect
      // appended on the next line still appears in SKILLS[7].
      SKILLS[7] = skill;
      skill.addEffect(new SkillEffect(Effect.MAGNUMBREAK));

    // 142
    skill = new SkillInfo2();
      skill.effect = Effect.FIRSTAID;
      SKILLS[142] = skill;

    // 6
    skill = new SkillInfo2();
      skill.addEffect(new SkillEffect(Effect.PROVOKE, 1));
      SKILLS[6] = skill;

    // 8
    skill = new SkillInfo2();
      skill.effect = Effect.ENDURE;
      SKILLS[8] = skill;

    // 18
    skill = LookupTables.createSkill();
      skill.hitEffect = Effect.FIREHIT;
      skill.damageEffect = null;
      SKILLS[18] = skill;

    // 27, 12, 11
    skill = LookupTables.createSkill();
      // Three ids alias one createSkill result with no changes applied, so all three show exactly
      // what createSkill produced.
      SKILLS[27] =
      SKILLS[12] =
      SKILLS[11] = skill;

    // 13
    skill = LookupTables.createSkill();
      skill.addEffect(new SkillEffect(Effect.SOULSTRIKE));
      // Sets damageEffect explicitly rather than relying on what createSkill left in place.
      skill.damageEffect = Effect.HIT1;
      SKILLS[13] = skill;

    // 14
    skill = LookupTables.createSkill();
      skill.addEffect(new SkillEffect(Effect.ICEARROW, 1));
      skill.damageEffect = Effect.COLDHIT;
      SKILLS[14] = skill;

    // 19
    skill = LookupTables.createSkill();
      skill.addEffect(new SkillEffect(Effect.FIREARROW, 1));
      skill.damageEffect = Effect.FIREHIT;
      SKILLS[19] = skill;

    // 20
    skill = LookupTables.createSkill();
      skill.addEffect(new SkillEffect(Effect.LIGHTBOLT, 1));
      skill.damageEffect = Effect.WINDHIT;
      SKILLS[20] = skill;

    // 15
    skill = LookupTables.createSkill();
      skill.addEffect(new SkillEffect(Effect.FROSTDIVER));
      skill.hitEffect = Effect.FROSTDIVER2;
      skill.damageEffect = Effect.COLDHIT;
      SKILLS[15] = skill;

    // 16
    skill = LookupTables.createSkill();
      skill.addEffect(new SkillEffect(Effect.STONECURSE, 1));
      skill.sound = "_stonecurse.wav";
      SKILLS[16] = skill;

    // 17
    skill = LookupTables.createSkill();
      skill.addEffect(new SkillEffect(Effect.FIREBALL));
      skill.damageEffect = Effect.FIREHIT;
      SKILLS[17] = skill;

    // 21
    skill = LookupTables.createSkill();
      skill.addEffect(new SkillEffect(Effect.THUNDERSTORM, 1));
      SKILLS[21] = skill;

    // 28
    skill = LookupTables.createSkill();
      skill.hitEffect = Effect.HEAL3;
      skill.addEffect(new SkillEffect(Effect.EXIT, 1));
      SKILLS[28] = skill;

    // 29, 690
    skill = LookupTables.createSkill();
      // These width and height values are shared by ids 29 and 690, which point to the same
      // object.
      skill.width = 17;
      skill.height = 1;
      skill.addEffect(new SkillEffect(Effect.INCAGILITY, 1));
      SKILLS[690] =
      SKILLS[29] = skill;

    // 30
    skill = LookupTables.createSkill();
      skill.addEffect(new SkillEffect(Effect.DECAGILITY, 1));
      SKILLS[30] = skill;

    // 31
    skill = LookupTables.createSkill();
      skill.effect = Effect.AQUA;
      SKILLS[31] = skill;

    // 32
    skill = LookupTables.createSkill();
      skill.effect = Effect.SIGNUM;
      SKILLS[32] = skill;

    // 33
    skill = LookupTables.createSkill();
      skill.effect = Effect.ANGELUS;
      SKILLS[33] = skill;

    // 34, 689
    skill = LookupTables.createSkill();
      skill.addEffect(new SkillEffect(Effect.BLESSING, 1));
      SKILLS[689] =
      SKILLS[34] = skill;

    // 35
    skill = LookupTables.createSkill();
      skill.addEffect(new SkillEffect(Effect.CURE, 1));
      SKILLS[35] = skill;

    // 42
    skill = new SkillInfo2();
      skill.width = skill.height = 12;
      skill.hitEffect = Effect.COIN;
      SKILLS[42] = skill;

    // 45
    skill = new SkillInfo2();
      skill.effect = Effect.INCAGIDEX;
      skill.addEffect(new SkillEffect(Effect.CONCENTRATION));
      SKILLS[45] = skill;

    // 47
    skill = new SkillInfo2();
      skill.width = skill.height = 12;
      skill.hitEffect = Effect.HIT1;
      skill.addEffect(new SkillEffect(Effect.ARROW_EFFECT, 1));
      SKILLS[47] = skill;

    // 50
    skill = new SkillInfo2();
      skill.effect = skill.beginEffect = null;
      skill.addEffect(new SkillEffect(Effect.STEAL, 1));
      SKILLS[50] = skill;

    // 52
    skill = new SkillInfo2();
      skill.hitEffect = Effect.HIT2;
      SKILLS[52] = skill;

    // 53
    skill = new SkillInfo2();
      skill.hitEffect = Effect.HIT2;
      skill.addEffect(new SkillEffect(Effect.DETOXICATION, 1));
      SKILLS[53] = skill;

    // 56
    skill = new SkillInfo2();
      // Clearing effect here and setting it again two lines below leaves beginEffect null and
      // effect PIERCESELF; the first null on effect has no lasting result.
      skill.effect = skill.beginEffect = null;
      skill.width = skill.height = 12;
      skill.effect = Effect.PIERCESELF;
      skill.hitEffect = Effect.PIERCE;
      skill.damageEffect = null;
      SKILLS[56] = skill;

    // 57
    skill = new SkillInfo2();
      // The chained assignment makes both begin and main effect BRANDISH2, replacing the BASH
      // default.
      skill.effect = skill.beginEffect = Effect.BRANDISH2;
      skill.width = skill.height = 12;
      skill.damageEffect = null;
      skill.addEffect(new SkillEffect(Effect.BRANDISHSPEAR, 1));
      SKILLS[57] = skill;

    // 58
    skill = new SkillInfo2();
      skill.effect = skill.beginEffect = null;
      skill.width = skill.height = 12;
      skill.effect = Effect.SPEARSTABSELF;
      skill.hitEffect = Effect.BOWLINGBASH;
      skill.damageEffect = null;
      SKILLS[58] = skill;

    // 59
    skill = new SkillInfo2();
      skill.effect = skill.beginEffect = null;
      skill.width = skill.height = 6;
      skill.effect = Effect.SPEARBMRSELF;
      skill.addEffect(new SkillEffect(Effect.SPEARBMR));
      skill.hitEffect = Effect.HIT4;
      skill.damageEffect = null;
      SKILLS[59] = skill;

    // 60
    skill = new SkillInfo2();
      skill.effect = skill.beginEffect = null;
      skill.effect = Effect.TWOHANDQUICKEN;
      SKILLS[60] = skill;

    // 61
    skill = new SkillInfo2();
      skill.effect = skill.beginEffect = null;
      skill.width = 5;
      skill.height = 12;
      SKILLS[61] = skill;

    // 62
    skill = new SkillInfo2();
      skill.effect = skill.beginEffect = null;
      skill.width = skill.height = 12;
      skill.effect = Effect.BOWLINGSELF;
      skill.damageEffect = Effect.BOWLINGBASH;
      SKILLS[62] = skill;

    // 66
    skill = LookupTables.createSkill();
      skill.addEffect(new SkillEffect(Effect.IMPOSITIO, 1));
      SKILLS[66] = skill;

    // 67
    skill = LookupTables.createSkill();
      skill.addEffect(new SkillEffect(Effect.SUFFRAGIUM, 1));
      SKILLS[67] = skill;

    // 68
    skill = LookupTables.createSkill();
      skill.addEffect(new SkillEffect(Effect.ASPERSIO, 1));
      skill.hitEffect = Effect.HOLYHIT;
      SKILLS[68] = skill;

    // 69
    skill = LookupTables.createSkill();
      skill.addEffect(new SkillEffect(Effect.BENEDICTIO, 1));
      SKILLS[69] = skill;

    // 70
    skill = LookupTables.createSkill();
      skill.addEffect(new SkillEffect(Effect.SANCTUARY, 2));
      SKILLS[70] = skill;

    // 71
    skill = LookupTables.createSkill();
      skill.addEffect(new SkillEffect(Effect.SLOWPOISON, 1));
      SKILLS[71] = skill;

    // 72
    skill = LookupTables.createSkill();
      skill.addEffect(new SkillEffect(Effect.RECOVERY, 1));
      SKILLS[72] = skill;

    // 73
    skill = LookupTables.createSkill();
      skill.effect = Effect.KYRIE;
      SKILLS[73] = skill;

    // 74
    skill = LookupTables.createSkill();
      skill.effect = Effect.MAGNIFICAT;
      // This reads effect after the line above has set it, so hitEffect becomes MAGNIFICAT as
      // well; if the two lines were swapped, hitEffect would take the earlier value of effect
      // instead.
      skill.hitEffect = skill.effect;
      SKILLS[74] = skill;

    // 75
    skill = LookupTables.createSkill();
      skill.effect = Effect.GLORIA;
      skill.hitEffect = skill.effect;
      SKILLS[75] = skill;

    // 76
    skill = LookupTables.createSkill();
      skill.addEffect(new SkillEffect(Effect.LEXDIVINA, 1));
      SKILLS[76] = skill;

    // 77
    skill = LookupTables.createSkill();
      skill.effect = Effect.TURNUNDEAD;
      skill.hitEffect = Effect.HOLYHIT;
      SKILLS[77] = skill;

    // 78
    skill = LookupTables.createSkill();
      skill.addEffect(new SkillEffect(Effect.LEXAETERNA, 1));
      SKILLS[78] = skill;

    // 79
    skill = LookupTables.createSkill();
      skill.addEffect(new SkillEffect(Effect.MAGNUS, 2));
      skill.hitEffect = Effect.HOLYHIT;
      skill.damageEffect = null;
      SKILLS[79] = skill;

    // 80
    skill = LookupTables.createSkill();
      skill.hitEffect = Effect.FIREHIT;
      // The only entry in this table that sets hitEffect2; every other instance leaves it null.
      skill.hitEffect2 = Effect.FIREPILLAR;
      SKILLS[80] = skill;

    // 81
    skill = LookupTables.createSkill();
      skill.hitEffect = Effect.FIREHIT;
      skill.effect = Effect.SIGHTRASHER;
      SKILLS[81] = skill;

    // 83
    skill = LookupTables.createSkill();
      skill.addEffect(new SkillEffect(Effect.METEORSTORM, 2));
      skill.hitEffect = Effect.HIT1;
      skill.damageEffect = null;
      // Height is set to 0 here, unlike every other entry, which keeps a positive value.
      skill.height = 0;
      SKILLS[83] = skill;

    // 84
    skill = LookupTables.createSkill();
      skill.addEffect(new SkillEffect(Effect.YUFITEL));
      skill.hitEffect = Effect.YUFITELHIT;
      SKILLS[84] = skill;

    // 86
    skill = LookupTables.createSkill();
      skill.addEffect(new SkillEffect(Effect.WATERBALL2));
      SKILLS[86] = skill;

    // 85
    skill = LookupTables.createSkill();
      skill.addEffect(new SkillEffect(Effect.LORD, 2));
      skill.hitEffect = Effect.WINDHIT;
      skill.damageEffect = null;
      SKILLS[85] = skill;

    // 87
    skill = LookupTables.createSkill();
      skill.addEffect(new SkillEffect(Effect.ICEWALL, 2));
      SKILLS[87] = skill;

    // 88
    skill = LookupTables.createSkill();
      // The same effect is used both as hitEffect and as the appended SkillEffect.
      skill.hitEffect = Effect.FROSTDIVER2;
      skillEffect = new SkillEffect(Effect.FROSTDIVER2);
      // The bitwise OR sets this bit and keeps any flag bits the constructor already set.
      skillEffect.flags |= 0x4000;
      skill.addEffect(skillEffect);
      SKILLS[88] = skill;

    // 89
    skill = LookupTables.createSkill();
      skill.addEffect(new SkillEffect(Effect.STORMGUST, 2));
      skill.hitEffect = Effect.COLDHIT;
      skill.damageEffect = null;
      SKILLS[89] = skill;

    // 90
    skill = LookupTables.createSkill();
      skill.addEffect(new SkillEffect(Effect.EARTHSPIKE, 1));
      skill.hitEffect = skill.damageEffect = Effect.EARTHHIT;
      SKILLS[90] = skill;

    // 91
    skill = LookupTables.createSkill();
      skill.addEffect(new SkillEffect(Effect.HEAVENSDRIVE, 2));
      skill.hitEffect = skill.damageEffect = Effect.EARTHHIT;
      SKILLS[91] = skill;

    // 93
    skill = new SkillInfo2();
      skill.effect = skill.beginEffect = null;
      skill.hitEffect = Effect.LOCKON;
      SKILLS[93] = skill;

    // 108
    skill = LookupTables.createSkill();
      skill.addEffect(new SkillEffect(Effect.REPAIRWEAPON, 1));
      SKILLS[108] = skill;

    // 109
    skill = new SkillInfo2();
      skill.effect = skill.beginEffect = null;
      skill.height = 12;
      SKILLS[109] = skill;

    // 110
    skill = new SkillInfo2();
      skill.effect = skill.beginEffect = null;
      skill.width = 12;
      skill.addEffect(new SkillEffect(Effect.CRASHEARTH, 2));
      SKILLS[110] = skill;

    // 111
    skill = new SkillInfo2();
      skill.effect = skill.beginEffect = null;
      skill.effect = Effect.HASTEUP;
      SKILLS[111] = skill;

    // 112
    skill = new SkillInfo2();
      skill.effect = skill.beginEffect = null;
      skill.addEffect(new SkillEffect(Effect.PERFECTION));
      SKILLS[112] = skill;

    // 113
    skill = new SkillInfo2();
      skill.effect = skill.beginEffect = null;
      skillEffect = new SkillEffect(Effect.OVERTHRUST);
      // The extra effect repeats the SkillEffect's own main effect.
      skillEffect.extraEffect = Effect.OVERTHRUST;
      skill.addEffect(skillEffect);
      SKILLS[113] = skill;

    // 114
    skill = new SkillInfo2();
      skill.effect = skill.beginEffect = null;
      skill.effect = Effect.MAXPOWER;
      SKILLS[114] = skill;

    // 115
    skill = new SkillInfo2();
      // Only effect is cleared, so beginEffect keeps its BASH default. The same pattern is used
      // for ids 124, 120, the shared trap entry and 153.
      skill.effect = null;
      skill.addEffect(new SkillEffect(Effect.SKIDTRAP, 2));
      skill.width = skill.height = 4;
      skill.hitEffect = Effect.BOWLINGBASH;
      SKILLS[115] = skill;

    // 124
    skill = new SkillInfo2();
      skill.effect = null;
      skill.addEffect(new SkillEffect(Effect.REMOVETRAP, 1));
      skill.width = skill.height = 4;
      SKILLS[124] = skill;

    // 120
    skill = new SkillInfo2();
      skill.effect = null;
      skill.width = skill.height = 4;
      skill.damageEffect = Effect.FLASHER;
      SKILLS[120] = skill;

    // 125, 123, 122, 121, 119, 118, 117, 116
    skill = new SkillInfo2();
      skill.effect = null;
      skill.width = skill.height = 4;
      // Eight ids share this single instance, while ids 120 and 124 have their own objects with
      // different settings.
      SKILLS[116] =
      SKILLS[117] =
      SKILLS[118] =
      SKILLS[119] =
      SKILLS[121] =
      SKILLS[122] =
      SKILLS[123] =
      SKILLS[125] = skill;

    // 129
    skill = new SkillInfo2();
      skill.effect = skill.beginEffect = null;
      skill.hitEffect = Effect.BLITZBEAT;
      skill.damageEffect = null;
      SKILLS[129] = skill;

    // 130
    skill = new SkillInfo2();
      skill.effect = skill.beginEffect = null;
      skill.addEffect(new SkillEffect(Effect.DETECTING, 2));
      SKILLS[130] = skill;

    // 131
    skill = new SkillInfo2();
      skill.effect = skill.beginEffect = null;
      skill.addEffect(new SkillEffect(Effect.SPRINGTRAP, 1));
      SKILLS[131] = skill;

    // 136
    skill = new SkillInfo2();
      skill.effect = skill.beginEffect = null;
      skill.effect = Effect.SONICBLOW;
      skill.addEffect(new SkillEffect(Effect.SONICBLOW2));
      skill.damageEffect = Effect.SONICBLOWHIT;
      SKILLS[136] = skill;

    // 137
    skill = new SkillInfo2();
      skill.effect = skill.beginEffect = null;
      skill.hitEffect = Effect.GRIMTOOTHATK;
      skill.addEffect(new SkillEffect(Effect.GRIMTOOTH));
      SKILLS[137] = skill;

    // 138
    skill = new SkillInfo2();
      skill.effect = skill.beginEffect = null;
      skill.addEffect(new SkillEffect(Effect.ENCHANTPOISON, 1));
      SKILLS[138] = skill;

    // 139
    skill = new SkillInfo2();
      skill.effect = skill.beginEffect = null;
      skill.addEffect(new SkillEffect(Effect.POISONREACT, 1));
      SKILLS[139] = skill;

    // 140
    skill = new SkillInfo2();
      skill.effect = skill.beginEffect = null;
      skill.addEffect(new SkillEffect(Effect.VENOMDUST, 2));
      skill.hitEffect = Effect.VENOMDUST;
      SKILLS[140] = skill;

    // 141
    skill = new SkillInfo2();
      skill.effect = null;
      // Unlike the other entries, the opening effect is set to BEGINSPELL7 directly, without
      // beginSpell().
      skill.beginEffect = Effect.BEGINSPELL7;
      // Two effects are appended in order: index 0 is SPLASHER with bit 0x2000 set, and index 1 is
      // ENCHANTPOISON with bit 0x4000 set. Reassigning skillEffect between the two calls leaves
      // the first stored object unchanged.
      skillEffect = new SkillEffect(Effect.SPLASHER, 1);
      skillEffect.flags |= 0x2000;
      skill.addEffect(skillEffect);
      skillEffect = new SkillEffect(Effect.ENCHANTPOISON, 1);
      skillEffect.flags |= 0x4000;
      skill.addEffect(skillEffect);
      SKILLS[141] = skill;
  }

    public Effect altEffect;
    public int duration;
    /**
     * Applies beginSpell to the instance it is called on. Because table entries can be shared,
     * calling it on SKILLS[5] also changes SKILLS[46], and calling it on any of the eight shared
     * trap ids changes all eight.
     */
    public void load() {
        beginSpell();
    }
    /**
     * Both names are set after the static block has filled SKILLS, and they refer to the same
     * array object, so a write through SKILLS, skills or table is seen through the other two.
     */
    public static final SkillInfo2[] skills = SKILLS, table = SKILLS; // the table by skill id, under its callers' names
}
