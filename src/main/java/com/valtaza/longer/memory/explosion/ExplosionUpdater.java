package com.valtaza.longer.memory.explosion;

import com.valtaza.longer.memory.R;
import com.valtaza.longer.memory.screen.AnimatedSprite;

/**
 * Loads the rising rocket of an explosion off the caller's thread; update() moves it only once
 * the sprite is set.
 */
final class ExplosionUpdater
  extends Thread
{
  private static final int[] frames = { R.drawable.rocket };
  private Explosion explosion;
  
  ExplosionUpdater(Explosion explosion)
  {
    this.explosion = explosion;
  }
  
  @Override
  public final void run()
  {
    // Until this assignment runs, explosion.target is null; the test polls for it before driving
    // update().
    this.explosion.target = new AnimatedSprite(this.explosion.context, frames, true);
  }
}
