/*
 * Keeps a civ's diplomacy messages in arrival order in a list. Removing one shifts the later ones
 * down, which is why turnOrders always takes index 0.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

class Civilization_Diplomacy_MessageBox {
	private final List<Civilization_Diplomacy_Message> lMessages = new ArrayList<Civilization_Diplomacy_Message>();

	protected int getMessagesSize() {
		return lMessages.size();
	}

	protected Civilization_Diplomacy_Message getMessage(int iMessageID) {
		return lMessages.get(iMessageID);
	}

	protected void addMessage(Civilization_Diplomacy_Message oMessage) {
		lMessages.add(oMessage);
	}

	protected void removeMessage(int iMessageID) {
		lMessages.remove(iMessageID);
	}
}
