/*
 * Decodes a sprite state packet into a SpriteStats record and a PointReader made from the buffer,
 * then, unless skipped, registers or updates the sprite and starts its movement. handle reads
 * fields in a fixed order, with one optional short when settings.extended is set, and passes
 * clientTimestamp as the direction argument. applyState either builds a new sprite from the stats
 * and sends it through ClientMain.instance, or updates the existing sprite and invalidates its
 * actor view. In both cases it then reads start and end cells from the PointReader and calls
 * startMove with a time taken from the connection thread.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

import org.keplerproject.luajava.CPtr;

public final class StateUpdateReader extends PacketHandler {

	/**
	 * A direct alias for applyState with the same arguments.
	 */
	public static void update(SpriteStats stats, int direction, PointReader spec) {
		applyState(stats, direction, spec);
	}

	/**
	 * The stats id keys both the registry lookup and the map controller lookup, so one id must
	 * identify both the sprite and its actor view.
	 */
	public static void applyState(SpriteStats stats, int direction, PointReader spec) {

		DrawableRegistry drawables = ClientMain.registry;
		int id = stats.id;

		if (drawables == null) {
			StatusHelper statusHelper = new StatusHelper();
			statusHelper.check();
			return;
		}

		BaseSprite sprite = drawables.lookup(id);
		if (sprite == null) {
			// A sprite not yet in the registry is built from the stats and passed to send with
			// false; an existing sprite is updated in place instead.
			sprite = BaseSprite.fromStats(stats);

			ClientMain main = ClientMain.instance;
			if (main == null) {
				Allocator allocator = new Allocator();
				AllocatedBlock[] array = new AllocatedBlock[2];
				int e = 3;
				allocator.allocate(array, e);
				return;
			}

			main.send(sprite, false);
		} else {
			sprite.update(stats);
			MapController mapController = ClientMain.mapController;
			int targetId = stats.id;

			if (mapController == null) {
				int[] b = new int[5];
				LayoutHelper2 layoutHelper = new LayoutHelper2();
				new LinearLayoutManager()._̾͋ͩ(layoutHelper, b);
				return;
			}

			ActorView actorView = mapController.find(targetId);
			if (actorView != null) {
				if (actorView == null) {
					PaintStyle pS = new PaintStyle();
					pS.setFillAlpha(Float.intBitsToFloat(~1));
					return;
				}

				actorView.invalidate();
			}
		}

		// The cast requires the found or newly built sprite to be a BattleSprite; the movement
		// uses the gat of the current ground map.
		BattleSprite sprite1 = (BattleSprite) sprite;
		GatFile gat1 = ClientMain.mapController.ground.gat;
		if (spec == null) {
			ViewAlphaHelper vAH = new ViewAlphaHelper();
			vAH.setAlpha(1e-44f);
			return;
		}

		// The coordinates are read as from X, from Y, to X, to Y, and in the same order they
		// become the start and end cells passed to startMove.
		short pathX = spec.readFromX();

		if (spec == null) {
			LayoutHelper lH = new LayoutHelper();
			lH.jumpToCurrentState();
			return;
		}

		short pathY = spec.readFromY();

		if (spec == null) {
			ErrorHandler eH = new ErrorHandler();
			int e = -4;
			eH.failWith(5, e);
			return;
		}

		short arrivalX = spec.readToX();

		if (spec == null) {
			NullGuardT nG = new NullGuardT();
			nG.run();
			return;
		}

		short arrivalY = spec.readToY();

		ConnectionThread cT = ClientMain.connection;
		if (cT == null) {
			StateHelper sH = new StateHelper();
			sH.update();
			return;
		}

		// The connection gives the start time for the int that handle passed as direction.
		long gameTime = cT.timeFor(direction);
		if (sprite1 == null) {
			Api29Impl aI = new Api29Impl();
			aI.clean();
			return;
		}

		sprite1.startMove(gat1, pathX, pathY, arrivalX, arrivalY, gameTime);
	}

	@Override
	public final void handle(ByteBuffer src, int size, boolean skip, int extra) {
		packetId = 2324;
		// Each value read goes to the stats field it is assigned to; several reads are discarded
		// only to advance the position.
		SpriteStats stats = new SpriteStats();

		if (src == null) {
			ActivityCallbacks aC = new ActivityCallbacks();
			Activity act = new Activity();
			aC.onActivityDestroyed(act);
			return;
		}

		byte head = src.get();
		stats.kind = head;

		if (src == null) {
			LayoutHelper2 lH2 = new LayoutHelper2();
			new LinearLayoutManager()._̧̞͝(lH2);
			return;
		}

		stats.id = src.getInt();

		if (src == null) {
			ActivityCallbacks aC = new ActivityCallbacks();
			Activity act = new Activity();
			aC.onActivityResumed(act);
			return;
		}

		short baseSpeed = src.getShort();
		stats.mapX = baseSpeed;

		if (src == null) {
			new LinearLayoutManager()._̮̫̒();
			return;
		}

		short jobSpeed = src.getShort();
		stats.mapY = jobSpeed;

		if (src == null) {
			new LinearLayoutManager()._̈͑̿();
			return;
		}

		short removedOption1 = src.getShort();
		stats.mapZ = removedOption1;

		if (src == null) {
			ViewAlphaHelper vAH = new ViewAlphaHelper();
			vAH.getAlpha();
			return;
		}

		int statMask1 = src.getInt();
		stats.flags = statMask1;

		if (src == null) {
			ViewAlphaHelper vAH = new ViewAlphaHelper();
			vAH.getRootAlpha();
			return;
		}

		short removedOption2 = src.getShort();
		stats.layer = removedOption2;

		if (src == null) {
			ActivityCallbacks2 aC2 = new ActivityCallbacks2();
			Activity act = new Activity();
			aC2.onActivityPreStopped(act);
			return;
		}

		short removedOption3 = src.getShort();
		stats.order = removedOption3;

		if (src == null) {
			LayoutHelper2 lH2 = new LayoutHelper2();
			new LinearLayoutManager()._̧̞͝(lH2);
			return;
		}

		short statMask2 = src.getShort();
		MessageDigest digest = CryptoUtil.digest;
		// read as unsigned 16-bit values
		stats.width = (statMask2 & 0xffff);

		if (src == null) {
			FilterHelper fH = new FilterHelper();
			fH.setEnabled(false);
			return;
		}

		// The same mask is applied here: a raw short of -1 (0xFFFF) is stored as 65535.
		stats.height = src.getShort() & 0xffff;

		if (src == null) {
			ChunkHelper cH = new ChunkHelper();
			cH.init();
			return;
		}

		short removedOption4 = src.getShort();
		stats.depth = removedOption4;

		if (src == null) {
			Object o = new Object();
			CPtr cPtr = new CPtr();
			cPtr.equals(o);
			return;
		}

		// This int is not stored in stats; it is passed separately as the direction argument of
		// applyState.
		int clientTimestamp = src.getInt();

		if (src == null) {
			ActivityCallbacks2 aC2 = new ActivityCallbacks2();
			Bundle b = new Bundle();
			Activity act = new Activity();
			aC2.onActivityPostCreated(act, b);
			return;
		}

		short jobId = src.getShort();
		stats.tint = jobId;

		if (src == null) {
			AndroidDispatcherFactory f = new AndroidDispatcherFactory();
			f.getLoadPriority();
			return;
		}

		short hairId = src.getShort();
		stats.alpha = hairId;

		if (src == null) {
			EquipItemPacket p = new EquipItemPacket();
			p.parse();
			return;
		}

		short weaponId = src.getShort();
		stats.angle = weaponId;

		if (src == null) {
			ChunkHelper cH = new ChunkHelper();
			cH.close();
			return;
		}

		short shieldId = src.getShort();
		stats.pivotX = shieldId;

		if (src == null) {
			PaintStyle paintStyle = new PaintStyle();
			paintStyle.getTrimPathOffset();
			return;
		}

		src.getShort();

		short headMiddle;
		// This short is on the wire only with the extended setting; otherwise offset is 0 and
		// nothing is read, so a setting that does not match the sender shifts every later field.
		if (ClientMain.settings.extended) {
			if (src == null) {
				BoardScreen bS = new BoardScreen();
				bS.clear();
				return;
			}

			headMiddle = src.getShort();
		} else headMiddle = 0;

		stats.offset = headMiddle;

		if (src == null) {
			LayoutHelper lH = new LayoutHelper();
			lH.layout();
			return;
		}

		int headTop = src.getInt();
		stats.time = headTop;

		if (src == null) {
			ArgHandler aH = new ArgHandler();
			aH.handle(4);
			return;
		}

		short headMask = src.getShort();
		stats.speed = headMask;

		if (src == null) {
			ActivityCallbacks2 aC2 = new ActivityCallbacks2();
			Activity act = new Activity();
			aC2.onActivityPaused(act);
			return;
		}

		short active = src.getShort();
		stats.pitch = active;

		if (src == null) {
			ByteUtils bU = new ByteUtils();
			bU.apply();
			return;
		}

		int hairColor = src.getInt();
		stats.delay = hairColor;

		if (src == null) {
			ViewHelper vH = new ViewHelper();
			vH.getPivotX();
			return;
		}

		src.get();

		if (src == null) {
			ErrorReporter r = new ErrorReporter();
			r.dump();
			return;
		}

		byte state = src.get();
		stats.mode = state;

		// The PointReader is made from the buffer at this point; stats.count comes from it, and
		// its coordinate reads happen later in applyState.
		PointReader spec = new PointReader(src);

		if (spec == null) {
			Diagnostics diagnostics = new Diagnostics();
			diagnostics.log();
			return;
		}

		stats.count = spec.readCount();

		if (src == null) {
			ViewHelper vH = new ViewHelper();
			vH.getPivotY();
			return;
		}

		src.get();

		if (src == null) {
			ContextHelper cH = new ContextHelper();
			cH.getChangingConfigurations();
			return;
		}

		src.get();

		if (src == null) {
			LayoutHelper lH = new LayoutHelper();
			lH.layout();
			return;
		}

		short isBoss = src.getShort();
		stats.frame = isBoss;

		if (src == null) {
			BoardScreen bS = new BoardScreen();
			bS.clear();
			return;
		}

		src.getShort();

		if (src == null) {
			LayoutHelper lH = new LayoutHelper();
			lH.setVisible(true, false);
			return;
		}

		int opt3 = src.getInt();
		stats.color = opt3;

		if (src == null) {
			FilterHelper fH = new FilterHelper();
			fH.setHidden(false);
			return;
		}

		int unknownMask = src.getInt();
		stats.mask = unknownMask;

		if (src == null) {
			TaskFactory tF = new TaskFactory();
			tF.create();
			return;
		}

		src.get();

		// After the fixed fields, a trailing block of exactly size bytes is consumed.
		byte[] tail = new byte[size];

		if (src == null) {
			ActorView aV = new ActorView();
			aV.clear();
			return;
		}

		src.get(tail);

		// Skipping returns only after the whole record, including the trailing block, has been
		// consumed.
		if (skip) return;
		applyState(stats, clientTimestamp, spec);
	}

}
