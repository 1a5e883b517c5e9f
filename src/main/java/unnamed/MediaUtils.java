/*
 * Static helpers plus abstract hooks for a client: startHeaders and stopHeaders register incoming
 * records in the player's entry map and the HUD, several int tests and two pair tables classify or
 * pair codes, and a set of java.io.File helpers walk, measure, relativize and delete paths.
 * Registration shares ClientMain.player.entries and the HUD's slot state and task queue, and each
 * record is put in the map and its slot added before the slot state is flushed. sendEvent forwards
 * a key event to the running client.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;

public abstract class MediaUtils {
   /** Shows a status line (download progress) in the loading screen's total progress text. */
   public void showMessage(String message) {
      // The text is set inside the lambda handed to post; if the HUD has no progress text view at
      // that point, the message is dropped.
      ClientMain.activity.post(() -> {
         if (ClientMain.activity.hud.totalProgressText != null) {
            ClientMain.activity.hud.totalProgressText.setText(message);
         }
      });
   }

   /**
    * Range test over fixed spans and single values: 4010 and 4081 give true, 4082 gives false.
    */
   public static boolean isFlagged(int value) {
      return (value >= 4001 && value <= 4022)
              || (value >= 4060 && value <= 4065)
              || (value >= 4073 && value <= 4079)
              || value == 4081
              || value == 4083
              || value == 4085
              || value == 4087
              || (value >= 4183 && value <= 4189)
              || value == 4200
              || value == 4204;
   }

   /**
    * Records are stored and their slots added in array order; the slot state is flushed and the
    * HUD queue run once, after the loop, and an empty array goes straight there.
    */
   public static void startHeaders(TrackHeader[] headers) {
      for (TrackHeader header : headers) {
         EntryWrapper wrapper = new EntryWrapper(header);
         HashMap<Integer, EntryWrapper> map = ClientMain.player.entries;
         // Keys sit two below the header id, so id 10 lands at key 8; a repeated key replaces the
         // earlier wrapper.
         Integer key = header.id - 2;
         if (map == null) {
            new LinearLayoutManager()._̳̀̔();
            return;
         } else {
            map.put(key, wrapper);
            GameHud hud = ClientMain.activity.hud;
            int slot = wrapper.slot;
            if (hud == null) {
               Bundle bundle = new Bundle();
               Activity activity = new Activity();
               new ActivityCallbacks().onActivitySaveInstanceState(activity, bundle);
               return;
            } else {
               hud.add(slot);
            }
         }
      }

      SlotStateHolder slots = ClientMain.activity.hud.slotState;
      if (slots == null) {
         Activity activity = new Activity();
         new ActivityCallbacks2().onActivityStarted(activity);
      } else {
         slots.flush();
         TaskQueue queue = ClientMain.activity.hud.queue;
         if (queue == null) {
            new ActorView().delay(-16838L);
         } else {
            queue.run();
         }
      }
   }

    // Returns the partner of code in the pair table: the pair's first entry when asHigh, else its second.
    public static int findInB(int code, boolean asHigh) {
        // The first pair holding code wins: codesB opens with 4114, 25, so findInB(25, true) gives
        // 4114; 4120 heads two pairs, so findInB(4120, false) gives 4071 from the earlier one. No
        // match gives -1.
        for (int idx = 0; idx < codesB.length; idx += 2) if (code == codesB[idx] || code == codesB[idx + 1]) return asHigh ? codesB[idx] : codesB[idx + 1];
        return -1;
    }

   /**
    * Registers blocks like startHeaders but keyed by uid minus 2, and does nothing without a
    * player. Afterwards it releases any pending entry, then flushes the slot state whether or not
    * one was pending.
    */
   public static void stopHeaders(ParsedBlock[] blocks) {
      if (ClientMain.player == null) {
         return;
      }

      for (ParsedBlock block : blocks) {
         EntryWrapper wrapper = new EntryWrapper(block);
         HashMap<Integer, EntryWrapper> map = ClientMain.player.entries;
         Integer key = block.uid - 2;
         if (map == null) {
            new ViewAlphaHelper().getAlpha();
            return;
         }
         map.put(key, wrapper);
         GameHud hud = ClientMain.activity.hud;
         int slot = wrapper.slot;
         if (hud == null) {
            new ErrorHandler().report();
            return;
         }

         hud.add(slot);
      }

      SceneState scene = ClientMain.player;
      int pending = scene.pendingId;
      if (pending != -1) {
         HashMap<Integer, EntryWrapper> map = scene.entries;
         Integer key = pending;
         if (map == null) {
            new TaskFactory().run();
            return;
         }
         EntryWrapper wrapper = map.get(key);
         if (wrapper != null) {
            wrapper.state = 32768;
            SlotStateHolder state = ClientMain.activity.hud.slotState;
            int slot = wrapper.slot;
            if (state == null) {
               new ViewAlphaHelper().setAlpha(0.0F);
               return;
            } else {
               state.release(slot);
            }
         }

         // The id is cleared even when no wrapper was found for it, so the next call does not look
         // it up again.
         ClientMain.player.pendingId = -1;
         TaskQueue queue = ClientMain.activity.hud.queue;
         if (queue == null) {
            Bundle bundle = new Bundle();
            Activity activity = new Activity();
            new ActivityCallbacks().onActivityCreated(activity, bundle);
            return;
         } else {
            queue.run();
         }
      }
      SlotStateHolder state = ClientMain.activity.hud.slotState;
      if (state == null) {
         Activity activity = new Activity();
         new ActivityCallbacks2().onActivityPreStopped(activity);
      } else {
         state.flush();
      }
   }

   /**
    * Depth-first walk that appends only non-directory files; a missing path adds nothing, and a
    * directory whose listFiles returns null, such as an unreadable one, is skipped. Order follows
    * listFiles, which guarantees no order.
    */
   public static void collectFiles(File dir, LinkedList list) {
      if (!dir.exists()) {
         return;
      }

      if (!dir.isDirectory()) {
         if (list == null) {
            new LinearLayoutManager()._̮̫̒();
         } else {
            list.add(dir);
         }
         return;
      }

      File[] files = dir.listFiles();
      if (files == null) {
         return;
      }

      for (File file : files) {
         MediaUtils.collectFiles(file, list);
      }
   }

   /**
    * Cuts base off the absolute path plus one separator when base lacks a trailing one: base /a/b
    * with /a/b/c.txt gives start 4, bumped to 5, so c.txt; a path equal to base gives an empty
    * string.
    */
   public static String getRelativePath(File file, String base) {
      String path = file.getAbsolutePath();
      if (!path.startsWith(base)) {
         throw new IllegalArgumentException("get_relative_path: " + path + " is not in " + base + " directory");
      }

      int start = base.length();
      if (start < path.length() && !base.endsWith(File.separator)) {
         start++;
      }
      return path.substring(start);
   }

   /**
    * File.getFreeSpace gives the unallocated bytes on the path's partition, or 0 when the path
    * names no partition.
    */
   public static long freeSpace(String path) {
      File root = new File(path);
      if (root == null) {
         new PaintStyle().getStrokeWidth();
         return -5144L;
      }
      return root.getFreeSpace();
   }

   /**
    * Only key events go through, and only while AppPaths.isEffectOn is true; the event carries x,
    * phase, data and result and goes to the client's send.
    */
   public static void sendEvent(int x, int y, int phase, int data, int result, int timing, boolean isKey, int flag) {
      if (!isKey) {
         return;
      }

      if (!AppPaths.isEffectOn()) {
         return;
      }

      InputEvent event = new InputEvent(x, phase, data, result);
      ClientMain app = ClientMain.instance;
      if (app == null) {
         int[] empty = new int[6];
         new StateHelper().onStateChange(empty);
      } else {
         app.send(event, false);
      }
   }

   /**
    * Children go first because File.delete removes only empty directories; plain files and missing
    * paths fall straight to the final delete.
    */
   public static void deleteRecursive(File target) {
      if (target.isDirectory()) {
         if (target == null) {
            new PaintStyle().getTrimPathEnd();
            return;
         }
         File[] children = target.listFiles();

         if (children != null) {
            for (File v : children) MediaUtils.deleteRecursive(v);
         }
      }

      target.delete();
   }

     /**
      * None of the abstract hooks is called from this class's own methods; subclasses supply their
      * behaviour.
      */
     public abstract boolean isReady();

     public abstract void loadFile(String path);

     public abstract void emit(String status, int currentIndex, int totalCount, String fileName, int index, int total);

     public abstract int getCode(String keyString);

     public abstract void seek(long totalDownloaded, long totalToDownload);

     public abstract void close();

     public abstract Object handleResult(int requestCode, Intent data);

     public abstract byte[] readBytes(String path, long offset);

     public abstract void log(String msg);

    // Returns the partner of code in the pair table: the pair's first entry when asHigh, else its second.
    public static int findInA(int code, boolean asHigh) {
        // Same scan over codesA: it opens with 13, 7, so findInA(7, true) gives 13 and findInA(13,
        // false) gives 7.
        for (int idx = 0; idx < codesA.length; idx += 2) if (code == codesA[idx] || code == codesA[idx + 1]) return asHigh ? codesA[idx] : codesA[idx + 1];
        return -1;
    }

    /**
     * Flat table of 22 pairs; the scans read idx + 1, so each table needs an even length.
     */
    public static final int[] codesA = new int[] { 13, 7, 4014, 4008, 4036, 4030, 21, 14, 4022, 4015, 4044, 4037, 4080, 4054, 4081, 4060, 4109, 4096, 4082, 4066, 4083, 4073, 4110, 4102, 4086, 4058, 4087, 4064, 4112, 4100, 4084, 4056, 4085, 4062, 4111, 4098, 4280, 4252, 4281, 4258, 4279, 4253, 4278, 4257 };
    /**
     * Where a code sits in several pairs, as 4120 does, only its first pair is ever returned.
     */
    public static final int[] codesB = new int[] { 4114, 25, 4115, 24, 4116, 1, 4159, 4024, 4184, 4002, 4117, 4049, 4118, 4011, 4119, 5, 4163, 4028, 4188, 4006, 4120, 4071, 4120, 4078, 4180, 4107, 4121, 4019, 4122, 3, 4161, 4026, 4186, 4004, 4123, 4047, 4123, 4048, 4124, 0, 4158, 4023, 4183, 4001, 4125, 15, 4166, 4038, 4126, 4, 4162, 4027, 4187, 4005, 4127, 4070, 4127, 4077, 4179, 4106, 4128, 23, 4192, 4190, 4172, 4045, 4193, 4191, 4129, 4057, 4174, 4099, 4129, 4063, 4174, 4099, 4130, 2, 4185, 4003, 4185, 4025, 4131, 16, 4167, 4039, 4132, 4067, 4176, 4103, 4132, 4074, 4133, 4055, 4133, 4061, 4133, 4097, 4134, 9, 4195, 4032, 4135, 4017, 4136, 4010, 4137, 18, 4169, 4041, 4138, 10, 4139, 4016, 4140, 4059, 4140, 4065, 4175, 4101, 4141, 6, 4189, 4007, 4181, 4029, 4142, 17, 4168, 4040, 4143, 4072, 4143, 4079, 4182, 4108, 4144, 4018, 4145, 12, 4165, 4035, 4146, 4013, 4147, 20, 4171, 4043, 4148, 4068, 4148, 4075, 4177, 4104, 4149, 19, 4170, 4042, 4150, 4012, 4151, 4069, 4151, 4076, 4178, 4105, 4152, 4021, 4153, 4020, 4154, 11, 4164, 4034, 4155, 4046, 4156, 8, 4194, 4031, 4157, 4009, 4197, 4058, 4197, 4064, 4205, 4100, 4198, 4056, 4198, 4062, 4206, 4098, 4199, 7, 4207, 4030, 4200, 4008, 4200, 4008, 4201, 4066, 4201, 4073, 4208, 4102, 4202, 4054, 4209, 4096, 4202, 4060, 4203, 14, 4210, 4037, 4204, 4015, 4213, 4211, 4214, 4212, 4216, 4215, 4219, 4218, 4221, 4220, 4245, 4239, 4246, 4240, 4247, 4241, 4248, 4242 };

    /**
     * Range test: 4191 gives true, 4192 false, and 4193 to 4196 true again.
     */
    public static boolean isExtended(int value) {
        return (value >= 4023 && value <= 4045) || (value >= 4096 && value <= 4112) || (value >= 4158 && value <= 4182) || value == 4191 || (value >= 4193 && value <= 4196) || (value >= 4205 && value <= 4210) || (value >= 4220 && value <= 4238) || value == 4241 || value == 4242 || value == 4244 || value == 4247 || value == 4248;
    }
    /** The mounted (riding) form of a job, or -1. */
    public static int resolveId(int job, boolean mounted) { return findInA(job, mounted); }
    /** The job paired with this one in the job table, or -1. */
    public static int getMediaType(int job, boolean asHigh) { return findInB(job, asHigh); }
    public static boolean isMulti(int job) { return isExtended(job); }
    /** Transcendent (upper) jobs. */
    public static boolean isUpperJob(int job) { return job >= 4001 && job <= 4022; }
}
