package com.valtaza.longer.memory.explosion;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.Random;
import java.util.Vector;

/**
 * Sparks are drawn as short streaks pointing away from center, shrinking as step grows.
 */
public final class TrailParticle extends Explosion {
	public TrailParticle(Context context, int x, int y, int color) {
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
		RectF rect = new RectF(posX, posY, posX + size, posY + size);
		// state 1: alive, 2: exploding, 3: blown, 4: dead
		if (state == 1) {
			paint.setColor(color);
			if (target != null) {
				target.draw(canvas, null, posX, posY);
			}
		} else if (state == 2) {
			paint.setColor(color);
			canvas.drawOval(rect, paint);
			// Sparks are created once, on the single frame spent in state 2, which then moves
			// straight to state 3.
			Spark[] sparks = createParticles();
			this.particles = new Spark[sparks.length];
			this.particles = sparks;
			for (int i = 0; i < this.particles.length; i++) {
				paint.setColor(this.particles[i].color);
				canvas.drawLine(this.particles[i].x, this.particles[i].y, this.particles[i].x + (this.particles[i].x - center.x) / 2, this.particles[i].y + (this.particles[i].y - center.y) / 2, paint);
			}
			state = 3;
		} else if (state == 3) {
			if (step < stepCount) {
				step++;
				this.particles = moveParticles();
				for (int i = 0; i < this.particles.length; i++) {
					paint.setColor(this.particles[i].color);
					// The streak length is the offset from center divided by step; step is at
					// least 1 here, so there is no divide by zero.
					canvas.drawLine(this.particles[i].x, this.particles[i].y, this.particles[i].x + (this.particles[i].x - center.x) / step, this.particles[i].y + (this.particles[i].y - center.y) / step, paint);
				}
			} else {
				for (int i = 0; i < this.particles.length; i++) {
					paint.setColor(this.particles[i].color);
					// Alpha is random in 20..254, inside Paint's 0..255 range.
					paint.setAlpha((int) (235 * Math.random()) + 20);
					canvas.drawLine(this.particles[i].x, this.particles[i].y, this.particles[i].x + (this.particles[i].x - center.x) / step, this.particles[i].y + (this.particles[i].y - center.y) / step, paint);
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
		Random ran = new Random();
		for (int i = 0; i < particles.length; i++) {
			// Offsets lie in -19..19 on each axis, so the check below fires only near the corners,
			// above 400 squared distance.
			int _x = ran.nextInt(20);
			int _y = ran.nextInt(20);
			if (Math.random() < .5)
				_x = -_x;
			if (Math.random() < .5)
				_y = -_y;
			if (_x * _x + _y * _y > 400) {
				// Pulls both axes 10 toward center, keeping the sign; a zero axis cannot reach
				// this branch because 19 squared is below 400.
				_x -= _x / Math.abs(_x) * 10;
				_y -= _y / Math.abs(_y) * 10;
			}
			particles[i] = new Spark(_x + center.x, _y + center.y, color);
		}
		return particles;
	}

	/**
	 * moves the spray of particles that makeup this explosion one step.
	 */
	@Override
	public final Spark[] moveParticles() {
		int n = -1;
		int m = 1;
		for (int i = 0; i < particles.length; i++) {
			// n alternates +1/-1 per spark, so neighbouring sparks drift apart sideways, while m
			// pulls all of them down by 1.
			n = -n;
			// Moving by a quarter of the current offset makes the spread grow about 25% each step.
			particles[i].x += (particles[i].x - center.x) / 4 + n;
			particles[i].y += (particles[i].y - center.y) / 4 + m;
		}
		return particles;
	}

}
