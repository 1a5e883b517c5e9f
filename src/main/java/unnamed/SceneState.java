/*
 * Holds scene, character and party state. The constructor copies colours, timestamps, layer,
 * offsets and flags from a CharacterInfo, and it creates the counter set that the skill list is
 * given. The methods answer requirement questions: party membership and roles come from the record
 * table, and levels come from the counter set. checkRequirements combines a fixed scene
 * prerequisite with the rule set's conditions, follows the scene transition map and recurses into
 * each condition's target.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.HashMap;

public final class SceneState extends PlayerSprite
{
	// Read from packets by the network handlers: status parameters (by their wire code), job, target, ranking.
	public int status0, status21, status58, status59, jobId, jobLevel, damage, color, option, myPoint, pendingRank, currentMap;
	public boolean active;
	public int value;
	public StatusFlags statusFlags = new StatusFlags(); // its state: 2 on, 3 off (StatusPacketHandler2)
	public HashMap<Integer, EntryWrapper> entries = new HashMap<>();
	public HashMap<Integer, EntryWrapper> pendingEntries = new HashMap<>();
	public HashMap<Integer, EntryWrapper> rankEntries = new HashMap<>();
	public ColorPalette palette;
	public CounterSet counters;
	public RuleSet rules;
	public HashMap<Integer, EntryWrapper> entryMap;
	public HashMap<Integer, EntryWrapper> extraEntryMap;
	public HashMap<Integer, EntryWrapper> spareEntryMap;
	public Board board;
	public int layer;
	public int   offsetX;
	public int   offsetY;
	public int   hp;
	public int   mp;
	public int	 attack;
	public int   defense;
	public int   speed;
	public int   sceneFlags;
	public int   colorR;
	public int   colorG;
	public int   colorB;
	public int   colorA;
	public int   shadowR;
	public int   shadowG;
	public long createdAt;
	public long updatedAt;
	/**
	 * Starts as an empty array rather than null, so cells can be iterated before any are set.
	 */
	public Cell[] cells = new Cell[0];
	public int slotIndex;
	public PartyMembers party;
	public int cursor;
	public int moveCount;
	public int score;
	public int lives;
	public Command pendingCommand;
	public int target;
	public int lastIndex;
	public int turn;
	public int frame;
	public int mode;
	public int cooldown;
	public int sceneId;
	public int cost;
	public int combo;
	public int energy;
	public int timer;
	public int startVersion;
	public int width;
	public int height;
	public int page;
	public int pageSize;
	public int kind;
	public int reward;
	public int group;
	public int rank;
	public long lastTick;
	public Command queuedCommand;
	public int flags;
	public RecordTable records;
	public long startTime;
	public SkillInfo pendingSkill;
	public Summon homunculus;
	public Summon mercenary;
	public HashMap<StatusFlag, ArgHandler> flagArgs = new HashMap<>();
	public SkillList skills;
	public int skillPoints;
	/** Cash points and kafra points the cash shop can spend. */
	public int maxCp, maxKp;

	/** Whether the skill list marks the skill as one that can be raised. */
	public final boolean hasSkill(int id) {
		// An id with no counter entry yields false.
		ItemWrapper entry = counters.get(id);
		return entry != null && entry.members;
	}
	public SkillGrant grantedSkills;
	public HashMap<StatusKey, Cooldown> cooldowns = new HashMap<>();
	public HashMap<Integer, EntryWrapper> items = new HashMap<>();
	public HashMap<Integer, ClickTarget> slotMap = new HashMap<>();
	public HashMap<Integer, EntryWrapper> extras = new HashMap<>();
	public CharacterInfo selectedCharacter;
	public String nickname;
	public int index;
	public int facing;
	public int frameCount;
	public int frameDelay;
	public int selectedId;
	public int subId;
	public int pendingId;
	public int zeny;
	public int weight;
	public int maxWeight;
	public int playerId;
	public int sceneCode;
	public long baseExp;
	public long baseExpMax;
	public long jobExp;
	public long jobExpMax;
	public int sp;
	public int spMax;
	public int bonus;
	public int cur;
	public int dmg;
	public int max1, max2, max3, max4, max5, max6;
	public int pairA1, pairA2, pairA3, pairA4, pairA5, pairA6;
	public int pairB1, pairB2, pairB3, pairB4, pairB5, pairB6;
	public int txtA, txtB, txtC, txtD, txtE, txtF, txtG, txtH, txtI, txtJ, txtK;

	public SceneState(CharacterInfo s, int instanceId, int playerLevel, int flags)
	{
		super(s, instanceId, playerLevel, flags);
		this.entryMap = new HashMap<>();
		this.extraEntryMap = new HashMap<>();
		this.spareEntryMap = new HashMap<>();
		this.counters = new CounterSet();
		// The skill list receives the same CounterSet that meetsLevel and hasSkill read.
		this.skills = new SkillList(counters);
		this.lastIndex = -1;
		// Masking keeps each colour channel in 0..255, so a byte of -1 becomes 255.
		this.colorR = s.red		& 0xFF;
		this.colorG = s.green	& 0xFF;
		this.colorB = s.blue	& 0xFF;
		this.colorA = s.alpha	& 0xFF;
		this.shadowR = s.shadowRed   & 0xFF;
		this.shadowG = s.shadowGreen & 0xFF;
		this.createdAt = s.createdAt;
		this.updatedAt = s.updatedAt;
		this.layer = s.layerIndex;
		// Masking keeps each offset in 0..65535, so a short of -1 becomes 65535.
		this.offsetX = s.offsetX & 0xFFFF;
		this.offsetY = s.offsetY & 0xFFFF;
		this.sceneFlags = s.flags;
	}

	/** In a party (the party invite is offered then). */
	public final boolean isReady()
	{
		// True only when there is at least one record; a null or empty table gives false.
		return records != null && records.entries.length > 0;
	}

	/** The party's leader (it may change the leader and expel): the member whose role marks the leader (0) is the player. */
	public final boolean isTarget()
	{
		if (records == null)
			return false;
		// Only the first entry whose leader field is 0 is examined, and the result is whether its
		// id equals this object's id. If no such entry exists, the result is false.
		for (RecordEntry entry : records.entries)
		{
			if (entry.leader == 0)
				return entry.id == id;
		}
		return false;
	}

	/**
	 * Finds the first record of kind 1 and reports whether its owner equals playerId; later kind-1
	 * records are ignored. With no records, or no record of kind 1, the result is false.
	 */
	public final boolean hasPlayerEntry()
	{
		if (this.records == null)
			return false;
		RecordEntry[] entries = records.entries;
		for (RecordEntry entry : entries) 
		{
			if (entry.kind == 1)
                return entry.owner == this.playerId;
		}
		return false;
	}

	/**
	 * True when a counter for key exists and its value is at least minLevel; a counter at 3 meets
	 * level 3 but not level 4. A missing counter fails.
	 */
	public final boolean meetsLevel(int key, int minLevel)
	{
		CounterSet counters = this.counters;
		if (counters == null)
        {
            new LinearLayoutManager()._͈̤̝(true);
            return true;
        }
		ItemWrapper target = counters.get(key);
		return target != null && target.value >= minLevel;
	}
	/**
	 * Applies a fixed prerequisite for the current scene, then checks each condition the rule set
	 * lists for the argument. In scene 4218, any argument other than 5018 needs counter 5018 at
	 * level 1 or more. In any other scene, an argument other than 1 needs counter 1 at level 9.
	 * The first failing check returns false.
	 */
	public final boolean checkRequirements(int minLevel)
	{
		if (sceneCode == 4218)
		{
			if (minLevel != 5018)
			{
				SceneState self = this;
				if (self == null)
				{
					Activity activity = new Activity();
					new ActivityCallbacks2().onActivityPreStopped(activity);
					return false;
				}
				boolean unlocked = self.meetsLevel(5018, 1);
				if (!unlocked)
					return false;
			}
		} 
		else if (minLevel != 1)
		{
			SceneState self = this;
			if (self == null)
            {
                new ViewHelper().getPivotY();
                return false;
            }
			boolean unlocked = self.meetsLevel(1, 9);
			if (!unlocked)
				return false;
		}
		RuleSetAsset ruleSet = ClientMain.data.rules;
		if (ruleSet == null)
        {
            Slot[] selected = new Slot[7];
            new Allocator().fill(selected, 2);
            return false;
        }
		// An argument with no conditions passes once the prerequisite above is met.
		Condition[] conditions = ruleSet.lookup(minLevel).items;
		if (conditions == null)
			return true;
		for (Condition requirement : conditions)
		{
			int lvl = requirement.requiredScene;
			// A requiredScene below 1 causes the condition to be ignored, not failed.
			if (lvl < 1)
				continue;
			int key = this.sceneCode;
			if (lvl != key)
			{
				// follows the transition chain from the current scene; skips the requirement if it never reaches it
				RuleSetAsset chainRules = ClientMain.data.rules;
				int current = key;
				boolean reached;
				while (true) {
					HashMap<Integer, Integer> chainMap = chainRules.transitions;
					Integer chained = current;
					if (chainMap == null) {
						Bundle bundle = new Bundle();
						new BundleHandler().onCreate(bundle);
						return false;
					}
					// Follows the transitions one step at a time. With 10→20 and 20→30, starting
					// in scene 10, a requiredScene of 30 is reached in two steps. A requiredScene
					// of 40 is never reached: the walk ends at the missing entry for 30 and the
					// condition is skipped.
					Integer next = chainMap.get(chained);
					if (next == null) {
						reached = false;
						break;
					}
					if (next.intValue() == lvl) {
						reached = true;
						break;
					}
					current = next;
				}
				if (!reached)
					continue;
			}
			int scene = requirement.targetScene;
			lvl = requirement.minLevel;
			SceneState levelOwner = this;
			if (levelOwner == null) {
				new ViewHelper().getGroupName();
				return true;
			}
			// The counter for targetScene must be at least the condition's minLevel.
			boolean levelMet = levelOwner.meetsLevel(scene, lvl);
			if (!levelMet)
				return false;
			scene = requirement.targetScene;
			SceneState requirementOwner = this;
			if (requirementOwner == null) {
				new ViewHelper().setRotation(Float.intBitsToFloat(0xFFFFFFFC));
				return true;
			}
			// The recursion applies the same prerequisite and rule checks to targetScene, so
			// requirements chain through the rule set.
			boolean requirementsMet = requirementOwner.checkRequirements(scene);
			if (!requirementsMet)
				return false;
		}
		return true;
	}
}
