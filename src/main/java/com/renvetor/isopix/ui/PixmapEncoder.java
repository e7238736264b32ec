package com.renvetor.isopix.ui;

import com.badlogic.gdx.graphics.Pixmap;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Writes a pixmap as PNG: 8-bit RGBA, rows unfiltered, in one compressed IDAT chunk.
 */
public class PixmapEncoder {

	public static byte[] encode(Pixmap pixmap) throws IOException {
		ByteArrayOutputStream rows = new ByteArrayOutputStream();
		DataOutputStream rowsOut = new DataOutputStream(new DeflaterOutputStream(rows));
		for (int y = 0; y < pixmap.getHeight(); y++) {
			// filter type 0: none
			rowsOut.writeByte(0);
			for (int x = 0; x < pixmap.getWidth(); x++) {
				// RGBA8888 gives the bytes in PNG's order: red, green, blue, alpha
				rowsOut.writeInt(pixmap.getPixel(x, y));
			}
		}
		rowsOut.close();

		ByteArrayOutputStream png = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(png);
		out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
		// width, height, bit depth 8, color type 6 (RGBA), default compression, filtering and no interlace
		writeChunk(out, "IHDR", ByteBuffer.allocate(13).putInt(pixmap.getWidth()).putInt(pixmap.getHeight()).put((byte) 8).put((byte) 6).array());
		writeChunk(out, "IDAT", rows.toByteArray());
		writeChunk(out, "IEND", new byte[0]);
		return png.toByteArray();
	}

	static void writeChunk(DataOutputStream out, String type, byte[] data) throws IOException {
		byte[] typeBytes = type.getBytes("US-ASCII");
		CRC32 crc = new CRC32();
		crc.update(typeBytes);
		crc.update(data);
		out.writeInt(data.length);
		out.write(typeBytes);
		out.write(data);
		out.writeInt((int) crc.getValue());
	}
}
