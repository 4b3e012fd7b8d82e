/*
 * Loads a scenario JSON into the game state in a fixed order: start date, ideologies, civs,
 * provinces, then the pair tables, relations, pacts, wars and players. Civs and provinces get IDs
 * equal to their list positions, and civ 0 is the neutral civ. The pair tables are n × n arrays
 * over civ IDs. The setters keep the symmetric tables equal in both directions, and a relation
 * change also rebuilds both civs' friendly lists. countDownAgreements ages every timed agreement
 * by one turn.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** The game state, loaded from a scenario file. Civ 0 is the neutral civ: neutral provinces have owner 0. */
class Game {
	private final List<Civilization> lCivs = new ArrayList<Civilization>();
	private final List<Player> lPlayers = new ArrayList<Player>();
	private final List<Province> lProvinces = new ArrayList<Province>();
	/**
	 * -1 means no province is active.
	 */
	private int iActiveProvinceID = -1;
	// pair tables indexed [civA][civB]; all symmetric but military access and guarantee
	private final float[][] fRelations;
	private final int[][] iNonAggressionPacts, iDefensivePacts, iMilitaryAccess, iGuaranteeIndependence, iTruces;
	private final boolean[][] bWars;

	protected Game(FileHandle oFile) {
		JsonValue oRoot = new JsonReader().parse(oFile);
		Game_Calendar.START_DATE = LocalDate.parse(oRoot.getString("startDate"));
		// The turn counter is static, so each load resets it to 0.
		Game_Calendar.TURN_ID = 0;
		for (JsonValue o : oRoot.get("ideologies")) {
			CFG.ideologiesManager.addIdeology(new Ideology(o.getString("name"), o.getInt("electionPeriod"), o.getString("tag")));
		}
		for (JsonValue o : oRoot.get("civs")) {
			// The first civ in the file becomes civ 0, the neutral civ.
			lCivs.add(new Civilization(lCivs.size(), o));
		}
		for (JsonValue o : oRoot.get("provinces")) {
			// The province's ID is the list size before it is added. The owner has to be a civ
			// that is already loaded, or getCiv fails.
			lCivs.get(o.getInt("owner")).addProvince(lProvinces.size());
			lProvinces.add(new Province(lProvinces.size(), o));
		}
		// The tables can only be sized once every civ is loaded, which is why relations, pacts and
		// wars are read after this point.
		int n = lCivs.size();
		fRelations = new float[n][n];
		iNonAggressionPacts = new int[n][n];
		iDefensivePacts = new int[n][n];
		iMilitaryAccess = new int[n][n];
		iGuaranteeIndependence = new int[n][n];
		iTruces = new int[n][n];
		bWars = new boolean[n][n];
		for (JsonValue o : oRoot.get("relations")) {
			int[] a = o.asIntArray();
			// Each entry is [civA, civB, value]. Going through the setter clamps the value and
			// fills both friendly lists.
			setCivRelation_OfCivB(a[0], a[1], a[2]);
		}
		for (JsonValue o : oRoot.get("nonAggressionPacts")) {
			int[] a = o.asIntArray();
			setCivNonAggressionPact(a[0], a[1], a[2]);
		}
		for (JsonValue o : oRoot.get("wars")) {
			int[] a = o.asIntArray();
			setCivsAtWar(a[0], a[1], true);
		}
		for (JsonValue o : oRoot.get("players")) {
			// Each player entry is a bare int.
			lPlayers.add(new Player(o.asInt()));
		}
	}

	protected Civilization getCiv(int iCivID) {
		return lCivs.get(iCivID);
	}

	protected int getCivsSize() {
		return lCivs.size();
	}

	protected Player getPlayer(int i) {
		return lPlayers.get(i);
	}

	protected int getPlayersSize() {
		return lPlayers.size();
	}

	protected Province getProvince(int iProvinceID) {
		return lProvinces.get(iProvinceID);
	}

	protected int getProvincesSize() {
		return lProvinces.size();
	}

	protected int getActiveProvinceID() {
		return iActiveProvinceID;
	}

