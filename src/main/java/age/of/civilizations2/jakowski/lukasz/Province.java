/*
 * Holds one map province, read from JSON at creation. Its name, position, neighbours and
 * population are fixed; its owner, army, happiness and list of core civs can change. Changing the
 * owner also moves the province between the owners' province lists.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.utils.JsonValue;

import java.util.ArrayList;
import java.util.List;

class Province {
	private final int iProvinceID;
	private final String sName;
	private int iCivID;
	private final int[] iNeighboringProvinces;
	private final int iPosX, iPosY;
	private int iArmy;
	private final int iPopulation;
	/** 0..100 */
	private float fHappiness;
	private final List<Integer> lCores = new ArrayList<Integer>();

	/**
	 * Every key is read without a default, so a missing key in oData makes construction throw.
	 */
	protected Province(int iProvinceID, JsonValue oData) {
		this.iProvinceID = iProvinceID;
		sName = oData.getString("name");
		iCivID = oData.getInt("owner");
		iNeighboringProvinces = oData.get("neighbours").asIntArray();
		iPosX = oData.getInt("x");
		iPosY = oData.getInt("y");
		iArmy = oData.getInt("army");
		iPopulation = oData.getInt("population");
		fHappiness = oData.getFloat("happiness");
	}

	protected String getName() {
		return sName;
	}

	protected int getCivID() {
		return iCivID;
	}

	protected void setCivID(int iCivID) {
		// The province is removed from the old owner before the field changes and added to the new
		// one after, so both civs' lists stay in step with iCivID. Passing the same ID removes the
		// province and adds it back.
		CFG.game.getCiv(this.iCivID).removeProvince(iProvinceID);
		this.iCivID = iCivID;
		CFG.game.getCiv(iCivID).addProvince(iProvinceID);
	}

	protected int getNeighboringProvincesSize() {
		return iNeighboringProvinces.length;
	}

	protected int getNeighboringProvinces(int i) {
		return iNeighboringProvinces[i];
	}

	protected int getPosX() {
		return iPosX;
	}

	protected int getPosY() {
		return iPosY;
	}

	protected int getArmy() {
		return iArmy;
	}

	protected void setArmy(int iArmy) {
		this.iArmy = iArmy;
	}

	protected int getPopulation() {
		return iPopulation;
	}

	protected float getHappiness() {
		return fHappiness;
	}

	protected void setHappiness(float fHappiness) {
		this.fHappiness = fHappiness;
	}

	protected boolean getCore(int iCivID) {
		return lCores.contains(iCivID);
	}

	protected void addCore(int iCivID) {
		// Adding a civ already in the list changes nothing, so each civ appears only once.
		if (!getCore(iCivID)) {
			lCores.add(iCivID);
		}
	}
}
