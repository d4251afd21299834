// Stand-in for jPCT-AE's com.threed.jpct.Texture (the 3D engine): an image read from a stream and kept as an
// Android Bitmap, which FrameBuffer.blit draws.
package com.threed.jpct;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public class Texture {
	final Bitmap bitmap;

	public Texture(InputStream is) {
		// Any image size passes here, unlike jPCT-AE, which rejects sizes that are not powers of
		// two.
		bitmap = BitmapFactory.decodeStream(is);
		if (bitmap == null) {
			throw new RuntimeException("Texture: the stream holds no readable image");
		}
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	public int getHeight() {
		return bitmap.getHeight();
	}
}
