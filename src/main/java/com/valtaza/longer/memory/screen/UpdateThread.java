/*
 * Every 100 ms while the view's running flag is set, trims and refills the shared explosion list
 * under its lock, then advances each explosion: a rising one updates until finished, then turns to
 * state 2 and plays sound key 1. Above 50 entries, ten are removed from the front per round; at
 * two or fewer, one is added at x 0..479, y 50..349.
 */
package com.valtaza.longer.memory.screen;

import com.valtaza.longer.memory.explosion.Explosion;

import java.util.Random;

final  class UpdateThread extends Thread {
	private ParticleView view;
	private int counter = 0;

	UpdateThread(ParticleView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		int index = 0;
		while (view.running) {
			try {
				Thread.sleep(100);
			} catch (Exception e) {
				System.out.println(e);
			}
			synchronized (view.particles) {
				// 超过50个时删除部分烟花
				while(view.particles.size() > 50){
					System.out.println("当前数目超过50");
					for(int i = 0;i < 10;i++){
						view.particles.remove(i);
					}
				}
				if (view.particles.size() <= 2) {
					// 随机产生烟花区域
					Random random = new Random();
					int x = random.nextInt(480);
					int y = random.nextInt(300) + 50;
					// 烟花类型
					int type = (int) (99 * Math.random());
					Explosion explosion = view.particleFactory.create(view.context, type, x,y);
					view.particles.add(explosion);
				}
			}
			for (index = 0; index < view.particles.size(); index++) {
				Explosion particle = (Explosion) this.view.particles.get(index);
				// state 1: alive, 2: exploding, 4: dead
				//每次升空都会对状态进行改变，升空到一定程度爆破
				if (particle.state == 1 && !particle.isFinished()) {
					particle.update();
				} else if (particle.state == 1 && particle.state != 2) {
					particle.state = 2;
					ParticleView.soundPlayer.play(1, 0);
				}
				if (particle.step >= 5) {
					// counter is shared by all explosions, so only every eleventh time this branch
					// is reached marks one dead.
					if (counter >= 10) {
						particle.state = 4;
						counter = 0;
					} else {
						counter++;
					}
				}
			}
		}
	}
}
