/*
 * Plays one emitter of a loaded particle effect at a time, centred on the screen. The constructor
 * sets all emitters aside and leaves only the first attached. addEff rotates to the next emitter,
 * wrapping at the end, and draw advances and renders whichever emitter is attached, using the
 * frame delta.
 */
package com.lee.planegame.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

public class EmitterCycler extends Actor {
    ParticleEffect effect;
    Array<ParticleEmitter> emitters;
    int emitterIndex;
    int particleCount = 10;
    float fpsCounter;
    int drawCount = 0;

    EmitterCycler() {
        effect = new ParticleEffect();
        effect.load(Gdx.files.internal("lz/lz.p"), Gdx.files.internal("lz"));
        effect.setPosition(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() / 2);
        emitters = new Array<ParticleEmitter>(effect.getEmitters());
        effect.getEmitters().clear();
        effect.getEmitters().add(emitters.get(0));
    }

    public void addEff() {
        emitterIndex = (emitterIndex + 1) % emitters.size;

        ParticleEmitter emitter = emitters.get(emitterIndex);
        if (emitter.isComplete()) emitter.reset();
        effect.getEmitters().clear();
        effect.getEmitters().add(emitter);

        // Rough peak particle count: an emission high max of 50 per second and a life high max of
        // 2000 ms give 50 * 2000 / 1000 = 100.
        particleCount = (int) (emitter.getEmission().getHighMax() * emitter.getLife().getHighMax() / 1000);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        drawCount++;
        effect.draw(batch, Gdx.graphics.getDeltaTime());
    }
}
