/*
 * Lists every civilization that has a non-aggression pact with the civilization in
 * CFG.MANAGE_DIPLOMACY_CUSTOMIZE_ALLIANCE_ID, one row per pact with a value slider and a remove
 * button. The constructor and updateNonAggressionPact scan civs in the same order with the same
 * filter, so a row index maps back to its civ without storing ids, as long as the pacts have not
 * changed since the list was built. Slider moves write the new value straight into CFG.game.
 * Removing a pact writes zero and asks the menu manager to rebuild the list, because the set of
 * rows then changes.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

//----------------------------------------------------------------------------------------
/** Manage diplomacy menu - list of non-aggression pacts of the selected civilization
 * */
class Menu_ManageDiplomacy_Pacts_List extends SliderMenu
{
	/**
	 * Finds the _id-th civ, counting from 0, that has a pact with the selected civ and sets that
	 * pact to _pact; e.g. with pacts held by civs 3, 7 and 9, _id 1 reaches civ 7. Nothing changes
	 * when no civ is selected or _id is past the last match.
	 */
	private final void updateNonAggressionPact(final int _id,final int _pact)
	{
		if (CFG.MANAGE_DIPLOMACY_CUSTOMIZE_ALLIANCE_ID>0)
		{
			int nID_Current = 0;
			
			for (int i=1; i<CFG.game.getCivsSize(); i++)
			{
				// Same filter as the constructor: skip the selected civ itself and any civ whose
				// pact value is not positive, so the counter lines up with the rows.
				if (i!=CFG.MANAGE_DIPLOMACY_CUSTOMIZE_ALLIANCE_ID && CFG.game.getCivNonAggressionPact(i,CFG.MANAGE_DIPLOMACY_CUSTOMIZE_ALLIANCE_ID)>0)
				{
					if (nID_Current==_id)
					{
						CFG.game.setCivNonAggressionPact(i,CFG.MANAGE_DIPLOMACY_CUSTOMIZE_ALLIANCE_ID,_pact);
						break;
					}
					nID_Current++;
				}
			}
		}
	}
	
	/**
	 * Elements come in slider/button pairs, so _id/2 is the row: _id 4 is the slider of row 2 and
	 * _id 5 is its remove button.
	 */
	@Override
	protected void actionElement(int _id)
	{
		// each pact is a pair of elements: slider (even) and remove button (odd)
		if (_id%2==0)
		{
			updateNonAggressionPact(_id/2, getMenuElement(_id).getCurrent());
		}
		else
		if (_id%2==1)
		{
			// A value of 0 drops the civ out of the positive-pact filter, so the list is rebuilt;
			// otherwise the removed row would stay visible and later rows would keep stale
			// indices.
			updateNonAggressionPact(_id/2, 0);
			CFG.menuManager.rebuildManageDiplomacy_Pacts_List();
		}	
	}
	
	@Override
	protected void draw(SpriteBatch _sb,int _x,int _y,boolean _active )
	{
		// The top edge is drawn before the elements and the bands after super.draw frame the
		// bottom edge. The batch colour is reset to white at the end for later drawing.
		ImageManager.getImage(Images.new_game_top_edge_line).draw2(_sb, getPosX()+_x, getPosY()+_y-ImageManager.getImage(Images.new_game_top_edge_line).getHeight(), getWidth()+2,getHeight(),true,true);
		super.draw(_sb, _x, _y, _active);
		_sb.setColor(CFG.COLOR_CREATE_NEW_GAME_BOX_PLAYERS);
		ImageManager.getImage(Images.pix255_255_255).draw(_sb,getPosX()+_x,getPosY()-ImageManager.getImage(Images.pix255_255_255).getHeight()+getHeight(),getWidth());		
		_sb.setColor(new Color(CFG.COLOR_FLAG_FRAME.r , CFG.COLOR_FLAG_FRAME.g , CFG.COLOR_FLAG_FRAME.b, 0.4f));
		ImageManager.getImage(Images.line_32_off1).draw(_sb,getPosX()+_x,getPosY()-ImageManager.getImage(Images.pix255_255_255).getHeight()-ImageManager.getImage(Images.line_32_off1).getHeight()+getHeight(),getWidth(),1);
		_sb.setColor(new Color(0.f,0.f,0.f,0.5f));
		ImageManager.getImage(Images.pix255_255_255).draw(_sb,getPosX()+_x,getPosY()+getHeight(),getWidth()+2);		
		_sb.setColor(Color.WHITE);
	}
	
