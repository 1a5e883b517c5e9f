/*
 * Builds a sprite that follows another view at a fixed distance. The constructor picks a start
 * offset from the parent sprite's direction and builds two candidate animation paths from the item
 * type and the cell's job and variant data. It then hands these to setup. Each tick pulls the
 * sprite back to distance 5 from the other view, snaps it to ground height, and advances its frame
 * by the distance it was moved.
 */
package unnamed;

public final class ItemCardSprite extends ViewHelper2 {
    /**
     * Running total of how far beyond distance 5 the other view has moved; it drives the animation
     * frame, not time.
     */
    public float distance = 0f;

    public int cardType;

    public ItemCardSprite(ActorView actorView, int itemType) {
        BattleSprite parent = actorView.cell.getSprite();
        byte directionIndex = parent != null ? parent.direction : 0;

        // Bit 2 of the parent's state makes this sprite fully transparent.
        if (parent != null && (parent.state & 2) > 0) {
            drawInfo.opacity = 0f;
        }

        // Clamped so a negative direction cannot index the sin and cos tables out of range.
        if (directionIndex < 0) {
            directionIndex = 0;
        }

        // Diagonal directions use a shorter offset
        float duration = (directionIndex & 1) == 1 ? 3.535534f : 5.0f;
        final Vector3 offset = new Vector3(duration * ByteUtils.COS_TABLE[directionIndex], 0.0f, -duration * ByteUtils.SIN_TABLE[directionIndex]);

        cardType = itemType;
        ready = true;

        final String[] animationPaths;
        int cardId = actorView.cell.cellId;

        CharacterInfo2 infoTxt = ClientMain.data.catalog.info;
        String imgPathPrefix = StringUtils.concat(new StringBuilder(), infoTxt.paths.folder, "\\");

        switch (itemType) {
            case 13:
            case 10:
            case 11:
            case 12: {
                // Types 10 to 13 map onto CARD_NAMES[0] to CARD_NAMES[3], for example 12 picks
                // CARD_NAMES[2].
                String finalImgPathPrefix = StringUtils.newBuilder(imgPathPrefix).append(CARD_NAMES[itemType - 10]).toString();

                if (ClientMain.data.hasVariant(cardId)) {
                    finalImgPathPrefix = StringUtils.replaceSuffix(finalImgPathPrefix, "_\uBBF8\uB2C8");
                }

                // Both candidate paths are identical here, unlike the default case.
                animationPaths = new String[]{finalImgPathPrefix, finalImgPathPrefix};
                break;
            }

            default: {

                animationPaths = new String[]{imgPathPrefix, imgPathPrefix};

                String finalImgPathPrefix = infoTxt.paths.fileName;
                int k = 0;

                // Job 23 uses a fixed file name and leaves k at 0. Otherwise type 3, for example,
                // gives the file name plus "2" and sets k to 3.
                if (ClientMain.data.jobTable.lookup(cardId) == 23) {
                    finalImgPathPrefix = "슈노손수레";
                } else if (itemType > 1) {
                    finalImgPathPrefix = StringUtils.newBuilder(finalImgPathPrefix).append(itemType - 1).toString();
                    k = itemType;
                }

                if (ClientMain.data.hasVariant(cardId)) {
                    // With k above 5 the variant replaces the file name's suffix. Otherwise only
                    // the first path gets the variant folder prefix, so the second path stays the
                    // plain fallback.
                    if (k > 5) {
                        finalImgPathPrefix = StringUtils.replaceSuffix(finalImgPathPrefix, "베이비");
                    } else {
                        animationPaths[0] = StringUtils.concat(new StringBuilder(), animationPaths[0], "베이비");
                    }
                }

                // Append the image path.
                animationPaths[0] = StringUtils.concat(new StringBuilder(), animationPaths[0], finalImgPathPrefix);
                animationPaths[1] = StringUtils.concat(new StringBuilder(), animationPaths[1], finalImgPathPrefix);
                break;
            }
        }

        setup(actorView, offset, animationPaths, true);
        // Set only after setup has loaded the sprites.
        stage = 1;
    }

    @Override
    public final void tick() {
        final float deltaX = other.position.x - position.x;
        final float deltaY = other.position.y - position.y;
        final float deltaZ = other.position.z - position.z;

        final float distanceToOtherView =
            (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ);

        // For example, other at the origin and this at (8,0,6) gives distance 10 and an excess of
        // 5. Scaling by 0.5 moves it to (4,0,3).
        if (distanceToOtherView > 5.0f) {
            distance += distanceToOtherView - 5.0f;

            Animation item = getTouchState();
            if (item != null) {
                // With distance 10 and frameDuration 0.46, this gives frame 20 modulo the frame
                // count.
                frame = (int) (distance * (0.92f / item.frameDuration)) % item.frames.length;
            }

            // Keep a fixed distance of 5 from the other view
            position.subtract(other.position);
            position.scale(5.0f / distanceToOtherView);
            position.add(other.position);

            GroundMap map = ClientMain.mapController.groundMap;
            // Height is replaced after scaling, so only the x and z of the pull-back matter.
            position.y = map.getHeight(position.x, position.z);
        }
    }

    /**
     * Indexed by itemType minus 10 for types 10 through 13.
     */
    public static final String[] CARD_NAMES = new String[] { "\uc120\ubb3c\uc0c1\uc790\uce74\ud2b8", "\ud3ec\ub9c1\uc2e3\uc740\uce74\ud2b8", "\ud3ec\ub9c1\uce74\ud2b8", "\ub9c8\ub3c4\uce74\ud2b8" };

    public Animation getTouchState() {
        return null;
    }

    /** Places the cart beside its owner and loads its sprite (the first of the paths that exists). */
    public void setup(ActorView owner, Vector3 offset, String[] paths, boolean unused) {
        loadSprites(owner, offset, paths, unused);
    }
}
