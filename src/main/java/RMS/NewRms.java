/*
 * Static wrapper over one libGDX Preferences store named "plane800". The put methods stage a typed
 * value under a string key, the get methods return the stored value or the given default, and
 * setFlush persists staged changes.
 */
package RMS;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class NewRms {
	/**
	 * This is obtained when the class is first initialized, so Gdx.app must already be set by
	 * then.
	 */
	private static Preferences config = Gdx.app.getPreferences("plane800"); // 获取引擎中的Preferences
	//Key为表示；value为数据
	public static void putInt(String valueName,int value){
		config.putInteger(valueName, value);
	}
	public static void putFloat(String valueName, float value){
		config.putFloat(valueName, value);
	}
	public static void putStr(String valueName, String value){
		config.putString(valueName, value);
	}
	public static void putBoolean(String valueName, boolean value){
		config.putBoolean(valueName, value);
	}
	//key为表示value为数据defValue为缺省默认值
	public static int getInt(String valueName, int defValue){
		// Returns defValue only when the key is absent.
		return config.getInteger(valueName, defValue);
	}
	public static float getFloat(String valueName, float defValue){
		return config.getFloat(valueName, defValue);
	}
	public static String getStr(String valueName, String defValue){
		return config.getString(valueName, defValue);
	}
	public static boolean getBoolean(String valueName, boolean defValue){
		return config.getBoolean(valueName, defValue);
	}
    public static void setFlush() {
		config.flush();
	}
    public static void del(){
    	// clear() empties the values of the one store, and flush() writes that to storage.
    	config.clear();
    	config.flush();
    }
    
}
