/*
 * Loads one map by name into state that can be drawn and queried, then answers height and
 * cell-state questions about it. The constructor normalizes the name, picks the atlas scale and
 * calls loadRsw. loadRsw reads the .rsw scene, loads each distinct model once and places every
 * instance, loads the ground file and its textures, and builds one mesh per block of ground cells.
 * Unless headless, it then parses the .gat cell grid and rewrites the mesh coordinates against the
 * atlas, moving the HUD progress bar from 0 up to 100. A headless load stops before the .gat step,
 * so gat stays null: getHeight then returns its fallback of 30, and isReady and isLoaded return
 * false.
 */
package unnamed;

import android.graphics.Point;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.text.ParseException;
import java.util.Arrays;
import java.util.HashSet;

/**
 * The constructor fills all state below through loadRsw; nothing in the class loads it again.
 */
public final class GroundMap {
   public String mapName;
   public AllocFactory renderer;
   /**
    * Copied from the ground loader near the end of loadRsw, for both headless and full loads.
    */
   public short[] heightData;
   public int heightWidth;
   public int heightDepth;
   public TextureAtlas atlas;
   /**
    * Stays null until a non-headless load parses the .gat data; getHeight, isReady and isLoaded
    * test it.
    */
   public GatFile gat;
   public GlRenderer glRenderer;
   public Camera camera;
   public boolean inCameraList;
   public PoseSampler[] samplers;
   /**
    * Placements of models with textureCount of 1 or less go here and the rest go to multiSamplers,
    * grouped by model in rsmModels order; both stay unset when headless or when there are no model
    * objects.
    */
   public PoseSampler[] singleSamplers;
   public PoseSampler[] multiSamplers;
   /**
    * Keeps only lights whose first color entry is non-zero; stays null when the scene has no light
    * objects.
    */
   public LightSource[] lights;
   /**
    * One entry per distinct model name that loaded, or an empty array when the scene holds no
    * models.
    */
   public RsmModel[] rsmModels;
   /**
    * Null when the scene has no ground block or when the built Material has no mesh.
    */
   public Material material;
   /**
    * stateA and stateB both start at 1 in the constructor; isSolid and isAir read only these two
    * fields.
    */
   public int stateA;
   public int stateB;

   public GroundMap(String name, boolean headless) {
      this.stateA = 1;
      this.stateB = 1;
      System.currentTimeMillis();
      // The extension check ignores case, so "Map.GAT" becomes "Map".
      if (name.toLowerCase().endsWith(".gat")) {
         name = name.substring(0, name.length() - 4);
      }

      // Keeps the text from one character before the last '@' onward; "ab@c" becomes "b@c".
      if (name.contains("@")) {
         name = name.substring(name.lastIndexOf("@") - 1);
      }

      // The two named maps get double the texture size when the atlas can't hold 8192 /
      // textureSize; with scaleFlag set and a maxTextureSize of 4096, 8192 > 4096, so textureSize
      // goes from 1 to 2.
      int textureSize = Settings.scaleFlag ? 1 : 2;
      if ((name.equals("lighthalzen") || ClientMain.config.serverType == ServerType.MOTR && name.equals("prontera"))
         && 8192 / textureSize > TextureAtlas.maxTextureSize) {
         textureSize *= 2;
      }

      this.atlas = new TextureAtlas(textureSize, 2, 3);
      this.renderer = new AllocFactory(this.atlas);
      // Everything else is filled here, so the atlas and renderer must exist before this call.
      this.loadRsw(name, headless);
   }

