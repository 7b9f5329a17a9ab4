/*
 * Four strategy instances, told apart by kind, compute how an image of a source size is scaled to
 * a requested size. getScaleFactor returns the ratio and getSampleSize returns a rounding value.
 * AT_MOST reuses AT_LEAST and caps its result at 1, so it never enlarges. The static block sets
 * FLOAT_SCALE_ENABLED to true, which selects the exact float branch of AT_LEAST.
 */
package unnamed;

public final class DownsampleStrategy {
   public static final DownsampleStrategy AT_LEAST = new DownsampleStrategy(2);
   public static final DownsampleStrategy AT_MOST = new DownsampleStrategy(0);
   public static final DownsampleStrategy CENTER_OUTSIDE = new DownsampleStrategy(1);
   public static final DownsampleStrategy NONE = new DownsampleStrategy(3);
   public static final DownsampleStrategy DEFAULT = DownsampleStrategy.CENTER_OUTSIDE;
   /**
    * Memory-only option stored under this key, defaulting to CENTER_OUTSIDE.
    */
   public static final com.bumptech.glide.load.Option<DownsampleStrategy> OPTION = com.bumptech.glide.load.Option.memory("com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy", DownsampleStrategy.DEFAULT);
   public static final boolean FLOAT_SCALE_ENABLED;
   public final int kind;

   static {
      FLOAT_SCALE_ENABLED = true;
   }

   public DownsampleStrategy(int kind) {
      this.kind = kind;
   }

   public final int getSampleSize(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
      int kind = this.kind;
      int rounding = 2;
      // With FLOAT_SCALE_ENABLED true every kind returns 2, including AT_MOST through its
      // delegation to AT_LEAST; only AT_LEAST with the flag false returns 1.
      switch (kind) {
         case 0:
            return getScaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight) != 1.0F
                  ? AT_LEAST.getSampleSize(sourceWidth, sourceHeight, requestedWidth, requestedHeight) : rounding;
         case 1:
            break;
         case 2:
            if (FLOAT_SCALE_ENABLED) {
               break;
            }
            rounding = 1;
            break;
         default:
            return 2;
      }
      return rounding;
   }

   public final float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
      int kind = this.kind;
      float factor = 1.0F;
      switch (kind) {
         case 0:
            return Math.min(1.0F, AT_LEAST.getScaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight));
         case 1:
            // CENTER_OUTSIDE takes the larger ratio so that both sides cover the request, e.g.
            // 400x200 to 100x100 gives max(0.25, 0.5) = 0.5.
            return Math.max((float) requestedWidth / sourceWidth, (float) requestedHeight / sourceHeight);
         case 2:
            if (FLOAT_SCALE_ENABLED) {
               // Exact AT_LEAST takes the smaller ratio, so the same 400x200 to 100x100 case gives
               // 0.25.
               factor = Math.min((float) requestedWidth / sourceWidth, (float) requestedHeight / sourceHeight);
            } else {
               // Integer branch: max(200/100, 400/100) = 4, highestOneBit keeps 4, giving a factor
               // of 0.25; a 300x300 source gives 3, kept as 2, giving 0.5. A request larger than
               // the source gives 0, so the factor stays 1.
               int max = Math.max(sourceHeight / requestedHeight, sourceWidth / requestedWidth);
               if (max != 0) {
                  factor = 1.0F / Integer.highestOneBit(max);
               }
            }
            return factor;
         default:
            return 1.0F;
      }
   }
}
