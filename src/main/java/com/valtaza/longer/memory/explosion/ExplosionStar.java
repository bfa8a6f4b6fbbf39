/*
 * Star-burst firework whose sparks start as eight straight lines converging on the centre. Each
 * moveParticles call shifts every spark by an amount proportional to its distance from the centre,
 * in a direction chosen by its quadrant. From step stepCount on, every spark turns white.
 */
package com.valtaza.longer.memory.explosion;

import android.content.Context;

public final class ExplosionStar
  extends Explosion
{
  public ExplosionStar(Context context, int color, int x, int y)
  {
    super(context, color, x, y);
    this.speed = 20;
  }
  
  // Eight lines of sparks: four straight and four diagonal, each with its own colour
  @Override
  public final Spark[] createParticles()
  {
    int leftX = this.center.x - 50;
    int leftY = this.center.y;
    int[] left = { leftX, leftY };
    int rightX = 50 + this.center.x;
    int rightY = this.center.y;
    int[] right = { rightX, rightY };
    int topX = this.center.x;
    int topY = this.center.y - 50;
    int[] top = { topX, topY };
    int bottomX = this.center.x;
    int bottomY = 50 + this.center.y;
    int[] bottom = { bottomX, bottomY };
    int topLeftX = this.center.x - 35;
    int topLeftY = this.center.y - 35;
    int[] topLeft = { topLeftX, topLeftY };
    int bottomRightX = this.center.x + 35;
    int bottomRightY = 35 + this.center.y;
    int[] bottomRight = { bottomRightX, bottomRightY };
    int bottomLeftX = this.center.x - 35;
    int bottomLeftY = 35 + this.center.y;
    int[] bottomLeft = { bottomLeftX, bottomLeftY };
    int topRightX = this.center.x + 35;
    int topRightY = this.center.y - 35;
    int[] topRight = { topRightX, topRightY };
    Math.random();
    Math.random();
    Math.random();
    int[] lineColors = new int[8];
    for (int i = 0; i < lineColors.length; i++)
    {
      int lineColor = -16777216 | (int)(255.0D * Math.random()) << 16 | (int)(255.0D * Math.random()) << 8 | (int)(255.0D * Math.random());
      lineColors[i] = lineColor;
    }
    for (int i = 0; i < this.particles.length; i++)
    {
      if (i < 25) {
        // The left line runs from x centre-50 (i 0) to centre-2 (i 24), 2 px apart.
        this.particles[i] = new Spark(left[0] + i * 2, left[1], lineColors[0]);
      } else if (i < 50) {
        this.particles[i] = new Spark(right[0] - (i - 25) * 2, right[1], lineColors[1]);
      } else if (i < 75) {
        this.particles[i] = new Spark(top[0], top[1] + (i - 50) * 2, lineColors[2]);
      } else if (i < 100) {
        this.particles[i] = new Spark(bottom[0], bottom[1] - (i - 75) * 2, lineColors[3]);
      } else if (i < 125) {
        // Diagonal offsets are (int)(1.4*k) for k 0 to 24, so the top-left line runs from -35 to
        // -2 on each axis (1.4*24 = 33.6, truncated to 33).
        this.particles[i] = new Spark(topLeft[0] + (int)(1.4D * (i - 100)), topLeft[1] + (int)(1.4D * (i - 100)), lineColors[4]);
      } else if (i < 150) {
        this.particles[i] = new Spark(bottomRight[0] - (int)(1.4D * (i - 125)), bottomRight[1] - (int)(1.4D * (i - 125)), lineColors[5]);
      } else if (i < 175) {
        this.particles[i] = new Spark(bottomLeft[0] + (int)(1.4D * (i - 150)), bottomLeft[1] - (int)(1.4D * (i - 150)), lineColors[6]);
      } else if (i < 200) {
        this.particles[i] = new Spark(topRight[0] - (int)(1.4D * (i - 175)), topRight[1] + (int)(1.4D * (i - 175)), lineColors[7]);
      }
    }
    return this.particles;
  }
  
  @Override
  public final Spark[] moveParticles()
  {
    for (int i = 0; i < this.particles.length; i++)
    {
      int sparkX = this.particles[i].x;
      int sparkY = this.particles[i].y;
      int dx = Math.abs(sparkX - this.center.x);
      int dy = Math.abs(sparkY - this.center.y);
      // Integer steps make sparks closer than 6 px stand still. At distance 5, 5/3 is 1, and both
      // 1/4 and 1/2 are 0.
      int distance = (int)Math.sqrt(dx * dx + dy * dy) / 3;
      // Quadrant of the spark relative to the centre
      int quadrant;
      if (this.particles[i].x <= this.center.x) {
        quadrant = this.particles[i].y <= this.center.y ? 1 : 2;
      } else {
        quadrant = this.particles[i].y <= this.center.y ? 3 : 4;
      }
      // Quadrant 1 moves right and up, 2 moves left and up, 3 moves right and down, and 4 moves
      // left and down. For example, a spark at (centre-30, centre) has distance 10 and moves to
      // (centre-28, centre-5).
      switch (quadrant)
      {
      case 1: 
        this.particles[i].x += distance / 4;
        this.particles[i].y -= distance / 2;
        break;
      case 2: 
        this.particles[i].x -= distance / 2;
        this.particles[i].y -= distance / 4;
        break;
      case 3: 
        this.particles[i].x += distance / 2;
        this.particles[i].y += distance / 4;
        break;
      case 4: 
        this.particles[i].x -= distance / 4;
        this.particles[i].y += distance / 2;
        break;
      default: 
        break;
      }
    }
    // -1 is opaque white.
    if (this.step >= this.stepCount) {
      for (int i = 0; i < this.particles.length; i++) {
        this.particles[i].color = -1;
      }
    }
    return this.particles;
  }
}
