package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

class IdeologiesManager {
	private final List<Ideology> lIdeologies = new ArrayList<Ideology>();

	protected void addIdeology(Ideology oIdeology) {
		lIdeologies.add(oIdeology);
	}

	protected Ideology getIdeology(int iIdeologyID) {
		return lIdeologies.get(iIdeologyID);
	}

	protected int getIdeologiesSize() {
		return lIdeologies.size();
	}

	/** Indexed by ideology id: a civ may change to every ideology but its own. */
	protected List<Boolean> canChangeToIdeology(int iCivID) {
		List<Boolean> lCan = new ArrayList<Boolean>();
		for (int i = 0; i < lIdeologies.size(); ++i) {
			lCan.add(i != CFG.game.getCiv(iCivID).getIdeologyID());
		}
		return lCan;
	}
}
