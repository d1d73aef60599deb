// Part of the backend stand-in (no outside SDK): draws the cover and avatar pictures it serves.
package backend;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * A minimal PNG encoder (8-bit RGB, no interlace) and the one picture the backend draws: a
 * vertical gradient from a colour to its dark shade with a white play mark in the middle.
 */
final class Png {
    static byte[] cover(int rgb, int width, int height) {
        int r0 = rgb >> 16 & 255, g0 = rgb >> 8 & 255, b0 = rgb & 255;
        byte[] raw = new byte[height * (width * 3 + 1)];
        int i = 0;
        double side = Math.min(width, height) / 5.0;
        for (int y = 0; y < height; y++) {
            raw[i++] = 0;
            double shade = 1.0 - 0.55 * y / height;
            for (int x = 0; x < width; x++) {
                double dx = x - (width / 2.0 - side / 2), dy = Math.abs(y - height / 2.0);
                boolean mark = dx >= 0 && dx <= side && dy <= (side - dx) * 0.6;
                raw[i++] = (byte) (mark ? 255 : (int) (r0 * shade));
                raw[i++] = (byte) (mark ? 255 : (int) (g0 * shade));
                raw[i++] = (byte) (mark ? 255 : (int) (b0 * shade));
            }
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(ihdr);
            d.writeInt(width);
            d.writeInt(height);
            d.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            ByteArrayOutputStream idat = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(idat)) {
                z.write(raw);
            }
            chunk(out, "IDAT", idat.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        byte[] t = type.getBytes("US-ASCII");
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
