package com.valtaza.longer.memory.explosion;

/**
 * A single point of an explosion, holding its position, velocity and colour.
 */
public final class Spark {

	int x = 0;
	int y = 0;
	int velX = 0;
	int velY = 0;
	int color;

	/**
	 * constructs a Spark at the given x,y location having the given color.
	 * 
	 * @param int
	 *            x
	 * @param int
	 *            y
	 * @param int
	 *            color
	 */
	public Spark(int x, int y, int color) {

		this.x = x;
		this.y = y;
		this.color = color;

	}

	/**
	 * moves the spark one step using its velocity in both the x and y
	 * directions. this method is called from moveParticles().
	 */
	public final void move() {

		x += velX;
		y += velY;
		// Speed decays by 2 per move until it is 3 or less, in either direction.
		if (velX > 3)
			velX -= 2;
		else if (velX < -3)
			velX += 2;
		if (velY > 3)
			velY -= 2;
		else if (velY < -3)
			velY += 2;

	}

	/**
	 * called from createParticles to set the velocity of the spark. the two
	 * key ingredients are the center point that the spark moves away from,
	 * and the speed at which the spark moves.
	 * 
	 * @param int
	 *            speed
	 * @param int
	 *            destX - Center x point of the explosion
	 * @param int
	 *            destY - Center y point of the explosion
	 */
	public final void aimAt(int speed, int destX, int destY) {

		// A spark exactly at the destination gives distance 0, so 0/0 yields NaN, which casts to 0
		// and leaves only the random part.
		double distance = Math.hypot(Math.abs((double) this.y - destY), Math.abs((double) this.x - destX));
		// The speed is split along the unit vector, plus 0..9 of random jitter, and then signed so
		// the spark moves away from the destination.
		velX = (int) (Math.abs((double) this.x - destX) / distance * speed) + (int) (Math.random() * 10);
		velY = (int) (Math.abs((double) this.y - destY) / distance * speed) + (int) (Math.random() * 10);
		if (this.x < destX)
			velX = -velX;
		if (this.y < destY)
			velY = -velY;

	}

}
