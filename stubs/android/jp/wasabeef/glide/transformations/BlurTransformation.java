// Stand-in for glide-transformations 2.0.x (jp.wasabeef:glide-transformations, for Glide 3), which
// can't be had here. Called members only: shrinks by `sampling`, then box-blurs in Java.
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

/**
 * Pixels differ from glide-transformations, which blurs the shrunken bitmap with RenderScript and
 * falls back to a stack blur when RenderScript fails; this stub instead averages each
 * sampling-sized block and then runs two rounds of box passes that clamp at the edges.
 */
public class BlurTransformation implements Transformation<Bitmap> {
    private final BitmapPool pool;
    private final int radius, sampling;

    public BlurTransformation(Context context, int radius, int sampling) {
        this.pool = Glide.get(context).getBitmapPool();
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        int w = source.getWidth(), h = source.getHeight();
        int sw = Math.max(1, w / sampling), sh = Math.max(1, h / sampling);
        int[] in = new int[w * h];
        source.getPixels(in, 0, w, 0, 0, w, h);
        // Each output pixel is the mean of its sampling x sampling block.
        int[] px = new int[sw * sh];
        for (int y = 0; y < sh; y++) {
            for (int x = 0; x < sw; x++) {
                int[] sum = new int[4];
                int n = 0;
                for (int yy = y * sampling; yy < Math.min(h, (y + 1) * sampling); yy++) {
                    for (int xx = x * sampling; xx < Math.min(w, (x + 1) * sampling); xx++, n++) {
                        add(sum, in[yy * w + xx], 1);
                    }
                }
                px[y * sw + x] = pack(sum, n);
            }
        }
        // Two rounds of a horizontal and a vertical box pass come close to a Gaussian.
        for (int round = 0; round < 2; round++) {
            pass(px, sh, sw, 1, sw);
            pass(px, sw, sh, sw, 1);
        }
        Bitmap out = pool.get(sw, sh, Bitmap.Config.ARGB_8888);
        if (out == null) out = Bitmap.createBitmap(sw, sh, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, sw, 0, 0, sw, sh);
        return BitmapResource.obtain(out, pool);
    }

    /** Box-blurs `lines` lines of `len` pixels, `step` apart, lines starting `lineStep` apart. */
    private void pass(int[] px, int lines, int len, int step, int lineStep) {
        int[] line = new int[len];
        for (int l = 0; l < lines; l++) {
            int base = l * lineStep;
            for (int i = 0; i < len; i++) line[i] = px[base + i * step];
            int[] sum = new int[4];
            for (int i = -radius; i <= radius; i++) add(sum, line[clamp(i, len)], 1);
            for (int i = 0; i < len; i++) {
                px[base + i * step] = pack(sum, 2 * radius + 1);
                add(sum, line[clamp(i + radius + 1, len)], 1);
                add(sum, line[clamp(i - radius, len)], -1);
            }
        }
    }

    private static int clamp(int i, int len) {
        return Math.max(0, Math.min(i, len - 1));
    }

    private static void add(int[] sum, int c, int sign) {
        sum[0] += sign * (c >>> 24);
        sum[1] += sign * ((c >> 16) & 0xff);
        sum[2] += sign * ((c >> 8) & 0xff);
        sum[3] += sign * (c & 0xff);
    }

    private static int pack(int[] sum, int n) {
        return (sum[0] / n) << 24 | (sum[1] / n) << 16 | (sum[2] / n) << 8 | sum[3] / n;
    }

    @Override
    public String getId() {
        return "BlurTransformation(radius=" + radius + ", sampling=" + sampling + ")";
    }
}
