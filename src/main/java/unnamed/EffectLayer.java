package unnamed;

public final class EffectLayer {
}