   /**
    * Runs the whole load in a fixed order (scene, models, ground, textures, meshes, material,
    * camera, then for full loads the .gat grid and atlas fix-ups), because later steps read atlas
    * entries and counts that earlier steps created.
    */
   private void loadRsw(String name, boolean headless) {
      String rswName = name + ".rsw";
      // A configured alias replaces the file name; either way the path is rooted under "data\".
      String aliased = ClientMain.data.config.paths.aliases.get(rswName);
      String rswPath = "data\\" + (aliased != null ? aliased : rswName);
      ClientMain.activity.hud.progressBar.setProgress(0);
      ClientMain.activity.hud.progressBar.setProgress(0);
      byte[] data = ClientMain.data.files.read(rswPath);
      // A missing scene file is logged, and throw null then aborts the load with a
      // NullPointerException.
      if (data == null) {
         Logger.error("Failed to load RSW from GRF");
         throw null;
      }

      RswParser rswParser = new RswParser();
      ClientMain.activity.hud.progressBar.setProgress(1);

      try {
         rswParser.parse(data);
      } catch (ParseException e) {
         throw new LoadException(e, "Failed to load RSW file: " + rswPath);
      }

      ClientMain.activity.hud.progressBar.setProgress(9);
      System.currentTimeMillis();
      this.rsmModels = null;
      this.singleSamplers = null;
      // Both arrays are sized to the total object count, an upper bound; modelCount and lightCount
      // give the filled prefix.
      RswModel[] modelArray = new RswModel[rswParser.objects.length];
      RswLight[] lightArray = new RswLight[rswParser.objects.length];
      int lightCount = 0;
      int modelCount = 0;

      // Type 2 objects are taken as models and type 4 as lights; objects of any other type are
      // ignored.
      for (int i = 0; i < rswParser.objects.length; i++) {
         if (rswParser.objects[i].objectType == 2) {
            modelArray[modelCount++] = (RswModel)rswParser.objects[i];
         } else if (rswParser.objects[i].objectType == 4) {
            lightArray[lightCount++] = (RswLight)rswParser.objects[i];
         }
      }

      if (lightCount > 0) {
         this.lights = new LightSource[lightCount];
         int keptLights = 0;

         for (int i = 0; i < lightCount; i++) {
            if (lightArray[i].colors[0] != 0) {
               this.lights[keptLights++] = new LightSource(lightArray[i]);
            }
         }

         // Trims the array to the lights that passed the colour check, so no null slots remain.
         this.lights = Arrays.copyOf(this.lights, keptLights);
      }

      if (modelCount > 0) {
         PoseSampler[] placedSamplers = new PoseSampler[modelCount];
         ClientMain.activity.hud.progressBar.setProgress(12);
         String[] nodeModelNames = new String[modelCount];
         // The set removes duplicate names, so a model placed many times is loaded only once;
         // nodeModelNames keeps the per-placement order.
         HashSet<String> modelNames = new HashSet<>();

         for (int i = 0; i < modelCount; i++) {
            byte[] nameBytes = modelArray[i].modelName;
            String encoded = CryptoUtil.encode(nameBytes, nameBytes.length, 1);
            nodeModelNames[i] = encoded;
            modelNames.add(encoded);
         }

         int modelCount2 = modelNames.size();
         RsmModel[] models = new RsmModel[modelCount2];
         // The models share 9 points of progress, from 12 to 21.
         double step = (double)9 / modelCount2;
         double lastProgress = 0.0;
         int loadedCount = 0;

         for (String modelName : modelNames) {
            try {
               models[loadedCount] = RsmModel.create(modelName, this.atlas, headless);
            } catch (LuaScriptException e) {
               throw e;
            } catch (Exception e) {
               Logger.warn("Failed to init object prototype:" + modelName);
               e.printStackTrace();
               continue;
            }

            loadedCount++;
            // With 3 distinct models, step is 3, and after the first load the bar goes to (int)(1
            // * 3) + 12 = 15; it is updated only when the value changes.
            double nextProgress = Math.floor((int)(loadedCount * step) + 12);
            if (nextProgress != lastProgress) {
               ClientMain.activity.hud.progressBar.setProgress((int)nextProgress);
               lastProgress = nextProgress;
            }
         }

         // Drops the unused tail left by skipped models, so every entry of models is non-null.
         if (loadedCount < modelCount2) {
            models = Arrays.copyOf(models, loadedCount);
         }

         int singleCount = 0;
         int multiCount = 0;
         if (!headless) {
            int placedCount = 0;

            for (int i = 0; i < modelCount; i++) {
               String wantedName = nodeModelNames[i];
               int modelIndex = 0;

               // Linear search by name; a placement whose model failed to load runs off the end
               // and gets no sampler.
               while (modelIndex < models.length && !models[modelIndex].name.equals(wantedName)) {
                  modelIndex++;
               }

               if (modelIndex != models.length) {
                  RsmModel model = models[modelIndex];
                  RswModel rswModel = modelArray[i];
                  float x = rswModel.position[0];
                  float y = rswModel.position[1];
                  float z = rswModel.position[2];
                  Matrix4 translation = Matrix4.fromVec(x, y, z);
                  Matrix4 positionMat = Matrix4.identity();
                  // Stored rotations are in degrees and become radians as deg / 180 * pi; they are
                  // applied about X, Y and Z using components 2, 0 and 1 in that order.
                  float rotX = rswModel.rotation[0] / 180.0F * 3.1415927F;
                  float rotY = rswModel.rotation[1] / 180.0F * 3.1415927F;
                  float rotZ = rswModel.rotation[2] / 180.0F * 3.1415927F;
                  positionMat.rotateX(rotZ);
                  positionMat.rotateY(rotX);
                  positionMat.rotateZ(rotY);
                  Matrix4 objScaleMat = Matrix4.fromArray(
                     new float[]{rswModel.scale[0], rswModel.scale[1], rswModel.scale[2]}
                  );
                  Matrix4 pivotToXZ = Matrix4.fromVec(-1.0F, -1.0F, 1.0F);
                  // The four matrices are combined in this order; reordering them changes where
                  // and how each model is placed.
                  Matrix4 modelMatrix = Matrix4.concat(pivotToXZ, objScaleMat, positionMat, translation);
                  placedSamplers[placedCount] = PoseSampler.create(model, modelMatrix);
                  placedCount++;
                  // Counts per texture group so the two arrays below can be sized exactly; both
                  // loops test the same textureCount condition, so the counts match.
                  if (model.textureCount > 1) {
                     multiCount++;
                  } else {
                     singleCount++;
                  }
               }
            }
         }

         ClientMain.activity.hud.progressBar.setProgress(21);
         this.rsmModels = models;
         if (!headless) {
            // Matched samplers fill placedSamplers from the front and any trailing slots stay
            // null, which the null checks below skip.
            this.singleSamplers = new PoseSampler[singleCount];
            this.multiSamplers = new PoseSampler[multiCount];
            int singleIndex = 0;
            int multiIndex = 0;

            // Walks the models in order and collects every placement of each one, so the samplers
            // of one model sit next to each other.
            for (RsmModel model : models) {
               if (model.textureCount > 1) {
                  for (int i = 0; i < modelCount; i++) {
                     PoseSampler sampler = placedSamplers[i];
                     if (sampler != null && sampler.model == model) {
                        this.multiSamplers[multiIndex++] = sampler;
                     }
                  }
               } else {
                  for (int i = 0; i < modelCount; i++) {
                     PoseSampler sampler = placedSamplers[i];
                     if (sampler != null && sampler.model == model) {
                        this.singleSamplers[singleIndex++] = sampler;
                     }
                  }
               }
            }
         }
      } else {
         this.rsmModels = new RsmModel[0];
      }

      System.currentTimeMillis();
      ClientMain.activity.hud.progressBar.setProgress(25);
      byte[] gndNameBytes = rswParser.keyBlock.groundNameBytes;
      String gndNameEncoded = CryptoUtil.encode(gndNameBytes, gndNameBytes.length, 1);
      // The ground file name from the scene goes through the same alias lookup and "data\" prefix
      // as the scene file itself.
      String key = "data\\"
         + (
            ClientMain.data.config.paths.aliases.get(gndNameEncoded) != null
               ? ClientMain.data.config.paths.aliases.get(gndNameEncoded)
               : gndNameEncoded
         );
      byte[] gatNameBytes = rswParser.keyBlock.gatNameBytes;
      String gatNameEncoded = CryptoUtil.encode(gatNameBytes, gatNameBytes.length, 1);
      String gatKey = "data\\"
         + (
            ClientMain.data.config.paths.aliases.get(gatNameEncoded) != null
               ? ClientMain.data.config.paths.aliases.get(gatNameEncoded)
               : gatNameEncoded
         );
      data = ClientMain.data.files.read(key);
      LittleEndianInputStream2 gndStream = new LittleEndianInputStream2(new ByteArrayInputStream(data));
      GndLoader gndLoader = new GndLoader();

      try {
         // Loads the ground data through a little-endian stream; an IOException is logged and the
         // load aborts with throw null.
         gndLoader.load(gndStream, rswParser, Settings.scaleFlag2);
         gndStream.close();
      } catch (IOException e) {
         Logger.error(e.toString());
         throw null;
      }

      this.glRenderer = new GlRenderer();
      this.glRenderer.tiles = gndLoader.tiles.items;
      ClientMain.activity.hud.progressBar.setProgress(45);
      TextureAtlas groundAtlas = this.glRenderer.atlas;
      this.glRenderer.textureNames = new String[gndLoader.segmentTable.textureCount];
      // Textures share 6 progress points from 45; with 10 textures texLoadRange is 60, and texture
      // 5 sets 45 + 5 * 60 / 100 = 48. Zero textures skips the division.
      int texLoadRange = gndLoader.segmentTable.textureCount > 0 ? 600 / gndLoader.segmentTable.textureCount : 0;

      for (int range = 0; range < gndLoader.segmentTable.textureCount; range++) {
         byte[] texNameBytes = gndLoader.segmentTable.textures[range].data;
         // Names are trimmed before use, and the same trimmed name is the atlas key that the later
         // uv fix-up looks up.
         this.glRenderer.textureNames[range] = CryptoUtil.encode(texNameBytes, texNameBytes.length, 1).trim();
         String texName = "data\\texture\\" + this.glRenderer.textureNames[range];

         byte[] texData;
         try {
            // A texture whose read throws ImageException is replaced by black.bmp, so every name
            // still gets an atlas entry.
            texData = ClientMain.data.files.read(texName);
         } catch (ImageException e) {
            texData = ClientMain.data.files.read("data\\texture\\black.bmp");
         }

         ImageData img = TextureLoader.load(texName, texData);
         groundAtlas.addTexture(img.pixels, img.alphas, img.size.x, img.size.y, this.glRenderer.textureNames[range]);
         int progressPoint = 45 + range * texLoadRange / 100;
         ClientMain.activity.hud.progressBar.setProgress(progressPoint);
      }

      if (!headless) {
         ClientMain.activity.hud.progressBar.setProgress(51);
         ClientMain.activity.hud.progressBar.setProgress(51);
         this.glRenderer.width = gndLoader.header.width;
         this.glRenderer.height = gndLoader.header.height;
         this.glRenderer.depth = gndLoader.header.depth;
         this.glRenderer.scale = gndLoader.header.scale;
         int faceCount = 0;

         // Counts every top, front and side tile, including edge ones that the mesh loop later
         // skips, so the buffers below are an upper bound and never overflow.
         for (int z = 0; z < this.glRenderer.depth; z++) {
            for (int x = 0; x < this.glRenderer.height; x++) {
               if (gndLoader.cells[z * this.glRenderer.height + x].topTile >= 0) {
                  faceCount++;
               }

               if (gndLoader.cells[z * this.glRenderer.height + x].frontTile >= 0) {
                  faceCount++;
               }

               if (gndLoader.cells[z * this.glRenderer.height + x].sideTile >= 0) {
                  faceCount++;
               }
            }
         }

         // Each face takes four vertices of four floats and six index slots.
         float[] vertexData = new float[faceCount * 4 * 4];
         short[] indexData = new short[faceCount * 6];
         float[] meshParameters = new float[faceCount * 4 * 4];
         FloatBuffer vertexBuffer = FloatBuffer.wrap(vertexData);
         ShortBuffer indexBuffer = ShortBuffer.wrap(indexData);
         FloatBuffer colorsBuffer = FloatBuffer.wrap(meshParameters);
         // the ground is split into blocks of 8x8 cells, one mesh per block
         int squareSideCnt = 8;
         // Rounds up, so a height of 100 cells gives 100 / 8 + 1 = 13 block rows.
         this.glRenderer.blockRows = this.glRenderer.height / squareSideCnt + (this.glRenderer.height % squareSideCnt > 0 ? 1 : 0);
         this.glRenderer.blockCols = this.glRenderer.depth / squareSideCnt + (this.glRenderer.depth % squareSideCnt > 0 ? 1 : 0);
         this.glRenderer.meshes = new KeyFrame2[this.glRenderer.blockRows * this.glRenderer.blockCols];
         ClientMain.activity.hud.progressBar.setProgress(52);
         // Blocks share 13 progress points from 51; with 13 block columns groundLoadRange is 100,
         // and column 6 sets 100 * 6 / 100 + 51 = 57.
         int groundLoadRange = 1300 / this.glRenderer.blockCols;

         for (int z = 0; z < this.glRenderer.blockCols; z++) {
            for (int x = 0; x < this.glRenderer.blockRows; x++) {
               ((Buffer)vertexBuffer).position(0);
               ((Buffer)colorsBuffer).position(0);
               ((Buffer)indexBuffer).position(0);
               // The shared buffers are rewound for each block and reused; only the part written
               // for this block is copied out below.
               int xBlockStart = x * 8;
               // Clamps the last block on each axis to the map edge, so partial blocks hold fewer
               // cells.
               int xBlockEnd = Math.min(xBlockStart + squareSideCnt, this.glRenderer.height);
               int zBlockStart = z * 8;
               int zBlockEnd = Math.min(zBlockStart + squareSideCnt, this.glRenderer.depth);
               BoundingBox boundingBox = new BoundingBox();

               for (int zCur = zBlockStart; zCur < zBlockEnd; zCur++) {
                  for (int xCur = xBlockStart; xCur < xBlockEnd; xCur++) {
                     // Cells are stored row by row along z, with glRenderer.height as the x
                     // stride.
                     int cellIndex = zCur * this.glRenderer.height + xCur;
                     CellData cell = gndLoader.cells[cellIndex];
                     if (cell.topTile >= 0) {
                        // The top face uses the cell's four corner heights, negated as the y
                        // coordinate, at x and x + 1 by z and z + 1.
                        float[] C0 = new float[]{
                           this.glRenderer.xAt(xCur),
                           -cell.heightSW,
                           this.glRenderer.zAt(zCur),
                           0.0F
                        };
                        float[] C1 = new float[]{
                           this.glRenderer.xAt(xCur + 1),
                           -cell.heightSE,
                           this.glRenderer.zAt(zCur),
                           0.0F
                        };
                        float[] C2 = new float[]{
                           this.glRenderer.xAt(xCur),
                           -cell.heightNW,
                           this.glRenderer.zAt(zCur + 1),
                           0.0F
                        };
                        float[] C3 = new float[]{
                           this.glRenderer.xAt(xCur + 1),
                           -cell.heightNE,
                           this.glRenderer.zAt(zCur + 1),
                           0.0F
                        };
                        this.glRenderer
                           .addFace(
                              gndLoader.tiles.tileIds[cell.topTile],
                              vertexBuffer,
                              indexBuffer,
                              colorsBuffer,
                              C0,
                              C1,
                              C2,
                              C3,
                              boundingBox
                           );
                     }

                     // A side face spans the cell's east edge from its own SE/NE heights to the
                     // next cell's SW/NW heights; it is skipped on the last x column, which has no
                     // neighbour.
                     if (cell.sideTile >= 0 && xCur + 1 < this.glRenderer.height) {
                        CellData nextX = gndLoader.cells[cellIndex + 1];
                        float[] C0 = new float[]{
                           this.glRenderer.xAt(xCur + 1),
                           -cell.heightSE,
                           this.glRenderer.zAt(zCur),
                           0.0F
                        };
                        float[] C1 = new float[]{
                           this.glRenderer.xAt(xCur + 1),
                           -nextX.heightSW,
                           this.glRenderer.zAt(zCur),
                           0.0F
                        };
                        float[] C2 = new float[]{
                           this.glRenderer.xAt(xCur + 1),
                           -cell.heightNE,
                           this.glRenderer.zAt(zCur + 1),
                           0.0F
                        };
                        float[] C3 = new float[]{
                           this.glRenderer.xAt(xCur + 1),
                           -nextX.heightNW,
                           this.glRenderer.zAt(zCur + 1),
                           0.0F
                        };
                        // The mirrored flag is set only for this call and cleared right after, so
                        // top and front faces are built unmirrored.
                        this.glRenderer.mirrored = true;
                        this.glRenderer
                           .addFace(
                              gndLoader.tiles.tileIds[cell.sideTile],
                              vertexBuffer,
                              indexBuffer,
                              colorsBuffer,
                              C0,
                              C1,
                              C2,
                              C3,
                              boundingBox
                           );
                        this.glRenderer.mirrored = false;
                     }

                     // A front face spans the cell's north edge from its NW/NE heights to the
                     // SW/SE heights of the cell at z + 1; it is skipped on the last z row.
                     if (cell.frontTile >= 0 && zCur + 1 < this.glRenderer.depth) {
                        CellData nextZ = gndLoader.cells[(zCur + 1) * this.glRenderer.height + xCur];
                        float[] C0 = new float[]{
                           this.glRenderer.xAt(xCur),
                           -cell.heightNW,
                           this.glRenderer.zAt(zCur + 1),
                           0.0F
                        };
                        float[] C1 = new float[]{
                           this.glRenderer.xAt(xCur + 1),
                           -cell.heightNE,
                           this.glRenderer.zAt(zCur + 1),
                           0.0F
                        };
                        float[] C2 = new float[]{
                           this.glRenderer.xAt(xCur),
                           -nextZ.heightSW,
                           this.glRenderer.zAt(zCur + 1),
                           0.0F
                        };
                        float[] C3 = new float[]{
                           this.glRenderer.xAt(xCur + 1),
                           -nextZ.heightSE,
                           this.glRenderer.zAt(zCur + 1),
                           0.0F
                        };
                        this.glRenderer
                           .addFace(
                              gndLoader.tiles.tileIds[cell.frontTile],
                              vertexBuffer,
                              indexBuffer,
                              colorsBuffer,
                              C0,
                              C1,
                              C2,
                              C3,
                              boundingBox
                           );
                     }
                  }
               }

               // The box is finished after all faces of the block are added, since addFace extends
               // it per face.
               boundingBox.compute();
               this.glRenderer.meshes[z * this.glRenderer.blockRows + x] = new KeyFrame2();
               // The mesh's colors field gets the vertex data and uvs gets the third buffer, each
               // trimmed to the block's written length.
               this.glRenderer.meshes[z * this.glRenderer.blockRows + x].colors = FloatBuffer.wrap(
                  Arrays.copyOf(vertexBuffer.array(), vertexBuffer.position())
               );
               this.glRenderer.meshes[z * this.glRenderer.blockRows + x].indices = ShortBuffer.wrap(
                  Arrays.copyOf(indexBuffer.array(), indexBuffer.position())
               );
               this.glRenderer.meshes[z * this.glRenderer.blockRows + x].uvs = FloatBuffer.wrap(
                  Arrays.copyOf(colorsBuffer.array(), colorsBuffer.position())
               );
               this.glRenderer.meshes[z * this.glRenderer.blockRows + x].box = boundingBox;
            }

            int progress = groundLoadRange * z / 100 + 51;
            ClientMain.activity.hud.progressBar.setProgress(progress);
         }

         ClientMain.activity.hud.progressBar.setProgress(65);
      }

      if (rswParser.ground != null) {
         // The 65 and 10 are passed to Material as given; a Material without a mesh is dropped.
         this.material = new Material(this.glRenderer, gndLoader, rswParser.ground, this.glRenderer.atlas, 65, 10, headless);
         if (this.material.mesh == null) {
            this.material = null;
         }
      }

      this.heightData = gndLoader.heightData;
      this.heightWidth = gndLoader.heightWidth;
      this.heightDepth = gndLoader.heightDepth;
      this.mapName = name;
      // A camera is built only for maps whose .rsw name isn't in the file list, sized to twice the
      // cell counts; any Throwable leaves camera null.
      this.inCameraList = ClientMain.data.config.fileList.entries.contains(name + ".rsw");
      if (!this.inCameraList) {
         try {
            this.camera = new Camera(name, this.atlas, new Point(this.glRenderer.height * 2, this.glRenderer.depth * 2));
         } catch (Throwable e) {
            this.camera = null;
         }
      }

      // Headless loads stop here, without .gat data, model init or the atlas rewrite of the mesh
      // data.
      if (headless) {
         return;
      }

      byte[] gatData = ClientMain.data.files.read(gatKey);
      GatFile gatParser = new GatFile();
      boolean gatParsed;
      long startTime2 = System.currentTimeMillis();
      System.out.println("Parsing GAT...");
      // The .gat data is read little-endian, starting with the magic bytes, which must encode to
      // "GRAT".
      ByteBuffer buffer = ByteBuffer.wrap(gatData).order(ByteOrder.LITTLE_ENDIAN);
      buffer.get(gatParser.magic);
      if (CryptoUtil.encode(gatParser.magic, gatParser.magic.length, 2).compareTo("GRAT") != 0) {
         System.err.println("Incorrect GAT magic: " + CryptoUtil.encode(gatParser.magic, gatParser.magic.length, 2));
         gatParsed = false;
      } else {
         // Two bytes after the magic are skipped unread.
         buffer.get();
         buffer.get();
         gatParser.width = buffer.getInt();
         gatParser.height = buffer.getInt();
         // Each dimension must be in 1..10000, which bounds the arrays below at 10^8 cells.
         if (gatParser.width >= 1 && gatParser.width <= 10000 && gatParser.height >= 1 && gatParser.height <= 10000) {
            gatParser.corners = new float[gatParser.width * gatParser.height * 4];
            gatParser.types = new byte[gatParser.width * gatParser.height];

            for (int i = 0; i < gatParser.types.length; i++) {
               for (int j = 0; j < 4; j++) {
                  // Each cell record is four corner floats, one type byte and three skipped bytes,
                  // 20 bytes in all.
                  gatParser.corners[i * 4 + j] = buffer.getFloat();
               }

               gatParser.types[i] = buffer.get();
               ((Buffer)buffer).position(buffer.position() + 3);
            }

            System.out.println("Parsing GAT complete in " + (System.currentTimeMillis() - startTime2) + " ms");
            gatParsed = true;
         } else {
            System.err.println("Incorrect GAT block count: {" + gatParser.width + "," + gatParser.height + "}");
            gatParsed = false;
         }
      }

      // Any .gat failure aborts the load with throw null.
      if (!gatParsed) {
         Logger.error("Failed to init GAT: " + key);
         throw null;
      }

      this.gat = gatParser;

      // Each model is initialised against the map atlas, and its cache is cleared afterwards.
      for (RsmModel model : this.rsmModels) {
         model.init(this.atlas);
         model.cache = null;
      }

      GlRenderer map = this.glRenderer;
      // With flipY set, 1 is taken off each texture size factor; a u1 of 64 then scales the stored
      // coordinate by 63.
      int filtering = Settings.flipY ? 1 : 0;

      for (KeyFrame2 meshx : map.meshes) {
         float[] uv = meshx.uvs.array();
         float[] tint = meshx.colors.array();

         // The loop reads slot 2 of each four-float group as an index into textureNames, scales
         // slots 0 and 1 by the texture's size, then replaces slots 2 and 3 with its atlas offset
         // and sets the vertex's fourth float to the texture's alpha.
         for (int i = 0; i < uv.length; i += 4) {
            TextureData tex = map.atlas.getTexture(map.textureNames[(int)uv[i + 2]]);
            uv[i + 0] *= tex.u1 - filtering;
            uv[i + 1] *= tex.v1 - filtering;
            uv[i + 2] = tex.u;
            uv[i + 3] = tex.v;
            tint[i + 3] = tex.alpha;
         }

         // Copies the data into direct buffers of 4 bytes per float and rewinds them to position 0
         // so reading starts at the first element.
         meshx.uvs = ResultMapper.allocate(ByteBuffer.allocateDirect(uv.length * 4));
         meshx.uvs.put(uv);
         ((Buffer)meshx.uvs).position(0);
         meshx.colors = ResultMapper.allocate(ByteBuffer.allocateDirect(tint.length * 4));
         meshx.colors.put(tint);
         ((Buffer)meshx.colors).position(0);
      }

      ClientMain.activity.hud.progressBar.setProgress(90);
      if (this.material != null) {
         this.material.load(this.glRenderer.atlas);
         // Three floats per material texture: the atlas u and v offsets and the alpha.
         this.material.texturePositions = new float[this.material.textureNames.length * 3];

         for (int i = 0; i < this.material.textureNames.length; i++) {
            TextureData tex = this.glRenderer.atlas.getTexture(this.material.textureNames[i]);
            this.material.texturePositions[i * 3 + 0] = tex.u;
            this.material.texturePositions[i * 3 + 1] = tex.v;
            this.material.texturePositions[i * 3 + 2] = tex.alpha;
         }
      }

      ClientMain.activity.hud.progressBar.setProgress(100);
      System.currentTimeMillis();
   }

