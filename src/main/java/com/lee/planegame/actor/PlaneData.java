/*
 * Holds one plane's hit points and, for the player, base stats with upgrade levels and loss
 * percentages. Enemy and boss instances take only hp from the EnemyData tables. Player instances
 * read a base row and a per-level growth row by ID, and their stat getters compute base plus level
 * times growth, then scale that by loss. For a player, setPlaneData or oneLife must run before hp
 * is set.
 */
package com.lee.planegame.actor;

import com.lee.planegame.data.EnemyData;

/**
 * 飞机数据类
 */

public class PlaneData {
    int hit;
    int MaxHit;
    int MaxSafe;
    int safe;
    int skillCD;
    int MaxSkillCD;
    int hit_missile;
    int MaxHit_missile;
    int MaxOnlyCD;
    int onlyCD;
    int type;
    boolean isDead = false;
    int data[] = null;
    int dataGrowUp[] = null;
    int hp;
    int MaxHp;
    public int MaxHp_loss;
    public int MaxHit_loss;
    public int MaxHit_missile_loss;
    public int MaxSafe_loss;
    public int MaxOnlyCD_loss;
    public int MaxSkillCD_loss;
    public int hp_Lv;
    public int hit_Lv;
    public int hit_missile_Lv;
    public int safe_Lv;
    public int onlyCD_Lv;
    public int skillCD_Lv;
    public int ID;

    /**
     * 敌机数据
     *
     * @param type 敌机类型
     * @param ID   敌机ID
     * @param LV   敌机等级
     */
    public PlaneData(int type, int ID, int LV) {
        // type 0 reads the enemy table and 1 the boss table; any other type leaves hp and MaxHp at
        // 0. data stays null here, so the stat getters below work only for player instances.
        switch (type) {
            case 0:
                hp = EnemyData.enemyPlaneData[ID][LV];
                MaxHp = hp;
                break;
            case 1:
                hp = EnemyData.bossPlaneData[ID][LV];
                MaxHp = hp;
                break;

        }
    }

    public PlaneData(int ID, int hplv, int hitlv, int missilelv, int safelv, int skillcdlv, int onlycdlv) {
        this.ID = ID;
        data = EnemyData.myPlaneData[ID];
        dataGrowUp = EnemyData.myPlaneDataGrowUp[ID];
        this.hp_Lv = hplv;
        this.hit_Lv = hitlv;
        this.hit_missile_Lv = missilelv;
        this.safe_Lv = safelv;
        this.onlyCD_Lv = onlycdlv;
        this.skillCD_Lv = skillcdlv;
    }

    public void setPlaneData(int MaxHp_loss, int MaxHit_loss, int MaxHit_missile_loss,
                             int MaxSafe_loss, int MaxSkillCD_loss, int MaxOnlyCD_loss) {
        this.MaxHp_loss = MaxHp_loss;
        this.MaxHit_loss = MaxHit_loss;
        this.MaxHit_missile_loss = MaxHit_missile_loss;
        this.MaxSafe_loss = MaxSafe_loss;
        this.MaxOnlyCD_loss = MaxOnlyCD_loss;
        this.MaxSkillCD_loss = MaxSkillCD_loss;

        hp = getHpMaxForLoss();
        MaxHp = hp;
    }

    public void oneLife() {
        hp = getHpMaxForLoss();
        MaxHp = hp;
        isDead = false;
    }

    public int getHpForLv() {
        int m = 0;
        if (dataGrowUp != null)
            m = hp_Lv * dataGrowUp[0];
        return m;
    }

    public int getHitForLv() {
        return (dataGrowUp == null ? 0 : hit_Lv * dataGrowUp[1]);
    }

    public int getHitMissileForLv() {
        return (dataGrowUp == null ? 0 : hit_missile_Lv * dataGrowUp[2]);
    }

    public int getSafeForLv() {
        return (dataGrowUp == null ? 0 : safe_Lv * dataGrowUp[3]);
    }

    public int getOnlyCdForLv() {
        // The row order is hp, hit, missile, safe, skill CD, only CD, so this reads index 5.
        return (dataGrowUp == null ? 0 : onlyCD_Lv * dataGrowUp[5]);
    }

    public int getSkillCDForLv() {
        return (dataGrowUp == null ? 0 : skillCD_Lv * dataGrowUp[4]);
    }

    public int getHpMax() {
        return data[0] + getHpForLv();
    }

    public int getHitMax() {
        return data[1] + getHitForLv();
    }

    public int getHitMissileMax() {
        return data[2] + getHitMissileForLv();
    }

    public int getSafeMax() {
        return data[3] + getSafeForLv();
    }

    public int getOnlyCdMax() {
        // Cooldowns subtract the level growth, so higher levels give shorter cooldowns: a base of
        // 300 at level 2 with growth 20 gives 260.
        return data[5] - getOnlyCdForLv();
    }

    public int getSkillCDMax() {
        return data[4] - getSkillCDForLv();
    }

    /**
     * 按损耗计算的最大生命值
     */
    public int getHpMaxForLoss() {
        // Integer arithmetic keeps 50% plus half the loss value: a max of 1000 with loss 60 gives
        // 1000 * (100 - 20) / 100 = 800; loss 100 keeps 1000 and loss 0 halves it.
        return getHpMax() * (100 - ((100 - MaxHp_loss) / 2)) / 100;
    }

    public int getHitMaxForLoss() {
        return getHitMax() * (100 - ((100 - MaxHit_loss) / 2)) / 100;
    }

    public int getHitMissileMaxForLoss() {
        return getHitMissileMax() * (100 - ((100 - MaxHit_missile_loss) / 2)) / 100;
    }

    public int getSafeMaxForLoss() {
        return getSafeMax() * (100 - ((100 - MaxSafe_loss) / 2)) / 100;
    }

    public int getOnlyCdMaxForLoss() {
        // Unlike the others, this lengthens the cooldown: a base of 200 with loss 60 gives 200 *
        // 120 / 100 = 240, and loss 100 leaves 200.
        return getOnlyCdMax() * (100 + (100 - MaxOnlyCD_loss) / 2) / 100;
    }

    public int getSkillCDMaxForLoss() {
        // The skill cooldown is shortened like the other stats: 400 with loss 60 gives 320.
        return getSkillCDMax() * (100 - ((100 - MaxSkillCD_loss) / 2)) / 100;
    }
}
