/*
 * Runs the base AI for one civ. turnOrders is the per-turn step: it applies a pending government
 * change, answers every message in the civ's inbox by how the civ stands with each sender, and
 * lets a vassal on bad terms break from its lord. The other two methods take neutral land next to
 * the civ and add the civ's cores on its own provinces. The personality fields are only declared
 * here, and no method in this class reads them.
 */
package age.of.civilizations2.jakowski.lukasz;

/** The base AI style; its personality fields are set by the subclasses' constructors. */
class AI_Style {
	protected String TAG = "DEFAULT";
	protected float PERSONALITY_MIN_MILITARY_SPENDINGS_DEFAULT;
	protected int PERSONALITY_MIN_MILITARY_SPENDINGS_RANDOM;
	protected int PERSONALITY_MIN_HAPPINESS_DEFAULT;
	protected int PERSONALITY_MIN_HAPPINESS_RANDOM;
	protected float PERSONALITY_FORGIVNESS_DEFAULT;
	protected int PERSONALITY_FORGIVNESS_RANDOM;
	protected float PERSONALITY_MIN_AGGRESION_DEFAULT;
	protected int PERSONALITY_MIN_AGGRESION_RANDOM;
	protected int PERSONALITY_PLUNDER_MIN;
	protected int PERSONALITY_PLUNDER_RANDOM;
	protected float CHANCE_OF_BETRAY;
	protected int WANT_TO_FIND_ENEMY;

	protected AI_Style() {
	}

	protected void turnOrders(int iCivID) {
		Civilization oCiv = CFG.game.getCiv(iCivID);
		Civ_Mission_ChangeTypeOfGoverment oMission = oCiv.civGameData.changeTypeOfGoverment;
		if (oMission != null) {
			// The mission is cleared right after it is applied, so each planned change happens
			// only once. The next election is the current turn plus the new ideology's period:
			// turn 12 with a period of 4 gives 16.
			oCiv.setIdeologyID(oMission.iToIdeologyID);
			oCiv.setNextElection(Game_Calendar.TURN_ID + CFG.ideologiesManager.getIdeology(oMission.iToIdeologyID).ELECTION_PERIOD);
			oCiv.civGameData.changeTypeOfGoverment = null;
		}
		// answer every message: accept when on non-negative terms with the sender
		Civilization_Diplomacy_MessageBox oBox = oCiv.getCivilization_Diplomacy_GameData().messageBox;
		// Each pass reads index 0 and then removes it, so the box empties oldest first. A relation
		// of exactly 0 still accepts, and -1 declines.
		while (oBox.getMessagesSize() > 0) {
			if (CFG.game.getCivRelation_OfCivB(iCivID, oBox.getMessage(0).getFromCivID()) >= 0) {
				oBox.getMessage(0).onAccept(iCivID);
			} else {
				oBox.getMessage(0).onDecline(iCivID);
			}
			oBox.removeMessage(0);
		}
		// a vassal on bad terms with its lord declares independence
		int iLordID = oCiv.getPuppetOfCivID();
		// A civ whose lord is itself is independent. The old lord's ID is read before the civ sets
		// itself free, so the declaration reaches that lord, whose answer means war on accept or a
		// truce on decline.
		if (iLordID != iCivID && CFG.game.getCivRelation_OfCivB(iCivID, iLordID) < 0) {
			oCiv.setPuppetOfCivID(iCivID);
			CFG.game.getCiv(iLordID).getCivilization_Diplomacy_GameData().messageBox.addMessage(new Civilization_Diplomacy_Message(Civilization_Diplomacy_Message.TYPE_DECLARATION_OF_INDEPENDENCE, iCivID, 0));
		}
	}

	/** Takes one neutral province bordering the civ: the first that Civilization.getBorderingProvinceOf finds. */
	protected void tryToExpandBeforeCivilize(int iCivID) {
		// Owner 0 is the neutral civ. The call returns -1 when no neutral province borders the
		// civ.
		int iProvinceID = CFG.game.getCiv(iCivID).getBorderingProvinceOf(0);
		if (iProvinceID >= 0) {
			CFG.game.getProvince(iProvinceID).setCivID(iCivID);
		}
	}

	protected void assimilateProvincesPlayer(int iCivID) {
		for (int i = 0; i < CFG.game.getCiv(iCivID).getNumOfProvinces(); ++i) {
			CFG.game.getProvince(CFG.game.getCiv(iCivID).getProvinceID(i)).addCore(iCivID);
		}
	}
}
