/*
 * Builds a default avatar and caches it as a PNG in the image cache directory. The circle color
 * comes from the id and the text is the last two characters of the name. The file name encodes
 * both, so a later call with the same id and text returns the existing file without drawing again.
 * The cache path depends on AppPathUtils having been initialized.
 */
package com.velderen.soft.vlearn.common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 生成默认头像：按id取底色，画上姓名的最后两个字，保存为图片文件
 */
public class PortraitsGenerate {

    private static final int SIZE = 120;
    private static final int[] COLORS = {0xFF4A90E2, 0xFF50C27C, 0xFFE5574B, 0xFFEC6FA6, 0xFFF5A623};

    public static Uri generateDefaultAvatar(String name, Long id) {
        // A null name draws no text; names of one or two characters are used whole.
        String text = name == null ? "" : name.length() > 2 ? name.substring(name.length() - 2) : name;
        // A null id is treated as 0 for both the file name and the color.
        long key = id == null ? 0 : id;
        // The text's hash keeps a changed name from reusing an old image; two texts with equal
        // hashes share a file.
        File file = new File(AppPathUtils.getInstance().getAppImgCache(),
                "portrait_" + key + "_" + Integer.toHexString(text.hashCode()) + ".png");
        if (!file.exists()) {
            Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // Math.abs keeps the index non-negative for negative ids, e.g. -7 gives 7 % 5 = 2.
            paint.setColor(COLORS[(int) (Math.abs(key) % COLORS.length)]);
            canvas.drawCircle(SIZE / 2f, SIZE / 2f, SIZE / 2f, paint);
            paint.setColor(Color.WHITE);
            paint.setTextSize(SIZE / 3f);
            paint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Ascent is negative, so subtracting half of ascent plus descent from the middle
            // centers the glyphs vertically.
            canvas.drawText(text, SIZE / 2f, SIZE / 2f - (fm.ascent + fm.descent) / 2, paint);
            FileOutputStream out = null;
            try {
                file.getParentFile().mkdirs();
                out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                Logger.e("PortraitsGenerate", e.getMessage(), e);
            } finally {
                // Recycled in finally because the bitmap is only needed to produce the file.
                bitmap.recycle();
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        Logger.e("PortraitsGenerate", e.getMessage(), e);
                    }
                }
            }
        }
        // The Uri is returned even if writing failed, in which case the file may not exist.
        return Uri.fromFile(file);
    }
}
