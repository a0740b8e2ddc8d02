/*
 * Copies saved game progress between static fields of other classes and the NewRms key-value
 * store: money, per-level data, per-plane attribute levels and wear, achievement counters and
 * tutorial flags. save() writes each value under a string key and then flushes. read() loads the
 * same keys back and falls back to fixed defaults when a key has never been written. Three save
 * slots are tracked separately in static arrays through setInterRms, and del() empties the whole
 * store.
 */
package RMS;

import com.lee.planegame.data.GamePlayData;
import com.lee.planegame.jiaoxue.JiaoXue;
import com.fenvilia.menu.ChengJ;
import com.fenvilia.restmenu.MyGK;

/*
 * 该MyRms为具体项目中使用的数据存储类
 * 可根据自身项目特定需要修改
 */
public class MyRms {
/**
 * Index of the slot last passed to setInterRms; it stays 0 until that is first called.
 */
public static int SAVE_ID=0;
public static int []mySave={-1,-1,-1};//每个存档是否存在存档 1有 -1没有
public static String []mySaveStr={"","",""};//每个存档内容 用于标识
/**
 * Creating this during class initialization runs the constructor, which replaces both slot arrays;
 * any later new MyRms() resets them again.
 */
public static MyRms rms=new MyRms();
/**
 * id must be 0, 1 or 2; any other value makes the array write throw
 * ArrayIndexOutOfBoundsException.
 */
public void setInterRms(int id,String strRms) {
	SAVE_ID = id;//第几个存档
	mySave[id]=1;
	mySaveStr[id] = strRms;
} 
public MyRms() {
	mySave = new int[]{-1,-1,-1};
	mySaveStr = new String[]{"","",""};
}

public void save() {
	NewRms.putInt( "金币", GamePlayData.getMoney());
	// read() walks the same array, so keys only line up if MyGK.myGK_data has the same length at
	// save and at load.
	for(int i=0;i<MyGK.myGK_data.length;i++){
		NewRms.putInt( "关卡"+i, MyGK.myGK_data[i]);
	}
	for(int i=0;i<GamePlayData.plane_Lv.length;i++){
		for(int j=0;j<GamePlayData.plane_Lv[i].length;j++)
		{
			// The key is the prefix followed by both indices with no separator, e.g. i=2, j=3
			// gives 属性等级23.
			NewRms.putInt( "属性等级"+i+j, GamePlayData.plane_Lv[i][j]);
		}
	}
	for(int i=0;i<GamePlayData.plane_loss.length;i++){
		for(int j=0;j<GamePlayData.plane_loss[i].length;j++)
		{
			NewRms.putInt("属性损耗"+i+j,GamePlayData.plane_loss[i][j]);
		}
	}
	NewRms.putBoolean("CG", GamePlayData.isFirst_CG);
	for(int i=0;i<ChengJ.myCJ_data.length;i++){
		NewRms.putInt( "成就"+i, ChengJ.myCJ_data[i]);
	}
	NewRms.putInt("成就击杀数", ChengJ.KilledNumb);
	NewRms.putFloat("成就击杀率", ChengJ.Killed);
	NewRms.putInt("成就解锁飞机", ChengJ.relock);
	NewRms.putInt("成就关卡6boss", ChengJ.KillForSix);
	NewRms.putInt("成就关卡17boss", ChengJ.KillForSeventeen);
	NewRms.putInt("成就关卡35boss", ChengJ.KillForThirtyFive);
	NewRms.putBoolean("游戏内教学",JiaoXue.isFirst_JiaoXue);
	NewRms.putBoolean("休息教学",JiaoXue.isFirst_XiuXi);
	NewRms.putBoolean("修理教学",JiaoXue.isFirst_XiuLi);
	// The put calls only stage values; flush writes them to storage.
	NewRms.setFlush();
}
public void read() {
	// The default is the current money, so when no value is stored the money is set back to
	// itself.
	GamePlayData.setNewMoney(NewRms.getInt("金币", GamePlayData.getMoney()));
	for(int i=0;i<MyGK.myGK_data.length;i++){
		// With no stored value, entry 0 defaults to 0 and every other entry to -1.
		if(i==0){
			MyGK.myGK_data[i]= NewRms.getInt("关卡"+i, 0);
		}else{
			MyGK.myGK_data[i]= NewRms.getInt("关卡"+i, -1);	
		}
		
	}
	for(int i=0;i<GamePlayData.plane_Lv.length;i++){
		for(int j=0;j<GamePlayData.plane_Lv[i].length;j++)
		{
		GamePlayData.plane_Lv[i][j] = NewRms.getInt("属性等级"+i+j, 0);
		}
	}
	for(int i=0;i<GamePlayData.plane_loss.length;i++){
		for(int j=0;j<GamePlayData.plane_loss[i].length;j++)
		{
		// With no stored value, each wear entry defaults to 100.
		GamePlayData.plane_loss[i][j] = NewRms.getInt("属性损耗"+i+j, 100);
		}
	}
	GamePlayData.isFirst_CG = NewRms.getBoolean("CG", true);
	for(int i=0;i<ChengJ.myCJ_data.length;i++){
		ChengJ.myCJ_data[i] = NewRms.getInt("成就"+i, -1);
	}
	ChengJ.KilledNumb= NewRms.getInt("成就击杀数", 0);
	ChengJ.Killed= NewRms.getFloat("成就击杀率", 0);
	// relock defaults to 1, while the other counters default to 0.
	ChengJ.relock = NewRms.getInt("成就解锁飞机", 1);
	ChengJ.KillForSix = NewRms.getInt("成就关卡6boss", 0);
	ChengJ.KillForSeventeen = NewRms.getInt("成就关卡17boss",0);
	ChengJ.KillForThirtyFive = NewRms.getInt("成就关卡35boss", 0);
	JiaoXue.isFirst_JiaoXue = NewRms.getBoolean("游戏内教学", true);
	JiaoXue.isFirst_XiuXi = NewRms.getBoolean("休息教学", true);
	JiaoXue.isFirst_XiuLi = NewRms.getBoolean("修理教学", true);
	NewRms.setFlush();
}
public void del() {
	NewRms.del();
}
}
