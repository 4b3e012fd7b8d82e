/*
 * Advances the game by one turn and gives orders to every civ that no player controls. Each turn
 * adds one day to the calendar, lets each AI civ act through its style, and then counts down
 * agreements.
 */
package age.of.civilizations2.jakowski.lukasz;

class Game_NextTurnUpdate {

	protected void nextTurn() {
		++Game_Calendar.TURN_ID;
		// The loop starts at 1, so civ id 0 is never given AI orders.
		for (int i = 1; i < CFG.game.getCivsSize(); ++i) {
			if (!isPlayerCiv(i)) {
				CFG.oAI.getAI_Style(CFG.game.getCiv(i).getAI_Style()).turnOrders(i);
			}
		}
		CFG.game.countDownAgreements();
	}

	/**
	 * A linear scan over the players.
	 */
	private boolean isPlayerCiv(int iCivID) {
		for (int i = 0; i < CFG.game.getPlayersSize(); ++i) {
			if (CFG.game.getPlayer(i).getCivID() == iCivID) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The list is rebuilt from scratch. A province is kept only while getRecruitableArmy is above
	 * 0, which needs a population of at least 100 and money of at least one ARMY_COST. For
	 * example, a population of 250 with money below ARMY_COST gives min(2, 0) = 0, so the province
	 * is left out.
	 */
	protected void updateCivRecruitableArmy(int iCivID) {
		Civilization oCiv = CFG.game.getCiv(iCivID);
		oCiv.lProvincesWithMoreRecruitableArmy.clear();
		for (int i = 0; i < oCiv.getNumOfProvinces(); ++i) {
			if (CFG.gameAction.getRecruitableArmy(oCiv.getProvinceID(i), iCivID) > 0) {
				oCiv.lProvincesWithMoreRecruitableArmy.add(oCiv.getProvinceID(i));
			}
		}
	}
}