	protected void setActiveProvinceID(int iActiveProvinceID) {
		this.iActiveProvinceID = iActiveProvinceID;
	}

	protected float getCivRelation_OfCivB(int iCivA, int iCivB) {
		return fRelations[iCivA][iCivB];
	}

	/** Clamped to -100..100; both civs' friendly civs follow. */
	protected void setCivRelation_OfCivB(int iCivA, int iCivB, float fValue) {
		// The chained assignment writes both cells with the same clamped value: 130 is stored as
		// 100 and -130 as -100.
		fRelations[iCivA][iCivB] = fRelations[iCivB][iCivA] = Math.max(-100.0f, Math.min(100.0f, fValue));
		updateFriendlyCivs(iCivA);
		updateFriendlyCivs(iCivB);
	}

	private void updateFriendlyCivs(int iCivID) {
		List<Civilization_FriendlyCiv> lFriendly = lCivs.get(iCivID).lFriendlyCivs;
		// The list is rebuilt from scratch. It skips civ 0 and the civ itself, and 50 counts as
		// friendly while 49.9 does not.
		lFriendly.clear();
		for (int i = 1; i < lCivs.size(); ++i) {
			if (i != iCivID && fRelations[iCivID][i] >= Civilization.FRIENDLY_RELATION) {
				lFriendly.add(new Civilization_FriendlyCiv(i));
			}
		}
	}

	protected int getCivNonAggressionPact(int iCivA, int iCivB) {
		return iNonAggressionPacts[iCivA][iCivB];
	}

	protected void setCivNonAggressionPact(int iCivA, int iCivB, int iTurns) {
		iNonAggressionPacts[iCivA][iCivB] = iNonAggressionPacts[iCivB][iCivA] = iTurns;
	}

	protected int getCivDefensivePact(int iCivA, int iCivB) {
		return iDefensivePacts[iCivA][iCivB];
	}

	protected void setCivDefensivePact(int iCivA, int iCivB, int iTurns) {
		iDefensivePacts[iCivA][iCivB] = iDefensivePacts[iCivB][iCivA] = iTurns;
	}

	/** Turns that civA's armies may pass through civB. */
	protected int getCivMilitaryAccess(int iCivA, int iCivB) {
		return iMilitaryAccess[iCivA][iCivB];
	}

	protected void setCivMilitaryAccess(int iCivA, int iCivB, int iTurns) {
		// Only civA's row is written; B's access through A is a separate cell.
		iMilitaryAccess[iCivA][iCivB] = iTurns;
	}

	/** Turns that civA guarantees civB's independence. */
	protected int getCivGuaranteeIndependence(int iCivA, int iCivB) {
		return iGuaranteeIndependence[iCivA][iCivB];
	}

	protected void setCivGuaranteeIndependence(int iCivA, int iCivB, int iTurns) {
		iGuaranteeIndependence[iCivA][iCivB] = iTurns;
	}

	protected int getCivTruce(int iCivA, int iCivB) {
		return iTruces[iCivA][iCivB];
	}

	protected void setCivTruce(int iCivA, int iCivB, int iTurns) {
		iTruces[iCivA][iCivB] = iTruces[iCivB][iCivA] = iTurns;
	}

	protected boolean getCivsAtWar(int iCivA, int iCivB) {
		return bWars[iCivA][iCivB];
	}

	protected void setCivsAtWar(int iCivA, int iCivB, boolean bAtWar) {
		bWars[iCivA][iCivB] = bWars[iCivB][iCivA] = bAtWar;
	}

	/** Every agreement loses a turn; wars last until ended. */
	protected void countDownAgreements() {
		// Only positive counts go down, so an agreement stops at 0. Both cells of a symmetric pact
		// start equal and each loses one, so they stay equal: 3 becomes 2 in both.
		for (int[][] iTable : new int[][][] { iNonAggressionPacts, iDefensivePacts, iMilitaryAccess, iGuaranteeIndependence, iTruces }) {
			for (int[] iRow : iTable) {
				for (int j = 0; j < iRow.length; ++j) {
					if (iRow[j] > 0) {
						--iRow[j];
					}
				}
			}
		}
	}
}
