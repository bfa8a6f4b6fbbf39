/*
 * Firework that shows an AnimatedSprite shape instead of sparks. createParticles and moveParticles
 * return null, and draw is overridden so the base spark code never runs. The constructor starts an
 * ExplosionAnimator on this object. In draw, state 2 passes straight to 3, state 3 draws the shape
 * at the current position until the shape reports finished, and state 4 removes the explosion from
 * the shared vector.
 */
package com.valtaza.longer.memory.explosion;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.valtaza.longer.memory.screen.AnimatedSprite;

import java.util.Vector;

public final class ExplosionShaped
  extends Explosion
{
  AnimatedSprite shape;
  
  public ExplosionShaped(Context context, int color, int x, int y)
  {
    super(context, color, x, y);
    this.shape = null;
    new ExplosionAnimator(this).start();
  }
  
  @Override
  public final Spark[] createParticles()
  {
    return null;
  }
  
  @Override
  public final void draw(Canvas canvas, Vector<Explosion> explosions)
  {
    new Paint().setColor(this.color);
    if ((this.state == 1) && (this.target != null))
    {
      AnimatedSprite sprite = this.target;
      int spriteX = this.posX;
      int spriteY = this.posY;
      sprite.draw(canvas, null, spriteX, spriteY);
    }
    if (this.state == 2) {
      this.state = 3;
    }
    else if (this.state == 3)
    {
      if (this.shape != null)
      {
        if (!this.shape.isFinished())
        {
          AnimatedSprite shapeSprite = this.shape;
          int shapeX = this.posX;
          int shapeY = this.posY;
          shapeSprite.draw(canvas, null, shapeX, shapeY);
        }
        else
        {
          // 100 exceeds any stepCount, which is at most 10.
          this.step = 100;
        }
      }
    }
    else if (this.state == 4)
    {
      synchronized (explosions)
      {
        explosions.remove(this);
      }
    }
  }
  
  @Override
  public final Spark[] moveParticles()
  {
    return null;
  }
}