	@Override
	protected void drawScrollPos(SpriteBatch _sb,int _x,int _y,boolean _active)
	{
		if (_active)
			super.drawScrollPos(_sb,_x,_y,_active);
	}
	
	protected Menu_ManageDiplomacy_Pacts_List()
	{
		// The menu is a quarter wider than the civ info menu, using integer division; e.g. 400
		// gives 500.
		final int nWidth = CFG.CIV_INFO_MENU_WIDTH + CFG.CIV_INFO_MENU_WIDTH/4;
		
		final List<MenuElement> lMenuElements = new ArrayList<MenuElement>();
		
		int nPacts = 0;

		if (CFG.MANAGE_DIPLOMACY_CUSTOMIZE_ALLIANCE_ID>0)
		{
			for (int i=1; i<CFG.game.getCivsSize(); i++)
			{
				if (i!=CFG.MANAGE_DIPLOMACY_CUSTOMIZE_ALLIANCE_ID && CFG.game.getCivNonAggressionPact(i,CFG.MANAGE_DIPLOMACY_CUSTOMIZE_ALLIANCE_ID)>0)
				{
					// The slider spans 1 to 256 and starts at the current pact value. It sits one
					// PADDING lower and is 2*PADDING shorter than the row, which insets it
					// vertically. The row top is PADDING*(1+n)+BUTTON_HEIGHT*n; e.g. with PADDING
					// 5 and BUTTON_HEIGHT 40, row n 1 starts at 50.
					lMenuElements.add(new Slider_Pact(i,CFG.MANAGE_DIPLOMACY_CUSTOMIZE_ALLIANCE_ID,CFG.PADDING,CFG.PADDING*(1+nPacts)+CFG.BUTTON_HEIGHT*nPacts+CFG.PADDING,nWidth-CFG.BUTTON_HEIGHT*3/4-CFG.PADDING*2,CFG.BUTTON_HEIGHT-CFG.PADDING*2,1,256,CFG.game.getCivNonAggressionPact(i,CFG.MANAGE_DIPLOMACY_CUSTOMIZE_ALLIANCE_ID)));
					// The remove button is three quarters of a row height wide and sits PADDING in
					// from the right side, directly after the slider.
					lMenuElements.add(new Button_Menu_Remove(nWidth-CFG.BUTTON_HEIGHT*3/4-CFG.PADDING,CFG.PADDING*(1+nPacts)+CFG.BUTTON_HEIGHT*(nPacts),CFG.BUTTON_HEIGHT*3/4,CFG.BUTTON_HEIGHT,true)
					{
						@Override
						protected void buildElementHover()
						{
							final List<MenuElement_Hover_v2_Element2> hv2_elements = new ArrayList<MenuElement_Hover_v2_Element2>();
							final List<MenuElement_Hover_v2_Element_Type> m_List_ElementType = new ArrayList<MenuElement_Hover_v2_Element_Type>();

							m_List_ElementType.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Delete"),CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
							hv2_elements.add(new MenuElement_Hover_v2_Element2(m_List_ElementType));
							m_List_ElementType.clear();
			
							menuElementHover = new MenuElement_Hover_v2(hv2_elements);
						}
					});
					nPacts++;
				}
			}
		}
		
		// Each row adds two elements, so lMenuElements.size()/2 is the row count. Height is rows
		// times (PADDING+BUTTON_HEIGHT) plus one PADDING, capped to the screen space below the
		// menu's top offset; e.g. 3 pacts with 5 and 40 give 140.
		initMenu(new SliderMenuTitle(null,CFG.BUTTON_HEIGHT*3/4,false,false)
		{
			@Override
			protected void draw(SpriteBatch _sb,int _x,int _posX,int _posY,int _width,boolean _marked)
			{
				ImageManager.getImage(Images.new_game_top_edge_title).draw2(_sb, Menu_ManageDiplomacy_Pacts_List.this.getPosX()+_x, Menu_ManageDiplomacy_Pacts_List.this.getPosY()-ImageManager.getImage(Images.new_game_top_edge_title).getHeight()-getHeight(), Menu_ManageDiplomacy_Pacts_List.this.getWidth()+2,getHeight(),true,false);
				_sb.setColor(new Color(0.011f,0.014f,0.019f,0.25f));
				ImageManager.getImage(Images.gradient).draw(_sb, Menu_ManageDiplomacy_Pacts_List.this.getPosX()+_x, Menu_ManageDiplomacy_Pacts_List.this.getPosY()-ImageManager.getImage(Images.gradient).getHeight()-getHeight()*3/4, Menu_ManageDiplomacy_Pacts_List.this.getWidth(),getHeight()*3/4,false,true);
				_sb.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
				ImageManager.getImage(Images.pix255_255_255).draw(_sb, Menu_ManageDiplomacy_Pacts_List.this.getPosX()+_x, Menu_ManageDiplomacy_Pacts_List.this.getPosY()-ImageManager.getImage(Images.pix255_255_255).getHeight(), Menu_ManageDiplomacy_Pacts_List.this.getWidth());
				_sb.setColor(new Color(CFG.COLOR_FLAG_FRAME.r , CFG.COLOR_FLAG_FRAME.g , CFG.COLOR_FLAG_FRAME.b, 0.4f));
				ImageManager.getImage(Images.line_32_off1).draw(_sb,Menu_ManageDiplomacy_Pacts_List.this.getPosX()+_x,Menu_ManageDiplomacy_Pacts_List.this.getPosY()-ImageManager.getImage(Images.pix255_255_255).getHeight()-ImageManager.getImage(Images.line_32_off1).getHeight(),Menu_ManageDiplomacy_Pacts_List.this.getWidth(),1);
				_sb.setColor(Color.WHITE);
				
				// If the selected id does not index a civ, the IndexOutOfBoundsException is
				// swallowed, so only the flag is skipped and the title text still draws.
				try
				{
					CFG.game.getCiv(CFG.MANAGE_DIPLOMACY_CUSTOMIZE_ALLIANCE_ID).getFlag().draw(_sb,CFG.PADDING*2+_posX+_x,_posY-getHeight()+getHeight()/2+1-CFG.CIV_FLAG_HEIGHT/2-CFG.game.getCiv(CFG.MANAGE_DIPLOMACY_CUSTOMIZE_ALLIANCE_ID).getFlag().getHeight(),CFG.CIV_FLAG_WIDTH,CFG.CIV_FLAG_HEIGHT);
					ImageManager.getImage(Images.flag_rect).draw(_sb,CFG.PADDING*2+_posX+_x,_posY-getHeight()+getHeight()/2+1-CFG.CIV_FLAG_HEIGHT/2);
				}
				catch (IndexOutOfBoundsException _e)
				{
					
				}
				
				// The font scale is shared, so it is shrunk for the title and restored to 1 right
				// after. The text is centred using its width scaled by the same 0.75.
				CFG.fontMain.getData().setScale(0.75f);
				CFG.drawText(_sb,getText(),_width/2+_posX-(int)(getTextWidth()*0.75f/2)+_x,_posY-getHeight()+getHeight()/2+1-(int)(getTextHeight()*0.75f/2),CFG.COLOR_TEXT_MODIFIER_NEUTRAL);
				CFG.fontMain.getData().setScale(1.f);
			}
		},0,CFG.BUTTON_HEIGHT*2+CFG.PADDING*4+CFG.PADDING*2+CFG.BUTTON_HEIGHT*3/4,nWidth,Math.min((CFG.PADDING+CFG.BUTTON_HEIGHT)*(lMenuElements.size()/2)+CFG.PADDING,CFG.GAME_HEIGHT-(CFG.BUTTON_HEIGHT*2+CFG.PADDING*4+CFG.PADDING*2+CFG.BUTTON_HEIGHT*3/4)-CFG.BUTTON_HEIGHT-CFG.PADDING*2),lMenuElements,false,true);

		// getTitle refers to the title passed to initMenu, so the text can only be set after that
		// call.
		updateLanguage();
	}
	
	@Override
	protected void updateLanguage()
	{
		getTitle().setText(CFG.langManager.get("NonAggressionPacts"));
	}
}
//----------------------------------------------------------------------------------------
