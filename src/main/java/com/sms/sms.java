/*
 * Reads the "gaincoin" prop amount from the ad SDK on the game activity's UI thread; a non-zero
 * amount is toasted, passed to GamePlayData.setMoney and saved, and both outcomes clear
 * IS_OpenShop.
 */
package com.sms;

import RMS.MyRms;

import android.widget.Toast;

import com.google.AdunionIns;
import com.lee.planegame.data.GamePlayData;
import com.lee.planegame_hd_YD.MyGdxGame;

public class sms{

	public static boolean IS_OpenShop;
	
	int money=0;
	private boolean isFirst = true;
	
	public void openMoney(){
		sendSMS();
	}
	private void sendSMS(){
		new Thread(new Runnable() {
			public void run() {
				// The new thread only posts this work, so the SDK lookup and the toast run on the
				// UI thread.
				MyGdxGame.activity.runOnUiThread(new Runnable(){
					@Override
					public void run() {
						System.out.println("加分");
						int money = AdunionIns.GetInstance(MyGdxGame.activity).getProps("gaincoin");
						// A zero amount skips the toast and the save entirely.
						if(money != 0){
							Toast.makeText(MyGdxGame.activity,"+ "+money , Toast.LENGTH_SHORT).show();
							smsOK(money);
						}
					}});
				
			}
		}).start();
	}
	
	public void smsOK(int money){
		IS_OpenShop = false;
		GamePlayData.setMoney(money);
		MyRms.rms.save();
	}
	
	
	public void smsCancel(){
		IS_OpenShop = false;
	}
	
	
	
	
	
	
}
