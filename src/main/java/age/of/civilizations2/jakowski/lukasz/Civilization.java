/*
 * Holds one civ's state, loaded from a scenario JSON entry: name, colour and a flag generated from
 * that colour, ideology, money, budget, diplomacy points, lord and next election. It keeps the IDs
 * of its provinces, which Game adds while loading. It also keeps a list of friendly civs that Game
 * rebuilds whenever a relation is set. The AI style is not stored; each call resolves it from the
 * current ideology's AI_TYPE.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.JsonValue;

import java.util.ArrayList;
import java.util.List;

class Civilization {
	/** Civs whose relation with this one is at least this are its friendly civs. */
	protected static final float FRIENDLY_RELATION = 50.0f;
	/** Money one recruited unit costs. */
	protected static final int ARMY_COST = 2;

	/**
	 * This is the civ's position in Game's civ list, given at load time.
	 */
	private final int iCivID;
	private final String sCivName;
	private final Color oColor;
	private Image oFlag;
	private int iIdeologyID;
	private long lMoney;
	protected int iBudget;
	/** In tenths: 10 = 1.0 point. */
	private int iDiplomacyPoints;
	private int iPuppetOfCivID;
	private int iNextElection;
	private boolean bClosingTheCommerce;
	protected int isAssimilateProvincesPlayer;
	private final List<Integer> lProvinces = new ArrayList<Integer>();
	protected List<Integer> lProvincesWithMoreRecruitableArmy = new ArrayList<Integer>();
	/**
	 * Game.updateFriendlyCivs clears and refills this list, so any entries added elsewhere are
	 * lost on the next relation change.
	 */
	protected final List<Civilization_FriendlyCiv> lFriendlyCivs = new ArrayList<Civilization_FriendlyCiv>();
	/**
	 * Holds the pending changeTypeOfGoverment that AI_Style.turnOrders applies and then clears.
	 */
	protected Save_Civ_GameData civGameData = new Save_Civ_GameData();
	private final Civilization_Diplomacy_GameData diplomacyGameData = new Civilization_Diplomacy_GameData();

	protected Civilization(int iCivID, JsonValue oData) {
		this.iCivID = iCivID;
		sCivName = oData.getString("name");
		float[] fColor = oData.get("color").asFloatArray();
		// The first three entries of "color" are red, green and blue, and alpha is always 1.
		oColor = new Color(fColor[0], fColor[1], fColor[2], 1.0f);
		oFlag = ImageManager.createFlag(oColor);
		iIdeologyID = oData.getInt("ideology");
		lMoney = oData.getLong("money");
		iBudget = oData.getInt("budget");
		iDiplomacyPoints = oData.getInt("diplomacyPoints");
		// A lord equal to the civ's own ID marks an independent civ, which is the test turnOrders
		// uses.
		iPuppetOfCivID = oData.getInt("lord");
		iNextElection = oData.getInt("nextElection");
	}

	protected String getCivName() {
		return sCivName;
	}

	protected Color getColor() {
		return oColor;
	}

	protected Image getFlag() {
		return oFlag;
	}

	protected void setFlag(Image oFlag) {
		this.oFlag = oFlag;
	}

	protected int getIdeologyID() {
		return iIdeologyID;
	}

	protected void setIdeologyID(int iIdeologyID) {
		this.iIdeologyID = iIdeologyID;
	}

	protected int getAI_Style() {
		// The style is looked up on every call, so a change of ideology changes the style at once.
		// An unknown tag gives style 0.
		return CFG.oAI.getAI_StyleID(CFG.ideologiesManager.getIdeology(iIdeologyID).AI_TYPE);
	}

	protected long getMoney() {
		return lMoney;
	}

	protected void setMoney(long lMoney) {
		this.lMoney = lMoney;
	}

	protected int getDiplomacyPoints() {
		return iDiplomacyPoints;
	}

	protected void setDiplomacyPoints(int iDiplomacyPoints) {
		this.iDiplomacyPoints = iDiplomacyPoints;
	}

	protected int getPuppetOfCivID() {
		return iPuppetOfCivID;
	}

	protected void setPuppetOfCivID(int iPuppetOfCivID) {
		this.iPuppetOfCivID = iPuppetOfCivID;
	}

	protected int getNextElection() {
		return iNextElection;
	}

	protected void setNextElection(int iNextElection) {
		this.iNextElection = iNextElection;
	}

	// nothing in this game starts a reformation or moves the support rate
	protected int getInReformation() {
		return 0;
	}

	protected float getSupportRate() {
		return 50.0f;
	}

	protected boolean getClosingTheCommerce() {
		return bClosingTheCommerce;
	}

	protected void setClosingTheCommerce(boolean bClosingTheCommerce) {
		this.bClosingTheCommerce = bClosingTheCommerce;
	}

	protected int getNumOfProvinces() {
		return lProvinces.size();
	}

	protected int getProvinceID(int i) {
		// i is a position in this civ's list, not a province ID.
		return lProvinces.get(i);
	}

	protected void addProvince(int iProvinceID) {
		lProvinces.add(iProvinceID);
	}

	protected void removeProvince(int iProvinceID) {
		// Integer.valueOf makes this remove(Object), which removes the first entry equal to the
		// ID. A plain int would pick remove(int) and delete by position instead, so
		// removeProvince(3) would drop the fourth entry.
		lProvinces.remove(Integer.valueOf(iProvinceID));
	}

	/** The first province that civ iOwnerCivID owns next to this civ's land, in the order of its provinces and their neighbours; -1 if none. */
	protected int getBorderingProvinceOf(int iOwnerCivID) {
		// The search goes in list order and checks each province's neighbours in their own order,
		// so the result is the first match and not the nearest or best one.
		for (int iProvinceID : lProvinces) {
			Province oProvince = CFG.game.getProvince(iProvinceID);
			for (int j = 0; j < oProvince.getNeighboringProvincesSize(); ++j) {
				if (CFG.game.getProvince(oProvince.getNeighboringProvinces(j)).getCivID() == iOwnerCivID) {
					return oProvince.getNeighboringProvinces(j);
				}
			}
		}
		return -1;
	}

	protected Civilization_Diplomacy_GameData getCivilization_Diplomacy_GameData() {
		return diplomacyGameData;
	}

	protected int getFriendlyCivsSize() {
		return lFriendlyCivs.size();
	}

	protected Civilization_FriendlyCiv getFriendlyCiv(int i) {
		return lFriendlyCivs.get(i);
	}

	protected boolean isAtWar() {
		// The loop starts at 1, so a war with the neutral civ 0 is never counted.
		for (int i = 1; i < CFG.game.getCivsSize(); ++i) {
			if (CFG.game.getCivsAtWar(iCivID, i)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Costs ARMY_COST money per unit; false, and nothing changes, when the money is short: less
	 * than the amount costs, or not even one unit's worth.
	 */
	protected boolean recruitArmy(int iProvinceID, int iAmount) {
		// The cost is computed in long so that a large amount can't overflow int. With money 5,
		// recruiting 3 costs 6 and fails, while recruiting 2 costs 4 and leaves 1.
		long lCost = (long) iAmount * ARMY_COST;
		// The second test also refuses when money is below one unit's cost, even for an amount of
		// 0.
		if (lCost > lMoney || lMoney < ARMY_COST) {
			return false;
		}
		lMoney -= lCost;
		// The units are added to whichever province is given. This method doesn't check who owns
		// it.
		CFG.game.getProvince(iProvinceID).setArmy(CFG.game.getProvince(iProvinceID).getArmy() + iAmount);
		return true;
	}
}
