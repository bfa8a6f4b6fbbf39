/*
 * Runs as a thread whose run() builds a two-frame sprite and stores it in the explosion's shape
 * field. Until run() finishes, shape stays at whatever it held before.
 */
package com.valtaza.longer.memory.explosion;

import com.valtaza.longer.memory.R;
import com.valtaza.longer.memory.screen.AnimatedSprite;

/**
 * Loads the shape a shaped explosion plays once when it bursts.
 */
final class ExplosionAnimator
  extends Thread
{
  private static final int[] frames = { R.drawable.shape_frame_one, R.drawable.shape_frame_two };
  private ExplosionShaped explosion;
  
  ExplosionAnimator(ExplosionShaped explosion)
  {
    this.explosion = explosion;
  }
  
  @Override
  public final void run()
  {
    // The write is a plain field assignment; ExplosionTest polls the field until it stops being
    // null.
    this.explosion.shape = new AnimatedSprite(this.explosion.context, frames, false);
  }
}
