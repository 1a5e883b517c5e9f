/*
 * Filters the key frames and pose samplers of a renderer, a material and sampler lists down to
 * those whose bounding boxes lie near the current animation position, and stores the survivors in
 * its buffers and slot tables. bindSources and bindSamples rebuild these fields from scratch on
 * each call, and both route samplers through fillSlots, which shares the proximity test in
 * isOutOfRange. Timed samplers passed through bindSamples are replaced by copies sampled at the
 * current wall-clock offset, while bindSources stores samplers as given. clone copies each
 * buffer's array and count into a fresh instance.
 */
package unnamed;

import java.util.Arrays;

public final class Mesh {

    public Buffer2 frameBuffer = new Buffer2();
    public Buffer2 secondaryBuffer = new Buffer2();
    public SlotTable poseSlots = new SlotTable();
    public SlotTable firstPoses = new SlotTable();
    public SlotTable secondPoses = new SlotTable();
    public LightSource[] lights = new LightSource[0];

    /**
     * Each null source clears its field to null instead of leaving the previous contents. Every
     * array is sized to the full source length, so count can never pass its end, and the entries
     * kept below count stay in source order.
     */
    public final void bindSources(GlRenderer renderer, Material material, PoseSampler[] samplerList, AnimationState state) {
        if (samplerList == null) {
            poseSlots = null;
        } else {
            poseSlots = new SlotTable();
            poseSlots.slots = new PoseSampler[samplerList.length];
            fillSlots(poseSlots, samplerList, state, false);
        }
        if (material == null) {
            secondaryBuffer = null;
        } else {
            secondaryBuffer = new Buffer2();
            secondaryBuffer.items = new KeyFrame2[material.keyFrames.length];
            for (KeyFrame2 frame : material.keyFrames) {
                if (!isOutOfRange(frame.box, state)) {
                    secondaryBuffer.items[secondaryBuffer.count++] = frame;
                }
            }
        }
        if (renderer == null) {
            frameBuffer = null;
        } else {
            frameBuffer = new Buffer2();
            frameBuffer.items = new KeyFrame2[renderer.meshes.length];
            for (KeyFrame2 frame : renderer.meshes) {
                if (!isOutOfRange(frame.box, state)) {
                    frameBuffer.items[frameBuffer.count++] = frame;
                }
            }
        }
    }

    /**
     * Appends to the table from its current count, so the caller must have allocated slots with
     * room for every sampler in the list.
     */
    public final void fillSlots(SlotTable slotTable, PoseSampler[] samplerList, AnimationState state, boolean adjustTime) {
        if (samplerList == null) {
            return;
        }
        for (PoseSampler sampler : samplerList) {
            if (isOutOfRange(sampler.box, state)) {
                continue;
            }
            PoseSampler entry = sampler;
            // The index is read before count is incremented, so entries fill positions 0, 1, 2 and
            // so on with no gaps.
            int index = slotTable.count;
            PoseSampler[] slotsArr = slotTable.slots;
            slotTable.count++;
            if (adjustTime) {
                long now = System.currentTimeMillis();
                // A period of 0 or 1, or a start time of 0, keeps the shared sampler itself
                // instead of a time-shifted copy.
                if (entry.source.maxFrames > 1 && entry.startTime != 0) {
                    PoseSampler copy = new PoseSampler();
                    copy.source = entry.source;
                    copy.samples = new float[entry.samples.length];
                    copy.flags = entry.flags;
                    copy.box = entry.box;
                    long startTime = entry.startTime;
                    // Negative start times wrap around the period; positive ones clamp to its last frame.
                    int offsetMs;
                    if (startTime < 0) {
                        offsetMs = (int) ((now + startTime) % entry.source.maxFrames);
                    } else {
                        offsetMs = (int) (now - startTime);
                        if (offsetMs >= entry.source.maxFrames) {
                            offsetMs = entry.source.maxFrames - 1;
                        }
                    }
                    Matrix4 matrix = Matrix4.fromArray(new float[]{-entry.source.boundingBox.center[0], -entry.source.boundingBox.offset[1], -entry.source.boundingBox.center[2]});
                    // The sample is computed from the original entry but written into the copy's
                    // own array, so the source sampler's samples stay untouched.
                    entry.sample(0, copy.samples, offsetMs, matrix, false);
                    entry = copy;
                }
            }
            slotsArr[index] = entry;
        }
    }

    public final void render(PoseSampler[] linearSamples, PoseSampler[] splineSamples, AnimationState state) {
        bindSamples(linearSamples, splineSamples, state);
    }

    /**
     * Unlike bindSources, an empty list also clears the table to null, and timing adjustment is on
     * for both lists.
     */
    public final void bindSamples(PoseSampler[] linearSamples, PoseSampler[] splineSamples, AnimationState state) {
        if (linearSamples == null || linearSamples.length <= 0) {
            firstPoses = null;
        } else {
            firstPoses = new SlotTable();
            firstPoses.slots = new PoseSampler[linearSamples.length];
            fillSlots(firstPoses, linearSamples, state, true);
        }
        if (splineSamples == null || splineSamples.length <= 0) {
            secondPoses = null;
        } else {
            secondPoses = new SlotTable();
            secondPoses.slots = new PoseSampler[splineSamples.length];
            fillSlots(secondPoses, splineSamples, state, true);
        }
    }

    /**
     * Tests the first three components of the state values against the box centre and treats a
     * point as out of range once any axis is farther than the extent plus a margin of 125. With
     * centre 0 and extent 10, a position of 140 gives 140 > 135, so the result is true.
     */
    public final boolean isOutOfRange(BoundingBox box, AnimationState state) {
        float[] currentPos = state.position;
        for (int i = 0; i < 3; i++) {
            float distance = Math.abs(currentPos[i] - box.center[i]);
            float halfExtent = box.extent[i] + 125.0f;
            if (distance > halfExtent) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Mesh clone() {
        Mesh cloned = new Mesh();
        cloned.frameBuffer.items = Arrays.copyOf(frameBuffer.items, frameBuffer.items.length);
        cloned.frameBuffer.count = frameBuffer.count;
        if (secondaryBuffer != null) {
            cloned.secondaryBuffer.items = Arrays.copyOf(secondaryBuffer.items, secondaryBuffer.items.length);
            cloned.secondaryBuffer.count = secondaryBuffer.count;
        }
        if (poseSlots != null && poseSlots.slots != null) {
            cloned.poseSlots.slots = Arrays.copyOf(poseSlots.slots, poseSlots.slots.length);
            cloned.poseSlots.count = poseSlots.count;
        }
        if (secondPoses != null && secondPoses.slots != null) {
            cloned.secondPoses.slots = Arrays.copyOf(secondPoses.slots, secondPoses.slots.length);
            cloned.secondPoses.count = secondPoses.count;
        }
        if (firstPoses != null && firstPoses.slots != null) {
            cloned.firstPoses.slots = Arrays.copyOf(firstPoses.slots, firstPoses.slots.length);
            cloned.firstPoses.count = firstPoses.count;
        }
        return cloned;
    }
}
