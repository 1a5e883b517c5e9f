package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public final class FightTest {
    /** The stand-in's monster and the iron ore it drops. */
    static final int MONSTER = 120000001, ORE = 1000;
    /** The second character the stand-in plays. */
    static final int MIRA = 1999999;
    /** The data set's monster colours: standing and dead; the ore's. */
    static final int MONSTER_STANDING = 0xFF50BE46, MONSTER_DEAD = 0xFF6E823C, ORE_COLOUR = 0xFF967D64;

    /**
     * The monster stands drawn at its cell; a tap on it attacks (0x0089, 7: on until it dies) and it dies, drawn in its dead
     * pose, then leaves the map; the ore it drops is drawn on its cell. A tap on the ore walks the player beside it and
     * picks it up (0x009F): one more ore in the inventory, and the ore is gone from the ground.
     */
    @Test
    public void monsterKilledAndItsOrePickedUp() throws Exception {
        MapSteps steps = MapSteps.toMap();
        try {
            MapController map = ClientMain.mapController;
            steps.await("the monster drawn", () -> map.screen.actors.get(MONSTER) != null
                    && MapWalkTest.shows(map.screen.actors.get(MONSTER), MONSTER_STANDING) && steps.activity.glView.renderer.viewProjection != null);
            ActorView monster = map.screen.actors.get(MONSTER);
            assertEquals(UnitType.MOB, monster.sprite.type);
            steps.await("the inventory", () -> ClientMain.player.entries.size() == 5);
            int ores = ores();

            MapWalkTest.tap(steps, 7, 8);
            steps.await("the attack sent", () -> steps.server.last(0x89) != null);
            ByteBuffer attack = steps.server.last(0x89);
            assertEquals(MONSTER, attack.getInt(0));
            assertEquals(7, attack.get(4));
            steps.await("the monster in its dead pose", () -> MapWalkTest.shows(monster, MONSTER_DEAD));
            steps.await("the dead monster off the map", () -> map.screen.actors.get(MONSTER) == null);
            ActorView[] ore = new ActorView[1];
            steps.await("the ore drawn on its cell", () -> {
                for (ActorView unit : map.screen.actors.values()) {
                    if (unit.sprite.type == UnitType.ITEM && unit.sprite.x == 7 && unit.sprite.y == 8 && MapWalkTest.shows(unit, ORE_COLOUR)) {
                        ore[0] = unit;
                    }
                }
                return ore[0] != null;
            });

            MapWalkTest.tap(steps, 7, 8);
            steps.await("the pickup sent", () -> steps.server.last(0x9F) != null);
            assertEquals(ore[0].sprite.id, steps.server.last(0x9F).getInt(0));
            assertTrue("the player beside the ore", Math.abs(ClientMain.player.x - 7) <= 1 && Math.abs(ClientMain.player.y - 8) <= 1);
            steps.await("one more ore carried", () -> ores() == ores + 1);
            steps.await("the ore off the ground", () -> !map.screen.actors.containsValue(ore[0]));
        } finally {
            steps.close();
        }
    }

    /**
     * The Attack button does to the unit selected what a tap on it does: Mira tapped is selected and the player turns to
     * her (0x009B); walked away, facing elsewhere, the player turns to her again at Attack.
     */
    @Test
    public void attackButtonActsOnTheSelectedUnit() throws Exception {
        MapSteps steps = MapSteps.toMap();
        try {
            MapController map = ClientMain.mapController;
            steps.await("Mira drawn", () -> map.screen.actors.get(MIRA) != null && steps.activity.glView.renderer.viewProjection != null);
            MapWalkTest.tap(steps, 12, 8);
            steps.await("Mira selected", () -> map.selectedActor != null && map.selectedActor.sprite.id == MIRA);
            MapWalkTest.tap(steps, 13, 14);
            MapWalkTest.walk(steps, 13, 14);
            int turns = MapWalkTest.count(steps, 0x9B);
            steps.click(steps.activity.hud.attackButton());
            steps.await("the player turned to Mira", () -> MapWalkTest.count(steps, 0x9B) > turns);
            assertEquals(BattleSprite.directionOf(new Point(12 - 13, 8 - 14)), steps.server.last(0x9B).get(2));
        } finally {
            steps.close();
        }
    }

    /** The iron ore the inventory holds. */
    static int ores() {
        for (EntryWrapper entry : ClientMain.player.entries.values()) {
            if (entry.id == ORE) {
                return entry.count;
            }
        }
        return 0;
    }
}
