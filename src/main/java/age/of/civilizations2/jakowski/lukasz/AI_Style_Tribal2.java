/*
 * Tribal AI personality that sets its own personality tuning values and runs its own turn logic.
 * It schedules occasional gifts to a random friendly civ, paid from a share of the budget. It may
 * queue a change to a random allowed ideology. Each turn, the government check runs first, then
 * the pre-civilization expansion step, then the base turn orders.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

class AI_Style_Tribal2 extends AI_Style {
	protected AI_Style_Tribal2() {
		TAG = "TRIBAL";
		PERSONALITY_MIN_MILITARY_SPENDINGS_DEFAULT = 0.02F;
		PERSONALITY_MIN_MILITARY_SPENDINGS_RANDOM = 9;
		PERSONALITY_MIN_HAPPINESS_DEFAULT = 80;
		PERSONALITY_MIN_HAPPINESS_RANDOM = 18;
		PERSONALITY_FORGIVNESS_DEFAULT = 0.5F;
		PERSONALITY_FORGIVNESS_RANDOM = 20;
	}
	
	protected final void sendGiftToFriendlyCiv(int iCivID) {
		// Gifts are gated by a per-civ turn stamp, and every branch below moves it forward, so the
		// check stays false until that turn.
		if (Game_Calendar.TURN_ID >= CFG.game.getCiv(iCivID).civGameData.iSendGift_LastTurnID) {
			if (CFG.game.getCiv(iCivID).isAtWar()) {
				// At war, the gift is postponed by 10 to 24 turns, because nextInt(15) yields 0 to
				// 14.
				CFG.game.getCiv(iCivID).civGameData.iSendGift_LastTurnID = Game_Calendar.TURN_ID + 10 +CFG.oR.nextInt(15);
			}
			else	if (CFG.game.getCiv(iCivID).getMoney() > 0 && CFG.game.getCiv(iCivID).iBudget > 0) {
				if (CFG.game.getCiv(iCivID).getFriendlyCivsSize() > 0) {
					// The gift is the budget times 5% plus 0 to 7.4%. For example, a budget of
					// 1000 with a draw of 30 gives ceil(1000 * 0.08) = 80.
					DiplomacyManager.sendGift(CFG.game.getCiv(iCivID).getFriendlyCiv(CFG.oR.nextInt(CFG.game.getCiv(iCivID).getFriendlyCivsSize())).iCivID, iCivID, (int)Math.ceil(CFG.game.getCiv(iCivID).iBudget * (50.0F/1000F + CFG.oR.nextInt(75)/1000.0F)));
					// After a gift, the next one waits 5 to 12 turns.
					CFG.game.getCiv(iCivID).civGameData.iSendGift_LastTurnID = Game_Calendar.TURN_ID + 5 +CFG.oR.nextInt(8);
				}
				else {
					CFG.game.getCiv(iCivID).civGameData.iSendGift_LastTurnID = Game_Calendar.TURN_ID + 10 +CFG.oR.nextInt(10);
				}
			}
			else CFG.game.getCiv(iCivID).civGameData.iSendGift_LastTurnID = Game_Calendar.TURN_ID + 6 +CFG.oR.nextInt(8);
		}
	}
	
	
	protected final void shouldChangeTypeOfGoverment(int iCivID) {
		if (!CFG.game.getCiv(iCivID).isAtWar()) {
			boolean bImmediateChange = false;
			int iGovermentType = CFG.game.getCiv(iCivID).getIdeologyID();
			if (CFG.ideologiesManager.getIdeology(iGovermentType).ELECTION_PERIOD > 0) {
				// For ideologies with elections, nothing happens before the next election turn.
				if (Game_Calendar.TURN_ID < CFG.game.getCiv(iCivID).getNextElection()) {
					return;
				}
			}
			else {
				// Without elections, a change also needs the cooldown passed, no reformation under
				// way, and support below 60.
				bImmediateChange = true;
				if (Game_Calendar.TURN_ID < CFG.game.getCiv(iCivID).civGameData.iChangeGoverment_SinceTurn) {
					return;
				}
				if (CFG.game.getCiv(iCivID).getInReformation() > 0) {
					return;
				}
				if (CFG.game.getCiv(iCivID).getSupportRate() >= 60) {
					return;
				}
				if (CFG.game.getCiv(iCivID).isAtWar()) {
					return;
				}
			}
			if (CFG.game.getCiv(iCivID).civGameData.changeTypeOfGoverment == null) {
				List<Boolean> changeToGovermentType = CFG.ideologiesManager.canChangeToIdeology(iCivID);
				List<Integer> allowedGovermentTypesToChange = new ArrayList<Integer>();
				// Keeps the indices of the ideologies that canChangeToIdeology flags as true.
				for (int index=0; index < changeToGovermentType.size(); index++) {
					if (changeToGovermentType.get(index)) {
						allowedGovermentTypesToChange.add(index);
					}
				}
				if (allowedGovermentTypesToChange.size() > 0) {
					Save_Civ_GameData saveCivData = CFG.game.getCiv(iCivID).civGameData;
					// One allowed ideology is chosen uniformly at random.
					Civ_Mission_ChangeTypeOfGoverment changeToGov = new Civ_Mission_ChangeTypeOfGoverment(allowedGovermentTypesToChange.get(CFG.oR.nextInt(allowedGovermentTypesToChange.size())), iCivID);
					// only ideologies with elections get the mission assigned here
					if (!bImmediateChange) {
						CFG.unionFlagsToGenerate_Manager.addFlagToLoad(iCivID);
						saveCivData.changeTypeOfGoverment = changeToGov;
					}
				}
			}
		}
	}
	
	
	
	@Override
	protected void turnOrders(int iCivID) {
		shouldChangeTypeOfGoverment(iCivID);
		super.tryToExpandBeforeCivilize(iCivID);
		super.turnOrders(iCivID);
	}

}
