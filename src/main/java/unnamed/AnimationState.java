/*
 * Keeps the view parameters (distance, angle, a 3D position, plus colour and rotation arrays) and
 * raises a dirty flag only when a setter really changes a value. The distance and angle limits
 * depend on whether the current ground map has useLarge set. Distance and position changes set
 * dirty, angle changes set angleDirty, nothing in this class clears either flag, and both start
 * true.
 */
package unnamed;

public final class AnimationState implements Cloneable {
    /**
     * Works out to 300 - 180 / 3 = 240. That is inside the normal range of 120 to 300 at zoomScale
     * 1, but setDistance would clamp it to 200 in large mode.
     */
    public static float defaultDistance = 300.0F - (300.0F - 120.0F) / 3.0F;
    public float distance = defaultDistance;
    public float offset;
    public float zoomScale = 1.0F;
    public float[] color = new float[4];
    public float[] position = new float[3];
    public float angle = 0.0F;
    public boolean dirty = true;
    public boolean angleDirty = true;
    public float[] rotation = new float[3];

    /**
     * Wraps the value into -180 to 180 by whole turns, then in large mode clamps it to 30 to 60.
     * For example, 200 wraps to -160 and is then raised to 30.
     */
    public final void setAngle(float angle) {
        float previous = this.angle;
        this.angle = angle;

        while(this.angle > 180.0F) {
            this.angle -= 360.0F;
        }

        while(this.angle < -180.0F) {
            this.angle += 360.0F;
        }

        if (ClientMain.mapController.ground.useLarge) {
            if (this.angle < 30.0F) {
                this.angle = 30.0F;
            }

            if (this.angle > 60.0F) {
                this.angle = 60.0F;
            }
        }

        if (this.angle != previous) {
            this.angleDirty = true;
        }

    }

    /**
     * Object.clone makes a shallow copy, so the copy and the original share the same arrays. If
     * cloning fails, the stack trace is printed and null is returned.
     */
    public final AnimationState copy() {
        try {
            return (AnimationState) this.clone();
        } catch (CloneNotSupportedException e) {
            if (e == null) {
                new EventTracker().clear();
                return new AnimationState();
            }

            e.printStackTrace();
            return null;
        }
    }

    /**
     * The limits shrink as zoomScale grows: at 1 they are 120 to 200 in large mode and 120 to 300
     * otherwise, and at 2 they are 60 to 100 and 60 to 150. The raw value is stored before the
     * ground check, so with no ground it stays unclamped and dirty is not raised.
     */
    public final void setDistance(float distance) {
        float previous = this.distance;
        float minLarge = 120.0F / this.zoomScale;
        float maxLarge = 200.0F / this.zoomScale;
        float minNormal = 120.0F / this.zoomScale;
        float maxNormal = 300.0F / this.zoomScale;
        this.distance = distance;
        GroundMap ground = ClientMain.mapController.ground;
        if (ground == null) {
            return;
        }

        if (ground.useLarge) {
            if (this.distance < minLarge) {
                this.distance = minLarge;
            }

            if (this.distance > maxLarge) {
                this.distance = maxLarge;
            }
        } else {
            if (this.distance < minNormal) {
                this.distance = minNormal;
            }

            if (this.distance > maxNormal) {
                this.distance = maxNormal;
            }
        }

        if (this.distance != previous) {
            this.dirty = true;
        }

    }

    /**
     * Needs both a ground map and an actor, otherwise it does nothing. The tile centre comes from
     * tile index plus offset in hundredths: x = 3 and position.x = 20 give (300 + 20 + 50) / 100 =
     * 3.7. That value is passed through convertX or convertY, and the height is combine of the
     * converted pair.
     */
    public final void updatePosition() {
        MapController controller = ClientMain.mapController;
        GroundMap ground = controller.ground;
        if (ground != null) {
            ActorView actor = controller.actorHolder.actor;
            if (actor != null) {
                GlRenderer renderer = ground.glRenderer;
                BaseSprite sprite = actor.sprite;
                float tileCenterX = (sprite.x * 100 + sprite.position.x + 50) / 100.0F;
                if (renderer == null) {
                    new EventTracker().record(1, 5);
                    return;
                }

                float x = renderer.convertX(tileCenterX);
                renderer = ClientMain.mapController.ground.glRenderer;
                sprite = actor.sprite;
                float tileCenterY = (sprite.y * 100 + sprite.position.y + 50) / 100.0F;
                if (renderer == null) {
                    new VectorPath().setTrimPathOffset(7.0E-45F);
                    return;
                }

                float z = renderer.convertY(tileCenterY);
                GroundMap currentGround = ClientMain.mapController.ground;
                if (currentGround == null) {
                    new ByteUtils().rewind();
                    return;
                }

                float y = currentGround.combine(x, z);
                float[] current = this.position;
                // position holds x, height, z in that order. All three are written, but dirty is
                // raised only if one of them differs.
                if (current[0] != x || current[1] != y || current[2] != z) {
                    this.dirty = true;
                }

                this.position[0] = x;
                this.position[1] = y;
                this.position[2] = z;
            }
        }
    }

    public float heading;
    public float lastHeading;
    public float[] lastPosition = new float[3];
    public boolean moving;
    public Object scale;
    public void setLimit(float a0) {
    }
    public long time;
    public float[] transformed = new float[4];
}
