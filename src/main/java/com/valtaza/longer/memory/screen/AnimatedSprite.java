/*
 * Holds a sequence of bitmaps decoded once from raw resources and steps through them as draw is
 * called, advancing at most one frame per call and only when more than 100 ms have passed since
 * the last advance. Each draw paints the current frame centred on the given point, then may
 * advance. After the last frame, a looping sprite wraps to the first frame. A non-looping sprite
 * sets finished instead, after which draw paints nothing and isFinished returns true.
 */
package com.valtaza.longer.memory.screen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.IOException;
import java.io.InputStream;

public final class AnimatedSprite {

	private long lastFrameTime = 0;
	private int frameIndex = 0;
	private int frameCount = 0;
	private Bitmap[] frames = null;
	// 是否循环执行
	private boolean loop = false;
	private boolean finished = false;

	/**
	 * @param int[] resourceIds - 图片资源
	 * @param boolean loop - 是否循环
	 */
	public AnimatedSprite(Context context, int[] resourceIds, boolean loop) {
		this.frameCount = resourceIds.length;
		frames = new Bitmap[frameCount];
		BitmapFactory.Options options = null;
		for (int i = 0; i < frameCount; i++) {
			int resID = resourceIds[i];
			options = new BitmapFactory.Options();
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			options.inPurgeable = true;
			options.inInputShareable = true;
			InputStream stream = context.getResources().openRawResource(resID);
			frames[i] = BitmapFactory.decodeStream(stream, null, options);
			try {
				stream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		this.loop = loop;
	}

	public final void draw(Canvas canvas, Paint paint, int x, int y) {
		if (!finished) {
			canvas.drawBitmap(frames[frameIndex], x - (frames[frameIndex].getWidth() / 2), y - (frames[frameIndex].getHeight() / 2), paint);
			long now = System.currentTimeMillis();
			// lastFrameTime starts at 0, so the first draw always advances; with three frames and
			// no loop, frames 0, 1 and 2 are painted and the advance past frame 2 sets finished.
			if (now - lastFrameTime > 100) {
				frameIndex++;
				lastFrameTime = now;
				if (frameIndex >= frameCount) {
					finished = true;
					if (loop) {
						finished = false;
						frameIndex = 0;
					}
				}
			}
		}
	}

	public final boolean isFinished() {
		return finished;
	}

}