   /**
    * Maps world x and z to fractional tile coordinates; the integer parts pick the .gat cell and
    * the fractions pick one of its two triangles to interpolate. It returns 30 when the map or its
    * .gat data isn't loaded, and 0 when the cell lookup gives null.
    */
   public final float getHeight(float x, float z) {
      if (this.gat == null) {
         return 30.0F;
      } else {
         GlRenderer map = this.glRenderer;
         if (map == null) {
            return 30.0F;
         } else {
            float u = map.getTileU(x);
            GlRenderer mapx = this.glRenderer;
            if (mapx == null) {
               new ErrorHandler().report(3, 2);
               return 0.0F;
            } else {
               float v = mapx.getTileV(z);
               int roundedU = (int)u;
               int roundedV = (int)v;
               GatFile gatData = this.gat;
               if (gatData == null) {
                  new ActorView().report();
                  return Float.intBitsToFloat(-2);
               } else {
                  GatCell cellData = gatData.getCell(roundedU, roundedV);
                  if (cellData == null) {
                     return 0.0F;
                  } else {
                     float fracU = u - roundedU;
                     float fracV = v - roundedV;
                     float heightStart;
                     // Points with fracU + fracV below 1 use c0 as the base height; the others use
                     // c1 - (c2 - c3).
                     if (fracU + fracV < 1.0F) {
                        heightStart = cellData.c0;
                     } else {
                        heightStart = cellData.c1 - (cellData.c2 - cellData.c3);
                     }

                     float ddu = cellData.c3 - heightStart;
                     float row0 = heightStart + ddu * fracU;
                     float rowDiffZ = cellData.c1 - heightStart;
                     // Negated to match the ground mesh; with c0 = 0, c1 = 10, c3 = 4, fracU 0.25
                     // and fracV 0.5, the base is 0, row0 is 1, rowDiffZ is 10 and the result is
                     // -(1 + 5) = -6.
                     float h0 = -(row0 + rowDiffZ * fracV);
                     return h0;
                  }
               }
            }
         }
      }
   }

