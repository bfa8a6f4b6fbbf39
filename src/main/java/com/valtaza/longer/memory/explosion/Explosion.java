/*
 * Base for one firework. A point rises from y 800 toward the centre given at construction, then
 * bursts into Spark particles that subclasses create and move. The constructor starts an
 * ExplosionUpdater on this object and picks 5 to 10 move steps. update raises the point while a
 * target sprite is set, and isFinished reports when it has reached the centre. draw runs a state
 * machine on the state field and, in state 4, removes the explosion from the caller's vector while
 * holding that vector's lock.
 */
package com.valtaza.longer.memory.explosion;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;

import com.valtaza.longer.memory.screen.AnimatedSprite;

import java.util.Random;
import java.util.Vector;

public abstract class Explosion
{
  public int state;
  public int step;
  Spark[] particles;
  int radius;
  int spread;
  final Point center;
  AnimatedSprite target;
  int color;
  Context context;
  int stepCount;
  int posX;
  int posY;
  int speed;
  int size;
  
  public Explosion(Context context, int color, int x, int y)
  {
    this.center = new Point();
    // The char literal 'È' is code point 200, which gives 200 spark slots, the count ExplosionStar
    // fills as eight lines of 25.
    this.particles = new Spark['È'];
    this.radius = 20;
    this.spread = 20;
    this.target = null;
    this.posX = 30;
    this.posY = 30;
    this.speed = 30;
    this.size = 6;
    this.step = 1;
    this.state = 1;
    this.speed = 25;
    this.posX = x;
    this.posY = 800;
    this.color = color;
    Point point = this.center;
    point.x = x;
    point.y = y;
    this.context = context;
    new ExplosionUpdater(this).start();
    // nextInt(6) yields 0 to 5, so stepCount is 5 to 10 moves.
    this.stepCount = (5 + new Random().nextInt(6));
  }
  
  public final boolean isFinished()
  {
    // posX starts at the centre's x and update never moves it, so the y test decides.
    if ((this.posY <= this.center.y) && (this.posX <= this.center.x)) {
      return true;
    }
    return false;
  }
  
  public abstract Spark[] createParticles();
  
  // State 1: draw the rising sprite; 2: burst; 3: move the sparks; 4: remove from the list
  public void draw(Canvas canvas, Vector<Explosion> explosions)
  {
    int i = 0;
    Paint paint = new Paint();
    paint.setColor(this.color);
    int left = this.posX;
    int top = this.posY;
    int right = this.posX + this.size;
    int bottom = this.posY + this.size;
    RectF rect = new RectF(left, top, right, bottom);
    if ((this.state == 1) && (this.target != null))
    {
      AnimatedSprite sprite = this.target;
      int spriteX = this.posX;
      int spriteY = this.posY;
      sprite.draw(canvas, paint, spriteX, spriteY);
    }
    if (this.state == 2)
    {
      canvas.drawOval(rect, paint);
      Spark[] createdSparks = createParticles();
      this.particles = new Spark[createdSparks.length];
      this.particles = createdSparks;
      // The burst frame draws only the first quarter of the new sparks, for example 50 of 200;
      // state 3 draws them all from the next frame.
      for (; i < this.particles.length / 4; i++)
      {
        paint.setColor(this.particles[i].color);
        int sparkX = this.particles[i].x;
        int sparkY = this.particles[i].y;
        RectF sparkRect = new RectF(sparkX, sparkY, sparkX + 2, sparkY + 2);
        canvas.drawOval(sparkRect, paint);
      }
      this.state = 3;
      return;
    }
    if (this.state == 3)
    {
      // After the last move step the sparks stay in place and flicker with random alpha from 20 to
      // 254.
      if (this.step > this.stepCount)
      {
        for (; i < this.particles.length; i++)
        {
          paint.setColor(this.particles[i].color);
          paint.setAlpha(20 + (int)(235.0D * Math.random()));
          int sparkX = this.particles[i].x;
          int sparkY = this.particles[i].y;
          RectF sparkRect = new RectF(sparkX, sparkY, sparkX + 2, sparkY + 2);
          canvas.drawOval(sparkRect, paint);
        }
        return;
      }
      // step rises before each move, so starting from 1 it reaches stepCount+1 after stepCount
      // moves. With stepCount 5, moveParticles runs with step 2 to 6, and later frames take the
      // flicker branch above.
      this.step = (1 + this.step);
      Spark[] movedSparks = moveParticles();
      this.particles = movedSparks;
      for (; i < this.particles.length; i++)
      {
        paint.setColor(this.particles[i].color);
        int sparkX = this.particles[i].x;
        int sparkY = this.particles[i].y;
        RectF sparkRect = new RectF(sparkX, sparkY, sparkX + 2, sparkY + 2);
        canvas.drawOval(sparkRect, paint);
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
  
  public abstract Spark[] moveParticles();
  
  public final void update()
  {
    if (this.target != null)
    {
      // From y 800 with speed 25 and centre y 300, the point arrives after 20 updates
      // ((800-300)/25) and is then clamped; with the subclasses' speed 20 it takes 25 updates.
      this.posY -= this.speed;
      this.posX = this.posX;
      if (this.posY <= this.center.y) {
        this.posY = this.center.y;
      }
      if (this.posX <= this.center.x) {
        this.posX = this.center.x;
      }
    }
  }
  
  @Override
  public String toString()
  {
    // Builds a debug string of the current position, the centre and the colour.
    StringBuilder builder = new StringBuilder("该点现在得位置是x＝").append(this.posX).append(",y=").append(this.posY).append(",爆炸点是x=");
    Point point = this.center;
    return builder.append(point.x).append(",y=").append(point.y).append("颜色是").append(this.color).toString();
  }
}
