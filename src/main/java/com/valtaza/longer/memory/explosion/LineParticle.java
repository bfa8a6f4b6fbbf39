package com.valtaza.longer.memory.explosion;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;
import java.util.Vector;

/**
 * A spark burst whose state-3 frames draw lines from the explosion origin to every spark, so the
 * burst reads as rays.
 */
public final class LineParticle extends Explosion {
	public LineParticle(Context context, int x, int y, int color) {
		super(context, x, y, color);
		speed = 20;
	}

	/**
	 * invoked by the parent View in its onDraw() method every time it is
	 * refreshed.
	 * 
	 * @param Canvas
	 *            canvas - Canvas object to draw on, supplied by parent View
	 * @param Vector
	 *            particles - A collection of active particles
	 */
	@Override
	public final void draw(Canvas canvas, Vector<Explosion> particles) {
		super.draw(canvas, particles);
		Paint paint = new Paint();
		// state 3: blown
		if (state == 3) {
			// The colour is re-picked on every frame, so the rays flicker between light grey and
			// the explosion colour.
			if (Math.random() < .5) {
				paint.setColor(0xffdcdcdc);
			} else {
				paint.setColor(color);
			}
			// Runs only after createParticles has filled this.particles; before that the slots may
			// still be null.
			for (int i = 0; i < this.particles.length; i++) {
				canvas.drawLine(posX, posY, this.particles[i].x, this.particles[i].y, paint);
			}
		}
	}

	/**
	 * creates the sparks of this explosion around its center.
	 */
	@Override
	public final Spark[] createParticles() {

		int c = (int) (255 * Math.random()); // red
		c = c << 8; // move into position for green
		c = c | (int) (255 * Math.random()); // green
		c = c << 8; // move into position for blue
		c = c | (int) (255 * Math.random()); // blue
		c = 0xff000000 | c; // make a color w/full alpha
		Random ran = new Random();
		// Sparks start in a square of side step*40 centred on center, e.g. step 1 gives offsets
		// 0..39 from center-20.
		int x_ = center.x - step * 20;
		int y_ = center.y - step * 20;
		// Half the bursts get one random opaque colour shared by all sparks; the rest keep the
		// explosion colour.
		if (Math.random() < .5) {
			for (int i = 0; i < particles.length; i++) {
				particles[i] = new Spark(
						x_ + ran.nextInt(step * 20 << 1),
						y_ + ran.nextInt(step * 20 << 1), c);
				particles[i].aimAt(radius, center.x, center.y);
			}
		} else {
			for (int i = 0; i < particles.length; i++) {
				particles[i] = new Spark(
						x_ + ran.nextInt(step * 20 << 1),
						y_ + ran.nextInt(step * 20 << 1), color);
				particles[i].aimAt(radius, center.x, center.y);
			}
		}
		// Overwriting color and state here means later draws never use the original launch colour.
		color = 0xffe1cb72;
		size = 10;
		state = 3;
		return particles;

	}

	/**
	 * moves the spray of particles that makeup this explosion one step.
	 */
	@Override
	public final Spark[] moveParticles() {

		// Sparks move only during the first five steps, then freeze in place.
		if (step <= 4) {
			for (int i = 0; i < particles.length; i++) {
				particles[i].move();
			}
		}
		return particles;
	}

}
