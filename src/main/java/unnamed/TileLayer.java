/*
 * Assembles the layered sprites for one unit and turns them into per-frame slot data. The
 * constructor uses the unit's type and class to choose which of ten parts to load and two index
 * orders to walk them in, and records the inputs it used in the last* fields. buildSlots later
 * fills one slot on demand. In it, ii % 8, which slotIndex takes from its second argument, picks
 * order or altOrder, the parts are split into two lists, and a palette value is looked up from the
 * recorded class, variant and effect.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;

public final class TileLayer extends FrameRenderer {
   public int[] altOrder;
   /**
    * Order arrays hold indexes into parts, which has ten slots: 9 shadow, 0 body, 1 styled layer,
    * 2 armor, 3 weaponSprite, 4 helmet, 5 to 7 weapon and shield, 8 effect.
    */
   public static final int[] ORDER_FULL = new int[]{9, 0, 1, 4, 3, 2, 8, 5, 6, 7};
   /**
    * Same parts as ORDER_FULL, with 7 moved to just after the shadow.
    */
   public static final int[] ORDER_ALT = new int[]{9, 7, 0, 1, 4, 3, 2, 8, 5, 6};
   public static final int[] ORDER_SHADOW_BODY_LAYOUT = new int[]{9, 0, 1};
   public static final int[] ORDER_BODY = new int[]{0};
   public static final int[] ORDER_SHADOW = new int[]{9};
   public static final int[] ORDER_SHADOW_BODY = new int[]{9, 0};
   public static final int[] EMPTY = new int[0];
   public CacheFile[] parts = new CacheFile[10];
   public int[] order;
   public UnitType type;
   /**
    * The last* fields start at -1 (lastVariant at 0). buildSlots reads lastSpriteId, lastVariant
    * and lastEffect to pick a palette.
    */
   public int lastSpriteId = -1;
   public int lastVariant;
   public int lastPose = -1;
   public int lastStyle = -1;
   public int lastWeaponSprite = -1;
   public int lastHelmet = -1;
   public int lastArmor = -1;
   public int lastEffect = -1;

   public TileLayer(BaseSprite spirit) {
      super();
      if(spirit.type == UnitType.ITEM) {
         this.type = UnitType.ITEM;
      } else {
         this.type = ClientMain.spriteLoader.gameData.types.typeOf(spirit.unitClass);
      }

      // A PC whose class resolves to another type is forced back to PC, and the caller's spirit
      // has its unitClass overwritten with 0.
      if(spirit.type == UnitType.PC && this.type != UnitType.PC) {
         this.type = UnitType.PC;
         spirit.unitClass = 0;
      }

      if(spirit.unitClass == 139) {
         this.order = this.altOrder = EMPTY;
      } else {
         this.parts[9] = ByteHelper.load("shadow", CacheFile.class, false);
         BattleSprite s;
         switch(this.type.ordinal()) {
         case 1:
         case 5:
            // Without battle data, only the shadow is drawn.
            if(!spirit.hasBattleData()) {
               this.order = this.altOrder = ORDER_SHADOW;
               break;
            }

            s = spirit.getBattleData();
            // Out-of-range values are clamped in the battle data itself: a frame above
            // maxHeadPalette becomes 0 and a style above maxStyle becomes 1.
            if(s.frame > GameData.maxHeadPalette) {
               s.frame = 0;
            }

            if(s.style > GameData.maxStyle) {
               s.style = 1;
            }

            int id = s.getBodyId();
            // Each load runs only when its inputs differ from the stored last* values, and those
            // start at -1.
            if(id != this.lastSpriteId || s.gender != this.lastVariant || s.pose != this.lastPose) {
               this.body = ClientMain.spriteLoader.loadBody(id, s.gender, s.pose, false);
               this.parts[0] = this.body;
            }

            if(this.lastStyle != s.style) {
               this.parts[1] = ClientMain.spriteLoader.loadStyled(s.unitClass, s.style, s.gender, false);
            }

            // The slot is cleared first, so a sprite id of 0 or less leaves it empty; for example,
            // helmetSprite 0 gives parts[4] = null.
            if(s.weaponSprite != this.lastWeaponSprite || s.style != this.lastStyle || s.gender != this.lastVariant) {
               this.parts[3] = null;
               if(s.weaponSprite > 0) {
                  this.parts[3] = ClientMain.spriteLoader.loadAccessory(s.weaponSprite, s.style, s.gender, false);
               }
            }

            if(s.helmetSprite != this.lastHelmet || s.style != this.lastStyle || s.gender != this.lastVariant) {
               this.parts[4] = null;
               if(s.helmetSprite > 0) {
                  this.parts[4] = ClientMain.spriteLoader.loadAccessory(s.helmetSprite, s.style, s.gender, false);
               }
            }

            if(s.armorSprite != this.lastArmor || s.style != this.lastStyle || s.gender != this.lastVariant) {
               this.parts[2] = null;
               if(s.armorSprite > 0) {
                  this.parts[2] = ClientMain.spriteLoader.loadAccessory(s.armorSprite, s.style, s.gender, false);
               }
            }

            if(s.effectSprite != this.lastEffect) {
               this.parts[8] = null;
               if(s.effectSprite > 0) {
                  GameData gameData = ClientMain.spriteLoader.gameData;
                  String path = gameData.effectPath(s.effectSprite, s.unitClass, s.gender, true);
                  // The path built with true is tried first, then the one built with false. With
                  // lenientLoading set, a missing effect leaves parts[8] null instead of throwing.
                  CacheFile effect = (CacheFile)ByteHelper.getWithFallback(path, true, gameData.effectPath(s.effectSprite, s.unitClass, s.gender, false), true);
                  if(effect == null && !ClientMain.config.lenientLoading) {
                     throw new SpriteInitException(LookupTables.concat("Failed to init SPR: ", path));
                  }

                  this.parts[8] = effect;
               }
            }

            this.lastStyle = s.style;
            this.lastWeaponSprite = s.weaponSprite;
            this.lastHelmet = s.helmetSprite;
            this.lastArmor = s.armorSprite;
            this.lastEffect = s.effectSprite;
            this.lastSpriteId = s.unitClass;
            this.lastVariant = s.gender;
            this.lastPose = s.pose;

            CacheFile[] weapon;
            try {
               weapon = ClientMain.spriteLoader.loadWeaponAndShield(s);
            } catch (ImageException e) {
               Logger.error(LookupTables.startMessage("failed to load weapon and shield; class=").append(s.unitClass).append(" weapon=").append(s.weaponName).append(" shield=").append(s.shieldName).toString());
               // A failed load is logged and replaced by three nulls so construction goes on. Note
               // that entry 1 of the triple goes to parts[7] and entry 2 to parts[6].
               weapon = new CacheFile[3];
            }

            if(weapon != null) {
               this.parts[5] = weapon[0];
               this.parts[7] = weapon[1];
               this.parts[6] = weapon[2];
            }

            // Slot 0 pairs the body with the animId script and slot 1 pairs parts[1] with the
            // frame script. Either stays null when its id is not positive or no script is found.
            this.layerSprites = new CacheFile[2];
            this.layerNames = new String[2];
            if(s.animId > 0) {
               ScriptEntry scr = ClientMain.spriteLoader.loadScript(id, true, id, s.animId, s.gender, this.lastPose, false, true);
               if(scr != null) {
                  this.layerSprites[0] = this.body;
                  this.layerNames[0] = scr.name;
               }
            }

            if(s.frame > 0) {
               ScriptEntry scr = ClientMain.spriteLoader.loadScript(id, false, s.style, s.frame, s.gender, this.lastPose, false, true);
               if(scr != null) {
                  this.layerSprites[1] = this.parts[1];
                  this.layerNames[1] = scr.name;
               }
            }

            this.order = ORDER_FULL;
            this.altOrder = ORDER_ALT;
            break;
         case 2:
         case 3:
            s = (BattleSprite)spirit;
            this.body = ClientMain.spriteLoader.loadUnitBase(s.unitClass);
            this.parts[0] = this.body;
            if(spirit.unitClass == 722) {
               this.parts[1] = new SizedLayout(s.width, s.height, false, false);
               this.order = this.altOrder = ORDER_SHADOW_BODY_LAYOUT;
            } else if(spirit.unitClass != 45 && spirit.unitClass != 32767) {
               this.order = this.altOrder = ORDER_SHADOW_BODY;
            } else {
               this.order = this.altOrder = ORDER_BODY;
            }
            break;
         case 4:
         case 8:
         case 10:
            s = (BattleSprite)spirit;
            this.body = ClientMain.spriteLoader.loadUnitBase(s.unitClass);
            this.parts[0] = this.body;
            if(spirit.unitClass == 722) {
               this.parts[1] = new SizedLayout(s.width, s.height, false, false);
               this.order = this.altOrder = ORDER_SHADOW_BODY_LAYOUT;
            } else if(spirit.unitClass != 45 && spirit.unitClass != 32767) {
               this.order = this.altOrder = ORDER_SHADOW_BODY;
            } else {
               this.order = this.altOrder = ORDER_BODY;
            }
            break;
         case 6:
            UnitInfo info = spirit.getUnitInfo();
            GameData gameData = ClientMain.spriteLoader.gameData;
            // The file depends on the class and the female flag. The path joins itemFolder and the
            // file name with a backslash, and a missing name leaves both body and parts[0] null.
            String itemFile = gameData.itemSprites.fileNameOf(info.unitClass, info.female);
            String path;
            if(itemFile == null) {
               path = null;
            } else {
               path = gameData.config.paths.itemFolder + "\\" + itemFile;
            }

            CacheFile item = null;
            if(path != null) {
               item = ByteHelper.load(path, CacheFile.class, false);
            }

            this.parts[0] = item;
            this.body = item;
            this.order = this.altOrder = ORDER_BODY;
            break;
         default:
            throw new LuaScriptException(LookupTables.startMessage("Unsupported unit type ").append(spirit.type).append(" (id=").append(spirit.id).append(" class=").append(spirit.unitClass).toString());
         }
      }

      this.init(this.body, this.parts);
      // For a PC with a weapon layer, the sound name for the weapon/shield pair is looked up and
      // its file is read into wavCache once per name.
      if(this.parts[5] != null && spirit.type == UnitType.PC) {
         BattleSprite s = (PlayerSprite)spirit;
         String wavName = ClientMain.spriteLoader.gameData.strings.get(ResultMapper.mapId(ClientMain.spriteLoader.gameData.weaponKey(s.weaponName, s.shieldName)));
         if(wavName != null && !ClientMain.wavCache.containsKey(wavName)) {
            byte[] data = ClientMain.data.files.read("data\\wav\\" + wavName);
            ClientMain.wavCache.put(wavName, data);
         }
      }

   }

   /**
    * A slot that is already built is kept as is. kinds() values 3, 4, 5 and 6 select altOrder; for
    * example, ii = 13 reads kinds()[5].
    */
   @Override
   public final void buildSlots(int ii) {
      if(this.slots[ii] == null) {
         int col = ResultMapper.kinds()[ii % 8];
         int[] PART_ORDER = col != 3 && col != 6 && col != 5 && col != 4?this.order:this.altOrder;
         CacheFile[] decis = new CacheFile[PART_ORDER.length];
         CacheFile[] fronts = new CacheFile[PART_ORDER.length];
         int[] length = PART_ORDER;
         int count = PART_ORDER.length;
         int front = 0;
         // wrappedIi defaults to 1. It takes the image count of frame ii from the last non-null
         // shadow or effect part that has that frame.
         int wrappedIi = 1;
         int deci = 0;

         int j;
         // First pass: the shadow (9) goes into both lists and the effect (8) into fronts only,
         // even if the part is null, so the shadow leads both lists.
         for(j = 0; j < count; ++j) {
            int part = length[j];
            if(part != 8) {
               if(part != 9) {
                  continue;
               }

               decis[deci] = this.parts[part];
               ++deci;
            }

            fronts[front] = this.parts[part];
            if(this.parts[part] != null && ii < this.parts[part].animation.frames.length) {
               wrappedIi = this.parts[part].animation.frames[ii].images.length;
            }

            ++front;
         }

         length = PART_ORDER;
         count = PART_ORDER.length;

         // weapon layers (5-7) are only drawn for frames 32-39 and 80-95
         for(j = 0; j < count; ++j) {
            int part = length[j];
            // Second pass adds non-null parts except the shadow, and this is the only place the
            // effect enters decis. For example, ii = 35 or 85 includes parts 5 to 7, while ii = 40
            // or 96 leaves them out.
            if(this.parts[part] != null && (part == 5 || part == 6 || part == 7?ii >= 32 && (ii <= 39 || ii >= 80) && ii <= 95:part != 9)) {
               decis[deci] = this.parts[part];
               ++deci;
               if(part != 8) {
                  fronts[front] = this.parts[part];
                  ++front;
               }
            }
         }

         // The palette stays 0 without map data. If the tile table or effect list is missing, the
         // method returns with slots[ii] unset, so a later call tries again.
         MapData md = ClientMain.spriteLoader.gameData.mapData;
         short palette = 0;
         if(md != null) {
            HashMap<Integer, TileInfo> tiles = md.tiles;
            if(tiles == null) {
               new LinearLayoutManager()._͎̜̠();
               return;
            }

            TileInfo tile = tiles.get(Integer.valueOf(this.lastSpriteId));
            ArrayList<Integer> effectIds = md.effectIds;
            if(effectIds == null) {
               new StrokePath().getTrimPathEnd();
               return;
            }

            short value;
            if(tile != null) {
               // lastVariant 1 selects the variantOne pair, and lastEffect being in effectIds
               // selects the listed array. The value is 0 when the chosen array is null or has no
               // entry at ii.
               boolean altPalette = effectIds.contains(Integer.valueOf(this.lastEffect));
               ShortArrayHolder data;
               if(this.lastVariant == 1) {
                  if(altPalette) {
                     data = tile.variantOneListed;
                  } else {
                     data = tile.variantOneUnlisted;
                  }
               } else if(altPalette) {
                  data = tile.listed;
               } else {
                  data = tile.unlisted;
               }

               value = data != null && ii < data.values.length?data.values[ii]:0;
            } else {
               value = 0;
            }

            palette = value;
         }

         this.slots[ii] = new ParamSlots(this, decis, fronts, palette, wrappedIi, ii, this.layerSprites, this.layerNames);
      }
   }

   /**
    * The action goes through the PC or non-PC table, -1 counts as row 0, and each row spans 8
    * slots. For example, row 2 and fi 3 give 2 * 8 + 3 - 1 = 18. With 16 slots that wraps to 18 %
    * 8 = 2, and a result still out of range becomes 0. fi = 0 throws a NullPointerException.
    */
   public final int slotIndex(int i, int fi) {
      int tableIndex;
      if(this.type == UnitType.PC) {
         tableIndex = LookupTables.pcIndex(i);
      } else {
         tableIndex = LookupTables.otherIndex(i);
      }

      // fi counts from 1
      if(fi == 0) {
         throw null;
      }

      int ii = (tableIndex == -1?0:tableIndex) * 8 + fi - 1;
      if(ii >= this.slots.length) {
         ii = ii % 8;
         if(ii >= this.slots.length) {
            ii = 0;
         }
      }

      return ii;
   }

    public int indexOf(int action, int direction) {
        return slotIndex(action, direction);
    }

    /**
     * Main sprite, also placed in parts[0]. It stays null when nothing is loaded for it, as with
     * class 139.
     */
    public CacheFile body;

    /** The tile info of an image for a direction (the direction picks the listed/unlisted variant). */
    public TileInfo getTileInfo(int imageIndex, int directionIndex) {
        // The entry is keyed only by lastSpriteId, and the result is null when mapData or its tile
        // table is missing.
        MapData md = ClientMain.spriteLoader.gameData.mapData;
        return md != null && md.tiles != null ? md.tiles.get(this.lastSpriteId) : null;
    }
}
