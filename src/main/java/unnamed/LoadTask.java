package unnamed;

/** Starts an effect animation on a view after its delay, for its duration (-1: until it ends by itself). */
public final class LoadTask implements Runnable {
    public final ActorView source;
    public final ActorView target;
    public final Effect effect;
    public final Vector3 from;
    public final Vector3 to;
    public final int amount;
    public final long delay;
    public final long duration;

    public LoadTask(ActorView source, ActorView target, Effect effect, Vector3 from, Vector3 to, int amount, long delay, long duration) {
        this.source = source;
        this.target = target;
        this.effect = effect;
        this.from = from;
        this.to = to;
        this.amount = amount;
        this.delay = delay;
        this.duration = duration;
    }

    @Override
    public void run() {
        long start = System.currentTimeMillis() + delay;
        Animation animation = new Animation(source, target, effect, from, to, amount, start, duration < 0 ? -1 : start + duration);
        synchronized (source.animations) {
            source.animations.add(animation);
        }
    }
}
