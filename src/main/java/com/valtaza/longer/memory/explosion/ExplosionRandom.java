/*
 * Scatters sparks at random in a square around the centre and aims each one at it. For the early
 * steps each spark's vertical velocity is forced to spread; after that the sparks move on their
 * own velocities and are recoloured at random.
 */
package com.valtaza.longer.memory.explosion;

import android.content.Context;
import android.graphics.Canvas;

import java.util.Random;
import java.util.Vector;

public final class ExplosionRandom
  extends Explosion
{
  public ExplosionRandom(Context context, int color, int x, int y)
  {
    super(context, color, x, y);
    this.speed = 20;
  }
  
  @Override
  public final void draw(Canvas canvas, Vector<Explosion> explosions)
  {
    super.draw(canvas, explosions);
  }
  
  @Override
  public final Spark[] createParticles()
  {
    int sparkColor = -16777216 | (int)(255.0D * Math.random()) << 16 | (int)(255.0D * Math.random()) << 8 | (int)(255.0D * Math.random());
    Random random = new Random();
    // The spawn square is 40*step wide around the centre. With step 1 and centre x 100, x falls in
    // 80 to 119.
    int left = this.center.x - 20 * this.step;
    int top = this.center.y - 20 * this.step;
    int i = 0;
    // In 30% of bursts all sparks share one new random colour; otherwise they take the explosion's
    // colour.
    if (Math.random() < 0.3D)
    {
      while (i < this.particles.length)
      {
        this.particles[i] = new Spark(left + random.nextInt(20 * this.step << 1), top + random.nextInt(20 * this.step << 1), sparkColor);
        this.particles[i].aimAt(this.radius, this.center.x, this.center.y);
        i++;
      }
    }
    else
    {
      while (i < this.particles.length)
      {
        this.particles[i] = new Spark(left + random.nextInt(20 * this.step << 1), top + random.nextInt(20 * this.step << 1), this.color);
        this.particles[i].aimAt(this.radius, this.center.x, this.center.y);
        i++;
      }
    }
    this.color = -1979534;
    this.size = 10;
    this.state = 3;
    return this.particles;
  }
  
  @Override
  public final Spark[] moveParticles()
  {
    // With stepCount 5, moves at step 2 and 3 set velY to spread (20) and keep velX. Moves at step
    // 4 to 6 use the sparks' own velocities, and the colour loop below also runs at step 5 and 6.
    if (this.step >= -1 + this.stepCount)
    {
      for (int i = 0; i < this.particles.length; i++) {
        this.particles[i].move();
      }
    }
    else
    {
      for (int i = 0; i < this.particles.length; i++)
      {
        Spark spark = this.particles[i];
        int velocityX = this.particles[i].velX;
        int velocityY = this.spread;
        spark.velX = velocityX;
        spark.velY = velocityY;
        this.particles[i].move();
      }
    }
    if (this.step >= this.stepCount) {
      for (int i = 0; i < this.particles.length; i++) {
        this.particles[i].color = (-16777216 | (int)(255.0D * Math.random()) << 16 | (int)(255.0D * Math.random()) << 8 | (int)(255.0D * Math.random()));
      }
    }
    return this.particles;
  }
}
