package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

/**
 * Holds the menus of each view of Menu, draws the active view's menus in order (the last on top)
 * and hands them the pointer: a click on a clickable element plays its sound and calls its menu's
 * actionElement; a drag on a slider moves it and does the same.
 */
class MenuManager {
	protected static final int INGAME_TOP = 0, INGAME_CIV_INFO = 1, INGAME_MESSAGES = 2, INGAME_CURRENT_WARS = 3, INGAME_WAR = 4;
	/** The dialogs' slots, each holding the hidden placeholder until a dialog is opened in it. */
	protected static final int INGAME_ABADON = 5, INGAME_DEFENSIVE_PACT = 6, INGAME_DECLARATION_BY_VASSAL = 7, INGAME_MILITARY_ACCESS_ASK = 8, INGAME_MILITARY_ACCESS_GIVE = 9, INGAME_NON_AGGRESSION_PACT = 10, INGAME_PROCLAIM_INDEPENDENCE = 11, INGAME_SEND_INSULT = 12, INGAME_FESTIVAL = 13, INGAME_RECRUIT = 14, INGAME_COMMERCE = 15, INGAME_ASSIMILATION = 16;
	protected static final int MANAGE_DIPLOMACY_BAR = 0, MANAGE_DIPLOMACY_RELATIONS = 1, MANAGE_DIPLOMACY_PACTS = 2;

	private final EnumMap<Menu, List<SliderMenu>> lMenus = new EnumMap<Menu, List<SliderMenu>>(Menu.class);
	private Menu eActiveMenu = Menu.eINGAME;
	private SliderMenu oHoveredMenu = null, oPressedMenu = null;
	private int iHoveredElementID = -1, iPressedElementID = -1;
	/** The hovered element's hover, built when the pointer comes to rest on it or after a click. */
	private MenuElement_Hover_v2 oHover = null;

	protected void initInGame() {
		List<SliderMenu> lInGame = new ArrayList<SliderMenu>();
		lInGame.add(new Menu_InGame_Top());
		lInGame.add(new Menu_InGame_CivInfo());
		lInGame.add(new Menu_InGame_Messages());
		lInGame.add(new Menu_InGame_CurrentWars(false));
		lInGame.add(new Menu_InGame_War(0, 0, false));
		lInGame.add(new Menu_InGame_Abadon());
		lInGame.add(new Menu_InGame_DefensivePact());
		lInGame.add(new Menu_InGame_Message_DeclarationOfIndependence_ByVassal());
		lInGame.add(new Menu_InGame_MilitaryAccess_Ask());
		lInGame.add(new Menu_InGame_MilitaryAccess_Give());
		lInGame.add(new Menu_InGame_NonAggressionPact());
		lInGame.add(new Menu_InGame_ProclaimIndependence());
		lInGame.add(new Menu_InGame_SendInsult());
		for (int i = INGAME_FESTIVAL; i <= INGAME_ASSIMILATION; i++) {
			lInGame.add(null);
		}
		lMenus.put(Menu.eINGAME, lInGame);
		eActiveMenu = Menu.eINGAME;
	}

	protected Menu getActiveMenu() {
		return eActiveMenu;
	}

	protected void setActiveMenu(Menu eMenu) {
		eActiveMenu = eMenu;
		oHoveredMenu = oPressedMenu = null;
		oHover = null;
	}

	protected SliderMenu getMenu(Menu eMenu, int iMenuID) {
		return lMenus.get(eMenu).get(iMenuID);
	}

	private void setMenu(Menu eMenu, int iMenuID, SliderMenu oMenu) {
		lMenus.get(eMenu).set(iMenuID, oMenu);
	}

	/** Opens a dialog in its slot; the other dialogs close. */
	protected void openInGame_Dialog(int iMenuID, SliderMenu oMenu) {
		for (int i = INGAME_ABADON; i <= INGAME_ASSIMILATION; i++) {
			if (getMenu(Menu.eINGAME, i) != null && getMenu(Menu.eINGAME, i).getVisible()) {
				getMenu(Menu.eINGAME, i).setVisible(false);
			}
		}
		setMenu(Menu.eINGAME, iMenuID, oMenu);
	}

	protected void updateInGame_TOP_All(int iCivID) {
		setMenu(Menu.eINGAME, INGAME_TOP, new Menu_InGame_Top());
	}

	protected void rebuildInGame_CivInfo() {
		setMenu(Menu.eINGAME, INGAME_CIV_INFO, new Menu_InGame_CivInfo());
	}

	/** The messages list, and the civ info panel beside it, whose labels follow what a Confirm changed. */
	protected void rebuildInGame_Messages() {
		setMenu(Menu.eINGAME, INGAME_MESSAGES, new Menu_InGame_Messages());
		rebuildInGame_CivInfo();
	}

	protected void setVisible_Menu_InGame_CurrentWars(boolean bVisible) {
		setMenu(Menu.eINGAME, INGAME_CURRENT_WARS, new Menu_InGame_CurrentWars(bVisible));
	}

	protected void rebuildMenu_InGame_War(int iCivA, int iCivB) {
		setMenu(Menu.eINGAME, INGAME_WAR, new Menu_InGame_War(iCivA, iCivB, true));
	}

