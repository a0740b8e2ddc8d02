/*
 * Plays one looping background track and a fixed set of short sound effects, all loaded from the
 * internal "music/" folder and reached through a lazily created shared instance from getMusic. The
 * constructor loads every effect and the first track. PlayMusicForID swaps tracks by releasing the
 * old one and loading the new one. The static isOpen flag gates loading and playback of both, and
 * setPlayMusic flips it. removeMusic releases the track and all effects.
 */
package com.lee.planegame.music;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class MyMusic {
	public static final int MUSIC_0=0;
	public static final int MUSIC_1=1;
	public static final int MUSIC_2=2;
	public static final int MUSIC_3=3;
	public static final int MUSIC_4=4;
	public static final int MUSIC_5=5;
	public static final int MUSIC_6=6;
	public static final int SOUND_0=0;
	public static final int SOUND_1=1;
	public static final int SOUND_2=2;
	public static final int SOUND_3=3;
	public static final int SOUND_5=5;
	public static final int SOUND_6=6;
	public static final int SOUND_7=7;
	public static final int SOUND_8=8;
	public static final int SOUND_9=9;
	public static final int SOUND_10=10;
	public static final int SOUND_11=11;
	public static final int SOUND_12=12;
	
	Music backMusic;
	private Sound[] sound;
	public Music music;
	
	private String[] st_MusicName={"music_0.ogg",
			"music_1.ogg",
			"map_0.ogg",
			"map_1.ogg",
			"map_2.ogg",
			"map_3.ogg",
			"restmenu.ogg"};
	private String[] st_SoundName={"choose.ogg",
			"eat_0.ogg",
			"eat_1.ogg",
			"bullet.ogg",
			"missile.ogg",
			"warning.ogg",
			"startgame.ogg",
			"boom_0.ogg",
			"boom_1.ogg",
			"skilltouch.ogg",
			"lvup.ogg",
			"xiuli.ogg",//修理的音效
			"boom_2.ogg"};
	private static MyMusic mMusic;//声明为私有的
	public static boolean isOpen=true;
	private int saveMusicID=-1;
	public MyMusic()
	{
		initSound();
		loadMusic(MUSIC_0);
	}
	
	public static MyMusic getMusic()//对外部提供,获得music的入口程序
	{
		if(mMusic==null)
			mMusic=new MyMusic();
		return mMusic;
	}
	public boolean getIsOpen()
	{
		return isOpen;
	}
	private void loadMusic(int id) {
		// Stored before the isOpen check, so a track requested while muted is the one reloaded
		// when setPlayMusic(true) turns sound back on.
		saveMusicID=id;
		// The track being replaced is released, not only stopped.
		if(music!=null)
			music.dispose();
		if(isOpen)
		{
			music = Gdx.audio.newMusic(Gdx.files.internal("music/"+st_MusicName[id]));
			music.setLooping(true);
			music.setVolume(1);
		}
	}
	public void PlayMusicForID(int id)
	{
		loadMusic(id);
		playMusic();
	}
	public void playMusic()
	{
		if(isOpen)
		music.play();
	}
	public void setPlayMusic(boolean isPlay)
	{
		isOpen=isPlay;
		if(isPlay)
		{
			loadMusic(saveMusicID);
			playMusic();
		}
		else{
			music.stop();
		}
	}

	public void initSound() {
		// One Sound per file name, so valid IDs run from 0 to st_SoundName.length-1 (0..12).
		sound = new Sound[st_SoundName.length];
		 for(int i=0;i<sound.length;i++)
		 {
			 sound[i] = Gdx.audio.newSound(Gdx.files.internal("music/"+st_SoundName[i]));
		 }
	}
	/**
	 * ID indexes st_SoundName through the SOUND_ constants. Index 4 (missile.ogg) has no constant.
	 */
	public void playSound(int ID)
	{
		if(isOpen)
		{
			// Stopping first cuts any instance still sounding, so a quick repeat restarts the
			// effect instead of layering copies.
			sound[ID].stop();
			sound[ID].play();
		}
	}
	public void removeMusic()
	{
		if(music!=null){
			music.dispose();
			}
		 if(sound!=null)
		 {
			 for(int i=0;i<sound.length;i++){
			 sound[i].dispose();
			 }
		 }
	}
}
