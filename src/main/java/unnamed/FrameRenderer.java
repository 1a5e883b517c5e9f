/*
 * Composes several sprite layers into one ARGB pixel buffer for a given state and sector, and
 * serves per-state parameter slots and the main sprite's actions. init must run first, through a
 * constructor taking sprites: it fixes the layer list, the action table and the size of the slot
 * array. Slots are built on first request by slot, while composite walks each layer's chunks,
 * colours them through a palette and alpha-blends them onto the buffer, aligning layers after the
 * first to the first layer's anchor. palettes supplies the per-layer palettes composite expects.
 */
package unnamed;

import java.security.MessageDigest;

public class FrameRenderer {
   public CacheFile primary;
   /**
    * One lazily built ParamSlots per state, sized by init to the largest state count among the
    * layers.
    */
   public ParamSlots[] slots;
   public String[] names;
   /**
    * layerNames and layerSprites pair up by index: a name picks the palette for the sprite at the
    * same place, as palettes() does.
    */
   public String[] layerNames;
   public CacheFile[] layerSprites;
   /**
    * The layers composed by composite, drawn in array order so later layers cover earlier ones;
    * index 0 is the base used for anchor alignment.
    */
   public CacheFile[] frames;
   public CacheFile[] extras;

   public final void init(CacheFile primary, CacheFile[] frames) {
      this.primary = primary;
      this.cache = primary;
      if (frames != null) {
         this.frames = frames;
      } else {
         // With no layer list the primary sprite becomes the only layer, and composite reads this
         // index 0 as its base.
         this.frames = new CacheFile[]{primary};
      }
      // the main sprite's actions; without one (a skill's unit: its shadow alone), the first sprite's
      CacheFile main = primary;
      for (int i = 0; main == null && i < this.frames.length; i++) main = this.frames[i];
      if (main != null) this.layers = main.act.actions;

      int maxStates = 0;
      CacheFile[] allFrames = this.frames;
      int frameCount = allFrames.length;

      for(int i = 0; i < frameCount; ++i) {
         CacheFile frame = allFrames[i];
         if (frame != null && frame.layout != null) {
            // Layers without a layout add no states; e.g. layouts with 3 and 8 states give 8
            // slots.
            maxStates = Math.max(frame.layout.states.length, maxStates);
         }
      }

      // always keep at least one slot
      this.slots = new ParamSlots[maxStates != 0 ? maxStates : 1];
   }

   public FrameRenderer() {
   }

   public FrameRenderer(CacheFile primary) {
      this.init(primary, null);
   }

   public FrameRenderer(CacheFile primary, CacheFile[] frames) {
      this.init(primary, frames);
   }

   /**
    * Closes every non-null layer when the renderer is collected and then clears the layer array.
    */
   @Override
   public final void finalize() {
      CacheFile[] allFrames;
      if ((allFrames = this.frames) != null) {
         int frameCount = allFrames.length;

         for(int i = 0; i < frameCount; ++i) {
            CacheFile frame;
            if ((frame = allFrames[i]) != null) {
               if (frame == null) {
                   new ShortPair().reset();
                   return;
               } else {
                  frame.close();
               }
            }
         }
      }

      this.frames = null;
   }

   public void createSlot(int index) {
      buildSlots(index);
   }

   public void buildSlots(int index) {
      // Builds a slot only when absent, passing this renderer, the layers, the extras, the names
      // and the slot index; an index beyond the array throws here, since only slot() redirects it.
      if (this.slots[index] == null) {
         this.slots[index] = new ParamSlots(this, this.frames, null, (short)0, 1, index, this.extras, this.names);
      }

   }

   public final ParamSlots slot(int index) {
      // An index past the slot count falls back to slot 0, e.g. asking for state 9 with 8 slots
      // returns slot 0; negative indexes are not redirected.
      if (index >= this.slots.length) {
         index = 0;
      }

      if (this.slots[index] == null) {
         this.createSlot(index);
      }

      return this.slots[index];
   }

   public final SlotEntry entry(int slotIndex, int entryIndex) {
      SlotEntry[] entries = this.slot(slotIndex).entries;
      // The entry index wraps around the slot's entries: 7 with 5 entries picks entry 2.
      return entries[entryIndex % entries.length];
   }

