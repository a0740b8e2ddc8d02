package com.lee.planegame.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

public class PPPPPPPPPPPPPPPPPPP extends Actor {
    ParticleEffect effect;
    Array<ParticleEmitter> emitters;
    int emitterIndex;
    int particleCount = 10;
    float fpsCounter;
    int a = 0;

    PPPPPPPPPPPPPPPPPPP() {
        effect = new ParticleEffect();
        // Images are looked up in the lz directory.
        effect.load(Gdx.files.internal("lz/lz.p"), Gdx.files.internal("lz"));
        effect.setPosition(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() / 2);
        // Keeps a copy of every emitter, then leaves only the first one in the effect.
        emitters = new Array<ParticleEmitter>(effect.getEmitters());
        effect.getEmitters().clear();
        effect.getEmitters().add(emitters.get(0));
    }

    public void addEff() {
        ParticleEmitter emitter = emitters.get(emitterIndex);
        // Cycles through the stored emitters and wraps to 0 after the last.
        emitterIndex = (emitterIndex + 1) % emitters.size;

        ParticleEmitter emitter1 = emitters.get(emitterIndex);
        if (emitter1.isComplete()) emitter1.reset();
        effect.getEmitters().clear();
        effect.getEmitters().add(emitter1);

        // Emission is per second and life is in milliseconds, so 50 per second over 2000 ms gives
        // 100.
        particleCount = (int) (emitter1.getEmission().getHighMax() * emitter1.getLife().getHighMax() / 1000);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        a++;
        effect.draw(batch, Gdx.graphics.getDeltaTime());
    }
}
