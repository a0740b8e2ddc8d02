/*
 * Plays two kinds of pooled particle effects, loaded from lz/particle.p and lz/wy.p, with one
 * ParticleEffectPool each (initial 5, max 10). add obtains an effect by type, positions it and
 * lists it. draw advances and renders every listed effect. act drops effects that have completed.
 */
package com.lee.planegame.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.ArrayList;

public class MyParticle extends Actor {
	ParticleEffect particle, particle2, currentEffect;
	ParticleEffectPool particlepool, particlepool2;
	ArrayList<ParticleEffect> particlelist;
	public static final int LZ_0 = 0; // particle.p

	public static final int LZ_1 = 1; // wy.p
	int time = 0;

	public MyParticle() {

		particle = new ParticleEffect();
		particle2 = new ParticleEffect();
		particle.load(Gdx.files.internal("lz/particle.p"),
				Gdx.files.internal("lz"));
		particle2.load(Gdx.files.internal("lz/wy.p"),
				Gdx.files.internal("lz"));

		particlepool = new ParticleEffectPool(particle, 5, 10);
		particlepool2 = new ParticleEffectPool(particle2, 5, 10);
		particlelist = new ArrayList<ParticleEffect>();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		for (int i = 0; i < particlelist.size(); i++) {
			// This draw overload both updates and renders, so effects advance here by the frame
			// delta rather than in act.
			particlelist.get(i).draw(batch, Gdx.graphics.getDeltaTime());
			if (particlelist.get(i).isComplete()) {
				// With its emitters cleared, a completed effect draws nothing until act removes
				// it.
				particlelist.get(i).getEmitters().clear();
			}
		}
	}

	@Override
	public void act(float delta) {
		for (int i = 0; i < particlelist.size(); i++) {
			ParticleEffect temparticle = particlelist.get(i);
			if (temparticle.isComplete()) {
				particlelist.remove(i);
			}
		}
		super.act(delta);
	}

	public void add(float x, float y, int typeID) {
		switch (typeID) {
		case LZ_0:
			currentEffect = particlepool.obtain();
			currentEffect.setPosition(x, y);
			break;
		case LZ_1:
			currentEffect = particlepool2.obtain();
			currentEffect.setPosition(x, y);
			break;
		}
		// If typeID matches neither case, the previous currentEffect, or null if there is none, is
		// added again.
		particlelist.add(currentEffect);
	}

	private void dispose() {
		particle.dispose();
		particle2.dispose();
		if (currentEffect != null)
			currentEffect.dispose();
		particlepool.clear();
	}

}
