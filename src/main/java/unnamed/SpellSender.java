package unnamed;

/** A status change of a unit (0x196, 0x43F, 0x8FF): applied as 0x983 applies it (timer, sprite flags, the player's HUD icon). */
public final class SpellSender {
    public static void send(short status, int actorId, byte active, int startTime, int duration, int[] values) {
        SpellEffectHandler.applyEffect(status, actorId, active, startTime, duration, values);
    }
}
