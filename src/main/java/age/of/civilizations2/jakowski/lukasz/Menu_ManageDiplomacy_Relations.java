/*
 * Shows one row for each other civilization, optionally limited to names starting with
 * CFG.chosen_AlphabetCharachter. Each row is a flag button, a minus button, a relation slider from
 * -100 to 100 and a plus button. lCivIDs records each row's civ in build order, and actionElement
 * uses _id/4 to find that civ and _id%4 to tell which of the four elements was used. Every change
 * is written at once through CFG.game.setCivRelation_OfCivB.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

//----------------------------------------------------------------------------------------
/** Manage diplomacy menu - relations with other civilizations
 * */
class Menu_ManageDiplomacy_Relations extends SliderMenu
{
	/**
	 * Civ id per row, in the same order as the groups of four menu elements.
	 */
	protected List<Integer> lCivIDs;
	
	/**
	 * A flag click stores that civ in CFG.MANAGE_DIPLOMACY_CUSTOMIZE_RELATIONS_CIV_ID2 and
	 * rebuilds the list with its relations. E.g. _id 7 is the plus button of row 1: it raises the
	 * slider at _id 6 by one and writes that slider's value for lCivIDs.get(1).
	 */
	@Override
	protected final void actionElement(final int _id)
	{
		// each civ row has four elements: flag, "-", slider, "+"
		if (_id%4==0)
		{
			CFG.MANAGE_DIPLOMACY_CUSTOMIZE_RELATIONS_CIV_ID2 = lCivIDs.get(_id/4);
			CFG.menuManager.rebuildManageDiplomacy_Relations();
		}
		else
		if (_id%4==1)
		{
			// The value written is read back from the slider after setCurrent, so whatever value
			// the slider keeps is the one that reaches the game.
			getMenuElement(_id+1).setCurrent(getMenuElement(_id+1).getCurrent()-1);
			CFG.game.setCivRelation_OfCivB(CFG.MANAGE_DIPLOMACY_CUSTOMIZE_RELATIONS_CIV_ID2, lCivIDs.get(_id/4), getMenuElement(_id+1).getCurrent());
		}
		else
		if (_id%4==2)
		{
			CFG.game.setCivRelation_OfCivB(CFG.MANAGE_DIPLOMACY_CUSTOMIZE_RELATIONS_CIV_ID2, lCivIDs.get(_id/4), getMenuElement(_id).getCurrent());
		}
		else
		if (_id%4==3)
		{
			getMenuElement(_id-1).setCurrent(getMenuElement(_id-1).getCurrent()+1);			
			CFG.game.setCivRelation_OfCivB(CFG.MANAGE_DIPLOMACY_CUSTOMIZE_RELATIONS_CIV_ID2, lCivIDs.get(_id/4), getMenuElement(_id-1).getCurrent());
		} 
	}
	
	protected Menu_ManageDiplomacy_Relations()
	{
		final List<MenuElement> lMenuElements = new ArrayList<MenuElement>();
		lCivIDs = new ArrayList<Integer>();
		
		int nID_Current = 0;		
		
		for (int i=1; i<CFG.game.getCivsSize(); i++)
		{
			// The selected civ gets no row for itself.
			if (i==CFG.MANAGE_DIPLOMACY_CUSTOMIZE_RELATIONS_CIV_ID2)
				continue;
			
			// A null letter shows all civs; otherwise only civs whose name starts with that
			// character get a row.
			if (CFG.chosen_AlphabetCharachter==null || CFG.chosen_AlphabetCharachter.charAt(0) == CFG.game.getCiv(i).getCivName().charAt(0))
			{
				lMenuElements.add(new Button_Flag(i,0,CFG.PADDING*(nID_Current+1)+CFG.BUTTON_HEIGHT*nID_Current,CFG.CIV_FLAG_WIDTH+(int)(CFG.CIV_COLOR_WIDTH*CFG.GUI_SCALE)+CFG.PADDING*4,CFG.BUTTON_HEIGHT,Button_Flag.ButtonFlagType.FLAG_COLOR));
				
				lMenuElements.add(new Button_Menu_Classic("-",-1,CFG.PADDING*4+CFG.CIV_FLAG_WIDTH+(int)(CFG.CIV_COLOR_WIDTH*CFG.GUI_SCALE),CFG.PADDING*(nID_Current+1)+CFG.BUTTON_HEIGHT*nID_Current,CFG.BUTTON_WIDTH*3/4,CFG.BUTTON_HEIGHT,true));
				// The slider fills the width left between the flag, minus and plus buttons. It is
				// inset by PADDING vertically and starts at the current relation.
				lMenuElements.add(new Slider_Relations(CFG.PADDING*4+CFG.BUTTON_WIDTH*3/4+CFG.CIV_FLAG_WIDTH+(int)(CFG.CIV_COLOR_WIDTH*CFG.GUI_SCALE),CFG.PADDING*(nID_Current+1)+CFG.BUTTON_HEIGHT*nID_Current+CFG.PADDING,CFG.GAME_WIDTH-CFG.BUTTON_WIDTH*3/4*2-(CFG.CIV_FLAG_WIDTH+(int)(CFG.CIV_COLOR_WIDTH*CFG.GUI_SCALE)+CFG.PADDING*4),CFG.BUTTON_HEIGHT-CFG.PADDING*2,-100,100,(int)CFG.game.getCivRelation_OfCivB(CFG.MANAGE_DIPLOMACY_CUSTOMIZE_RELATIONS_CIV_ID2, i)));
				lMenuElements.add(new Button_Menu_Classic("+",-1,CFG.GAME_WIDTH-CFG.BUTTON_WIDTH*3/4,CFG.PADDING*(nID_Current+1)+CFG.BUTTON_HEIGHT*nID_Current,CFG.BUTTON_WIDTH*3/4,CFG.BUTTON_HEIGHT,true));

				lCivIDs.add(i);
				nID_Current++;
			}
		}
		
		// The menu has no title and spans the full screen width below the top area.
		initMenu(null,0,CFG.BUTTON_HEIGHT+CFG.BUTTON_HEIGHT*3/4+CFG.PADDING,CFG.GAME_WIDTH,CFG.GAME_HEIGHT-CFG.BUTTON_HEIGHT*3/4-CFG.BUTTON_HEIGHT*2-CFG.PADDING*3,lMenuElements,false,false);
		
		updateLanguage();
	}
	
	@Override
	protected void updateLanguage()
	{
	}
}
//----------------------------------------------------------------------------------------