	/** Opens the diplomacy editor for the civ, showing its relations list. */
	protected void openManageDiplomacy(int iCivID) {
		CFG.MANAGE_DIPLOMACY_CUSTOMIZE_RELATIONS_CIV_ID2 = iCivID;
		CFG.MANAGE_DIPLOMACY_CUSTOMIZE_ALLIANCE_ID = iCivID;
		List<SliderMenu> lManage = new ArrayList<SliderMenu>();
		lManage.add(new Menu_ManageDiplomacy());
		lManage.add(new Menu_ManageDiplomacy_Relations());
		lManage.add(new Menu_ManageDiplomacy_Pacts_List());
		lManage.get(MANAGE_DIPLOMACY_RELATIONS).setVisible(true);
		lMenus.put(Menu.eMANAGE_DIPLOMACY, lManage);
		setActiveMenu(Menu.eMANAGE_DIPLOMACY);
	}

	/** Shows one list of the diplomacy editor and hides the other. */
	protected void setVisible_ManageDiplomacy_List(int iMenuID) {
		getMenu(Menu.eMANAGE_DIPLOMACY, MANAGE_DIPLOMACY_RELATIONS).setVisible(iMenuID == MANAGE_DIPLOMACY_RELATIONS);
		getMenu(Menu.eMANAGE_DIPLOMACY, MANAGE_DIPLOMACY_PACTS).setVisible(iMenuID == MANAGE_DIPLOMACY_PACTS);
	}

	/** The bar and the relations list for the civ chosen in the list. */
	protected void rebuildManageDiplomacy_Relations() {
		setMenu(Menu.eMANAGE_DIPLOMACY, MANAGE_DIPLOMACY_BAR, new Menu_ManageDiplomacy());
		setMenu(Menu.eMANAGE_DIPLOMACY, MANAGE_DIPLOMACY_RELATIONS, new Menu_ManageDiplomacy_Relations());
		getMenu(Menu.eMANAGE_DIPLOMACY, MANAGE_DIPLOMACY_RELATIONS).setVisible(true);
	}

	protected void rebuildManageDiplomacy_Pacts_List() {
		boolean bVisible = getMenu(Menu.eMANAGE_DIPLOMACY, MANAGE_DIPLOMACY_PACTS).getVisible();
		setMenu(Menu.eMANAGE_DIPLOMACY, MANAGE_DIPLOMACY_PACTS, new Menu_ManageDiplomacy_Pacts_List());
		getMenu(Menu.eMANAGE_DIPLOMACY, MANAGE_DIPLOMACY_PACTS).setVisible(bVisible);
	}

	/** The topmost visible menu of the active view under the point, or null. */
	private SliderMenu getMenuAt(int iX, int iY) {
		List<SliderMenu> lActive = lMenus.get(eActiveMenu);
		for (int i = lActive.size() - 1; i >= 0; i--) {
			if (lActive.get(i) != null && lActive.get(i).getVisible() && lActive.get(i).isOver(iX, iY)) {
				return lActive.get(i);
			}
		}
		return null;
	}

	/** A click on the element as the player makes it: nothing happens unless it is clickable. */
	protected void clickElement(SliderMenu oMenu, int iElementID) {
		MenuElement oElement = oMenu.getMenuElement(iElementID);
		if (oElement.getVisible() && oElement.getClickable()) {
			SoundsManager.playSound(oElement.getSFX());
			oMenu.actionElement(iElementID);
		}
	}

	/** Returns false when no menu lies under the point, so the map takes the click. */
	protected boolean touchDown(int iX, int iY) {
		oPressedMenu = getMenuAt(iX, iY);
		iPressedElementID = oPressedMenu == null ? -1 : oPressedMenu.getElementAt(iX, iY);
		if (iPressedElementID >= 0) {
			touchDragged(iX, iY);
			if (!(oPressedMenu.getMenuElement(iPressedElementID) instanceof Slider)) {
				clickElement(oPressedMenu, iPressedElementID);
			}
		}
		return oPressedMenu != null;
	}

	/** Moves a pressed slider to the pointer and lets its menu act on the new value. */
	protected void touchDragged(int iX, int iY) {
		if (iPressedElementID >= 0 && iPressedElementID < oPressedMenu.getMenuElementsSize() && oPressedMenu.getMenuElement(iPressedElementID) instanceof Slider) {
			Slider oSlider = (Slider) oPressedMenu.getMenuElement(iPressedElementID);
			oSlider.setCurrent_ByPosX(iX - oPressedMenu.getPosX() - oSlider.getPosX());
			clickElement(oPressedMenu, iPressedElementID);
		}
	}

	protected void touchUp() {
		oPressedMenu = null;
		iPressedElementID = -1;
	}

	protected void mouseMoved(int iX, int iY) {
		oHoveredMenu = getMenuAt(iX, iY);
		iHoveredElementID = oHoveredMenu == null ? -1 : oHoveredMenu.getElementAt(iX, iY);
		oHover = iHoveredElementID < 0 ? null : oHoveredMenu.getMenuElement(iHoveredElementID).getMenuElementHover();
	}

	protected void scrolled(float fAmountY) {
		if (oHoveredMenu != null) {
			oHoveredMenu.scrollMenu((int) (fAmountY * CFG.BUTTON_HEIGHT));
		}
	}

	protected int getHoveredElementID() {
		return iHoveredElementID;
	}

	/** Draws the active view's visible menus and, beside the pointer, the hovered element's hover. */
	protected void draw(SpriteBatch sb, int iPointerX, int iPointerY) {
		for (SliderMenu oMenu : lMenus.get(eActiveMenu)) {
			if (oMenu != null && oMenu.getVisible()) {
				oMenu.drawBackground(sb);
				oMenu.draw(sb, 0, 0, oMenu == oHoveredMenu);
				oMenu.drawScrollPos(sb, 0, 0, oMenu == oHoveredMenu);
			}
		}
		if (oHover != null && oHoveredMenu.getVisible()) {
			oHover.draw(sb, iPointerX + CFG.PADDING * 3, iPointerY + CFG.PADDING * 3);
		}
	}
}
