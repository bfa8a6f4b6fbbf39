/*
 * Picks a random opaque colour and an Explosion subclass for a launch point. Half the time, by
 * chance, it returns an ExplosionShaped; otherwise it returns one of six particle types chosen by
 * type.
 */
package com.valtaza.longer.memory.explosion;

import android.content.Context;

public final class ExplosionFactory
{
  public static Explosion create(Context context, int type, int x, int y)
  {
    // Alpha 0xFF is or-ed with three random channels, each 0 to 254 because the product is
    // truncated.
    int color = -16777216 | (int)(255.0D * Math.random()) << 16 | (int)(255.0D * Math.random()) << 8 | (int)(255.0D * Math.random());
    Explosion explosion = null;
    if (Math.random() < 0.5D)
    {
      // type 7 maps to case 2. A type of -1 maps to 0, hits default and returns null.
      switch (type % 6 + 1)
      {
      case 1: 
        explosion = new LineParticle(context, color, x, y);
        break;
      case 2: 
        explosion = new DotParticle(context, color, x, y);
        break;
      case 3: 
        explosion = new ScatterParticle(context, color, x, y);
        break;
      case 4: 
        explosion = new ExplosionRandom(context, color, x, y);
        break;
      case 5: 
        explosion = new ExplosionStar(context, color, x, y);
        break;
      case 6: 
        explosion = new TrailParticle(context, color, x, y);
        break;
      default: 
        break;
      }
    }
    else
    {
      explosion = new ExplosionShaped(context, color, x, y);
    }
    return explosion;
  }
}
