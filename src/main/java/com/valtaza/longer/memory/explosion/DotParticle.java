package com.valtaza.longer.memory.explosion;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.Random;
import java.util.Vector;

/**
 * Drawn as 2-pixel dots that spread outward and then fall once past half of stepCount.
 */
public final class DotParticle extends Explosion {
	public DotParticle(Context context, int x, int y, int color) {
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
		Paint paint = new Paint();
		paint.setColor(color);
		RectF rect = new RectF(posX, posY, posX + size, posY + size);
		// state 1: alive, 2: exploding, 3: blown, 4: dead
		if (state == 1 && target != null) {
			target.draw(canvas, paint, posX, posY);
		}
		if (state == 2) {
			canvas.drawOval(rect, paint);
			Spark[] sparks = createParticles();
			this.particles = new Spark[sparks.length];
			this.particles = sparks;
			// Only the first quarter of the sparks is drawn on the burst frame.
			for (int i = 0; i < this.particles.length / 4; i++) {
				paint.setColor(this.particles[i].color);
				canvas.drawOval(new RectF(this.particles[i].x, this.particles[i].y, this.particles[i].x + 2, this.particles[i].y + 2), paint);
			}
			state = 3;
		} else if (state == 3) {
			// This uses a fixed 5 rather than stepCount, matching the step >= 5 check that
			// UpdateThread uses to retire explosions.
			if (step < 5) {
				step++;
				this.particles = moveParticles();
				for (int i = 0; i < this.particles.length; i++) {
					paint.setColor(this.particles[i].color);
					paint.setAlpha(255);
					canvas.drawOval(new RectF(this.particles[i].x, this.particles[i].y, this.particles[i].x + 2, this.particles[i].y + 2), paint);
				}
			} else {
				for (int i = 0; i < this.particles.length; i++) {
					paint.setColor(this.particles[i].color);
					paint.setAlpha((int) (235 * Math.random()) + 20);
					canvas.drawOval(new RectF(this.particles[i].x, this.particles[i].y, this.particles[i].x + 2, this.particles[i].y + 2), paint);
				}
			}
		} else if (state == 4) {
			synchronized (particles) {
				particles.remove(this);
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
		int x_ = center.x - step * 20;
		int y_ = center.y - step * 20;
		// About 30% of bursts get a shared random colour; the rest keep the explosion colour.
		if (Math.random() < .3) {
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
		for (int i = 0; i < particles.length; i++) {
			// During the first half, sparks are pushed away from center on both axes by 0..24
			// pixels.
			if (step <= stepCount / 2) {
				if (particles[i].x < center.x)
					particles[i].x -= ran.nextInt(25);
				else
					particles[i].x += ran.nextInt(25);

				if (particles[i].y < center.y)
					particles[i].y -= ran.nextInt(25);
				else
					particles[i].y += ran.nextInt(25);
			} else {
				if (particles[i].x < center.x)
					particles[i].x -= ran.nextInt(25);
				else
					particles[i].x += ran.nextInt(25);
				// During the second half, y only grows, so the sparks fall downward.
				particles[i].y += ran.nextInt(25);
			}

		}
		return particles;
	}

}
