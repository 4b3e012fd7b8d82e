/*
 * Behaviour profile for anarchist AI civilizations. The constructor sets the personality tuning
 * values. Each call to turnOrders may send a gift to a random friendly civ, may pick a random
 * allowed ideology, and then runs the base turn logic. Both checks are throttled by turn IDs
 * stored in the civ's game data.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

class AI_Style_Anarchism extends AI_Style {

	protected AI_Style_Anarchism() {
		TAG = "ANARCHISM";
		PERSONALITY_MIN_MILITARY_SPENDINGS_DEFAULT = 0.3F;
		PERSONALITY_MIN_MILITARY_SPENDINGS_RANDOM = 5;
		PERSONALITY_MIN_HAPPINESS_DEFAULT = 68;
		PERSONALITY_MIN_HAPPINESS_RANDOM = 17;
		PERSONALITY_FORGIVNESS_DEFAULT = 0.9F;
		PERSONALITY_FORGIVNESS_RANDOM = 40;
		PERSONALITY_MIN_AGGRESION_DEFAULT = 25.0F;
		PERSONALITY_MIN_AGGRESION_RANDOM = 7500;
		PERSONALITY_PLUNDER_MIN = 0;
		PERSONALITY_PLUNDER_RANDOM = 1;
		CHANCE_OF_BETRAY = 50.0F;
		WANT_TO_FIND_ENEMY = 10;
	}

	protected final void sendGiftToFriendlyCiv(final int civID) {
		// Runs only once the stored turn is reached, and every branch pushes that turn forward. A
		// civ at war waits 10 to 24 turns, and one lacking money or budget waits 6 to 13.
		if (Game_Calendar.TURN_ID >= CFG.game.getCiv(civID).civGameData.iSendGift_LastTurnID) {
			if (CFG.game.getCiv(civID).isAtWar()) {
				CFG.game.getCiv(civID).civGameData.iSendGift_LastTurnID = Game_Calendar.TURN_ID + 10
						+ CFG.oR.nextInt(15);
			} else if (CFG.game.getCiv(civID).getMoney() > 0L && CFG.game.getCiv(civID).iBudget > 0) {
				if (CFG.game.getCiv(civID).getFriendlyCivsSize() > 0) {
					final int to = CFG.game.getCiv(civID)
							.getFriendlyCiv(
									CFG.oR.nextInt(CFG.game.getCiv(civID).getFriendlyCivsSize())).iCivID;
					// The gift is 5% to 12.4% of the budget, rounded up, because nextInt(75)
					// yields 0 to 74. For example, a budget of 200 and a roll of 50 give ceil(200
					// * 0.1) = 20.
					DiplomacyManager.sendGift(to, civID, (int) Math.ceil(CFG.game.getCiv(civID).iBudget
							* (0.05f + CFG.oR.nextInt(75) / 1000.0f)));
					CFG.game.getCiv(civID).civGameData.iSendGift_LastTurnID = Game_Calendar.TURN_ID
							+ 5 + CFG.oR.nextInt(8);
				} else {
					// With no friendly civs, the next attempt comes after 10 to 19 turns.
					CFG.game.getCiv(civID).civGameData.iSendGift_LastTurnID = Game_Calendar.TURN_ID
							+ 10 + CFG.oR.nextInt(10);
				}
			} else {
				CFG.game.getCiv(civID).civGameData.iSendGift_LastTurnID = Game_Calendar.TURN_ID + 6
						+ CFG.oR.nextInt(8);
			}
		}
	}

	protected final void shouldChangeTypeOfGoverment(final int civID) {
		if (!CFG.game.getCiv(civID).isAtWar()) {
			boolean immediateChange = false;
			final int myIdeology = CFG.game.getCiv(civID).getIdeologyID();
			// Ideologies with elections wait for the next election turn. Others change only when
			// not in reformation, with support below 60.
			if (CFG.ideologiesManager.getIdeology(myIdeology).ELECTION_PERIOD > 0) {
				if (Game_Calendar.TURN_ID < CFG.game.getCiv(civID).getNextElection()) {
					return;
				}
			} else {
				immediateChange = true;
				if (Game_Calendar.TURN_ID < CFG.game.getCiv(civID).civGameData.iChangeGoverment_SinceTurn
						|| CFG.game.getCiv(civID).getInReformation() > 0
						|| CFG.game.getCiv(civID).getSupportRate() >= 60.0f
						|| CFG.game.getCiv(civID).isAtWar()) {
					return;
				}
			}
			// An already pending change blocks choosing another. The target is drawn uniformly
			// from the indices that canChangeToIdeology marks true.
			if (CFG.game.getCiv(civID).civGameData.changeTypeOfGoverment == null) {
				final List<Boolean> canChange = CFG.ideologiesManager
						.canChangeToIdeology(civID);
				final List<Integer> allowedIdeologies = new ArrayList<>();
				for (int i = 0; i < canChange.size(); ++i) {
					if (canChange.get(i)) {
						allowedIdeologies.add(i);
					}
				}
				if (allowedIdeologies.size() > 0) {
					final Save_Civ_GameData civGameData = CFG.game
							.getCiv(civID).civGameData;
					final Civ_Mission_ChangeTypeOfGoverment mission = new Civ_Mission_ChangeTypeOfGoverment(
							allowedIdeologies.get(CFG.oR.nextInt(allowedIdeologies.size())), civID);
					// The mission is stored, and the flag queued, only for election-based
					// ideologies.
					if (!immediateChange) {
						CFG.unionFlagsToGenerate_Manager.addFlagToLoad(civID);
						civGameData.changeTypeOfGoverment = mission;
					}
				}
			}
		}
	}

	@Override
	protected void turnOrders(final int civID) {
		sendGiftToFriendlyCiv(civID);
		// Gifting runs before the government check, and both run before the base class orders.
		shouldChangeTypeOfGoverment(civID);
		super.turnOrders(civID);
	}

}