   /**
    * True when ArrayFactory.lookup of stateA is 3, or when that of stateB is 7, 8 or 18.
    */
   public final boolean isSolid() {
      if (ArrayFactory.lookup(this.stateA) != 3) {
         switch (ArrayFactory.lookup(this.stateB)) {
            case 7:
            case 8:
            case 18:
               return true;
            default:
               return false;
         }
      }

      return true;
   }

   /**
    * True whenever stateA isn't 0 or 4, so with the constructor's stateA of 1 it returns true;
    * otherwise false for stateB 0 and for 8, 9, 19 or 20.
    */
   public final boolean isAir() {
      if (this.stateA != 0 && this.stateA != 4) {
         return true;
      }

      if (this.stateB == 0) {
         return false;
      }

      return this.stateB != 9 && this.stateB != 19 && this.stateB != 20 && this.stateB != 8;
   }

    /**
     * Both combine and heightAt forward to getHeight unchanged.
     */
    public float combine(float x, float z) {
        return heightAt(x, z);
    }
    public float heightAt(float x, float z) {
        return getHeight(x, z);
    }
    /** Loaded: its ground geometry and cell heights are there. */
    public boolean isReady() {
        // A headless load leaves gat null, so this returns false for it.
        return glRenderer != null && gat != null;
    }
    public String name;
    /**
     * Each map gets its own picker when it is created.
     */
    public MapPicker picker = new MapPicker();
    public int tileA;
    public int tileB;
    public boolean useLarge;

    /** The map's properties and type as the map server tells them (ArrayFactory values). */
    public int mapProperty, mapType;
    /** Whether the map's cells (gat) are loaded. */
    public boolean isLoaded() {
        return gat != null;
    }
    public boolean isWalkable() {
        return false;
    }
}
