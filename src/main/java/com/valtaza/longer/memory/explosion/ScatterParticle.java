package com.valtaza.longer.memory.explosion;

import android.content.Context;
import android.graphics.Canvas;

import java.util.Random;
import java.util.Vector;

/**
 * Sparks jitter randomly every step and take new random colours once step reaches stepCount.
 */
public final class ScatterParticle extends Explosion {
	public ScatterParticle(Context context, int x, int y, int color) {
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
		int x_ = center.x - step * 20;
		int y_ = center.y - step * 20;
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
		Random ran = new Random();
		if (step >= stepCount) {
			for (int i = 0; i < particles.length; i++) {
				int c = (int) (255 * Math.random()); // red
				c = c << 8; // move into position for green
				c = c | (int) (255 * Math.random()); // green
				c = c << 8; // move into position for blue
				c = c | (int) (255 * Math.random()); // blue
				c = 0xff000000 | c; // make a color w/full alpha
				particles[i].color = c;
			}
		}

		for (int i = 0; i < particles.length; i++) {
			// Each axis moves by -20..19 per step, with no overall direction.
			particles[i].x += ran.nextInt(40) - 20;
			particles[i].y += ran.nextInt(40) - 20;
		}
		return particles;
	}

}