   public final int[] composite(int[][] palettes, int state, int sector, int width, int height, int offsetX) {
      int size = width * height;
      // Starts with every pixel zero, fully transparent, so the first pixels drawn onto an empty
      // area keep their own colour and alpha.
      int[] output = new int[size];
      CacheFile base = this.frames[0];

      for(int frameIndex = 0; frameIndex < this.frames.length; ++frameIndex) {
         if (this.frames[frameIndex] != null) {
            // The first layer has no reference; every later layer is aligned against frames[0].
            CacheFile reference = frameIndex == 0 ? null : base;
            int[] framePalette = palettes != null && frameIndex < palettes.length ? palettes[frameIndex] : null;
            CacheFile frame = this.frames[frameIndex];
            // A layer lacking the requested state or sector draws nothing for this call.
            if (state < frame.layout.states.length && sector < frame.layout.states[state].sectors.length) {
               SectorData sectorData = frame.layout.states[state].sectors[sector];
               Chunk[] chunks = sectorData.chunks;
               int chunkCount = chunks.length;

               for(int chunkIndex = 0; chunkIndex < chunkCount; ++chunkIndex) {
                  Chunk chunk = chunks[chunkIndex];
                  // A cache index of -1 marks a chunk with no image; a positive source picks
                  // primaryChunks, zero or negative picks fallbackChunks.
                  if (chunk.cacheIndex != -1) {
                     CacheChunk image;
                     if (chunk.source > 0) {
                        image = frame.primaryChunks[chunk.cacheIndex];
                     } else {
                        image = frame.fallbackChunks[chunk.cacheIndex];
                     }

                     if (image != null) {
                        byte[] pixels = image.pixels;
                        int[] colors = new int[256];
                        // Palette precedence is the caller's palette for this layer, then the
                        // image's own, then the layer's default; 256 entries are read, one per
                        // byte value.
                        int[] palette = framePalette != null ? framePalette : image.palette;
                        if (palette == null) {
                           palette = frame.defaultPalette;
                        }

                        for(int i = 0; i < 256; ++i) {
                           colors[i] = ByteUtils.paletteToArgb(palette[i]);
                        }

                        int[] argb = new int[pixels.length];

                        for(int i = 0; i < pixels.length; ++i) {
                           int sourceIndex;
                           if (chunk.flipMode == 0) {
                              sourceIndex = i;
                           } else {
                              // mirror the pixel within its row
                              int column = i % image.width;
                              sourceIndex = i / image.width;
                              // E.g. width 4 and i 5: row 1 and column 1, so the pixel is read
                              // from 1 * 4 + 2 = 6.
                              sourceIndex = sourceIndex * image.width + (image.width - column - 1);
                           }

                           MessageDigest digest = CryptoUtil.digest;
                           // Pixel bytes are signed, so the & 255 turns them into colour indexes 0
                           // to 255.
                           argb[i] = colors[pixels[sourceIndex] & 255];
                        }

                        int scaledWidth = image.width / 1;
                        int scaledHeight = image.height / 1;
                        int[] dimensions = new int[]{scaledWidth, scaledHeight};
                        // The chunk position is its centre, so half the size rounded up is
                        // subtracted, e.g. x 10 and width 5 give a left edge of 7.
                        int drawX = chunk.x - (int)Math.ceil((double)dimensions[0] / 2.0D);
                        int drawY = chunk.y - (int)Math.ceil((double)dimensions[1] / 2.0D);
                        if (reference != null) {
                           GridPosition[] positions;
                           if ((positions = sectorData.positions) != null && positions.length > 0) {
                              // shift by the difference to the base frame's anchor
                              GridPosition[] referencePositions = state < reference.layout.states.length && sector < reference.layout.states[state].sectors.length ? reference.layout.states[state].sectors[sector].positions : null;
                              int referenceX = referencePositions != null && referencePositions.length > 0 ? referencePositions[0].x : 0;
                              referencePositions = state < reference.layout.states.length && sector < reference.layout.states[state].sectors.length ? reference.layout.states[state].sectors[sector].positions : null;
                              int referenceY = referencePositions != null && referencePositions.length > 0 ? referencePositions[0].y : 0;
                              // E.g. a base anchor x of 12 and this layer's x of 9 shift the chunk
                              // 3 pixels right, so both layers share one anchor point.
                              int deltaX = referenceX - positions[0].x;
                              int deltaY = referenceY - positions[0].y;
                              drawX += deltaX;
                              drawY += deltaY;
                           }
                        }

                        drawX /= 1;
                        drawY /= 1;
                        // The horizontal origin is offsetX and the vertical origin sits at four
                        // fifths of the height, e.g. 80 in a buffer 100 pixels tall.
                        int startX = offsetX + drawX;
                        int startY = height * 4 / 5 + drawY;
                        int imageWidth = image.width;
                        int imageHeight = image.height;
                        MessageDigest digest = CryptoUtil.digest;
                        int[] blended = new int[3];

                        for(int row = 0; row < imageHeight; ++row) {
                           for(int column = 0; column < imageWidth; ++column) {
                              int sourceIndex = row * imageWidth + column;
                              int targetX = startX + column;
                              int targetIndex = (startY + row) * width + targetX;
                              // Pixels falling outside the buffer are clipped; the targetX test
                              // keeps a chunk from wrapping onto the next row.
                              if (targetIndex >= 0 && targetIndex < size && targetX >= 0 && targetX < width) {
                                 int alpha = argb[sourceIndex] >>> 24 & 255;
                                 // Alpha 0 leaves the target untouched, and alpha 255 replaces it
                                 // outright.
                                 if (alpha != 0) {
                                    if (alpha == 255) {
                                       output[targetIndex] = argb[sourceIndex];
                                    } else {
                                       // blend with the pixel already drawn, weighted by both alphas
                                       int targetAlpha = output[targetIndex] >>> 24 & 255;

                                       for(int channel = 0; channel < 3; ++channel) {
                                          int shift = 16 - channel * 8;
                                          // E.g. source red 255 at alpha 128 over red 0 at alpha
                                          // 128 gives (32640 + 0) / 256 = 127; the divisor is
                                          // never zero, since alpha is positive here.
                                          blended[channel] = ((argb[sourceIndex] >>> shift & 255) * alpha + (output[targetIndex] >>> shift & 255) * targetAlpha) / (alpha + targetAlpha);
                                          if (blended[channel] > 255) {
                                             blended[channel] = 255;
                                          }
                                       }

                                       int totalAlpha = alpha + targetAlpha;
                                       // The alphas are summed, so 128 over 128 totals 256 and is
                                       // clamped to 255.
                                       int clampedAlpha = totalAlpha > 255 ? 255 : totalAlpha;
                                       output[targetIndex] = clampedAlpha << 24 | blended[0] << 16 | blended[1] << 8 | blended[2];
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      return output;
   }

    /**
     * Set by init to the same sprite as primary.
     */
    public CacheFile cache;
    public FrameInfo createFrameInfo(int action, int frame) {
        ActAction a = getAction(action);
        // The frame index wraps around the action's frames, e.g. 5 with 3 frames picks frame 2; an
        // action with no frames yields a null frame.
        return new FrameInfo(action, frame, a.frames.length > 0 ? a.frames[frame % a.frames.length] : null);
    }
    public void draw(int a0) {
    }
    public Frame frameAt(int a0, int a1) {
        return null;
    }
    /** An action of the main sprite (the first when out of range). */
    public ActAction getAction(int action) {
        return action >= 0 && action < layers.length ? layers[action] : layers.length > 0 ? layers[0] : new ActAction();
    }
    public ActAction getFrame(int action) {
        return getAction(action);
    }
    /** The main sprite's actions. */
    public ActAction[] layers = new ActAction[0];
    public void render(int a0) {
    }
    /**
     * composite's palettes, by the place of each sprite in frames: the palette named for a sprite of layerSprites (the
     * body's and the head's, loaded by name into SpriteBitmapLoader.paletteCache), none for the others.
     */
    public final int[][] palettes() {
        // One entry per layer, left null where no named palette applies, which composite treats as
        // no override.
        int[][] palettes = new int[frames.length][];
        for (int i = 0; layerNames != null && i < layerNames.length; i++) {
            ScriptEntry palette = layerNames[i] != null ? SpriteBitmapLoader.paletteCache.get(layerNames[i]) : null;
            // Layers are matched by reference, so a sprite of layerSprites absent from frames gets
            // no palette, and a name missing from the cache assigns nothing.
            for (int f = 0; palette != null && layerSprites[i] != null && f < frames.length; f++) {
                if (frames[f] == layerSprites[i]) palettes[f] = palette.colors;
            }
        }
        return palettes;
    }
    public int[] render(int[][] palettes, int action, int frame, int width, int height, int offsetX) {
        // Passes action and frame straight on as composite's state and sector.
        return composite(palettes, action, frame, width, height, offsetX);
    }
    public void setDepth(int a0) {
    }
    public void setFrame(int a0) {
    }
    public void setLevel(int a0) {
    }
    public void setMode(int a0) {
    }
    public void setState(int a0) {
    }
    public ParamSlots slotsFor(int state) {
        // Same as slot, including its fallback to slot 0.
        return slot(state);
    }
}
