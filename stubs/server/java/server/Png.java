// Stand-in backend: small generated PNGs for the image hosts and the captcha (no AWT needed).
package server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Builds RGB PNG bytes with only the JDK. picture gives a 64x64 tile coloured from the path's
 * hash, with a half-brightness border 3 pixels wide. text draws digits as 3x5 glyphs scaled by 4
 * and skips any other character. encode deflates rows that each start with filter byte 0, then
 * wraps them in IHDR, IDAT and IEND chunks, each with a CRC32.
 */
public class Png {
    /** 3x5 digit glyphs, one row of 3 bits per entry. */
    private static final int[][] DIGITS = {{7, 5, 5, 5, 7}, {2, 6, 2, 2, 7}, {7, 1, 7, 4, 7}, {7, 1, 7, 1, 7},
            {5, 5, 7, 1, 1}, {7, 4, 7, 1, 7}, {7, 4, 7, 5, 7}, {7, 1, 1, 1, 1}, {7, 5, 7, 5, 7}, {7, 5, 7, 1, 7}};

    /** A 64x64 picture whose colour follows the path, framed by a darker border. */
    public static byte[] picture(String path) {
        int w = 64, h = 64, c = path.hashCode() | 0x404040;
        int[] px = new int[w * h];
        for (int n = 0; n < px.length; n++) {
            int x = n % w, y = n / w;
            px[n] = x < 3 || y < 3 || x >= w - 3 || y >= h - 3 ? (c >> 1) & 0x7f7f7f : c;
        }
        return encode(w, h, px);
    }

    /** The digits of code drawn dark on a light ground, 4 pixels per glyph dot. */
    public static byte[] text(String code) {
        int s = 4, w = (code.length() * 4 + 1) * s, h = 7 * s;
        int[] px = new int[w * h];
        java.util.Arrays.fill(px, 0xeeeeee);
        for (int i = 0; i < code.length(); i++) {
            int d = code.charAt(i) - '0';
            if (d < 0 || d > 9) {
                continue;
            }
            for (int row = 0; row < 5; row++) {
                for (int col = 0; col < 3; col++) {
                    if ((DIGITS[d][row] >> (2 - col) & 1) == 1) {
                        for (int n = 0; n < s * s; n++) {
                            px[((row + 1) * s + n / s) * w + (i * 4 + 1 + col) * s + n % s] = 0x203080;
                        }
                    }
                }
            }
        }
        return encode(w, h, px);
    }

    private static byte[] encode(int w, int h, int[] rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            DeflaterOutputStream z = new DeflaterOutputStream(raw);
            for (int y = 0; y < h; y++) {
                z.write(0);
                for (int x = 0; x < w; x++) {
                    int c = rgb[y * w + x];
                    z.write(c >> 16);
                    z.write(c >> 8);
                    z.write(c);
                }
            }
            z.close();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(out);
            d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream hd = new DataOutputStream(ihdr);
            hd.writeInt(w);
            hd.writeInt(h);
            hd.write(new byte[]{8, 2, 0, 0, 0});
            chunk(d, "IHDR", ihdr.toByteArray());
            chunk(d, "IDAT", raw.toByteArray());
            chunk(d, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws java.io.IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
