/*
 * Shows a background bitmap scaled to the screen, a line of tip text and every live explosion,
 * redrawing without pause. The constructor starts an UpdateThread that shares this view's
 * particles Vector, running flag, factory and context, then loads the background and three sounds
 * into the static SoundPlayer that the thread also plays from. Callers add explosions through
 * spawnParticle, and it, the thread and onDraw add to or remove from particles only while holding
 * its lock.
 */
package com.valtaza.longer.memory.screen;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Handler;
import android.view.View;

import com.valtaza.longer.memory.R;
import com.valtaza.longer.memory.explosion.Explosion;
import com.valtaza.longer.memory.explosion.ExplosionFactory;
import com.valtaza.longer.memory.util.CommonUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class ParticleView extends View {
	public static SoundPlayer soundPlayer;
	Context context;
	private Bitmap background;
	private Paint tipPaint;
	/**
	 * Shared with UpdateThread and with each explosion's draw, which removes itself here once its
	 * state reaches 4.
	 */
	Vector<Explosion> particles = new Vector<Explosion>(); // A Vector of particles
	ExplosionFactory particleFactory = null;
	boolean running = true;
	
	public ParticleView(Context context, Handler handler) {
		super(context);
		ParticleView.class.getSimpleName();
		particleFactory = new ExplosionFactory();
		// 启动用户随机释放烟花线程
		UpdateThread updater = new UpdateThread(this);
		updater.start();

		this.context = context;
		//加载背景图片
		Resources resources = this.context.getResources();
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable = true;
		options.inInputShareable = true;
		InputStream stream = resources.openRawResource(R.drawable.night);
		background = BitmapFactory.decodeStream(stream, null, options);
		try {
			stream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		Bitmap background = this.background;
		int newWidth = CommonUtils.getScreenWidth(this.context);
		int newHeight = CommonUtils.getScreenHeight(this.context);
		int width = background.getWidth();  
        int height = background.getHeight();
        // Each axis is scaled on its own so the image fills the screen exactly, e.g. a 480x800
        // source on a 1080x1920 screen gives factors 2.25 and 2.4.
        float scaleWidth = ((float) newWidth) / width;  
        float scaleHeight = ((float) newHeight) / height; 
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		this.background = Bitmap.createBitmap(background, 0, 0, width, height, matrix, true);
		//加载不同音效
		
		soundPlayer = new SoundPlayer();
		soundPlayer.init(this.context);
		soundPlayer.loadSound(this.context, R.raw.up, 0);
		soundPlayer.loadSound(this.context, R.raw.blow, 1);
		soundPlayer.loadSound(this.context, R.raw.multiple, 2);
		tipPaint = new Paint();
		tipPaint.setColor(this.context.getResources().getColor(R.color.click_continue));
		tipPaint.setTextSize(CommonUtils.getScreenWidth(this.context)/20);
	}

	/**
	 * 释放烟花
	 */
	public final void spawnParticle(int x, int y) {
		// type is an int from 0 to 98, handed to the factory with the given point.
		int type = (int) (Math.random() * 99);

		Explosion explody = ParticleView.this.particleFactory.create(ParticleView.this.context, type, x, y);
		synchronized (particles) {
			particles.add(explody);
			// Key 0 was loaded from R.raw.up in the constructor.
			soundPlayer.play(0, 0);
		}	
	}
	
	/**
	 * preserveState is not read; clearing running ends UpdateThread's loop after its current pass.
	 */
	public final void stop(boolean preserveState) {
		this.running = false;
	}
	
	public final boolean isRunning() {
		return this.running;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		canvas.drawBitmap(background, 0, 0, null);
		//添加文字提示信息
		canvas.drawText(context.getString(R.string.click_continue), CommonUtils.getScreenWidth(context)/3, CommonUtils.getScreenHeight(context)/2, tipPaint);
		// Draw calls may remove this explosion from particles while the loop runs; the element
		// that moves into its place is drawn next.
		synchronized (particles) {
			for (int i = 0; i < particles.size(); i++) {
				Explosion particle = (Explosion) particles.get(i);
				particle.draw(canvas, particles);
				// Checking i against size first avoids an out-of-range get when the last element
				// removed itself.
				if (i < particles.size() && particles.get(i) != particle) {
					i--;
				}
			}
		}
		// Invalidating at the end of each draw requests the next one, so the view repaints every
		// frame.
		invalidate();
	}
	
}
