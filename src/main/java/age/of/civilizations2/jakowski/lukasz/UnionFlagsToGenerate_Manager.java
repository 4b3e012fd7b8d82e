package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for flag generation, which is not rebuilt: the civs queued here get a new blank flag
 * in their colour on the next frame.
 */
class UnionFlagsToGenerate_Manager {
	private final List<Integer> lFlagsToLoad = new ArrayList<Integer>();

	protected void addFlagToLoad(int iCivID) {
		lFlagsToLoad.add(iCivID);
	}

	protected void update() {
		for (int iCivID : lFlagsToLoad) {
			CFG.game.getCiv(iCivID).setFlag(ImageManager.createFlag(CFG.game.getCiv(iCivID).getColor()));
		}
		lFlagsToLoad.clear();
	}
}
