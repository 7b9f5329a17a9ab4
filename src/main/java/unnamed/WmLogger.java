/*
 * Filters Android log calls by a numeric level: debug passes when level is at most 3, info at most
 * 4, warn at most 5 and error at most 6, so a lower level prints more. getInstance lazily creates
 * one shared logger at level 3. The same level is also reported through the version and node
 * hooks.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

public final class WmLogger implements NodeUpdater, VersionProvider {
   public static final Object instanceLock = new Object();
   public static volatile WmLogger instance;
   public final int variant;
   public int level;

   public WmLogger(int level, int variant) {
      this.variant = variant;
      this.level = level;
   }

   /**
    * The whole check runs under instanceLock, so only the first call creates the logger, with
    * level 3 and variant 0, and all callers get that one.
    */
   public static WmLogger getInstance() {
      Object lock = instanceLock;
      synchronized(lock) {
         if (instance == null) {
            instance = new WmLogger(3, 0);
         }

         return instance;
      }
   }

   // Prefixes "WM-" and keeps at most the first 20 characters of the name.
   public static String createTag(String name) {
      int length = name.length();
      StringBuilder builder = new StringBuilder(23);
      builder.append("WM-");
      // A name of exactly 20 characters is kept whole either way; a 25-character name yields WM-
      // plus its first 20 characters, 23 in all, the builder's capacity.
      if (length >= 20) {
         builder.append(name.substring(0, 20));
      } else {
         builder.append(name);
      }

      return builder.toString();
   }

   public void debug(String tag, String message) {
      // Example: at level 3 this passes, and at level 4 debug output is dropped while info, warn
      // and error still pass.
      if (this.level <= 3) {
         Log.d(tag, message);
      }

   }

   @Override
   public int getRemoteVersion(Context context, String name, boolean flag) {
      return 0;
   }

   public void debug(String tag, String message, Throwable throwable) {
      if (this.level <= 3) {
         Log.d(tag, message, throwable);
      }

   }

   @Override
   public int getLocalVersion(Context context, String name) {
      // The local version is the current log level, while getRemoteVersion always reports 0.
      return this.level;
   }

   public void error(String tag, String message) {
      if (this.level <= 6) {
         Log.e(tag, message);
      }

   }

   public void error(String tag, String message, Throwable throwable) {
      if (this.level <= 6) {
         Log.e(tag, message, throwable);
      }

   }

   @Override
   public ElementNode update(ElementNode node) {
      int current = this.level;
      LevelNode levelNode = null;
      if (node instanceof LevelNode) {
         levelNode = (LevelNode)node;
      }

      LevelNode result;
      if (levelNode != null && levelNode.level == current) {
         result = levelNode;
      } else {
         result = new LevelNode();
         result.level = current;
      }

      return result;
   }

   public int getLevel() {
      // Every variant returns the same field.
      switch (this.variant) {
         case 2:
            return this.level;
         case 3:
            return this.level;
         case 4:
            return this.level;
         case 5:
            return this.level;
         case 6:
            return this.level;
         case 7:
            return this.level;
         default:
            return this.level;
      }
   }

   public void info(String tag, String message) {
      if (this.level <= 4) {
         Log.i(tag, message);
      }

   }

   public void warn(String tag, String message) {
      if (this.level <= 5) {
         Log.w(tag, message);
      }

   }

   /**
    * This constructor leaves level at 0, which passes every threshold check, so all messages are
    * logged.
    */
   public WmLogger(int variant) {
      this.variant = variant;
   }
}
